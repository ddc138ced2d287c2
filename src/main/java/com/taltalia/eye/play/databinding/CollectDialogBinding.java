/*
 * Holds typed references to the views of the collect_dialog layout: a cancel text, a folder list
 * and an add-folder image under a LinearLayout root. The inflate methods inflate the layout
 * unattached, optionally add its root to a parent, and pass it to bind, which finds each child by
 * id and builds the binding only when all three are present.
 */
package com.taltalia.eye.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltalia.eye.play.R;

public final class CollectDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelCollect;

  @NonNull
  public final ListView collectFolderList;

  @NonNull
  public final ImageView ivCollectTitleAddfolder;

  private CollectDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelCollect,
      @NonNull ListView collectFolderList, @NonNull ImageView ivCollectTitleAddfolder) {
    this.rootView = rootView;
    this.cancelCollect = cancelCollect;
    this.collectFolderList = collectFolderList;
    this.ivCollectTitleAddfolder = ivCollectTitleAddfolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView means bind always gets the layout root,
    // not the parent that inflate would return when attaching.
    View root = inflater.inflate(R.layout.collect_dialog, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectDialogBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on failure with the id of the missing view.
    int id;
    missingId: {
      id = R.id.cancel_collect;
      TextView cancelCollect = ViewBindings.findChildViewById(rootView, id);
      if (cancelCollect == null) {
        break missingId;
      }

      id = R.id.collect_folder_list;
      ListView collectFolderList = ViewBindings.findChildViewById(rootView, id);
      if (collectFolderList == null) {
        break missingId;
      }

      id = R.id.iv_collect_title_addfolder;
      ImageView ivCollectTitleAddfolder = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectTitleAddfolder == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, otherwise it throws
      // ClassCastException.
      return new CollectDialogBinding((LinearLayout) rootView, cancelCollect, collectFolderList,
          ivCollectTitleAddfolder);
    }
    // id still holds the first lookup that failed, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
