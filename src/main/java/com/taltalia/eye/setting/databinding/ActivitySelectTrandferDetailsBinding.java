/*
 * Gives typed access to the views of the activity_select_trandfer_details layout: the accept,
 * reject and cancel-transfer buttons, the title bar, the transfer-source row, the list and the
 * user-name text. inflate builds the layout and hands the root to bind. bind looks up every
 * required view and either returns a binding that holds them all or throws if one is absent. The
 * layout's root must be a LinearLayout.
 */
package com.taltalia.eye.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltalia.core.databinding.PublicoIncludeTitleBinding;
import com.taltalia.eye.setting.R;

/**
 * View binding for activity_select_trandfer_details.
 */
public final class ActivitySelectTrandferDetailsBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot so it can be passed to setContentView or attached to a
   * parent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btAccept;

  @NonNull
  public final Button btCancelTransfer;

  @NonNull
  public final Button btReject;

  /**
   * The included title bar, exposed as its own binding rather than as a plain view.
   */
  @NonNull
  public final PublicoIncludeTitleBinding publicoTitlebar;

  @NonNull
  public final RelativeLayout rlDeviceTransferFrom;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvUserName;

  private ActivitySelectTrandferDetailsBinding(@NonNull LinearLayout rootView, @NonNull Button btAccept, @NonNull Button btCancelTransfer, @NonNull Button btReject, @NonNull PublicoIncludeTitleBinding publicoTitlebar, @NonNull RelativeLayout rlDeviceTransferFrom, @NonNull RecyclerView rvList, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btAccept = btAccept;
    this.btCancelTransfer = btCancelTransfer;
    this.btReject = btReject;
    this.publicoTitlebar = publicoTitlebar;
    this.rlDeviceTransferFrom = rlDeviceTransferFrom;
    this.rvList = rvList;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectTrandferDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout parameters on the root in the XML are not applied
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectTrandferDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for its layout parameters (attach is false) and adds the root
    // afterwards when asked; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_select_trandfer_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectTrandferDetailsBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when the labelled block is left early it still names the
    // view that was missing.
    int id;
    missingId: {
      id = R.id.bt_accept;
      Button btAccept = ViewBindings.findChildViewById(rootView, id);
      if (btAccept == null) {
        break missingId;
      }

      id = R.id.bt_cancel_transfer;
      Button btCancelTransfer = ViewBindings.findChildViewById(rootView, id);
      if (btCancelTransfer == null) {
        break missingId;
      }

      id = R.id.bt_reject;
      Button btReject = ViewBindings.findChildViewById(rootView, id);
      if (btReject == null) {
        break missingId;
      }

      id = R.id.publico_titlebar;
      View publicoTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (publicoTitlebar == null) {
        break missingId;
      }
      // The title bar's container is bound through its own binding only after it is found; that
      // binding checks the included layout's views.
      PublicoIncludeTitleBinding binding_publicoTitlebar = PublicoIncludeTitleBinding.bind(publicoTitlebar);

      id = R.id.rl_device_transfer_from;
      RelativeLayout rlDeviceTransferFrom = ViewBindings.findChildViewById(rootView, id);
      if (rlDeviceTransferFrom == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast to LinearLayout, so a layout
      // with another root type fails here.
      return new ActivitySelectTrandferDetailsBinding((LinearLayout) rootView, btAccept, btCancelTransfer, btReject, binding_publicoTitlebar, rlDeviceTransferFrom, rvList, tvUserName);
    }
    // Turns the missing id into its resource name for the message; for example, a layout without
    // bt_accept fails at the first check and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
