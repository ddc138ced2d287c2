/*
 * Binds the common web page layout: a root LinearLayout holding the publicWebview WebView. inflate
 * builds the view detached, adds it to the parent when asked and calls bind. bind requires the web
 * view to be present below the root, and otherwise throws naming public_webview.
 */
package com.taltalia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltalia.core.R;

/**
 * View binding for public_activity_web_common: the web page.
 */
public final class PublicActivityWebCommonBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final WebView publicWebview;

    private PublicActivityWebCommonBinding(@NonNull LinearLayout rootView,
            @NonNull WebView publicWebview) {
        this.rootView = rootView;
        this.publicWebview = publicWebview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PublicActivityWebCommonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PublicActivityWebCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent without attaching gives the root the parent's layout parameters. The
        // manual addView that follows throws if attachToParent is true and the parent is null.
        View root = inflater.inflate(R.layout.public_activity_web_common, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PublicActivityWebCommonBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.public_webview;
            WebView publicWebview = ViewBindings.findChildViewById(rootView, id);
            if (publicWebview == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout; the web view itself was already
            // checked for null above.
            return new PublicActivityWebCommonBinding((LinearLayout) rootView, publicWebview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
