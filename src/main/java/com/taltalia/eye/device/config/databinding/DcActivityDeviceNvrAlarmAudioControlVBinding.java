/*
 * Binds the dc_activity_device_nvr_alarm_audio_control_v layout, a LinearLayout root holding a
 * RecyclerView and an included no-data block. The include is wrapped in its own
 * DcIncludeNoDataBinding. inflate creates the views and hands the root to bind, which resolves the
 * include first and the list second, throwing for the first missing ID.
 */
package com.taltalia.eye.device.config.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.taltalia.eye.device.config.R;

/**
 * View binding for dc_activity_device_nvr_alarm_audio_control_v.
 */
public final class DcActivityDeviceNvrAlarmAudioControlVBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DcIncludeNoDataBinding clNoData;

  @NonNull
  public final RecyclerView deviceElvChannelList;

  private DcActivityDeviceNvrAlarmAudioControlVBinding(@NonNull LinearLayout rootView, @NonNull DcIncludeNoDataBinding clNoData, @NonNull RecyclerView deviceElvChannelList) {
    this.rootView = rootView;
    this.clNoData = clNoData;
    this.deviceElvChannelList = deviceElvChannelList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DcActivityDeviceNvrAlarmAudioControlVBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DcActivityDeviceNvrAlarmAudioControlVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching still lets the root take layout params from the parent, while
    // attaching is left to the attachToParent check.
    View root = inflater.inflate(R.layout.dc_activity_device_nvr_alarm_audio_control_v, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DcActivityDeviceNvrAlarmAudioControlVBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_no_data;
      View clNoDataView = ViewBindings.findChildViewById(rootView, id);
      if (clNoDataView == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException if the include lacks tv_tip. It runs
      // before the list lookup, so that error is reported even when device_elv_channel_list is
      // missing as well.
      DcIncludeNoDataBinding clNoData = DcIncludeNoDataBinding.bind(clNoDataView);

      id = R.id.device_elv_channel_list;
      RecyclerView deviceElvChannelList = ViewBindings.findChildViewById(rootView, id);
      if (deviceElvChannelList == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds; a layout whose root is not a
      // LinearLayout fails here with a ClassCastException.
      return new DcActivityDeviceNvrAlarmAudioControlVBinding((LinearLayout) rootView, clNoData, deviceElvChannelList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
