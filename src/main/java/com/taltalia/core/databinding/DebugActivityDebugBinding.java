/*
 * Binds the debug page's layout to a typed holder with its root LinearLayout and the
 * ovCustomFunction row. inflate always inflates detached and hands the view to bind. bind looks up
 * the single required row and throws if it is absent, so a returned binding always has both fields
 * set.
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

import com.taltalia.core.R;
import com.taltalia.eye.publico.widget.item.MyOptionView;

/**
 * View binding for debug_activity_debug: the debug page's rows.
 */
public final class DebugActivityDebugBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MyOptionView ovCustomFunction;

    private DebugActivityDebugBinding(@NonNull LinearLayout rootView,
            @NonNull MyOptionView ovCustomFunction) {
        this.rootView = rootView;
        this.ovCustomFunction = ovCustomFunction;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DebugActivityDebugBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DebugActivityDebugBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against the parent without attaching lets the root take the parent's layout
        // parameters. Attaching, when asked, is done by hand right after, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.debug_activity_debug, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DebugActivityDebugBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Only one id is checked, so the error thrown below can only ever name
            // ov_custom_function.
            id = R.id.ov_custom_function;
            MyOptionView ovCustomFunction = ViewBindings.findChildViewById(rootView, id);
            if (ovCustomFunction == null) {
                break missingId;
            }

            return new DebugActivityDebugBinding((LinearLayout) rootView, ovCustomFunction);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
