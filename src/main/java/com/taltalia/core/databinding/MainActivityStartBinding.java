/*
 * Wraps the start screen's layout, whose only bound view is the root LinearLayout. Unlike the
 * other bindings, bind searches no children and so never throws a missing-view error. Its only
 * failure is a root that is not a LinearLayout.
 */
package com.taltalia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltalia.core.R;

/**
 * View binding for main_activity_start: the start screen, whose root is mainLlLayout.
 */
public final class MainActivityStartBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout mainLlLayout;

    private MainActivityStartBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mainLlLayout) {
        this.rootView = rootView;
        this.mainLlLayout = mainLlLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainActivityStartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation keeps the parent's layout parameters and leaves the attach step to
        // addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.main_activity_start, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainActivityStartBinding bind(@NonNull View rootView) {
        // mainLlLayout is the root itself.
        LinearLayout mainLlLayout = (LinearLayout) rootView;
        // Both fields refer to the same view object, so a change made through mainLlLayout is a
        // change to the root.
        return new MainActivityStartBinding((LinearLayout) rootView, mainLlLayout);
    }
}
