/*
 * Binds the dc_activity_device_alarm_setting_disarming layout, whose root is a LinearLayout, to
 * fourteen public fields: eight MyOptionView rows, a LinearLayout container, a TextView, an
 * ImageView, a plain View, a RecyclerView, and llRoot, which is the root itself. inflate produces
 * the root and hands it to bind. bind resolves thirteen children in a fixed order inside one
 * labeled block and builds the instance only if all are present. Any absence aborts with a
 * NullPointerException whose message carries the resource name of the first missing child.
 */
package com.taltalia.eye.device.config.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.taltalia.eye.device.config.R;
import com.taltalia.eye.publico.widget.item.MyOptionView;

/**
 * View binding for dc_activity_device_alarm_setting_disarming.
 */
public final class DcActivityDeviceAlarmSettingDisarmingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind passes the root for both, so there is no separate lookup for
   * this field.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final MyOptionView ovOneKeySet;

  @NonNull
  public final MyOptionView ovSettingDisarmModeNew;

  /**
   * The lookup assigns the view at cv_device_state to a LinearLayout variable, so a view of
   * another type at that ID fails at runtime with a ClassCastException rather than with the
   * missing-view message.
   */
  @NonNull
  public final LinearLayout cvDeviceState;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final ImageView ivRightArrow;

  /**
   * Held only as a plain View, so no type-specific methods are available through this field
   * without a cast.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final MyOptionView ovSettingDisarmMode;

  @NonNull
  public final MyOptionView ovSettingStartTime;

  @NonNull
  public final MyOptionView ovSettingEndTime;

  @NonNull
  public final MyOptionView ovSettingDisarmSettingTime;

  @NonNull
  public final MyOptionView ovSettingLinkageAction;

  @NonNull
  public final MyOptionView ovSettingWithCamera;

  /**
   * Private, so instances come only from bind, which passes a reference only after each lookup has
   * returned non-null.
   */
  private DcActivityDeviceAlarmSettingDisarmingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRoot, @NonNull MyOptionView ovOneKeySet, @NonNull MyOptionView ovSettingDisarmModeNew, @NonNull LinearLayout cvDeviceState, @NonNull TextView tvDeviceName, @NonNull ImageView ivRightArrow, @NonNull View viewLine, @NonNull RecyclerView rvList, @NonNull MyOptionView ovSettingDisarmMode, @NonNull MyOptionView ovSettingStartTime, @NonNull MyOptionView ovSettingEndTime, @NonNull MyOptionView ovSettingDisarmSettingTime, @NonNull MyOptionView ovSettingLinkageAction, @NonNull MyOptionView ovSettingWithCamera) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.ovOneKeySet = ovOneKeySet;
    this.ovSettingDisarmModeNew = ovSettingDisarmModeNew;
    this.cvDeviceState = cvDeviceState;
    this.tvDeviceName = tvDeviceName;
    this.ivRightArrow = ivRightArrow;
    this.viewLine = viewLine;
    this.rvList = rvList;
    this.ovSettingDisarmMode = ovSettingDisarmMode;
    this.ovSettingStartTime = ovSettingStartTime;
    this.ovSettingEndTime = ovSettingEndTime;
    this.ovSettingDisarmSettingTime = ovSettingDisarmSettingTime;
    this.ovSettingLinkageAction = ovSettingLinkageAction;
    this.ovSettingWithCamera = ovSettingWithCamera;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DcActivityDeviceAlarmSettingDisarmingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DcActivityDeviceAlarmSettingDisarmingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView rather than by the inflater, so the inflater never
    // attaches; a true flag requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.dc_activity_device_alarm_setting_disarming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DcActivityDeviceAlarmSettingDisarmingBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before searching, so a break leaves id naming the view that was not
    // found. Example: if the first six lookups succeed and rv_list is missing, the block exits at
    // the seventh check, the remaining six ovSetting lookups are skipped, and the message names
    // rv_list.
    missingId: {
      id = R.id.ov_one_key_set;
      MyOptionView ovOneKeySet = ViewBindings.findChildViewById(rootView, id);
      if (ovOneKeySet == null) {
        break missingId;
      }

      id = R.id.ov_setting_disarm_mode_new;
      MyOptionView ovSettingDisarmModeNew = ViewBindings.findChildViewById(rootView, id);
      if (ovSettingDisarmModeNew == null) {
        break missingId;
      }

      id = R.id.cv_device_state;
      LinearLayout cvDeviceState = ViewBindings.findChildViewById(rootView, id);
      if (cvDeviceState == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.ov_setting_disarm_mode;
      MyOptionView ovSettingDisarmMode = ViewBindings.findChildViewById(rootView, id);
      if (ovSettingDisarmMode == null) {
        break missingId;
      }

      id = R.id.ov_setting_start_time;
      MyOptionView ovSettingStartTime = ViewBindings.findChildViewById(rootView, id);
      if (ovSettingStartTime == null) {
        break missingId;
      }

      id = R.id.ov_setting_end_time;
      MyOptionView ovSettingEndTime = ViewBindings.findChildViewById(rootView, id);
      if (ovSettingEndTime == null) {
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

      // Argument order must match the constructor's parameters exactly; several share the
      // MyOptionView type, so swapping two of them would still compile but bind the wrong rows.
      return new DcActivityDeviceAlarmSettingDisarmingBinding((LinearLayout) rootView, (LinearLayout) rootView, ovOneKeySet, ovSettingDisarmModeNew, cvDeviceState, tvDeviceName, ivRightArrow, viewLine, rvList, ovSettingDisarmMode, ovSettingStartTime, ovSettingEndTime, ovSettingDisarmSettingTime, ovSettingLinkageAction, ovSettingWithCamera);
    }
    // getResourceName yields the package-qualified name of the failing ID for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
