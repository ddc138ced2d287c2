/*
 * Holds typed references to the views of the dc_activity_device_audio_volume layout, a
 * LinearLayout root with three TextViews and a SeekBar. Both inflate overloads end in bind, which
 * resolves each child by ID in a fixed order. It either builds the binding or throws for the first
 * view it cannot find, and since the private constructor sets every field, a returned binding is
 * complete.
 */
package com.taltalia.eye.device.config.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.taltalia.eye.device.config.R;

/**
 * View binding for dc_activity_device_audio_volume.
 */
public final class DcActivityDeviceAudioVolumeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSensitivity;

  @NonNull
  public final SeekBar seekSensitivity;

  @NonNull
  public final TextView tvCurrentValue;

  @NonNull
  public final TextView tvMax;

  private DcActivityDeviceAudioVolumeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSensitivity, @NonNull SeekBar seekSensitivity, @NonNull TextView tvCurrentValue, @NonNull TextView tvMax) {
    this.rootView = rootView;
    this.tvSensitivity = tvSensitivity;
    this.seekSensitivity = seekSensitivity;
    this.tvCurrentValue = tvCurrentValue;
    this.tvMax = tvMax;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DcActivityDeviceAudioVolumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DcActivityDeviceAudioVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done below, so attachToParent true with a null parent throws a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.dc_activity_device_audio_volume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DcActivityDeviceAudioVolumeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_sensitivity;
      TextView tvSensitivity = ViewBindings.findChildViewById(rootView, id);
      if (tvSensitivity == null) {
        break missingId;
      }

      id = R.id.seek_sensitivity;
      SeekBar seekSensitivity = ViewBindings.findChildViewById(rootView, id);
      if (seekSensitivity == null) {
        break missingId;
      }

      id = R.id.tv_current_value;
      TextView tvCurrentValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentValue == null) {
        break missingId;
      }

      id = R.id.tv_max;
      TextView tvMax = ViewBindings.findChildViewById(rootView, id);
      if (tvMax == null) {
        break missingId;
      }

      return new DcActivityDeviceAudioVolumeBinding((LinearLayout) rootView, tvSensitivity, seekSensitivity, tvCurrentValue, tvMax);
    }
    // id holds the last ID tried, so the message names the first missing view: if tv_sensitivity
    // is found but seek_sensitivity is not, it ends with the resource name of seek_sensitivity.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
