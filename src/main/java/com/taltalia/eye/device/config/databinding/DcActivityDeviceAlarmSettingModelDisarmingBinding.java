/*
 * Binds the dc_activity_device_alarm_setting_model_disarming layout, rooted in a LinearLayout, to
 * seven MyOptionView rows, a LinearLayout container and a Button. Instances are created only
 * through bind, which callers reach directly or through inflate; inflate inflates without
 * attaching and adds the root to the parent on request. bind resolves nine children in a fixed
 * order and either returns a complete instance or throws a NullPointerException naming the first
 * one that is absent.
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
 * View binding for dc_activity_device_alarm_setting_model_disarming.
 */
public final class DcActivityDeviceAlarmSettingModelDisarmingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyOptionView ovDisarmModeArming;

  @NonNull
  public final MyOptionView ovDisarmModeDisarming;

  @NonNull
  public final MyOptionView ovDisarmModeCustomDisarming;

  /**
   * Looked up as an ordinary child, unlike the root; the view at ll_custom_layout must be a
   * LinearLayout, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout llCustomLayout;

  @NonNull
  public final MyOptionView ovDisarmModeCustomDisarmingInfo;

  /**
   * These three fields use the same IDs as rows in dc_activity_device_alarm_setting_disarming;
   * each binding resolves them under its own root.
   */
  @NonNull
  public final MyOptionView ovSettingDisarmSettingTime;

  @NonNull
  public final MyOptionView ovSettingLinkageAction;

  @NonNull
  public final MyOptionView ovSettingWithCamera;

  @NonNull
  public final Button btOk;

  /**
   * Private so that only bind, after checking every child, can build an instance; because the
   * fields are final, each holds its looked-up view for the instance's lifetime.
   */
  private DcActivityDeviceAlarmSettingModelDisarmingBinding(@NonNull LinearLayout rootView, @NonNull MyOptionView ovDisarmModeArming, @NonNull MyOptionView ovDisarmModeDisarming, @NonNull MyOptionView ovDisarmModeCustomDisarming, @NonNull LinearLayout llCustomLayout, @NonNull MyOptionView ovDisarmModeCustomDisarmingInfo, @NonNull MyOptionView ovSettingDisarmSettingTime, @NonNull MyOptionView ovSettingLinkageAction, @NonNull MyOptionView ovSettingWithCamera, @NonNull Button btOk) {
    this.rootView = rootView;
    this.ovDisarmModeArming = ovDisarmModeArming;
    this.ovDisarmModeDisarming = ovDisarmModeDisarming;
    this.ovDisarmModeCustomDisarming = ovDisarmModeCustomDisarming;
    this.llCustomLayout = llCustomLayout;
    this.ovDisarmModeCustomDisarmingInfo = ovDisarmModeCustomDisarmingInfo;
    this.ovSettingDisarmSettingTime = ovSettingDisarmSettingTime;
    this.ovSettingLinkageAction = ovSettingLinkageAction;
    this.ovSettingWithCamera = ovSettingWithCamera;
    this.btOk = btOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DcActivityDeviceAlarmSettingModelDisarmingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DcActivityDeviceAlarmSettingModelDisarmingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent while passing false lets the parent supply layout parameters
    // without attaching the view; the attach, if requested, is the addView below, which throws on
    // a null parent.
    View root = inflater.inflate(R.layout.dc_activity_device_alarm_setting_model_disarming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DcActivityDeviceAlarmSettingModelDisarmingBinding bind(@NonNull View rootView) {
    // id is overwritten before each search, so whatever value it has at a break belongs to the
    // missing view. For instance, if the first four views are present and
    // ov_disarm_mode_custom_disarming_info is missing, the break happens at the fifth check, the
    // last four lookups never run, and the exception names that ID.
    int id;
    missingId: {
      id = R.id.ov_disarm_mode_arming;
      MyOptionView ovDisarmModeArming = ViewBindings.findChildViewById(rootView, id);
      if (ovDisarmModeArming == null) {
        break missingId;
      }

      id = R.id.ov_disarm_mode_disarming;
      MyOptionView ovDisarmModeDisarming = ViewBindings.findChildViewById(rootView, id);
      if (ovDisarmModeDisarming == null) {
        break missingId;
      }

      id = R.id.ov_disarm_mode_custom_disarming;
      MyOptionView ovDisarmModeCustomDisarming = ViewBindings.findChildViewById(rootView, id);
      if (ovDisarmModeCustomDisarming == null) {
        break missingId;
      }

      id = R.id.ll_custom_layout;
      LinearLayout llCustomLayout = ViewBindings.findChildViewById(rootView, id);
      if (llCustomLayout == null) {
        break missingId;
      }

      id = R.id.ov_disarm_mode_custom_disarming_info;
      MyOptionView ovDisarmModeCustomDisarmingInfo = ViewBindings.findChildViewById(rootView, id);
      if (ovDisarmModeCustomDisarmingInfo == null) {
        break missingId;
      }

      id = R.id.ov_setting_disarm_setting_time;
      MyOptionView ovSettingDisarmSettingTime = ViewBindings.findChildViewById(rootView, id);
      if (ovSettingDisarmSettingTime == null) {
        break missingId;
      }

      id = R.id.ov_setting_linkage_action;
      MyOptionView ovSettingLinkageAction = ViewBindings.findChildViewById(rootView, id);
      if (ovSettingLinkageAction == null) {
        break missingId;
      }

      id = R.id.ov_setting_with_camera;
      MyOptionView ovSettingWithCamera = ViewBindings.findChildViewById(rootView, id);
      if (ovSettingWithCamera == null) {
        break missingId;
      }

      id = R.id.bt_ok;
      Button btOk = ViewBindings.findChildViewById(rootView, id);
      if (btOk == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null; the cast of rootView assumes the
      // layout's root is a LinearLayout.
      return new DcActivityDeviceAlarmSettingModelDisarmingBinding((LinearLayout) rootView, ovDisarmModeArming, ovDisarmModeDisarming, ovDisarmModeCustomDisarming, llCustomLayout, ovDisarmModeCustomDisarmingInfo, ovSettingDisarmSettingTime, ovSettingLinkageAction, ovSettingWithCamera, btOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
