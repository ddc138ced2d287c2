/*
 * Holds the views of the register-verify layout, whose root is a LinearLayout. inflate builds the
 * layout and hands it to bind. bind looks up each required child by id in a fixed order and fails
 * with the name of the first one missing. The constructor only stores what bind found, and callers
 * then use the public fields and getRoot.
 */
package com.taltalia.eye.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltalia.eye.account.R;

/**
 * View binding for account_activity_register_verify: the code hint, the code input and the resend and register buttons.
 */
public final class AccountActivityRegisterVerifyBinding implements ViewBinding {
    /**
     * bind casts the root to LinearLayout, so a layout with another kind of root fails there with
     * ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button accountBtRegister;

    @NonNull
    public final Button accountBtRetrySendVerifyCode;

    @NonNull
    public final EditText accountEtVerifyCode;

    @NonNull
    public final TextView accountTvRegisterVerifyCodeHint;

    /**
     * Private, so instances come only from bind after all four views were found. That is why none
     * of the fields is ever null.
     */
    private AccountActivityRegisterVerifyBinding(@NonNull LinearLayout rootView,
            @NonNull Button accountBtRegister, @NonNull Button accountBtRetrySendVerifyCode,
            @NonNull EditText accountEtVerifyCode,
            @NonNull TextView accountTvRegisterVerifyCodeHint) {
        this.rootView = rootView;
        this.accountBtRegister = accountBtRegister;
        this.accountBtRetrySendVerifyCode = accountBtRetrySendVerifyCode;
        this.accountEtVerifyCode = accountEtVerifyCode;
        this.accountTvRegisterVerifyCodeHint = accountTvRegisterVerifyCodeHint;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountActivityRegisterVerifyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so no layout params from a parent are
        // applied to the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountActivityRegisterVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false and adding afterwards keeps root as the layout's own
        // root, which bind needs. With attachToParent true and a null parent, the addView call
        // throws.
        View root = inflater.inflate(R.layout.account_activity_register_verify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountActivityRegisterVerifyBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks out of the labeled block with id still holding the view that
        // was missing. The lookups run register button, resend button, code input, then hint.
        missingId: {
            id = R.id.account_bt_register;
            Button accountBtRegister = ViewBindings.findChildViewById(rootView, id);
            if (accountBtRegister == null) {
                break missingId;
            }

            id = R.id.account_bt_retry_send_verify_code;
            Button accountBtRetrySendVerifyCode = ViewBindings.findChildViewById(rootView, id);
            if (accountBtRetrySendVerifyCode == null) {
                break missingId;
            }

            id = R.id.account_et_verify_code;
            EditText accountEtVerifyCode = ViewBindings.findChildViewById(rootView, id);
            if (accountEtVerifyCode == null) {
                break missingId;
            }

            id = R.id.account_tv_register_verify_code_hint;
            TextView accountTvRegisterVerifyCodeHint = ViewBindings.findChildViewById(rootView, id);
            if (accountTvRegisterVerifyCodeHint == null) {
                break missingId;
            }

            return new AccountActivityRegisterVerifyBinding((LinearLayout) rootView, accountBtRegister, accountBtRetrySendVerifyCode, accountEtVerifyCode, accountTvRegisterVerifyCodeHint);
        }
        // The id is turned into its full resource name only for the message. The name reads
        // package:id/name, for example the one ending in id/account_et_verify_code.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view ends binding with this exception instead of leaving a field null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
