/*
 * Binds the dc_include_no_data layout, a LinearLayout root holding one TextView, tv_tip. Other
 * bindings in this package call bind on their included no-data view. This bind's checks therefore
 * run as part of theirs, and its exception can surface from their bind.
 */
package com.taltalia.eye.device.config.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.taltalia.eye.device.config.R;

/**
 * View binding for dc_include_no_data, the tip a list shows when it is empty.
 */
public final class DcIncludeNoDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTip;

  private DcIncludeNoDataBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DcIncludeNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DcIncludeNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dc_include_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DcIncludeNoDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast ties this binding to a LinearLayout root; an include whose root has another type
      // fails here, inside the outer binding's bind.
      return new DcIncludeNoDataBinding((LinearLayout) rootView, tvTip);
    }
    // Only tv_tip is looked up, so the message always names tv_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
