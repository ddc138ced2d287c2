/*
 * Binds alarm_fragment_alarm_msg_list, whose root LinearLayout is the only view it exposes.
 * inflate builds the tree and passes it to bind, which checks the root and wraps it.
 */
package com.taltalia.eye.alarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltalia.eye.alarm.R;

/**
 * View binding for alarm_fragment_alarm_msg_list.
 */
public final class AlarmFragmentAlarmMsgListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AlarmFragmentAlarmMsgListBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmFragmentAlarmMsgListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmFragmentAlarmMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alarm_fragment_alarm_msg_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmFragmentAlarmMsgListBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only test bind makes; a root of another type
    // fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new AlarmFragmentAlarmMsgListBinding((LinearLayout) rootView);
  }
}
