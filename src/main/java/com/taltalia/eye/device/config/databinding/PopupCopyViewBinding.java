/*
 * Binds the popup_copy_view layout: a LinearLayout root with a TextView, a divider View, a
 * RecyclerView and a Button. bind resolves the four children in order and throws for the first
 * missing ID. It then builds the binding with the root also serving as popLayout.
 */
package com.taltalia.eye.device.config.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.taltalia.eye.device.config.R;

/**
 * View binding for popup_copy_view.
 */
public final class PopupCopyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up: bind passes the root itself, so popLayout and getRoot() return the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout popLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vTitleLine;

  @NonNull
  public final RecyclerView rvMain;

  @NonNull
  public final Button btSave;

  private PopupCopyViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout popLayout, @NonNull TextView tvTitle, @NonNull View vTitleLine, @NonNull RecyclerView rvMain, @NonNull Button btSave) {
    this.rootView = rootView;
    this.popLayout = popLayout;
    this.tvTitle = tvTitle;
    this.vTitleLine = vTitleLine;
    this.rvMain = rvMain;
    this.btSave = btSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCopyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCopyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_copy_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCopyViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is skipped because findChildViewById only searches below it; the four lookups
      // cover every field except the two root references.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_title_line;
      View vTitleLine = ViewBindings.findChildViewById(rootView, id);
      if (vTitleLine == null) {
        break missingId;
      }

      id = R.id.rv_main;
      RecyclerView rvMain = ViewBindings.findChildViewById(rootView, id);
      if (rvMain == null) {
        break missingId;
      }

      id = R.id.bt_save;
      Button btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      // Reached only when tv_title, v_title_line, rv_main and bt_save all exist; the cast then
      // requires the root to be a LinearLayout.
      return new PopupCopyViewBinding((LinearLayout) rootView, (LinearLayout) rootView, tvTitle, vTitleLine, rvMain, btSave);
    }
    // For example, a layout lacking rv_main gives a message ending in the resource name of
    // rv_main, even if bt_save is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
