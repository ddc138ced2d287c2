/*
 * Binds the telegram_setting_alarm_device_channel screen layout. Its ConstraintLayout root holds
 * an OK button, an expandable channel list, a search view, a refresh view and an included title
 * bar. inflate hands the root to bind. bind finds the five children in a fixed order and stops at
 * the first one missing. The title bar is not exposed as a plain view: its view is wrapped in its
 * own PublicoIncludeTitleBinding, so callers reach the title widgets through that nested binding.
 */
package com.taltalia.eye.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltalia.core.databinding.PublicoIncludeTitleBinding;
import com.taltalia.eye.publico.widget.XRefreshView.XRefreshView;
import com.taltalia.eye.setting.R;

public final class TelegramSettingAlarmDeviceChannelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btOk;

  @NonNull
  public final ExpandableListView deviceElvChannelList;

  @NonNull
  public final PublicoIncludeTitleBinding publicoTitlebar;

  @NonNull
  public final SearchView svDevice;

  @NonNull
  public final XRefreshView xrefreshview;

  private TelegramSettingAlarmDeviceChannelBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btOk, @NonNull ExpandableListView deviceElvChannelList,
      @NonNull PublicoIncludeTitleBinding publicoTitlebar, @NonNull SearchView svDevice,
      @NonNull XRefreshView xrefreshview) {
    this.rootView = rootView;
    this.btOk = btOk;
    this.deviceElvChannelList = deviceElvChannelList;
    this.publicoTitlebar = publicoTitlebar;
    this.svDevice = svDevice;
    this.xrefreshview = xrefreshview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TelegramSettingAlarmDeviceChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TelegramSettingAlarmDeviceChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with the parent for layout params but attached only through addView
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.telegram_setting_alarm_device_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TelegramSettingAlarmDeviceChannelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookup order is bt_ok, device_elv_channel_list, publico_titlebar, sv_device, xrefreshview.
    // For example, if both sv_device and xrefreshview are absent, only sv_device is reported,
    // because id was last set to it.
    missingId: {
      id = R.id.bt_ok;
      Button btOk = ViewBindings.findChildViewById(rootView, id);
      if (btOk == null) {
        break missingId;
      }

      id = R.id.device_elv_channel_list;
      ExpandableListView deviceElvChannelList = ViewBindings.findChildViewById(rootView, id);
      if (deviceElvChannelList == null) {
        break missingId;
      }

      id = R.id.publico_titlebar;
      // The included layout is found by the id given to its include tag, then bound separately.
      View publicoTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (publicoTitlebar == null) {
        break missingId;
      }
      // PublicoIncludeTitleBinding.bind runs its own lookups inside the title bar, so a missing
      // child there fails inside that call rather than through this block's break.
      PublicoIncludeTitleBinding binding_publicoTitlebar = PublicoIncludeTitleBinding.bind(publicoTitlebar);

      id = R.id.sv_device;
      SearchView svDevice = ViewBindings.findChildViewById(rootView, id);
      if (svDevice == null) {
        break missingId;
      }

      id = R.id.xrefreshview;
      XRefreshView xrefreshview = ViewBindings.findChildViewById(rootView, id);
      if (xrefreshview == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here; any other root type throws ClassCastException.
      return new TelegramSettingAlarmDeviceChannelBinding((ConstraintLayout) rootView, btOk,
          deviceElvChannelList, binding_publicoTitlebar, svDevice, xrefreshview);
    }
    // Reached only through a break, so id names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
