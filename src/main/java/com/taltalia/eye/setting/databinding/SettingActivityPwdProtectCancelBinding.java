/*
 * Ties the password-cancel layout, one password field and a confirm button, to typed fields.
 * inflate builds the views and passes the root to bind. bind finds both children by id and either
 * returns a binding or throws naming the first one missing.
 */
package com.taltalia.eye.setting.databinding;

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

import com.taltalia.eye.setting.R;

/**
 * View binding for setting_activity_pwd_protect_cancel: the app password and confirm.
 */
public final class SettingActivityPwdProtectCancelBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button configBtConfirm;

    @NonNull
    public final EditText etConfigProtectPwd;

    private SettingActivityPwdProtectCancelBinding(@NonNull LinearLayout rootView,
            @NonNull Button configBtConfirm, @NonNull EditText etConfigProtectPwd) {
        this.rootView = rootView;
        this.configBtConfirm = configBtConfirm;
        this.etConfigProtectPwd = etConfigProtectPwd;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingActivityPwdProtectCancelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingActivityPwdProtectCancelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is inflated detached and added by hand below, so a true attachToParent needs a
        // non-null parent or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.setting_activity_pwd_protect_cancel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingActivityPwdProtectCancelBinding bind(@NonNull View rootView) {
        int id;
        // The button is searched before the field, and id keeps the value set just before the
        // failing search. If both were absent, the error would name config_bt_confirm.
        missingId: {
            id = R.id.config_bt_confirm;
            Button configBtConfirm = ViewBindings.findChildViewById(rootView, id);
            if (configBtConfirm == null) {
                break missingId;
            }

            id = R.id.et_config_protect_pwd;
            EditText etConfigProtectPwd = ViewBindings.findChildViewById(rootView, id);
            if (etConfigProtectPwd == null) {
                break missingId;
            }

            // A binding is built only after both lookups succeed, so neither field is ever null.
            // The cast still requires the layout's root to be a LinearLayout.
            return new SettingActivityPwdProtectCancelBinding((LinearLayout) rootView, configBtConfirm, etConfigProtectPwd);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
