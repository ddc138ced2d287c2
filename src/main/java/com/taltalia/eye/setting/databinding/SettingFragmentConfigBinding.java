/*
 * Ties the config fragment's layout to six option rows of one type. inflate creates the views and
 * passes the root to bind. bind resolves each row by id in a fixed order and throws with the first
 * missing row's name. Otherwise the private constructor stores all six, so a binding never holds a
 * null row.
 */
package com.taltalia.eye.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltalia.eye.publico.widget.item.MyOptionView;
import com.taltalia.eye.setting.R;

/**
 * View binding for setting_fragment_config: one row per settings screen.
 */
public final class SettingFragmentConfigBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MyOptionView ovAbout;

    @NonNull
    public final MyOptionView ovAlarmNotification;

    @NonNull
    public final MyOptionView ovDownloadManager;

    @NonNull
    public final MyOptionView ovPwdProtectCancel;

    @NonNull
    public final MyOptionView ovPwdProtectModify;

    @NonNull
    public final MyOptionView ovUserSetting;

    /**
     * All six rows share one type, so the argument order alone ties each found view to its field;
     * swapping two arguments would compile and bind the wrong rows.
     */
    private SettingFragmentConfigBinding(@NonNull LinearLayout rootView,
            @NonNull MyOptionView ovAbout, @NonNull MyOptionView ovAlarmNotification,
            @NonNull MyOptionView ovDownloadManager, @NonNull MyOptionView ovPwdProtectCancel,
            @NonNull MyOptionView ovPwdProtectModify, @NonNull MyOptionView ovUserSetting) {
        this.rootView = rootView;
        this.ovAbout = ovAbout;
        this.ovAlarmNotification = ovAlarmNotification;
        this.ovDownloadManager = ovDownloadManager;
        this.ovPwdProtectCancel = ovPwdProtectCancel;
        this.ovPwdProtectModify = ovPwdProtectModify;
        this.ovUserSetting = ovUserSetting;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingFragmentConfigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingFragmentConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is inflated detached and added by hand, so a true attachToParent with a null
        // parent throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.setting_fragment_config, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingFragmentConfigBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each search, so a break leaves it naming the first missing row. If both
        // ov_download_manager and ov_user_setting were absent, the message would name
        // ov_download_manager, which is searched third, ahead of ov_user_setting, which is
        // searched sixth.
        missingId: {
            id = R.id.ov_about;
            MyOptionView ovAbout = ViewBindings.findChildViewById(rootView, id);
            if (ovAbout == null) {
                break missingId;
            }

            id = R.id.ov_alarm_notification;
            MyOptionView ovAlarmNotification = ViewBindings.findChildViewById(rootView, id);
            if (ovAlarmNotification == null) {
                break missingId;
            }

            id = R.id.ov_download_manager;
            MyOptionView ovDownloadManager = ViewBindings.findChildViewById(rootView, id);
            if (ovDownloadManager == null) {
                break missingId;
            }

            id = R.id.ov_pwd_protect_cancel;
            MyOptionView ovPwdProtectCancel = ViewBindings.findChildViewById(rootView, id);
            if (ovPwdProtectCancel == null) {
                break missingId;
            }

            id = R.id.ov_pwd_protect_modify;
            MyOptionView ovPwdProtectModify = ViewBindings.findChildViewById(rootView, id);
            if (ovPwdProtectModify == null) {
                break missingId;
            }

            id = R.id.ov_user_setting;
            MyOptionView ovUserSetting = ViewBindings.findChildViewById(rootView, id);
            if (ovUserSetting == null) {
                break missingId;
            }

            // Reached only when all six rows were found. The cast requires the layout's root to be
            // a LinearLayout.
            return new SettingFragmentConfigBinding((LinearLayout) rootView, ovAbout, ovAlarmNotification, ovDownloadManager, ovPwdProtectCancel, ovPwdProtectModify, ovUserSetting);
        }
        // Converts the failing id to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
