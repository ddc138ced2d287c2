/*
 * Binds the views of the play_second_drop_down_menu layout to typed fields so callers need no
 * lookups of their own. Both inflate overloads end in bind. bind looks up each required child by
 * id in a fixed order and either returns a fully populated binding or throws on the first view it
 * cannot find. The layout root must be a RelativeLayout, because it is cast to that type and
 * serves as both getRoot() and previewMenuView.
 */
package com.taltalia.eye.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltalia.eye.play.R;

public final class PlaySecondDropDownMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgDropDown;

  /**
   * Holds the same object as rootView, because bind assigns the cast root here rather than looking
   * up a child.
   */
  @NonNull
  public final RelativeLayout previewMenuView;

  @NonNull
  public final RecyclerView rvSecondView;

  @NonNull
  public final TextView tvAdjustIcon;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private PlaySecondDropDownMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgDropDown, @NonNull RelativeLayout previewMenuView,
      @NonNull RecyclerView rvSecondView, @NonNull TextView tvAdjustIcon) {
    this.rootView = rootView;
    this.imgDropDown = imgDropDown;
    this.previewMenuView = previewMenuView;
    this.rvSecondView = rvSecondView;
    this.tvAdjustIcon = tvAdjustIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaySecondDropDownMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaySecondDropDownMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params without attaching the view, and attaching
    // happens separately below. Because of that, attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.play_second_drop_down_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaySecondDropDownMenuBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.img_drop_down;
      ImageView imgDropDown = ViewBindings.findChildViewById(rootView, id);
      if (imgDropDown == null) {
        break missingId;
      }

      // Cast with no instanceof check, and only after the img_drop_down lookup succeeds, so a
      // non-RelativeLayout root throws ClassCastException here.
      RelativeLayout previewMenuView = (RelativeLayout) rootView;

      id = R.id.rv_second_view;
      RecyclerView rvSecondView = ViewBindings.findChildViewById(rootView, id);
      if (rvSecondView == null) {
        break missingId;
      }

      id = R.id.tv_adjust_icon;
      TextView tvAdjustIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvAdjustIcon == null) {
        break missingId;
      }

      return new PlaySecondDropDownMenuBinding((RelativeLayout) rootView, imgDropDown,
          previewMenuView, rvSecondView, tvAdjustIcon);
    }
    // id still holds the last id assigned, which is the one whose lookup returned null, and
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
