/*
 * Wraps the inflated activity_device_nvr_light_setting_control layout, whose root must be a
 * LinearLayout, and exposes its RecyclerView and the nested binding of the included
 * network-unavailable section as final fields. Callers either use inflate, which inflates the
 * layout and hands the root to bind, or call bind directly on an already inflated root. bind
 * resolves every required child once and fails fast if any is absent, so an instance is only built
 * after each required child is found.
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
 * View binding for activity_device_nvr_light_setting_control.
 */
public final class ActivityDeviceNvrLightSettingControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView deviceElvChannelList;

  @NonNull
  public final DcIncludeNetworkUnavailableBinding clNetworkUnavailable;

  private ActivityDeviceNvrLightSettingControlBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView deviceElvChannelList, @NonNull DcIncludeNetworkUnavailableBinding clNetworkUnavailable) {
    this.rootView = rootView;
    this.deviceElvChannelList = deviceElvChannelList;
    this.clNetworkUnavailable = clNetworkUnavailable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceNvrLightSettingControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceNvrLightSettingControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so attaching happens below only when requested;
    // passing attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_device_nvr_light_setting_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceNvrLightSettingControlBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.device_elv_channel_list;
      RecyclerView deviceElvChannelList = ViewBindings.findChildViewById(rootView, id);
      if (deviceElvChannelList == null) {
        break missingId;
      }

      id = R.id.cl_network_unavailable;
      View clNetworkUnavailableView = ViewBindings.findChildViewById(rootView, id);
      if (clNetworkUnavailableView == null) {
        break missingId;
      }
      // The included layout's root is bound with its own binding class, so the children of that
      // section are reached through clNetworkUnavailable rather than through fields of this class.
      DcIncludeNetworkUnavailableBinding clNetworkUnavailable = DcIncludeNetworkUnavailableBinding.bind(clNetworkUnavailableView);

      return new ActivityDeviceNvrLightSettingControlBinding((LinearLayout) rootView, deviceElvChannelList, clNetworkUnavailable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
