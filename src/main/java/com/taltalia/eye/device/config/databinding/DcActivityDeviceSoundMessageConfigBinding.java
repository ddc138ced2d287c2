/*
 * Gives typed access to the EditText and Button of the dc_activity_device_sound_message_config
 * layout, whose root is a LinearLayout. Each inflate overload creates the views and calls bind.
 * bind finds et_name and then bt_record, and either returns a binding with both or throws naming
 * the one it could not find.
 */
package com.taltalia.eye.device.config.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.taltalia.eye.device.config.R;

/**
 * View binding for dc_activity_device_sound_message_config.
 */
public final class DcActivityDeviceSoundMessageConfigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final Button btRecord;

  private DcActivityDeviceSoundMessageConfigBinding(@NonNull LinearLayout rootView, @NonNull EditText etName, @NonNull Button btRecord) {
    this.rootView = rootView;
    this.etName = etName;
    this.btRecord = btRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DcActivityDeviceSoundMessageConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent: the root gets no layout params from a parent
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DcActivityDeviceSoundMessageConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dc_activity_device_sound_message_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DcActivityDeviceSoundMessageConfigBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.bt_record;
      Button btRecord = ViewBindings.findChildViewById(rootView, id);
      if (btRecord == null) {
        break missingId;
      }

      return new DcActivityDeviceSoundMessageConfigBinding((LinearLayout) rootView, etName, btRecord);
    }
    // Reached only through a break; getResourceName turns the failed id into its full resource
    // name, for example one ending in id/bt_record when et_name was found but bt_record was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
