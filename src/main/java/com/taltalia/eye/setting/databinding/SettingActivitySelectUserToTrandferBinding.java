/*
 * Ties the select-user-to-transfer layout to typed fields, including a nested binding for the
 * included title bar. inflate builds the tree and passes its root to bind, which looks up nine
 * children by id in a fixed order. If any lookup returns null, control leaves the labeled block
 * with id set to that child, and an exception naming it is thrown. Otherwise the private
 * constructor stores the title-bar binding in place of its raw view.
 */
package com.taltalia.eye.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltalia.core.databinding.PublicoIncludeTitleBinding;
import com.taltalia.eye.setting.R;

/**
 * View binding for setting_activity_select_user_to_trandfer.
 */
public final class SettingActivitySelectUserToTrandferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btStartTransfer;

  @NonNull
  public final EditText etAccountSearch;

  @NonNull
  public final CheckBox ivCheck;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llBackground;

  /**
   * Holds the title bar's own binding rather than a view, so its children are reached through this
   * object.
   */
  @NonNull
  public final PublicoIncludeTitleBinding publicoTitlebar;

  @NonNull
  public final TextView tvNotFindHint;

  @NonNull
  public final TextView tvUserName;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View view;

  private SettingActivitySelectUserToTrandferBinding(@NonNull LinearLayout rootView, @NonNull Button btStartTransfer, @NonNull EditText etAccountSearch, @NonNull CheckBox ivCheck, @NonNull ImageView ivSearch, @NonNull LinearLayout llBackground, @NonNull PublicoIncludeTitleBinding publicoTitlebar, @NonNull TextView tvNotFindHint, @NonNull TextView tvUserName, @NonNull View view) {
    this.rootView = rootView;
    this.btStartTransfer = btStartTransfer;
    this.etAccountSearch = etAccountSearch;
    this.ivCheck = ivCheck;
    this.ivSearch = ivSearch;
    this.llBackground = llBackground;
    this.publicoTitlebar = publicoTitlebar;
    this.tvNotFindHint = tvNotFindHint;
    this.tvUserName = tvUserName;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingActivitySelectUserToTrandferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingActivitySelectUserToTrandferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by hand, so a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.setting_activity_select_user_to_trandfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingActivitySelectUserToTrandferBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup ends the block with id still set to that child. If both
    // et_account_search and tv_user_name were absent, the error would name et_account_search,
    // because it is searched first.
    missingId: {
      id = R.id.bt_start_transfer;
      Button btStartTransfer = ViewBindings.findChildViewById(rootView, id);
      if (btStartTransfer == null) {
        break missingId;
      }

      id = R.id.et_account_search;
      EditText etAccountSearch = ViewBindings.findChildViewById(rootView, id);
      if (etAccountSearch == null) {
        break missingId;
      }

      id = R.id.iv_check;
      CheckBox ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_background;
      LinearLayout llBackground = ViewBindings.findChildViewById(rootView, id);
      if (llBackground == null) {
        break missingId;
      }

      id = R.id.publico_titlebar;
      // Looked up as a plain View because what gets stored is not this view but the binding built
      // over it on the next step.
      View publicoTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (publicoTitlebar == null) {
        break missingId;
      }
      // Nothing here catches an exception from this call, so a failure inside it leaves this
      // method as is, not as a missing-id message from this class.
      PublicoIncludeTitleBinding binding_publicoTitlebar = PublicoIncludeTitleBinding.bind(publicoTitlebar);

      id = R.id.tv_not_find_hint;
      TextView tvNotFindHint = ViewBindings.findChildViewById(rootView, id);
      if (tvNotFindHint == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded, so every field is non-null.
      return new SettingActivitySelectUserToTrandferBinding((LinearLayout) rootView, btStartTransfer, etAccountSearch, ivCheck, ivSearch, llBackground, binding_publicoTitlebar, tvNotFindHint, tvUserName, view);
    }
    // The numeric id is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
