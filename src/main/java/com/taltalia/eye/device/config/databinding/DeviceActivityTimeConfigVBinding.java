/*
 * Binds the device_activity_time_config_v layout: a LinearLayout root with six MyOptionView rows,
 * a LinearLayout group, a Button and an included block wrapped in
 * DcIncludeNetworkUnavailableBinding. inflate passes the new root to bind, which resolves the nine
 * children in a fixed order and throws for the first missing one. The nested bind of the include
 * runs last, after every other lookup has succeeded.
 */
package com.taltalia.eye.device.config.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.taltalia.eye.device.config.R;
import com.taltalia.eye.publico.widget.item.MyOptionView;

/**
 * View binding for device_activity_time_config_v.
 */
public final class DeviceActivityTimeConfigVBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyOptionView ovTimeZone;

  @NonNull
  public final MyOptionView ovDeviceTime;

  @NonNull
  public final MyOptionView ovDstSwitch;

  /**
   * Looked up separately from ovDstMode, ovDstStartTime and ovDstEndTime, so callers can change it
   * as one view; the binding itself does not relate them.
   */
  @NonNull
  public final LinearLayout llDstSetting;

  @NonNull
  public final MyOptionView ovDstMode;

  @NonNull
  public final MyOptionView ovDstStartTime;

  @NonNull
  public final MyOptionView ovDstEndTime;

  @NonNull
  public final Button btSave;

  /**
   * A nested binding rather than a view: its getRoot() and its clNetworkUnavailable field are the
   * same view, the one with id cl_network_unavailable, and btRetry1 is its button.
   */
  @NonNull
  public final DcIncludeNetworkUnavailableBinding clNetworkUnavailable;

  private DeviceActivityTimeConfigVBinding(@NonNull LinearLayout rootView, @NonNull MyOptionView ovTimeZone, @NonNull MyOptionView ovDeviceTime, @NonNull MyOptionView ovDstSwitch, @NonNull LinearLayout llDstSetting, @NonNull MyOptionView ovDstMode, @NonNull MyOptionView ovDstStartTime, @NonNull MyOptionView ovDstEndTime, @NonNull Button btSave, @NonNull DcIncludeNetworkUnavailableBinding clNetworkUnavailable) {
    this.rootView = rootView;
    this.ovTimeZone = ovTimeZone;
    this.ovDeviceTime = ovDeviceTime;
    this.ovDstSwitch = ovDstSwitch;
    this.llDstSetting = llDstSetting;
    this.ovDstMode = ovDstMode;
    this.ovDstStartTime = ovDstStartTime;
    this.ovDstEndTime = ovDstEndTime;
    this.btSave = btSave;
    this.clNetworkUnavailable = clNetworkUnavailable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceActivityTimeConfigVBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceActivityTimeConfigVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_activity_time_config_v, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceActivityTimeConfigVBinding bind(@NonNull View rootView) {
    int id;
    // MyOptionView lookups use the same generic findChildViewById as the framework widgets; a view
    // of another class under one of these IDs fails with ClassCastException at the assignment
    // rather than returning null.
    missingId: {
      id = R.id.ov_time_zone;
      MyOptionView ovTimeZone = ViewBindings.findChildViewById(rootView, id);
      if (ovTimeZone == null) {
        break missingId;
      }

      id = R.id.ov_device_time;
      MyOptionView ovDeviceTime = ViewBindings.findChildViewById(rootView, id);
      if (ovDeviceTime == null) {
        break missingId;
      }

      id = R.id.ov_dst_switch;
      MyOptionView ovDstSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ovDstSwitch == null) {
        break missingId;
      }

      id = R.id.ll_dst_setting;
      LinearLayout llDstSetting = ViewBindings.findChildViewById(rootView, id);
      if (llDstSetting == null) {
        break missingId;
      }

      id = R.id.ov_dst_mode;
      MyOptionView ovDstMode = ViewBindings.findChildViewById(rootView, id);
      if (ovDstMode == null) {
        break missingId;
      }

      id = R.id.ov_dst_start_time;
      MyOptionView ovDstStartTime = ViewBindings.findChildViewById(rootView, id);
      if (ovDstStartTime == null) {
        break missingId;
      }

      id = R.id.ov_dst_end_time;
      MyOptionView ovDstEndTime = ViewBindings.findChildViewById(rootView, id);
      if (ovDstEndTime == null) {
        break missingId;
      }

      id = R.id.bt_save;
      Button btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.cl_network_unavailable;
      View clNetworkUnavailableView = ViewBindings.findChildViewById(rootView, id);
      if (clNetworkUnavailableView == null) {
        break missingId;
      }
      // The nested bind throws if the include lacks bt_retry1 or its root is not a LinearLayout,
      // so this method's failures are not limited to IDs of this layout.
      DcIncludeNetworkUnavailableBinding clNetworkUnavailable = DcIncludeNetworkUnavailableBinding.bind(clNetworkUnavailableView);

      // Ten arguments in constructor order; the six MyOptionView parameters share a type, so a
      // swap between them would compile.
      return new DeviceActivityTimeConfigVBinding((LinearLayout) rootView, ovTimeZone, ovDeviceTime, ovDstSwitch, llDstSetting, ovDstMode, ovDstStartTime, ovDstEndTime, btSave, clNetworkUnavailable);
    }
    // Reached only for this layout's own IDs, cl_network_unavailable included; a failure inside
    // the nested bind throws from there instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
