/*
 * Binds the volume screen: two SeekBars under a LinearLayout root. inflate builds the tree and
 * calls bind. bind finds both bars by id in order and throws, naming the first missing one.
 */
package com.taltalia.eye.device.config.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.taltalia.eye.device.config.iot.R;

/**
 * View binding for dci_activity_device_volume_setting.
 */
public final class DciActivityDeviceVolumeSettingBinding implements ViewBinding {
  /**
   * Given back by getRoot, and filled by casting the top view in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBar seekTalk;

  @NonNull
  public final SeekBar seekPrompt;

  private DciActivityDeviceVolumeSettingBinding(@NonNull LinearLayout rootView, @NonNull SeekBar seekTalk, @NonNull SeekBar seekPrompt) {
    this.rootView = rootView;
    this.seekTalk = seekTalk;
    this.seekPrompt = seekPrompt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DciActivityDeviceVolumeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DciActivityDeviceVolumeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below by hand, so attachToParent true needs a non-null parent. Otherwise
    // the root stays detached.
    View root = inflater.inflate(R.layout.dci_activity_device_volume_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DciActivityDeviceVolumeSettingBinding bind(@NonNull View rootView) {
    int id;
    // id follows the lookups. If seek_talk is missing, seek_prompt is never searched and the
    // message names seek_talk.
    missingId: {
      id = R.id.seek_talk;
      SeekBar seekTalk = ViewBindings.findChildViewById(rootView, id);
      if (seekTalk == null) {
        break missingId;
      }

      id = R.id.seek_prompt;
      SeekBar seekPrompt = ViewBindings.findChildViewById(rootView, id);
      if (seekPrompt == null) {
        break missingId;
      }

      // Both bars were found. The cast fails if the layout's top view is not a LinearLayout.
      return new DciActivityDeviceVolumeSettingBinding((LinearLayout) rootView, seekTalk, seekPrompt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
