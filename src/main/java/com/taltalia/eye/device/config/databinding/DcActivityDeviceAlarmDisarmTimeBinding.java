/*
 * Binds the dc_activity_device_alarm_disarm_time layout, rooted in a LinearLayout, to start-time
 * and end-time MyOptionView rows and a Button. Callers obtain an instance from inflate or bind.
 * bind looks up three children in turn and either returns a complete instance or throws an
 * exception that names the first missing one.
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
 * View binding for dc_activity_device_alarm_disarm_time.
 */
public final class DcActivityDeviceAlarmDisarmTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up as a child: bind passes the root view for this field, so llRoot and getRoot()
   * return the same object.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final MyOptionView ovStartTime;

  @NonNull
  public final MyOptionView ovEndTime;

  @NonNull
  public final Button btOk;

  private DcActivityDeviceAlarmDisarmTimeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRoot, @NonNull MyOptionView ovStartTime, @NonNull MyOptionView ovEndTime, @NonNull Button btOk) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.ovStartTime = ovStartTime;
    this.ovEndTime = ovEndTime;
    this.btOk = btOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DcActivityDeviceAlarmDisarmTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DcActivityDeviceAlarmDisarmTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dc_activity_device_alarm_disarm_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DcActivityDeviceAlarmDisarmTimeBinding bind(@NonNull View rootView) {
    // Only three lookups happen here; there is no lookup for llRoot, because the root view itself
    // is used for that field.
    int id;
    missingId: {
      id = R.id.ov_start_time;
      MyOptionView ovStartTime = ViewBindings.findChildViewById(rootView, id);
      if (ovStartTime == null) {
        break missingId;
      }

      id = R.id.ov_end_time;
      MyOptionView ovEndTime = ViewBindings.findChildViewById(rootView, id);
      if (ovEndTime == null) {
        break missingId;
      }

      id = R.id.bt_ok;
      Button btOk = ViewBindings.findChildViewById(rootView, id);
      if (btOk == null) {
        break missingId;
      }

      // rootView is cast twice, once for the private root and once for llRoot; if the layout root
      // is not a LinearLayout, the first cast throws ClassCastException before anything is
      // constructed.
      return new DcActivityDeviceAlarmDisarmTimeBinding((LinearLayout) rootView, (LinearLayout) rootView, ovStartTime, ovEndTime, btOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
