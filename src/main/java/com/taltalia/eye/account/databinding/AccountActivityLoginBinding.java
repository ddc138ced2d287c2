/*
 * View binding for the login screen layout, which holds account and password fields, login,
 * register, visitor and lost-password buttons, logos, an agreement checkbox and an included title
 * bar. inflate creates the layout and passes it to bind. bind looks up 15 child views by id and
 * fails on the first one that is absent. Then it wraps the root and the found views in one
 * immutable holder whose public fields give direct typed access. The root itself is exposed twice,
 * as getRoot and as clBackground.
 */
package com.taltalia.eye.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltalia.core.databinding.PublicoIncludeTitleBinding;
import com.taltalia.eye.account.R;
import com.taltalia.eye.publico.widget.MyClearEditView;
import com.taltalia.eye.publico.widget.MyPasswordEditView;
import com.taltalia.eye.publico.widget.MyTitleBackground;

public final class AccountActivityLoginBinding implements ViewBinding {
    /**
     * Outermost view of the layout, returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView about;

    @NonNull
    public final ImageView accountIvBottomLogo;

    @NonNull
    public final ImageView accountIvLogo;

    @NonNull
    public final LinearLayout accountLlServiceAgreement;

    @NonNull
    public final TextView accountTvAppName;

    @NonNull
    public final Button btLossPassword;

    @NonNull
    public final Button btNext;

    @NonNull
    public final Button btRegister;

    @NonNull
    public final Button btVisitor;

    @NonNull
    public final CheckBox cbUserAgreement;

    /**
     * Not looked up: bind casts the root view into this field, so it is the same object that
     * getRoot returns.
     */
    @NonNull
    public final ConstraintLayout clBackground;

    @NonNull
    public final MyClearEditView etAccount;

    @NonNull
    public final MyPasswordEditView etPassword;

    /**
     * Holds the included title bar layout as its own binding, not as a bare view, so its children
     * are reached through this object.
     */
    @NonNull
    public final PublicoIncludeTitleBinding publicoTitlebar;

    @NonNull
    public final MyTitleBackground tbMain;

    @NonNull
    public final TextView tvUserAgreement;

    /**
     * Private, so instances come only from bind, after every required view has been found and none
     * is null.
     */
    private AccountActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView about,
            @NonNull ImageView accountIvBottomLogo, @NonNull ImageView accountIvLogo,
            @NonNull LinearLayout accountLlServiceAgreement, @NonNull TextView accountTvAppName,
            @NonNull Button btLossPassword, @NonNull Button btNext, @NonNull Button btRegister,
            @NonNull Button btVisitor, @NonNull CheckBox cbUserAgreement,
            @NonNull ConstraintLayout clBackground, @NonNull MyClearEditView etAccount,
            @NonNull MyPasswordEditView etPassword, @NonNull PublicoIncludeTitleBinding publicoTitlebar,
            @NonNull MyTitleBackground tbMain, @NonNull TextView tvUserAgreement) {
        this.rootView = rootView;
        this.about = about;
        this.accountIvBottomLogo = accountIvBottomLogo;
        this.accountIvLogo = accountIvLogo;
        this.accountLlServiceAgreement = accountLlServiceAgreement;
        this.accountTvAppName = accountTvAppName;
        this.btLossPassword = btLossPassword;
        this.btNext = btNext;
        this.btRegister = btRegister;
        this.btVisitor = btVisitor;
        this.cbUserAgreement = cbUserAgreement;
        this.clBackground = clBackground;
        this.etAccount = etAccount;
        this.etPassword = etPassword;
        this.publicoTitlebar = publicoTitlebar;
        this.tbMain = tbMain;
        this.tvUserAgreement = tvUserAgreement;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated with attachToParent false so that root is always the layout's own top
     * view. Adding it by hand afterwards means bind receives that view, not the parent, in both
     * cases.
     */
    @NonNull
    public static AccountActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.account_activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountActivityLoginBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The block runs the lookups in order. id is set before each one, so when a lookup returns
        // null and the code leaves the block, id still names the view that failed.
        missingId: {
            // ViewBindings.findChildViewById searches below the root, not the root itself, which
            // is why the background layout is taken by casting rather than looked up.
            id = R.id.about;
            ImageView about = ViewBindings.findChildViewById(rootView, id);
            if (about == null) {
                break missingId;
            }

            id = R.id.account_iv_bottom_logo;
            ImageView accountIvBottomLogo = ViewBindings.findChildViewById(rootView, id);
            if (accountIvBottomLogo == null) {
                break missingId;
            }

            id = R.id.account_iv_logo;
            ImageView accountIvLogo = ViewBindings.findChildViewById(rootView, id);
            if (accountIvLogo == null) {
                break missingId;
            }

            id = R.id.account_ll_service_agreement;
            LinearLayout accountLlServiceAgreement = ViewBindings.findChildViewById(rootView, id);
            if (accountLlServiceAgreement == null) {
                break missingId;
            }

            id = R.id.account_tv_app_name;
            TextView accountTvAppName = ViewBindings.findChildViewById(rootView, id);
            if (accountTvAppName == null) {
                break missingId;
            }

            id = R.id.bt_loss_password;
            Button btLossPassword = ViewBindings.findChildViewById(rootView, id);
            if (btLossPassword == null) {
                break missingId;
            }

            id = R.id.bt_next;
            Button btNext = ViewBindings.findChildViewById(rootView, id);
            if (btNext == null) {
                break missingId;
            }

            id = R.id.bt_register;
            Button btRegister = ViewBindings.findChildViewById(rootView, id);
            if (btRegister == null) {
                break missingId;
            }

            id = R.id.bt_visitor;
            Button btVisitor = ViewBindings.findChildViewById(rootView, id);
            if (btVisitor == null) {
                break missingId;
            }

            id = R.id.cb_user_agreement;
            CheckBox cbUserAgreement = ViewBindings.findChildViewById(rootView, id);
            if (cbUserAgreement == null) {
                break missingId;
            }

            // Cast of the root itself. A root of any other type would throw ClassCastException
            // here, before the remaining lookups run.
            ConstraintLayout clBackground = (ConstraintLayout) rootView;

            id = R.id.et_account;
            MyClearEditView etAccount = ViewBindings.findChildViewById(rootView, id);
            if (etAccount == null) {
                break missingId;
            }

            id = R.id.et_password;
            MyPasswordEditView etPassword = ViewBindings.findChildViewById(rootView, id);
            if (etPassword == null) {
                break missingId;
            }

            id = R.id.publico_titlebar;
            View publicoTitlebar = ViewBindings.findChildViewById(rootView, id);
            if (publicoTitlebar == null) {
                break missingId;
            }
            // The included view is bound through PublicoIncludeTitleBinding.bind. That call
            // applies its own required-view checks to the title bar's children.
            PublicoIncludeTitleBinding binding_publicoTitlebar = PublicoIncludeTitleBinding.bind(publicoTitlebar);

            id = R.id.tb_main;
            MyTitleBackground tbMain = ViewBindings.findChildViewById(rootView, id);
            if (tbMain == null) {
                break missingId;
            }

            id = R.id.tv_user_agreement;
            TextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
            if (tvUserAgreement == null) {
                break missingId;
            }

            // Reached only when all 15 lookups succeed. The root is cast again for the rootView
            // field, so rootView and clBackground hold the same view.
            return new AccountActivityLoginBinding((ConstraintLayout) rootView, about,
                    accountIvBottomLogo, accountIvLogo, accountLlServiceAgreement, accountTvAppName,
                    btLossPassword, btNext, btRegister, btVisitor, cbUserAgreement, clBackground,
                    etAccount, etPassword, binding_publicoTitlebar, tbMain, tvUserAgreement);
        }
        // Turns the numeric id into its resource name, such as a package-qualified "id/bt_next"
        // form, so the error message shows which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        // Fails fast with NullPointerException rather than returning a binding with a null field.
        // Every public field can therefore be used without null checks.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
