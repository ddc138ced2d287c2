/*
 * Binds the dc_popup_select_disarming_type_view_new layout: a LinearLayout root with a TextView,
 * two LinearLayouts each paired with an ImageView, and two Buttons. inflate creates the tree and
 * calls bind, which resolves the seven children one at a time and throws for the first missing ID.
 * The binding sets no listeners or selection state on the views it holds.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.taltalia.eye.device.config.R;

/**
 * View binding for dc_popup_select_disarming_type_view_new.
 */
public final class DcPopupSelectDisarmingTypeViewNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView selectModeOff;

  /**
   * Typed as LinearLayout, unlike selectModeOff which is a TextView; code treating the three modes
   * alike must go through the common View type.
   */
  @NonNull
  public final LinearLayout selectModeOnce;

  @NonNull
  public final ImageView ivOnceState;

  @NonNull
  public final LinearLayout selectModeSchedule;

  @NonNull
  public final ImageView ivScheduleState;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button okButton;

  private DcPopupSelectDisarmingTypeViewNewBinding(@NonNull LinearLayout rootView, @NonNull TextView selectModeOff, @NonNull LinearLayout selectModeOnce, @NonNull ImageView ivOnceState, @NonNull LinearLayout selectModeSchedule, @NonNull ImageView ivScheduleState, @NonNull Button cancelButton, @NonNull Button okButton) {
    this.rootView = rootView;
    this.selectModeOff = selectModeOff;
    this.selectModeOnce = selectModeOnce;
    this.ivOnceState = ivOnceState;
    this.selectModeSchedule = selectModeSchedule;
    this.ivScheduleState = ivScheduleState;
    this.cancelButton = cancelButton;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DcPopupSelectDisarmingTypeViewNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DcPopupSelectDisarmingTypeViewNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With the one-argument form there is no parent, so the root has no layout params from one
    // until it is added somewhere.
    View root = inflater.inflate(R.layout.dc_popup_select_disarming_type_view_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DcPopupSelectDisarmingTypeViewNewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order of the constructor's parameters, so for a layout missing both
    // iv_once_state and ok_button the exception names iv_once_state.
    missingId: {
      id = R.id.select_mode_off;
      TextView selectModeOff = ViewBindings.findChildViewById(rootView, id);
      if (selectModeOff == null) {
        break missingId;
      }

      id = R.id.select_mode_once;
      LinearLayout selectModeOnce = ViewBindings.findChildViewById(rootView, id);
      if (selectModeOnce == null) {
        break missingId;
      }

      id = R.id.iv_once_state;
      ImageView ivOnceState = ViewBindings.findChildViewById(rootView, id);
      if (ivOnceState == null) {
        break missingId;
      }

      id = R.id.select_mode_schedule;
      LinearLayout selectModeSchedule = ViewBindings.findChildViewById(rootView, id);
      if (selectModeSchedule == null) {
        break missingId;
      }

      id = R.id.iv_schedule_state;
      ImageView ivScheduleState = ViewBindings.findChildViewById(rootView, id);
      if (ivScheduleState == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.ok_button;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // All seven views exist at this point; the root cast is the last check and throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new DcPopupSelectDisarmingTypeViewNewBinding((LinearLayout) rootView, selectModeOff, selectModeOnce, ivOnceState, selectModeSchedule, ivScheduleState, cancelButton, okButton);
    }
    // getResourceName needs a real resource ID, which holds because id only ever takes R.id
    // values.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
