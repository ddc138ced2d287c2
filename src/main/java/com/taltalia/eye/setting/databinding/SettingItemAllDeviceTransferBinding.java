/*
 * Binds the setting_item_all_device_transfer layout to typed fields. Each inflate overload hands
 * the inflated view to bind. bind finds each required child by id and builds the binding, or
 * throws with the name of the first id it could not find. The root view must be a LinearLayout,
 * and it also serves as llMain.
 */
package com.taltalia.eye.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltalia.eye.setting.R;

public final class SettingItemAllDeviceTransferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDevType;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView tvItemDevice;

  private SettingItemAllDeviceTransferBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDevType, @NonNull LinearLayout llMain,
      @NonNull TextView tvItemDevice) {
    this.rootView = rootView;
    this.ivDevType = ivDevType;
    this.llMain = llMain;
    this.tvItemDevice = tvItemDevice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingItemAllDeviceTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingItemAllDeviceTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against the parent but not attached, and is added afterwards only on
    // request. This keeps the parent's layout params while bind still receives the item view and
    // not the parent. With attachToParent true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.setting_item_all_device_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingItemAllDeviceTransferBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each id is stored before its lookup, so a break out of this block leaves id holding the id
    // that failed, and the code after the block reports it.
    missingId: {
      id = R.id.iv_dev_type;
      ImageView ivDevType = ViewBindings.findChildViewById(rootView, id);
      if (ivDevType == null) {
        break missingId;
      }

      // llMain is the root itself, so it needs no lookup; a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.tv_item_device;
      TextView tvItemDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDevice == null) {
        break missingId;
      }

      return new SettingItemAllDeviceTransferBinding((LinearLayout) rootView, ivDevType, llMain,
          tvItemDevice);
    }
    // The failing numeric id is turned into its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
