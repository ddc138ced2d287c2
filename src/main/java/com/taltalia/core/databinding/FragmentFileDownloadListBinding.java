/*
 * Holds the views of one download-list page under a FrameLayout root: the ListView of file names
 * and the text shown when that list is empty. FileDownloadListFragment inflates it in onCreateView
 * and fills both views when it resumes. bind checks lv_download and then tv_download_empty, and
 * throws naming whichever is absent first, so callers never see a null field.
 */
package com.taltalia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltalia.core.R;

/**
 * View binding for fragment_file_download_list: one page of the download manager.
 */
public final class FragmentFileDownloadListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ListView lvDownload;

    @NonNull
    public final TextView tvDownloadEmpty;

    private FragmentFileDownloadListBinding(@NonNull FrameLayout rootView,
            @NonNull ListView lvDownload, @NonNull TextView tvDownloadEmpty) {
        this.rootView = rootView;
        this.lvDownload = lvDownload;
        this.tvDownloadEmpty = tvDownloadEmpty;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFileDownloadListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFileDownloadListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout parameters here. Attaching happens separately through
        // addView, which throws if attachToParent is true while the parent is null.
        View root = inflater.inflate(R.layout.fragment_file_download_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFileDownloadListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.lv_download;
            ListView lvDownload = ViewBindings.findChildViewById(rootView, id);
            if (lvDownload == null) {
                break missingId;
            }

            id = R.id.tv_download_empty;
            TextView tvDownloadEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvDownloadEmpty == null) {
                break missingId;
            }

            // The root is cast to FrameLayout, so a layout whose top view is another type fails
            // here with a ClassCastException.
            return new FragmentFileDownloadListBinding((FrameLayout) rootView, lvDownload, tvDownloadEmpty);
        }
        // This line is reached only through a break, with id holding the first missing view's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
