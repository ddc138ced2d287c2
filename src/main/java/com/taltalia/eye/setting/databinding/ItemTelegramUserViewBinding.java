/*
 * Typed view access for one item_telegram_user_view row: a background layout and two text views
 * for a user name and a device count. inflate creates the row, and bind checks that each required
 * view exists. bind returns the binding or throws with the missing view's resource name.
 */
package com.taltalia.eye.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltalia.eye.setting.R;

/**
 * View binding for item_telegram_user_view.
 */
public final class ItemTelegramUserViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBackground;

  @NonNull
  public final TextView tvTelegramDeviceNum;

  @NonNull
  public final TextView tvTelegramUsername;

  private ItemTelegramUserViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBackground, @NonNull TextView tvTelegramDeviceNum, @NonNull TextView tvTelegramUsername) {
    this.rootView = rootView;
    this.llBackground = llBackground;
    this.tvTelegramDeviceNum = tvTelegramDeviceNum;
    this.tvTelegramUsername = tvTelegramUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTelegramUserViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout parameters on the row's root in the XML are not applied; to
    // keep them, pass the list as parent with attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTelegramUserViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the root explicitly, so the root is attached at most
    // once.
    View root = inflater.inflate(R.layout.item_telegram_user_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTelegramUserViewBinding bind(@NonNull View rootView) {
    int id;
    // Views are checked in the order listed; the first null breaks out of the block with id naming
    // that view.
    missingId: {
      id = R.id.ll_background;
      LinearLayout llBackground = ViewBindings.findChildViewById(rootView, id);
      if (llBackground == null) {
        break missingId;
      }

      id = R.id.tv_telegram_device_num;
      TextView tvTelegramDeviceNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTelegramDeviceNum == null) {
        break missingId;
      }

      id = R.id.tv_telegram_username;
      TextView tvTelegramUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvTelegramUsername == null) {
        break missingId;
      }

      // Reached only when all three views were found; the root itself must be a LinearLayout for
      // this cast.
      return new ItemTelegramUserViewBinding((LinearLayout) rootView, llBackground, tvTelegramDeviceNum, tvTelegramUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
