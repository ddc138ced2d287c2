/*
 * Ties the password-modify layout, a confirm button and three password fields, to typed fields.
 * inflate creates the views and hands the root to bind. bind resolves each child by id in a fixed
 * order and returns a binding only when all four exist; otherwise it throws with the name of the
 * first absent one.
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
 * View binding for setting_activity_pwd_protect_modify: the old, new and confirmed app password.
 */
public final class SettingActivityPwdProtectModifyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button configBtConfirm;

    @NonNull
    public final EditText etConfigProtectPwdConfirm;

    @NonNull
    public final EditText etConfigProtectPwdNew;

    @NonNull
    public final EditText etConfigProtectPwdOld;

    private SettingActivityPwdProtectModifyBinding(@NonNull LinearLayout rootView,
            @NonNull Button configBtConfirm, @NonNull EditText etConfigProtectPwdConfirm,
            @NonNull EditText etConfigProtectPwdNew, @NonNull EditText etConfigProtectPwdOld) {
        this.rootView = rootView;
        this.configBtConfirm = configBtConfirm;
        this.etConfigProtectPwdConfirm = etConfigProtectPwdConfirm;
        this.etConfigProtectPwdNew = etConfigProtectPwdNew;
        this.etConfigProtectPwdOld = etConfigProtectPwdOld;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingActivityPwdProtectModifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingActivityPwdProtectModifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params only and the root is added by hand below, so a true
        // attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.setting_activity_pwd_protect_modify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingActivityPwdProtectModifyBinding bind(@NonNull View rootView) {
        int id;
        // The order is confirm button, confirm field, new field, then old field, so the
        // old-password field is checked last. If the layout lacked both the new and old fields,
        // the message would name et_config_protect_pwd_new.
        missingId: {
            id = R.id.config_bt_confirm;
            Button configBtConfirm = ViewBindings.findChildViewById(rootView, id);
            if (configBtConfirm == null) {
                break missingId;
            }

            id = R.id.et_config_protect_pwd_confirm;
            EditText etConfigProtectPwdConfirm = ViewBindings.findChildViewById(rootView, id);
            if (etConfigProtectPwdConfirm == null) {
                break missingId;
            }

            id = R.id.et_config_protect_pwd_new;
            EditText etConfigProtectPwdNew = ViewBindings.findChildViewById(rootView, id);
            if (etConfigProtectPwdNew == null) {
                break missingId;
            }

            id = R.id.et_config_protect_pwd_old;
            EditText etConfigProtectPwdOld = ViewBindings.findChildViewById(rootView, id);
            if (etConfigProtectPwdOld == null) {
                break missingId;
            }

            // The three password fields share one type, so swapping two of these arguments would
            // still compile but bind the wrong field. The order must match the constructor's
            // parameters: confirm, new, old.
            return new SettingActivityPwdProtectModifyBinding((LinearLayout) rootView, configBtConfirm, etConfigProtectPwdConfirm, etConfigProtectPwdNew, etConfigProtectPwdOld);
        }
        // id still holds the id whose search returned null, and its resource name goes into the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
