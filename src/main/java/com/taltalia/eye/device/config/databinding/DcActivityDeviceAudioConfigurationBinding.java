/*
 * Binds the dc_activity_device_audio_configuration layout, rooted in a LinearLayout, to seven
 * MyOptionView rows. inflate inflates without attaching, adds the root to the parent only when
 * asked, and delegates to bind, which is also used on roots inflated elsewhere. bind looks up the
 * seven children in the order the fields are declared and either builds a fully populated instance
 * or throws a NullPointerException naming the first absent ID.
 */
package com.taltalia.eye.device.config.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.taltalia.eye.device.config.R;
import com.taltalia.eye.publico.widget.item.MyOptionView;

/**
 * View binding for dc_activity_device_audio_configuration.
 */
public final class DcActivityDeviceAudioConfigurationBinding implements ViewBinding {
  /**
   * Returned by getRoot; all seven option views are searched for beneath this view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyOptionView ovAudioChannel;

  @NonNull
  public final MyOptionView ovAudioCoding;

  @NonNull
  public final MyOptionView ovAudioInput;

  @NonNull
  public final MyOptionView ovVolumeSpeaker;

  @NonNull
  public final MyOptionView ovVolumeMic;

  @NonNull
  public final MyOptionView ovNoiseReduction;

  @NonNull
  public final MyOptionView ovVolumeAlarmAudio;

  /**
   * Private, and every argument is non-null when it arrives, since bind is the only caller and
   * breaks to its error path on any null lookup.
   */
  private DcActivityDeviceAudioConfigurationBinding(@NonNull LinearLayout rootView, @NonNull MyOptionView ovAudioChannel, @NonNull MyOptionView ovAudioCoding, @NonNull MyOptionView ovAudioInput, @NonNull MyOptionView ovVolumeSpeaker, @NonNull MyOptionView ovVolumeMic, @NonNull MyOptionView ovNoiseReduction, @NonNull MyOptionView ovVolumeAlarmAudio) {
    this.rootView = rootView;
    this.ovAudioChannel = ovAudioChannel;
    this.ovAudioCoding = ovAudioCoding;
    this.ovAudioInput = ovAudioInput;
    this.ovVolumeSpeaker = ovVolumeSpeaker;
    this.ovVolumeMic = ovVolumeMic;
    this.ovNoiseReduction = ovNoiseReduction;
    this.ovVolumeAlarmAudio = ovVolumeAlarmAudio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DcActivityDeviceAudioConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DcActivityDeviceAudioConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachToParent is honoured by addView, which requires a
    // non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.dc_activity_device_audio_configuration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DcActivityDeviceAudioConfigurationBinding bind(@NonNull View rootView) {
    // id keeps the most recently searched ID so the error path can report it. Example: if
    // ov_volume_speaker is missing, the first three lookups succeed, id is R.id.ov_volume_speaker
    // at the break, the mic, noise reduction and alarm audio lookups are skipped, and the message
    // names ov_volume_speaker.
    int id;
    missingId: {
      id = R.id.ov_audio_channel;
      MyOptionView ovAudioChannel = ViewBindings.findChildViewById(rootView, id);
      if (ovAudioChannel == null) {
        break missingId;
      }

      id = R.id.ov_audio_coding;
      MyOptionView ovAudioCoding = ViewBindings.findChildViewById(rootView, id);
      if (ovAudioCoding == null) {
        break missingId;
      }

      id = R.id.ov_audio_input;
      MyOptionView ovAudioInput = ViewBindings.findChildViewById(rootView, id);
      if (ovAudioInput == null) {
        break missingId;
      }

      id = R.id.ov_volume_speaker;
      MyOptionView ovVolumeSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (ovVolumeSpeaker == null) {
        break missingId;
      }

      id = R.id.ov_volume_mic;
      MyOptionView ovVolumeMic = ViewBindings.findChildViewById(rootView, id);
      if (ovVolumeMic == null) {
        break missingId;
      }

      id = R.id.ov_noise_reduction;
      MyOptionView ovNoiseReduction = ViewBindings.findChildViewById(rootView, id);
      if (ovNoiseReduction == null) {
        break missingId;
      }

      id = R.id.ov_volume_alarm_audio;
      MyOptionView ovVolumeAlarmAudio = ViewBindings.findChildViewById(rootView, id);
      if (ovVolumeAlarmAudio == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeeded; the cast of rootView throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new DcActivityDeviceAudioConfigurationBinding((LinearLayout) rootView, ovAudioChannel, ovAudioCoding, ovAudioInput, ovVolumeSpeaker, ovVolumeMic, ovNoiseReduction, ovVolumeAlarmAudio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
