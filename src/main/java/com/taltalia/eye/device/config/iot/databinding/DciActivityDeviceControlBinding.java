/*
 * Binds the device control screen: a ScrollView, nine MyOptionView rows, a Button and an included
 * network-unavailable block. inflate builds the view tree from the layout and passes it to bind.
 * bind resolves the thirteen pieces in the order the fields are declared. It builds the binding
 * only when every one is present. Otherwise it throws a NullPointerException naming the first id
 * it could not find, and skips the remaining lookups.
 */
package com.taltalia.eye.device.config.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.taltalia.eye.device.config.databinding.DcIncludeNetworkUnavailableBinding;
import com.taltalia.eye.device.config.iot.R;
import com.taltalia.eye.publico.widget.item.MyOptionView;

/**
 * View binding for dci_activity_device_control.
 */
public final class DciActivityDeviceControlBinding implements ViewBinding {
  /**
   * Given back by getRoot. bind fills it by casting the top view, so the layout must have a
   * LinearLayout at its root.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ScrollView found by id like the others. Every lookup searches all of the root's descendants,
   * so the rows below are fields here whatever their nesting in the layout.
   */
  @NonNull
  public final ScrollView svWindow;

  /**
   * The first of nine MyOptionView rows. Each is bound from its own id and checked in the order
   * declared here.
   */
  @NonNull
  public final MyOptionView ovVideo;

  @NonNull
  public final MyOptionView ovVideoFlip;

  @NonNull
  public final MyOptionView ovLedControl;

  @NonNull
  public final MyOptionView ovHdrControl;

  @NonNull
  public final MyOptionView ovSdCard;

  @NonNull
  public final MyOptionView ovInfraredLight;

  @NonNull
  public final MyOptionView ovVolumeSetting;

  @NonNull
  public final MyOptionView ovSummerTimeSetting;

  @NonNull
  public final MyOptionView ovSmartSwitch;

  @NonNull
  public final Button btReboot;

  /**
   * A nested binding, not a view. bind builds it by passing the view with id
   * cl_network_unavailable to that class's bind.
   */
  @NonNull
  public final DcIncludeNetworkUnavailableBinding clNetworkUnavailable;

  /**
   * Private, so instances come only from bind, and only after every view has been found. No field
   * is ever left null.
   */
  private DciActivityDeviceControlBinding(@NonNull LinearLayout rootView, @NonNull ScrollView svWindow, @NonNull MyOptionView ovVideo, @NonNull MyOptionView ovVideoFlip, @NonNull MyOptionView ovLedControl, @NonNull MyOptionView ovHdrControl, @NonNull MyOptionView ovSdCard, @NonNull MyOptionView ovInfraredLight, @NonNull MyOptionView ovVolumeSetting, @NonNull MyOptionView ovSummerTimeSetting, @NonNull MyOptionView ovSmartSwitch, @NonNull Button btReboot, @NonNull DcIncludeNetworkUnavailableBinding clNetworkUnavailable) {
    this.rootView = rootView;
    this.svWindow = svWindow;
    this.ovVideo = ovVideo;
    this.ovVideoFlip = ovVideoFlip;
    this.ovLedControl = ovLedControl;
    this.ovHdrControl = ovHdrControl;
    this.ovSdCard = ovSdCard;
    this.ovInfraredLight = ovInfraredLight;
    this.ovVolumeSetting = ovVolumeSetting;
    this.ovSummerTimeSetting = ovSummerTimeSetting;
    this.ovSmartSwitch = ovSmartSwitch;
    this.btReboot = btReboot;
    this.clNetworkUnavailable = clNetworkUnavailable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DciActivityDeviceControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent and no attaching: the root stays detached and gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DciActivityDeviceControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater. A non-null parent still lends
    // its layout params, and attachToParent true requires one.
    View root = inflater.inflate(R.layout.dci_activity_device_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DciActivityDeviceControlBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit for every failed lookup. id always holds the id just
    // tried. For example, if ov_sd_card is missing, the first five lookups succeed, the break
    // comes with id equal to R.id.ov_sd_card, and the last six lookups never run.
    missingId: {
      id = R.id.sv_window;
      ScrollView svWindow = ViewBindings.findChildViewById(rootView, id);
      if (svWindow == null) {
        break missingId;
      }

      id = R.id.ov_video;
      MyOptionView ovVideo = ViewBindings.findChildViewById(rootView, id);
      if (ovVideo == null) {
        break missingId;
      }

      id = R.id.ov_video_flip;
      MyOptionView ovVideoFlip = ViewBindings.findChildViewById(rootView, id);
      if (ovVideoFlip == null) {
        break missingId;
      }

      id = R.id.ov_led_control;
      MyOptionView ovLedControl = ViewBindings.findChildViewById(rootView, id);
      if (ovLedControl == null) {
        break missingId;
      }

      id = R.id.ov_hdr_control;
      MyOptionView ovHdrControl = ViewBindings.findChildViewById(rootView, id);
      if (ovHdrControl == null) {
        break missingId;
      }

      id = R.id.ov_sd_card;
      MyOptionView ovSdCard = ViewBindings.findChildViewById(rootView, id);
      if (ovSdCard == null) {
        break missingId;
      }

      id = R.id.ov_infrared_light;
      MyOptionView ovInfraredLight = ViewBindings.findChildViewById(rootView, id);
      if (ovInfraredLight == null) {
        break missingId;
      }

      id = R.id.ov_volume_setting;
      MyOptionView ovVolumeSetting = ViewBindings.findChildViewById(rootView, id);
      if (ovVolumeSetting == null) {
        break missingId;
      }

      id = R.id.ov_summer_time_setting;
      MyOptionView ovSummerTimeSetting = ViewBindings.findChildViewById(rootView, id);
      if (ovSummerTimeSetting == null) {
        break missingId;
      }

      id = R.id.ov_smart_switch;
      MyOptionView ovSmartSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ovSmartSwitch == null) {
        break missingId;
      }

      id = R.id.bt_reboot;
      Button btReboot = ViewBindings.findChildViewById(rootView, id);
      if (btReboot == null) {
        break missingId;
      }

      id = R.id.cl_network_unavailable;
      View clNetworkUnavailableView = ViewBindings.findChildViewById(rootView, id);
      if (clNetworkUnavailableView == null) {
        break missingId;
      }
      // Runs only after the included root was found. That view is then given to the other class's
      // bind to be wrapped.
      DcIncludeNetworkUnavailableBinding clNetworkUnavailable = DcIncludeNetworkUnavailableBinding.bind(clNetworkUnavailableView);

      // All views are present here. The cast is the last point of failure, if the layout's top
      // view is not a LinearLayout.
      return new DciActivityDeviceControlBinding((LinearLayout) rootView, svWindow, ovVideo, ovVideoFlip, ovLedControl, ovHdrControl, ovSdCard, ovInfraredLight, ovVolumeSetting, ovSummerTimeSetting, ovSmartSwitch, btReboot, clNetworkUnavailable);
    }
    // getResourceName turns the int id into its package:type/name form, so the message names the
    // view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
