/*
 * Binds the dc_include_network_unavailable layout, a LinearLayout root holding a Button with id
 * bt_retry1. It is used on its own or through a parent binding that wraps the included root. bind
 * looks up only bt_retry1 because the root needs no lookup, so the binding can be built from any
 * LinearLayout containing that button.
 */
package com.taltalia.eye.device.config.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.taltalia.eye.device.config.R;

/**
 * View binding for dc_include_network_unavailable, the cover a screen shows while the network or the device is unreachable.
 */
public final class DcIncludeNetworkUnavailableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind passes the root for both fields.
   */
  @NonNull
  public final LinearLayout clNetworkUnavailable;

  @NonNull
  public final Button btRetry1;

  private DcIncludeNetworkUnavailableBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clNetworkUnavailable, @NonNull Button btRetry1) {
    this.rootView = rootView;
    this.clNetworkUnavailable = clNetworkUnavailable;
    this.btRetry1 = btRetry1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DcIncludeNetworkUnavailableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DcIncludeNetworkUnavailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dc_include_network_unavailable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DcIncludeNetworkUnavailableBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bt_retry1;
      Button btRetry1 = ViewBindings.findChildViewById(rootView, id);
      if (btRetry1 == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root is taken directly by casting
      // rather than looked up; when a parent binding passes its cl_network_unavailable view to
      // bind, that same view ends up in both fields.
      return new DcIncludeNetworkUnavailableBinding((LinearLayout) rootView, (LinearLayout) rootView, btRetry1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
