/*
 * Binds the dc_activity_device_alarm_disarm_plan layout, rooted in a LinearLayout, to seven
 * MyOptionView rows with IDs ov_week_0 to ov_week_6, plus a Button. inflate always inflates
 * without attaching, optionally adds the root to the parent, and passes it to bind. bind performs
 * eight lookups in a fixed order and constructs the instance only when all of them succeed;
 * otherwise it throws with the missing ID.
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
 * View binding for dc_activity_device_alarm_disarm_plan.
 */
public final class DcActivityDeviceAlarmDisarmPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The seven ovWeek fields map one-to-one to ov_week_0 through ov_week_6 by their digit; nothing
   * in this class ties a digit to any particular meaning.
   */
  @NonNull
  public final MyOptionView ovWeek0;

  @NonNull
  public final MyOptionView ovWeek1;

  @NonNull
  public final MyOptionView ovWeek2;

  @NonNull
  public final MyOptionView ovWeek3;

  @NonNull
  public final MyOptionView ovWeek4;

  @NonNull
  public final MyOptionView ovWeek5;

  @NonNull
  public final MyOptionView ovWeek6;

  @NonNull
  public final Button btOk;

  private DcActivityDeviceAlarmDisarmPlanBinding(@NonNull LinearLayout rootView, @NonNull MyOptionView ovWeek0, @NonNull MyOptionView ovWeek1, @NonNull MyOptionView ovWeek2, @NonNull MyOptionView ovWeek3, @NonNull MyOptionView ovWeek4, @NonNull MyOptionView ovWeek5, @NonNull MyOptionView ovWeek6, @NonNull Button btOk) {
    this.rootView = rootView;
    this.ovWeek0 = ovWeek0;
    this.ovWeek1 = ovWeek1;
    this.ovWeek2 = ovWeek2;
    this.ovWeek3 = ovWeek3;
    this.ovWeek4 = ovWeek4;
    this.ovWeek5 = ovWeek5;
    this.ovWeek6 = ovWeek6;
    this.btOk = btOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DcActivityDeviceAlarmDisarmPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DcActivityDeviceAlarmDisarmPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView gives a view that is already
    // part of the parent when bind runs; passing attachToParent true with a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dc_activity_device_alarm_disarm_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DcActivityDeviceAlarmDisarmPlanBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out to a single error path while id still
    // holds the failing lookup's ID. Trace: if ov_week_0 to ov_week_2 are present and ov_week_3 is
    // missing, id equals R.id.ov_week_3 at the break, ov_week_4 to ov_week_6 and bt_ok are never
    // looked up, and the exception names ov_week_3.
    missingId: {
      id = R.id.ov_week_0;
      MyOptionView ovWeek0 = ViewBindings.findChildViewById(rootView, id);
      if (ovWeek0 == null) {
        break missingId;
      }

      id = R.id.ov_week_1;
      MyOptionView ovWeek1 = ViewBindings.findChildViewById(rootView, id);
      if (ovWeek1 == null) {
        break missingId;
      }

      id = R.id.ov_week_2;
      MyOptionView ovWeek2 = ViewBindings.findChildViewById(rootView, id);
      if (ovWeek2 == null) {
        break missingId;
      }

      id = R.id.ov_week_3;
      MyOptionView ovWeek3 = ViewBindings.findChildViewById(rootView, id);
      if (ovWeek3 == null) {
        break missingId;
      }

      id = R.id.ov_week_4;
      MyOptionView ovWeek4 = ViewBindings.findChildViewById(rootView, id);
      if (ovWeek4 == null) {
        break missingId;
      }

      id = R.id.ov_week_5;
      MyOptionView ovWeek5 = ViewBindings.findChildViewById(rootView, id);
      if (ovWeek5 == null) {
        break missingId;
      }

      id = R.id.ov_week_6;
      MyOptionView ovWeek6 = ViewBindings.findChildViewById(rootView, id);
      if (ovWeek6 == null) {
        break missingId;
      }

      id = R.id.bt_ok;
      Button btOk = ViewBindings.findChildViewById(rootView, id);
      if (btOk == null) {
        break missingId;
      }

      return new DcActivityDeviceAlarmDisarmPlanBinding((LinearLayout) rootView, ovWeek0, ovWeek1, ovWeek2, ovWeek3, ovWeek4, ovWeek5, ovWeek6, btOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
