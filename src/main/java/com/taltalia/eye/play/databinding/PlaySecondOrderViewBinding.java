/*
 * Binds the views of the play_second_order_view layout to public final fields. The layout has a
 * RelativeLayout root and nine required children, among them a ConstraintLayout, a
 * NestedScrollView, a RecyclerView and a SwipeRecyclerView. The inflate overloads inflate the
 * layout, optionally add it to a parent and hand the root to bind. bind can also be called
 * directly on a view inflated elsewhere. It checks the children in a fixed order, so a layout that
 * lacks several ids reports only the first of them, as a NullPointerException naming its resource.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltalia.eye.play.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class PlaySecondOrderViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivOk;

  @NonNull
  public final NestedScrollView nsvView;

  @NonNull
  public final RecyclerView rvMoreView;

  @NonNull
  public final SwipeRecyclerView swView;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUsed;

  /**
   * Only bind calls this, after all nine lookups have succeeded, so no field is ever null.
   */
  private PlaySecondOrderViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivClose, @NonNull ImageView ivOk,
      @NonNull NestedScrollView nsvView, @NonNull RecyclerView rvMoreView,
      @NonNull SwipeRecyclerView swView, @NonNull TextView tvMore, @NonNull TextView tvTitle,
      @NonNull TextView tvUsed) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivClose = ivClose;
    this.ivOk = ivOk;
    this.nsvView = nsvView;
    this.rvMoreView = rvMoreView;
    this.swView = swView;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
    this.tvUsed = tvUsed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaySecondOrderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is attached nowhere, and the caller must add getRoot() to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaySecondOrderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is never forwarded to the inflater, and addView below does the attaching, so
    // a non-null parent is required whenever attachToParent is true.
    View root = inflater.inflate(R.layout.play_second_order_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaySecondOrderViewBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id and report it.
    int id;
    // Each assignment to id comes before its lookup, so a break leaves id naming the view that was
    // absent, and reaching the return means all nine were found.
    missingId: {
      id = R.id.cl_root;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_ok;
      ImageView ivOk = ViewBindings.findChildViewById(rootView, id);
      if (ivOk == null) {
        break missingId;
      }

      id = R.id.nsv_view;
      NestedScrollView nsvView = ViewBindings.findChildViewById(rootView, id);
      if (nsvView == null) {
        break missingId;
      }

      id = R.id.rv_more_view;
      RecyclerView rvMoreView = ViewBindings.findChildViewById(rootView, id);
      if (rvMoreView == null) {
        break missingId;
      }

      id = R.id.sw_view;
      SwipeRecyclerView swView = ViewBindings.findChildViewById(rootView, id);
      if (swView == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_used;
      TextView tvUsed = ViewBindings.findChildViewById(rootView, id);
      if (tvUsed == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all lookups, so a root of another type
      // throws ClassCastException instead of the missing-view error.
      return new PlaySecondOrderViewBinding((RelativeLayout) rootView, clRoot, ivClose, ivOk,
          nsvView, rvMoreView, swView, tvMore, tvTitle, tvUsed);
    }
    // Example: if tv_more is absent, the lookups for cl_root through sw_view pass and id is set to
    // R.id.tv_more. The break then jumps here, and the message ends with that view's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
