/*
 * Ties the device-all-transfer fragment layout to typed fields: a start button, an empty-state
 * container, a list and a refresh view. inflate builds the tree and hands its root to bind. bind
 * finds the four children by id and returns a binding only when all exist, otherwise throwing with
 * the first absent one.
 */
package com.taltalia.eye.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltalia.eye.publico.widget.XRefreshView.XRefreshView;
import com.taltalia.eye.setting.R;

/**
 * View binding for setting_fragment_device_all_transfer.
 */
public final class SettingFragmentDeviceAllTransferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btStartTransfer;

  @NonNull
  public final LinearLayout llNothing;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final XRefreshView srlMain;

  private SettingFragmentDeviceAllTransferBinding(@NonNull LinearLayout rootView, @NonNull Button btStartTransfer, @NonNull LinearLayout llNothing, @NonNull RecyclerView rvList, @NonNull XRefreshView srlMain) {
    this.rootView = rootView;
    this.btStartTransfer = btStartTransfer;
    this.llNothing = llNothing;
    this.rvList = rvList;
    this.srlMain = srlMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingFragmentDeviceAllTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingFragmentDeviceAllTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent sets layout params only and the root is added by hand, so a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.setting_fragment_device_all_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingFragmentDeviceAllTransferBinding bind(@NonNull View rootView) {
    int id;
    // The order is button, ll_nothing, rv_list, then srl_main. With both rv_list and srl_main
    // absent, the error names rv_list.
    missingId: {
      id = R.id.bt_start_transfer;
      Button btStartTransfer = ViewBindings.findChildViewById(rootView, id);
      if (btStartTransfer == null) {
        break missingId;
      }

      id = R.id.ll_nothing;
      LinearLayout llNothing = ViewBindings.findChildViewById(rootView, id);
      if (llNothing == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.srl_main;
      XRefreshView srlMain = ViewBindings.findChildViewById(rootView, id);
      if (srlMain == null) {
        break missingId;
      }

      // Every field is non-null here, and the cast needs a LinearLayout root.
      return new SettingFragmentDeviceAllTransferBinding((LinearLayout) rootView, btStartTransfer, llNothing, rvList, srlMain);
    }
    // The failing id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
