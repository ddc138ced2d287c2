/*
 * Typed view access for pop_select_alarm_notify_view, a LinearLayout with four text choices:
 * alarm, realtime preview, remote playback and cancel. inflate creates the layout and passes its
 * root to bind. bind requires all four views and throws if any is absent, so a holder of a binding
 * can use every field without null checks.
 */
package com.taltalia.eye.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltalia.eye.setting.R;

/**
 * View binding for pop_select_alarm_notify_view: what a notification opens, and cancel.
 */
public final class PopSelectAlarmNotifyViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvAlarm;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvRealtimePreview;

    @NonNull
    public final TextView tvRemotePlayback;

    /**
     * Private: instances come only from bind, which has already checked that each view is
     * non-null.
     */
    private PopSelectAlarmNotifyViewBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvAlarm, @NonNull TextView tvCancel,
            @NonNull TextView tvRealtimePreview, @NonNull TextView tvRemotePlayback) {
        this.rootView = rootView;
        this.tvAlarm = tvAlarm;
        this.tvCancel = tvCancel;
        this.tvRealtimePreview = tvRealtimePreview;
        this.tvRemotePlayback = tvRemotePlayback;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopSelectAlarmNotifyViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopSelectAlarmNotifyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent, when given, supplies layout parameters; the root is added to it only when
        // attachToParent is true, which then requires parent to be non-null.
        View root = inflater.inflate(R.layout.pop_select_alarm_notify_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopSelectAlarmNotifyViewBinding bind(@NonNull View rootView) {
        int id;
        // Each step assigns id before searching, so on an early break the exception below reports
        // the exact view that was not found.
        missingId: {
            id = R.id.tv_alarm;
            TextView tvAlarm = ViewBindings.findChildViewById(rootView, id);
            if (tvAlarm == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_realtime_preview;
            TextView tvRealtimePreview = ViewBindings.findChildViewById(rootView, id);
            if (tvRealtimePreview == null) {
                break missingId;
            }

            id = R.id.tv_remote_playback;
            TextView tvRemotePlayback = ViewBindings.findChildViewById(rootView, id);
            if (tvRemotePlayback == null) {
                break missingId;
            }

            // All four views were found; the cast requires the layout's root to be a LinearLayout.
            return new PopSelectAlarmNotifyViewBinding((LinearLayout) rootView, tvAlarm, tvCancel, tvRealtimePreview, tvRemotePlayback);
        }
        // getResourceName gives the package-qualified name of the missing id; for example, it
        // gives the tv_cancel entry when only that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
