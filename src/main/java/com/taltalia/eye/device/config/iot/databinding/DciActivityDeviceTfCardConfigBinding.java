/*
 * Binds the TF card screen: a status row, a progress TextView and a Button under a LinearLayout
 * root. inflate builds the tree from the layout and calls bind. bind finds the three views in
 * order and throws, naming the first missing id, if any lookup comes back null.
 */
package com.taltalia.eye.device.config.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.taltalia.eye.device.config.iot.R;
import com.taltalia.eye.publico.widget.item.MyOptionView;

/**
 * View binding for dci_activity_device_tf_card_config.
 */
public final class DciActivityDeviceTfCardConfigBinding implements ViewBinding {
  /**
   * Given back by getRoot. It comes from casting the inflated top view, so that view must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyOptionView ovStatus;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final Button btFormat;

  private DciActivityDeviceTfCardConfigBinding(@NonNull LinearLayout rootView, @NonNull MyOptionView ovStatus, @NonNull TextView tvProgress, @NonNull Button btFormat) {
    this.rootView = rootView;
    this.ovStatus = ovStatus;
    this.tvProgress = tvProgress;
    this.btFormat = btFormat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DciActivityDeviceTfCardConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false: no layout params from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DciActivityDeviceTfCardConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The manual add below does, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dci_activity_device_tf_card_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DciActivityDeviceTfCardConfigBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it at the failing one. For example, a
    // missing tv_progress stops the search before bt_format, and the message names tv_progress.
    missingId: {
      id = R.id.ov_status;
      MyOptionView ovStatus = ViewBindings.findChildViewById(rootView, id);
      if (ovStatus == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.bt_format;
      Button btFormat = ViewBindings.findChildViewById(rootView, id);
      if (btFormat == null) {
        break missingId;
      }

      // Reached only when all three views were found. The cast requires a LinearLayout root.
      return new DciActivityDeviceTfCardConfigBinding((LinearLayout) rootView, ovStatus, tvProgress, btFormat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
