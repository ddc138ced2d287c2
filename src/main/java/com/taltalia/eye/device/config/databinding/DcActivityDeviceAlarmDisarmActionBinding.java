/*
 * Binds the dc_activity_device_alarm_disarm_action layout, whose root is cast to LinearLayout, to
 * three MyOptionView fields and one Button. The static inflate overloads funnel into bind, the
 * only place an instance is built. bind checks the children in the order ov_buzzer, ov_push,
 * ov_record, bt_ok and stops at the first that is absent, so a partly filled binding is never
 * returned.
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
 * View binding for dc_activity_device_alarm_disarm_action.
 */
public final class DcActivityDeviceAlarmDisarmActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyOptionView ovBuzzer;

  @NonNull
  public final MyOptionView ovPush;

  @NonNull
  public final MyOptionView ovRecord;

  @NonNull
  public final Button btOk;

  private DcActivityDeviceAlarmDisarmActionBinding(@NonNull LinearLayout rootView, @NonNull MyOptionView ovBuzzer, @NonNull MyOptionView ovPush, @NonNull MyOptionView ovRecord, @NonNull Button btOk) {
    this.rootView = rootView;
    this.ovBuzzer = ovBuzzer;
    this.ovPush = ovPush;
    this.ovRecord = ovRecord;
    this.btOk = btOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DcActivityDeviceAlarmDisarmActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DcActivityDeviceAlarmDisarmActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call and done by addView only when attachToParent is
    // true, so the root is returned either way; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dc_activity_device_alarm_disarm_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DcActivityDeviceAlarmDisarmActionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ov_buzzer;
      MyOptionView ovBuzzer = ViewBindings.findChildViewById(rootView, id);
      if (ovBuzzer == null) {
        break missingId;
      }

      id = R.id.ov_push;
      MyOptionView ovPush = ViewBindings.findChildViewById(rootView, id);
      if (ovPush == null) {
        break missingId;
      }

      id = R.id.ov_record;
      MyOptionView ovRecord = ViewBindings.findChildViewById(rootView, id);
      if (ovRecord == null) {
        break missingId;
      }

      id = R.id.bt_ok;
      Button btOk = ViewBindings.findChildViewById(rootView, id);
      if (btOk == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new DcActivityDeviceAlarmDisarmActionBinding((LinearLayout) rootView, ovBuzzer, ovPush, ovRecord, btOk);
    }
    // Runs only after a break and turns the stored id into its resource name for the message, so a
    // layout lacking bt_ok yields a message that ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
