/*
 * Ties the alarm-notification settings layout to typed fields. inflate builds the view tree from
 * the layout and hands its root to bind. bind looks up each required child by id and either
 * returns a binding holding all of them or throws. The private constructor sets every final field
 * once, so a binding can only come from bind and always holds every view.
 */
package com.taltalia.eye.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltalia.eye.setting.R;

/**
 * View binding for setting_activity_alarm_notification_setting: the three switches and the notification-opens row.
 */
public final class SettingActivityAlarmNotificationSettingBinding implements ViewBinding {
    /**
     * The layout's top-level view. bind casts whatever view it is given to LinearLayout, so a root
     * of any other type fails with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout alarmMessage;

    @NonNull
    public final CheckBox cbConfigAlarmNoDisturb;

    @NonNull
    public final CheckBox cbConfigAlarmSound;

    @NonNull
    public final CheckBox cbConfigAlarmVibration;

    @NonNull
    public final TextView tvAlarmSetting;

    private SettingActivityAlarmNotificationSettingBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout alarmMessage, @NonNull CheckBox cbConfigAlarmNoDisturb,
            @NonNull CheckBox cbConfigAlarmSound, @NonNull CheckBox cbConfigAlarmVibration,
            @NonNull TextView tvAlarmSetting) {
        this.rootView = rootView;
        this.alarmMessage = alarmMessage;
        this.cbConfigAlarmNoDisturb = cbConfigAlarmNoDisturb;
        this.cbConfigAlarmSound = cbConfigAlarmSound;
        this.cbConfigAlarmVibration = cbConfigAlarmVibration;
        this.tvAlarmSetting = tvAlarmSetting;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingActivityAlarmNotificationSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is attached nowhere;
        // the caller must place getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingActivityAlarmNotificationSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the root's layout params are built for it, and attaching is
        // done by hand afterwards. A true attachToParent with a null parent therefore throws a
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.setting_activity_alarm_notification_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingActivityAlarmNotificationSettingBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id in id before searching, so a break leaves id holding the first
        // view that was not found. The searches run in this fixed order: if both
        // cb_config_alarm_sound and tv_alarm_setting were absent, the error would name
        // cb_config_alarm_sound.
        missingId: {
            id = R.id.alarm_message;
            LinearLayout alarmMessage = ViewBindings.findChildViewById(rootView, id);
            if (alarmMessage == null) {
                break missingId;
            }

            id = R.id.cb_config_alarm_no_disturb;
            CheckBox cbConfigAlarmNoDisturb = ViewBindings.findChildViewById(rootView, id);
            if (cbConfigAlarmNoDisturb == null) {
                break missingId;
            }

            id = R.id.cb_config_alarm_sound;
            CheckBox cbConfigAlarmSound = ViewBindings.findChildViewById(rootView, id);
            if (cbConfigAlarmSound == null) {
                break missingId;
            }

            id = R.id.cb_config_alarm_vibration;
            CheckBox cbConfigAlarmVibration = ViewBindings.findChildViewById(rootView, id);
            if (cbConfigAlarmVibration == null) {
                break missingId;
            }

            id = R.id.tv_alarm_setting;
            TextView tvAlarmSetting = ViewBindings.findChildViewById(rootView, id);
            if (tvAlarmSetting == null) {
                break missingId;
            }

            return new SettingActivityAlarmNotificationSettingBinding((LinearLayout) rootView, alarmMessage, cbConfigAlarmNoDisturb, cbConfigAlarmSound, cbConfigAlarmVibration, tvAlarmSetting);
        }
        // Reached only through a break. The numeric id is turned into its resource name so the
        // message says which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
