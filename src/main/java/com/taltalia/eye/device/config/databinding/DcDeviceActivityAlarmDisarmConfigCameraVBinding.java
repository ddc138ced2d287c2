/*
 * Resolves the views of the dc_device_activity_alarm_disarm_config_camera_v layout: a
 * LinearLayout, two ImageViews, a TextView, a divider View, a RecyclerView, an included no-data
 * block and a Button. inflate funnels into bind, which looks the eight children up in a fixed
 * order and wraps the include in DcIncludeNoDataBinding. bind throws for the first ID it cannot
 * resolve, and the finished binding only exposes the views, setting no visibility or content on
 * them.
 */
package com.taltalia.eye.device.config.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.taltalia.eye.device.config.R;

/**
 * View binding for dc_device_activity_alarm_disarm_config_camera_v.
 */
public final class DcDeviceActivityAlarmDisarmConfigCameraVBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final ImageView ivRightArrow;

  /**
   * Typed as plain View because it is only looked up by ID; any view class carrying id view_line
   * satisfies it.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final DcIncludeNoDataBinding noData;

  @NonNull
  public final Button btOk;

  private DcDeviceActivityAlarmDisarmConfigCameraVBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llData, @NonNull ImageView ivCheck, @NonNull TextView tvDeviceName, @NonNull ImageView ivRightArrow, @NonNull View viewLine, @NonNull RecyclerView rvList, @NonNull DcIncludeNoDataBinding noData, @NonNull Button btOk) {
    this.rootView = rootView;
    this.llData = llData;
    this.ivCheck = ivCheck;
    this.tvDeviceName = tvDeviceName;
    this.ivRightArrow = ivRightArrow;
    this.viewLine = viewLine;
    this.rvList = rvList;
    this.noData = noData;
    this.btOk = btOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DcDeviceActivityAlarmDisarmConfigCameraVBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DcDeviceActivityAlarmDisarmConfigCameraVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dc_device_activity_alarm_disarm_config_camera_v, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DcDeviceActivityAlarmDisarmConfigCameraVBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go through ViewBindings.findChildViewById, which searches below the root, so an ID
    // that exists only on the root itself counts as missing.
    missingId: {
      id = R.id.ll_data;
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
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

      id = R.id.no_data;
      View noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }
      // Binding the include here means its own tv_tip lookup runs before bt_ok is checked; a
      // missing tv_tip raises the nested binding's exception, which names tv_tip rather than an ID
      // of this layout.
      DcIncludeNoDataBinding noData = DcIncludeNoDataBinding.bind(noDataView);

      id = R.id.bt_ok;
      Button btOk = ViewBindings.findChildViewById(rootView, id);
      if (btOk == null) {
        break missingId;
      }

      // Arguments are matched to the constructor by position; swapping two views of the same type,
      // such as ivCheck and ivRightArrow, would still compile.
      return new DcDeviceActivityAlarmDisarmConfigCameraVBinding((LinearLayout) rootView, llData, ivCheck, tvDeviceName, ivRightArrow, viewLine, rvList, noData, btOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
