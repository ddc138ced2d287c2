/*
 * Binds the device Wi-Fi screen. It covers a row for the current network (its container, name, and
 * signal and lock images), a SwipeRefreshLayout, a RecyclerView list and a button. inflate builds
 * the tree from the layout and passes it to bind. bind looks up all seven ids one after another,
 * then either builds the binding or throws, naming the first missing id.
 */
package com.taltalia.eye.device.config.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.taltalia.eye.device.config.iot.R;

/**
 * View binding for dci_activity_device_config_wifi.
 */
public final class DciActivityDeviceConfigWifiBinding implements ViewBinding {
  /**
   * The top view, a LinearLayout, given back by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCurrent;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final ImageView ivSign;

  @NonNull
  public final ImageView ivLock;

  /**
   * srlMain and rvList are each found from the root, not one through the other. Each lookup
   * searches all of the root's descendants, so the layout's nesting does not change how a field is
   * found.
   */
  @NonNull
  public final SwipeRefreshLayout srlMain;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final Button btManual;

  private DciActivityDeviceConfigWifiBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llCurrent, @NonNull TextView tvCurrent, @NonNull ImageView ivSign, @NonNull ImageView ivLock, @NonNull SwipeRefreshLayout srlMain, @NonNull RecyclerView rvList, @NonNull Button btManual) {
    this.rootView = rootView;
    this.llCurrent = llCurrent;
    this.tvCurrent = tvCurrent;
    this.ivSign = ivSign;
    this.ivLock = ivLock;
    this.srlMain = srlMain;
    this.rvList = rvList;
    this.btManual = btManual;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DciActivityDeviceConfigWifiBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DciActivityDeviceConfigWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. The view is added by hand below, which is why
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dci_activity_device_config_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DciActivityDeviceConfigWifiBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup. A break at, say, rv_list leaves id at R.id.rv_list, and
    // the lines after the block turn it into a resource name for the message.
    missingId: {
      id = R.id.ll_current;
      LinearLayout llCurrent = ViewBindings.findChildViewById(rootView, id);
      if (llCurrent == null) {
        break missingId;
      }

      id = R.id.tv_current;
      TextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.iv_sign;
      ImageView ivSign = ViewBindings.findChildViewById(rootView, id);
      if (ivSign == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.srl_main;
      SwipeRefreshLayout srlMain = ViewBindings.findChildViewById(rootView, id);
      if (srlMain == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.bt_manual;
      Button btManual = ViewBindings.findChildViewById(rootView, id);
      if (btManual == null) {
        break missingId;
      }

      // Reached only when all seven views were found. The root cast fails if the layout's top view
      // is not a LinearLayout.
      return new DciActivityDeviceConfigWifiBinding((LinearLayout) rootView, llCurrent, tvCurrent, ivSign, ivLock, srlMain, rvList, btManual);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
