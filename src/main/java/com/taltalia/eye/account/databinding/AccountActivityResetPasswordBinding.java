/*
 * Holds the views of the reset-password layout, whose root is a LinearLayout: two buttons and
 * three inputs. inflate builds the layout and passes it to bind. bind finds each child by id and
 * throws, naming the id, at the first one that is absent. Only a complete set of views reaches the
 * private constructor, which stores them for callers to use.
 */
package com.taltalia.eye.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltalia.eye.account.R;

/**
 * View binding for account_activity_reset_password: the e-mail, the reset code and the new password.
 */
public final class AccountActivityResetPasswordBinding implements ViewBinding {
    /**
     * The root is cast to LinearLayout in bind, so the layout must keep that root type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btResetConfirm;

    @NonNull
    public final Button btResetSendCode;

    @NonNull
    public final EditText etResetCode;

    @NonNull
    public final EditText etResetEmail;

    @NonNull
    public final EditText etResetPwd;

    /**
     * Reached only from bind once all five lookups have succeeded, so every field holds a view.
     */
    private AccountActivityResetPasswordBinding(@NonNull LinearLayout rootView,
            @NonNull Button btResetConfirm, @NonNull Button btResetSendCode,
            @NonNull EditText etResetCode, @NonNull EditText etResetEmail,
            @NonNull EditText etResetPwd) {
        this.rootView = rootView;
        this.btResetConfirm = btResetConfirm;
        this.btResetSendCode = btResetSendCode;
        this.etResetCode = etResetCode;
        this.etResetEmail = etResetEmail;
        this.etResetPwd = etResetPwd;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attach; the caller places getRoot itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated detached and added by hand, so root is its own top view either
        // way. attachToParent true with no parent throws on addView.
        View root = inflater.inflate(R.layout.account_activity_reset_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountActivityResetPasswordBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before it searches, so a break leaves id naming the view that was
        // missing. The order is confirm, send code, code, e-mail, password.
        missingId: {
            id = R.id.bt_reset_confirm;
            Button btResetConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btResetConfirm == null) {
                break missingId;
            }

            id = R.id.bt_reset_send_code;
            Button btResetSendCode = ViewBindings.findChildViewById(rootView, id);
            if (btResetSendCode == null) {
                break missingId;
            }

            id = R.id.et_reset_code;
            EditText etResetCode = ViewBindings.findChildViewById(rootView, id);
            if (etResetCode == null) {
                break missingId;
            }

            id = R.id.et_reset_email;
            EditText etResetEmail = ViewBindings.findChildViewById(rootView, id);
            if (etResetEmail == null) {
                break missingId;
            }

            id = R.id.et_reset_pwd;
            EditText etResetPwd = ViewBindings.findChildViewById(rootView, id);
            if (etResetPwd == null) {
                break missingId;
            }

            return new AccountActivityResetPasswordBinding((LinearLayout) rootView, btResetConfirm, btResetSendCode, etResetCode, etResetEmail, etResetPwd);
        }
        // getResourceName gives the package-qualified name of the missing id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Reported as NullPointerException carrying that name; no partly filled binding is
        // returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
