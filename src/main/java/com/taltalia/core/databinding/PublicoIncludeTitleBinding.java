/*
 * Binds a title bar layout that is already inflated inside another screen, so only bind is offered
 * and there is no inflate. bind finds titleIvBack and titleTvTitle below the given root, and
 * throws naming the first one missing.
 */
package com.taltalia.core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltalia.core.R;

/**
 * View binding for publico_include_title, the title bar that screens include as publico_titlebar.
 */
public final class PublicoIncludeTitleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView titleIvBack;

    @NonNull
    public final TextView titleTvTitle;

    private PublicoIncludeTitleBinding(@NonNull LinearLayout rootView, @NonNull ImageView titleIvBack,
            @NonNull TextView titleTvTitle) {
        this.rootView = rootView;
        this.titleIvBack = titleIvBack;
        this.titleTvTitle = titleTvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The view passed is taken as the title's root. It is cast to LinearLayout, and only views
     * beneath it are searched, so passing a view of another type throws ClassCastException.
     */
    @NonNull
    public static PublicoIncludeTitleBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.title_iv_back;
            ImageView titleIvBack = ViewBindings.findChildViewById(rootView, id);
            if (titleIvBack == null) {
                break missingId;
            }

            id = R.id.title_tv_title;
            TextView titleTvTitle = ViewBindings.findChildViewById(rootView, id);
            if (titleTvTitle == null) {
                break missingId;
            }

            // getRoot afterwards returns the same view that was passed to bind.
            return new PublicoIncludeTitleBinding((LinearLayout) rootView, titleIvBack, titleTvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
