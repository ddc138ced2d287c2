/*
 * Holds typed references to the tab strip and view pager of the file download list screen, so the
 * activity does not look them up by id. Either inflate overload builds the layout and hands the
 * root to bind. bind finds each required child in a fixed order and fails fast on the first one
 * absent. The fields are final and set once, so a binding stays tied to the views of one
 * inflation.
 */
package com.taltalia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.taltalia.core.R;

/**
 * View binding for activity_file_download_list: the tabs and their pages.
 */
public final class ActivityFileDownloadListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TabLayout tlMain;

    @NonNull
    public final ViewPager vpMain;

    private ActivityFileDownloadListBinding(@NonNull LinearLayout rootView,
            @NonNull TabLayout tlMain, @NonNull ViewPager vpMain) {
        this.rootView = rootView;
        this.tlMain = tlMain;
        this.vpMain = vpMain;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFileDownloadListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFileDownloadListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only for layout parameters, and attaching is left to the next step.
        // So when attachToParent is true the parent must be non-null, or addView throws.
        View root = inflater.inflate(R.layout.activity_file_download_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFileDownloadListBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before the search, so a break leaves id naming the first child
        // that was missing.
        missingId: {
            id = R.id.tl_main;
            TabLayout tlMain = ViewBindings.findChildViewById(rootView, id);
            if (tlMain == null) {
                break missingId;
            }

            id = R.id.vp_main;
            ViewPager vpMain = ViewBindings.findChildViewById(rootView, id);
            if (vpMain == null) {
                break missingId;
            }

            return new ActivityFileDownloadListBinding((LinearLayout) rootView, tlMain, vpMain);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
