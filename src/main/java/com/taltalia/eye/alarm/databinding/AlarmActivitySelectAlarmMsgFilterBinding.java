/*
 * Inflates alarm_activity_select_alarm_msg_filter and binds its OK button, the device and event
 * lists and the included title bar. inflate builds the view without attaching it and hands it to
 * bind. bind checks each required child in the order written and throws on the first missing one,
 * naming it. The title bar becomes a nested binding of its own.
 */
package com.taltalia.eye.alarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltalia.core.databinding.PublicoIncludeTitleBinding;
import com.taltalia.eye.alarm.R;

/**
 * View binding for alarm_activity_select_alarm_msg_filter.
 */
public final class AlarmActivitySelectAlarmMsgFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btOk;

  @NonNull
  public final ListView lvDevice;

  @NonNull
  public final ListView lvEvent;

  @NonNull
  public final PublicoIncludeTitleBinding publicoTitlebar;

  private AlarmActivitySelectAlarmMsgFilterBinding(@NonNull LinearLayout rootView, @NonNull Button btOk, @NonNull ListView lvDevice, @NonNull ListView lvEvent, @NonNull PublicoIncludeTitleBinding publicoTitlebar) {
    this.rootView = rootView;
    this.btOk = btOk;
    this.lvDevice = lvDevice;
    this.lvEvent = lvEvent;
    this.publicoTitlebar = publicoTitlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmActivitySelectAlarmMsgFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmActivitySelectAlarmMsgFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alarm_activity_select_alarm_msg_filter, parent, false);
    if (attachToParent) {
      // Attaching only after inflating needs a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmActivitySelectAlarmMsgFilterBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so at a break it holds the id that failed.
    int id;
    missingId: {
      id = R.id.bt_ok;
      Button btOk = ViewBindings.findChildViewById(rootView, id);
      if (btOk == null) {
        break missingId;
      }

      id = R.id.lv_device;
      ListView lvDevice = ViewBindings.findChildViewById(rootView, id);
      if (lvDevice == null) {
        break missingId;
      }

      id = R.id.lv_event;
      ListView lvEvent = ViewBindings.findChildViewById(rootView, id);
      if (lvEvent == null) {
        break missingId;
      }

      id = R.id.publico_titlebar;
      View publicoTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (publicoTitlebar == null) {
        break missingId;
      }
      // The include's root is wrapped by its own binding class before the constructor call.
      PublicoIncludeTitleBinding binding_publicoTitlebar = PublicoIncludeTitleBinding.bind(publicoTitlebar);

      // For example, if lv_event is missing, bt_ok and lv_device are found, id is R.id.lv_event at
      // the break, and the exception names it.
      return new AlarmActivitySelectAlarmMsgFilterBinding((LinearLayout) rootView, btOk, lvDevice, lvEvent, binding_publicoTitlebar);
    }
    // getResourceName turns the id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
