/*
 * Ties the Telegram-account layout to typed fields: a title bar held as its own binding, a list
 * and an empty-state text. inflate builds the views and hands the root to bind. bind finds the
 * three children by id, wraps the title bar, and throws naming the first absent child if any
 * lookup fails.
 */
package com.taltalia.eye.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltalia.core.databinding.PublicoIncludeTitleBinding;
import com.taltalia.eye.setting.R;

/**
 * View binding for setting_activity_telegram_account.
 */
public final class SettingActivityTelegramAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the title bar's binding, not a view, so its children are reached through it.
   */
  @NonNull
  public final PublicoIncludeTitleBinding publicoTitlebar;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvNoAccount;

  private SettingActivityTelegramAccountBinding(@NonNull LinearLayout rootView, @NonNull PublicoIncludeTitleBinding publicoTitlebar, @NonNull RecyclerView rvList, @NonNull TextView tvNoAccount) {
    this.rootView = rootView;
    this.publicoTitlebar = publicoTitlebar;
    this.rvList = rvList;
    this.tvNoAccount = tvNoAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingActivityTelegramAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingActivityTelegramAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by hand, so a true attachToParent with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.setting_activity_telegram_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingActivityTelegramAccountBinding bind(@NonNull View rootView) {
    int id;
    // The title bar is checked first, then rv_list, then tv_no_account. With both rv_list and
    // tv_no_account absent, the message would name rv_list.
    missingId: {
      id = R.id.publico_titlebar;
      View publicoTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (publicoTitlebar == null) {
        break missingId;
      }
      // Any exception from this call is not caught here and leaves bind unchanged.
      PublicoIncludeTitleBinding binding_publicoTitlebar = PublicoIncludeTitleBinding.bind(publicoTitlebar);

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_no_account;
      TextView tvNoAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAccount == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new SettingActivityTelegramAccountBinding((LinearLayout) rootView, binding_publicoTitlebar, rvList, tvNoAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
