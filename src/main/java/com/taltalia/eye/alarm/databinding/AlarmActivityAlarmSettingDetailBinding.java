/*
 * Inflates alarm_activity_alarm_setting_detail and binds its switch checkbox, its channel name
 * text and its included title bar. Both inflate overloads build the view without attaching it and
 * then call bind, which looks up each required child in turn. The first missing child stops the
 * lookup and causes a throw. The title bar becomes a nested binding built from its include root.
 */
package com.taltalia.eye.alarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltalia.core.databinding.PublicoIncludeTitleBinding;
import com.taltalia.eye.alarm.R;

/**
 * View binding for alarm_activity_alarm_setting_detail.
 */
public final class AlarmActivityAlarmSettingDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbAlarmSwitch;

  @NonNull
  public final PublicoIncludeTitleBinding publicoTitlebar;

  @NonNull
  public final TextView tvChannelName;

  private AlarmActivityAlarmSettingDetailBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbAlarmSwitch, @NonNull PublicoIncludeTitleBinding publicoTitlebar, @NonNull TextView tvChannelName) {
    this.rootView = rootView;
    this.cbAlarmSwitch = cbAlarmSwitch;
    this.publicoTitlebar = publicoTitlebar;
    this.tvChannelName = tvChannelName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmActivityAlarmSettingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmActivityAlarmSettingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachment off and added by hand, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.alarm_activity_alarm_setting_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmActivityAlarmSettingDetailBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so after a break it names the missing view.
    int id;
    // Breaking out of this labeled block skips the constructor and falls through to the throw
    // below.
    missingId: {
      id = R.id.cb_alarm_switch;
      CheckBox cbAlarmSwitch = ViewBindings.findChildViewById(rootView, id);
      if (cbAlarmSwitch == null) {
        break missingId;
      }

      id = R.id.publico_titlebar;
      View publicoTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (publicoTitlebar == null) {
        break missingId;
      }
      PublicoIncludeTitleBinding binding_publicoTitlebar = PublicoIncludeTitleBinding.bind(publicoTitlebar);

      id = R.id.tv_channel_name;
      TextView tvChannelName = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top view must be one.
      return new AlarmActivityAlarmSettingDetailBinding((LinearLayout) rootView, cbAlarmSwitch, binding_publicoTitlebar, tvChannelName);
    }
    // For example, with no tv_channel_name in the layout, id holds R.id.tv_channel_name and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
