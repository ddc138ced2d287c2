/*
 * Binds the setting_item_device_transfer layout to typed fields, with rows holding a device type
 * icon, a device text and a uid text. inflate passes the inflated root to bind. bind looks up
 * iv_dev_type, tv_item_device and tv_item_uid in that order. The first one missing ends the lookup
 * and is reported in a NullPointerException. The LinearLayout root is exposed both as getRoot and
 * as llMain.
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

public final class SettingItemDeviceTransferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDevType;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView tvItemDevice;

  @NonNull
  public final TextView tvItemUid;

  private SettingItemDeviceTransferBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDevType, @NonNull LinearLayout llMain, @NonNull TextView tvItemDevice,
      @NonNull TextView tvItemUid) {
    this.rootView = rootView;
    this.ivDevType = ivDevType;
    this.llMain = llMain;
    this.tvItemDevice = tvItemDevice;
    this.tvItemUid = tvItemUid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingItemDeviceTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingItemDeviceTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. Attaching happens through addView only when
    // attachToParent is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.setting_item_device_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingItemDeviceTransferBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the id currently being looked up, so after a break it names the missing
    // view.
    missingId: {
      id = R.id.iv_dev_type;
      ImageView ivDevType = ViewBindings.findChildViewById(rootView, id);
      if (ivDevType == null) {
        break missingId;
      }

      // The root is cast instead of looked up, so this step cannot fail the missing-id check,
      // though a non-LinearLayout root throws ClassCastException.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.tv_item_device;
      TextView tvItemDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDevice == null) {
        break missingId;
      }

      // tv_item_uid is checked last; a layout lacking only this view still fails after the first
      // two lookups succeed.
      id = R.id.tv_item_uid;
      TextView tvItemUid = ViewBindings.findChildViewById(rootView, id);
      if (tvItemUid == null) {
        break missingId;
      }

      return new SettingItemDeviceTransferBinding((LinearLayout) rootView, ivDevType, llMain,
          tvItemDevice, tvItemUid);
    }
    // The resource name of the failing id, not its number, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
