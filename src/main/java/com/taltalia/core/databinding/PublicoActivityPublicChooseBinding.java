/*
 * Binds the publico_activity_public_choose layout, which holds one ListView, lvItems, under a root
 * LinearLayout. inflate creates the view and passes it to bind. bind insists on finding lv_items
 * below the root, and throws with that resource name when it is absent.
 */
package com.taltalia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.taltalia.core.R;

/**
 * View binding for publico_activity_public_choose.
 */
public final class PublicoActivityPublicChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvItems;

  private PublicoActivityPublicChooseBinding(@NonNull LinearLayout rootView, @NonNull ListView lvItems) {
    this.rootView = rootView;
    this.lvItems = lvItems;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicoActivityPublicChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicoActivityPublicChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters, and attaching is done by hand afterwards.
    // Asking to attach with a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.publico_activity_public_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicoActivityPublicChooseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lv_items;
      ListView lvItems = ViewBindings.findChildViewById(rootView, id);
      // A null here means the layout lacks lv_items. The break skips construction, so no binding
      // with a null list is ever returned.
      if (lvItems == null) {
        break missingId;
      }

      return new PublicoActivityPublicChooseBinding((LinearLayout) rootView, lvItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
