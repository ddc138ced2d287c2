/*
 * Binds the dc_activity_device_advance_config layout, rooted in a LinearLayout, to two final
 * MyOptionView fields. inflate inflates the layout without attaching, optionally adds it to the
 * parent itself, and then delegates to bind, which is also the entry point for views inflated
 * elsewhere. bind looks up each child in a fixed order and either returns a fully populated
 * instance or throws.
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
 * View binding for dc_activity_device_advance_config.
 */
public final class DcActivityDeviceAdvanceConfigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyOptionView ovModifyPassword;

  @NonNull
  public final MyOptionView ovSelectThumb;

  private DcActivityDeviceAdvanceConfigBinding(@NonNull LinearLayout rootView, @NonNull MyOptionView ovModifyPassword, @NonNull MyOptionView ovSelectThumb) {
    this.rootView = rootView;
    this.ovModifyPassword = ovModifyPassword;
    this.ovSelectThumb = ovSelectThumb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DcActivityDeviceAdvanceConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DcActivityDeviceAdvanceConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dc_activity_device_advance_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DcActivityDeviceAdvanceConfigBinding bind(@NonNull View rootView) {
    // id always holds the ID of the most recent lookup, so after a break out of the labeled block
    // it names the first child that was not found; for example, if ov_modify_password exists but
    // ov_select_thumb does not, the exception names ov_select_thumb.
    int id;
    missingId: {
      id = R.id.ov_modify_password;
      MyOptionView ovModifyPassword = ViewBindings.findChildViewById(rootView, id);
      if (ovModifyPassword == null) {
        break missingId;
      }

      id = R.id.ov_select_thumb;
      MyOptionView ovSelectThumb = ViewBindings.findChildViewById(rootView, id);
      if (ovSelectThumb == null) {
        break missingId;
      }

      return new DcActivityDeviceAdvanceConfigBinding((LinearLayout) rootView, ovModifyPassword, ovSelectThumb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
