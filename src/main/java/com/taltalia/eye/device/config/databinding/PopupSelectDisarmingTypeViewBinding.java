/*
 * Holds the popup's root LinearLayout and its four TextViews, found once by id so callers can use
 * fields instead of repeated lookups. Either inflate overload builds the view tree from the layout
 * and hands it to bind. bind checks each id in turn and throws on the first one it cannot find.
 * bind can also be called directly on a tree that is already inflated.
 */
package com.taltalia.eye.device.config.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.taltalia.eye.device.config.R;

/**
 * View binding for popup_select_disarming_type_view.
 */
public final class PopupSelectDisarmingTypeViewBinding implements ViewBinding {
  /**
   * Given back by getRoot. bind casts the tree's top view to LinearLayout, so a layout with any
   * other root type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView selectModeOff;

  @NonNull
  public final TextView selectModeOnce;

  @NonNull
  public final TextView selectModeSchedule;

  @NonNull
  public final TextView menuClose;

  private PopupSelectDisarmingTypeViewBinding(@NonNull LinearLayout rootView, @NonNull TextView selectModeOff, @NonNull TextView selectModeOnce, @NonNull TextView selectModeSchedule, @NonNull TextView menuClose) {
    this.rootView = rootView;
    this.selectModeOff = selectModeOff;
    this.selectModeOnce = selectModeOnce;
    this.selectModeSchedule = selectModeSchedule;
    this.menuClose = menuClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSelectDisarmingTypeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSelectDisarmingTypeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. A non-null parent only supplies layout params here,
    // and the adding happens below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_select_disarming_type_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSelectDisarmingTypeViewBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so a break leaves it at the first missing view. For example, if
    // select_mode_once is absent, the message names select_mode_once and the two later lookups
    // never run.
    missingId: {
      id = R.id.select_mode_off;
      TextView selectModeOff = ViewBindings.findChildViewById(rootView, id);
      if (selectModeOff == null) {
        break missingId;
      }

      id = R.id.select_mode_once;
      TextView selectModeOnce = ViewBindings.findChildViewById(rootView, id);
      if (selectModeOnce == null) {
        break missingId;
      }

      id = R.id.select_mode_schedule;
      TextView selectModeSchedule = ViewBindings.findChildViewById(rootView, id);
      if (selectModeSchedule == null) {
        break missingId;
      }

      id = R.id.menu_close;
      TextView menuClose = ViewBindings.findChildViewById(rootView, id);
      if (menuClose == null) {
        break missingId;
      }

      return new PopupSelectDisarmingTypeViewBinding((LinearLayout) rootView, selectModeOff, selectModeOnce, selectModeSchedule, menuClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
