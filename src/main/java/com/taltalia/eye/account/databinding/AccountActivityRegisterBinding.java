/*
 * View binding for the registration screen, whose root is a LinearLayout holding email, password
 * and confirm-password fields, privacy-policy, service-agreement and user-agreement checkboxes
 * with their rows and labels, and a register button. inflate creates the layout and delegates to
 * bind. bind resolves 14 child views by id in a fixed order and, if any is absent, throws with the
 * name of the first missing id. On success every view is stored in a final public field, so
 * callers reach widgets without calling findViewById.
 */
package com.taltalia.eye.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltalia.eye.account.R;

public final class AccountActivityRegisterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox accountCbPrivacyPolicy;

    @NonNull
    public final CheckBox accountCbServiceAgreement;

    @NonNull
    public final LinearLayout accountLlPrivacyPolicy;

    @NonNull
    public final LinearLayout accountLlServiceAgreement;

    @NonNull
    public final TextView accountTvPolicy;

    @NonNull
    public final TextView accountTvPrivacyPolicy;

    @NonNull
    public final TextView accountTvServiceAgreement;

    @NonNull
    public final Button btRegisterRegister;

    @NonNull
    public final CheckBox cbUserAgreement;

    @NonNull
    public final EditText etRegisterConfirmPwd;

    @NonNull
    public final EditText etRegisterEmail;

    @NonNull
    public final EditText etRegisterPwd;

    /**
     * A second service-agreement row alongside accountLlServiceAgreement; both ids must exist in
     * the layout or bind fails.
     */
    @NonNull
    public final LinearLayout llServiceAgreement;

    @NonNull
    public final TextView tvUserAgreement;

    /**
     * Private constructor; bind is the only caller and passes it only non-null views.
     */
    private AccountActivityRegisterBinding(@NonNull LinearLayout rootView,
            @NonNull CheckBox accountCbPrivacyPolicy, @NonNull CheckBox accountCbServiceAgreement,
            @NonNull LinearLayout accountLlPrivacyPolicy,
            @NonNull LinearLayout accountLlServiceAgreement, @NonNull TextView accountTvPolicy,
            @NonNull TextView accountTvPrivacyPolicy, @NonNull TextView accountTvServiceAgreement,
            @NonNull Button btRegisterRegister, @NonNull CheckBox cbUserAgreement,
            @NonNull EditText etRegisterConfirmPwd, @NonNull EditText etRegisterEmail,
            @NonNull EditText etRegisterPwd, @NonNull LinearLayout llServiceAgreement,
            @NonNull TextView tvUserAgreement) {
        this.rootView = rootView;
        this.accountCbPrivacyPolicy = accountCbPrivacyPolicy;
        this.accountCbServiceAgreement = accountCbServiceAgreement;
        this.accountLlPrivacyPolicy = accountLlPrivacyPolicy;
        this.accountLlServiceAgreement = accountLlServiceAgreement;
        this.accountTvPolicy = accountTvPolicy;
        this.accountTvPrivacyPolicy = accountTvPrivacyPolicy;
        this.accountTvServiceAgreement = accountTvServiceAgreement;
        this.btRegisterRegister = btRegisterRegister;
        this.cbUserAgreement = cbUserAgreement;
        this.etRegisterConfirmPwd = etRegisterConfirmPwd;
        this.etRegisterEmail = etRegisterEmail;
        this.etRegisterPwd = etRegisterPwd;
        this.llServiceAgreement = llServiceAgreement;
        this.tvUserAgreement = tvUserAgreement;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent: the inflated view is left detached and its layout params come
        // from no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is always false in this call, so the result is the layout's own root.
        // When the caller asks for attachment, that root is added to parent just below.
        View root = inflater.inflate(R.layout.account_activity_register, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountActivityRegisterBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Lookups run in field order. A null from any lookup jumps past the constructor call to
        // the error path, with id holding that lookup's resource id.
        missingId: {
            // The search covers the root's descendants only; every field here is a descendant, so
            // no cast of the root is needed as a field.
            id = R.id.account_cb_privacy_policy;
            CheckBox accountCbPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (accountCbPrivacyPolicy == null) {
                break missingId;
            }

            id = R.id.account_cb_service_agreement;
            CheckBox accountCbServiceAgreement = ViewBindings.findChildViewById(rootView, id);
            if (accountCbServiceAgreement == null) {
                break missingId;
            }

            id = R.id.account_ll_privacy_policy;
            LinearLayout accountLlPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (accountLlPrivacyPolicy == null) {
                break missingId;
            }

            id = R.id.account_ll_service_agreement;
            LinearLayout accountLlServiceAgreement = ViewBindings.findChildViewById(rootView, id);
            if (accountLlServiceAgreement == null) {
                break missingId;
            }

            id = R.id.account_tv_policy;
            TextView accountTvPolicy = ViewBindings.findChildViewById(rootView, id);
            if (accountTvPolicy == null) {
                break missingId;
            }

            id = R.id.account_tv_privacy_policy;
            TextView accountTvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (accountTvPrivacyPolicy == null) {
                break missingId;
            }

            id = R.id.account_tv_service_agreement;
            TextView accountTvServiceAgreement = ViewBindings.findChildViewById(rootView, id);
            if (accountTvServiceAgreement == null) {
                break missingId;
            }

            id = R.id.bt_register_register;
            Button btRegisterRegister = ViewBindings.findChildViewById(rootView, id);
            if (btRegisterRegister == null) {
                break missingId;
            }

            id = R.id.cb_user_agreement;
            CheckBox cbUserAgreement = ViewBindings.findChildViewById(rootView, id);
            if (cbUserAgreement == null) {
                break missingId;
            }

            id = R.id.et_register_confirm_pwd;
            EditText etRegisterConfirmPwd = ViewBindings.findChildViewById(rootView, id);
            if (etRegisterConfirmPwd == null) {
                break missingId;
            }

            id = R.id.et_register_email;
            EditText etRegisterEmail = ViewBindings.findChildViewById(rootView, id);
            if (etRegisterEmail == null) {
                break missingId;
            }

            id = R.id.et_register_pwd;
            EditText etRegisterPwd = ViewBindings.findChildViewById(rootView, id);
            if (etRegisterPwd == null) {
                break missingId;
            }

            // Looked up separately from account_ll_service_agreement, so the two ids resolve to
            // two distinct rows when both exist.
            id = R.id.ll_service_agreement;
            LinearLayout llServiceAgreement = ViewBindings.findChildViewById(rootView, id);
            if (llServiceAgreement == null) {
                break missingId;
            }

            id = R.id.tv_user_agreement;
            TextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
            if (tvUserAgreement == null) {
                break missingId;
            }

            // Reached only after all 14 lookups succeed. A root that is not a LinearLayout would
            // throw ClassCastException at this cast.
            return new AccountActivityRegisterBinding((LinearLayout) rootView,
                    accountCbPrivacyPolicy, accountCbServiceAgreement, accountLlPrivacyPolicy,
                    accountLlServiceAgreement, accountTvPolicy, accountTvPrivacyPolicy,
                    accountTvServiceAgreement, btRegisterRegister, cbUserAgreement,
                    etRegisterConfirmPwd, etRegisterEmail, etRegisterPwd, llServiceAgreement,
                    tvUserAgreement);
        }
        // Resolves the failing numeric id to its resource name for the message. An id unknown to
        // the resources would throw Resources.NotFoundException here.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException naming the missing id stops a caller from getting a half-filled
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
