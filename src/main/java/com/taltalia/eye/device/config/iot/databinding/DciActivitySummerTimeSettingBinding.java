/*
 * Binds the summer time settings screen: a LinearLayout container, three MyOptionView rows, a
 * Button and an included network-unavailable block, under a LinearLayout root. inflate builds the
 * tree and hands it to bind. bind resolves the six pieces in order, wrapping the included block in
 * its own binding. It throws a NullPointerException at the first id it cannot find.
 */
package com.taltalia.eye.device.config.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.taltalia.eye.device.config.databinding.DcIncludeNetworkUnavailableBinding;
import com.taltalia.eye.device.config.iot.R;
import com.taltalia.eye.publico.widget.item.MyOptionView;

/**
 * View binding for dci_activity_summer_time_setting.
 */
public final class DciActivitySummerTimeSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout found by id, separate from the root. Each lookup searches all of the root's
   * descendants, so the option rows are fields of their own rather than reached through it.
   */
  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final MyOptionView ovDstSwitch;

  @NonNull
  public final MyOptionView ovDstStartTime;

  @NonNull
  public final MyOptionView ovDstEndTime;

  @NonNull
  public final Button btSave;

  /**
   * A nested binding, not a view. bind builds it from the view with id cl_network_unavailable.
   */
  @NonNull
  public final DcIncludeNetworkUnavailableBinding clNetworkUnavailable;

  private DciActivitySummerTimeSettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llSetting, @NonNull MyOptionView ovDstSwitch, @NonNull MyOptionView ovDstStartTime, @NonNull MyOptionView ovDstEndTime, @NonNull Button btSave, @NonNull DcIncludeNetworkUnavailableBinding clNetworkUnavailable) {
    this.rootView = rootView;
    this.llSetting = llSetting;
    this.ovDstSwitch = ovDstSwitch;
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
  public static DciActivitySummerTimeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false: the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DciActivitySummerTimeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. That happens below, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.dci_activity_summer_time_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DciActivitySummerTimeSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before the lookup. If ov_dst_start_time is missing, the two rows
    // before it were found, the later lookups are skipped, and the message names
    // ov_dst_start_time.
    missingId: {
      id = R.id.ll_setting;
      LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.ov_dst_switch;
      MyOptionView ovDstSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ovDstSwitch == null) {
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
      // Runs only after the included root is found. That view is passed to the other class's bind
      // to be wrapped.
      DcIncludeNetworkUnavailableBinding clNetworkUnavailable = DcIncludeNetworkUnavailableBinding.bind(clNetworkUnavailableView);

      // Every piece is present here. The cast still fails if the layout's top view is not a
      // LinearLayout.
      return new DciActivitySummerTimeSettingBinding((LinearLayout) rootView, llSetting, ovDstSwitch, ovDstStartTime, ovDstEndTime, btSave, clNetworkUnavailable);
    }
    // getResourceName gives the id's package:type/name form, so the message shows the view's name
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
