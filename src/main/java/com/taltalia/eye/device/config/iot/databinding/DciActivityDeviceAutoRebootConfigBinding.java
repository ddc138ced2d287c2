/*
 * Binds the auto reboot settings screen: two MyOptionView rows, plus an included
 * network-unavailable block wrapped in its own binding. inflate builds the tree and calls bind.
 * bind finds each view below the root in order and stops at the first id it cannot find. It
 * reports that id by resource name in a NullPointerException.
 */
package com.taltalia.eye.device.config.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.taltalia.eye.device.config.databinding.DcIncludeNetworkUnavailableBinding;
import com.taltalia.eye.device.config.iot.R;
import com.taltalia.eye.publico.widget.item.MyOptionView;

/**
 * View binding for dci_activity_device_auto_reboot_config.
 */
public final class DciActivityDeviceAutoRebootConfigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyOptionView ovAutoRebootOption;

  @NonNull
  public final MyOptionView ovRobotTime;

  /**
   * Not a view but a nested binding. bind builds it from the view with id cl_network_unavailable,
   * so that block's children are reached through this object.
   */
  @NonNull
  public final DcIncludeNetworkUnavailableBinding clNetworkUnavailable;

  private DciActivityDeviceAutoRebootConfigBinding(@NonNull LinearLayout rootView, @NonNull MyOptionView ovAutoRebootOption, @NonNull MyOptionView ovRobotTime, @NonNull DcIncludeNetworkUnavailableBinding clNetworkUnavailable) {
    this.rootView = rootView;
    this.ovAutoRebootOption = ovAutoRebootOption;
    this.ovRobotTime = ovRobotTime;
    this.clNetworkUnavailable = clNetworkUnavailable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DciActivityDeviceAutoRebootConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so no container supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DciActivityDeviceAutoRebootConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the lines below, not to the inflater, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dci_activity_device_auto_reboot_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DciActivityDeviceAutoRebootConfigBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and id tracks which one failed. For example, a missing
    // ov_robot_time leaves id at R.id.ov_robot_time, and the code after the block names it in the
    // message.
    missingId: {
      id = R.id.ov_auto_reboot_option;
      MyOptionView ovAutoRebootOption = ViewBindings.findChildViewById(rootView, id);
      if (ovAutoRebootOption == null) {
        break missingId;
      }

      id = R.id.ov_robot_time;
      MyOptionView ovRobotTime = ViewBindings.findChildViewById(rootView, id);
      if (ovRobotTime == null) {
        break missingId;
      }

      id = R.id.cl_network_unavailable;
      View clNetworkUnavailableView = ViewBindings.findChildViewById(rootView, id);
      if (clNetworkUnavailableView == null) {
        break missingId;
      }
      // Reached only once the included root has been found. That view is then handed to the other
      // class's bind to be wrapped.
      DcIncludeNetworkUnavailableBinding clNetworkUnavailable = DcIncludeNetworkUnavailableBinding.bind(clNetworkUnavailableView);

      // The cast requires the layout's top view to be a LinearLayout.
      return new DciActivityDeviceAutoRebootConfigBinding((LinearLayout) rootView, ovAutoRebootOption, ovRobotTime, clNetworkUnavailable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
