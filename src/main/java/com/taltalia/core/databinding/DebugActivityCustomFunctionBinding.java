/*
 * Gives the custom function debug screen typed access to its four option rows: ovIpAddVsuMode,
 * ovSupportSubShare, ovUsePersianCalendar and ovUseVdp. inflate builds the layout without
 * attaching it, adds it to the parent when asked, then calls bind. bind resolves the four rows in
 * a fixed order and constructs the binding only when all of them are found, so a half-filled
 * binding never exists.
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
 * View binding for debug_activity_custom_function: one row per custom function.
 */
public final class DebugActivityCustomFunctionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MyOptionView ovIpAddVsuMode;

    @NonNull
    public final MyOptionView ovSupportSubShare;

    @NonNull
    public final MyOptionView ovUsePersianCalendar;

    @NonNull
    public final MyOptionView ovUseVdp;

    private DebugActivityCustomFunctionBinding(@NonNull LinearLayout rootView,
            @NonNull MyOptionView ovIpAddVsuMode, @NonNull MyOptionView ovSupportSubShare,
            @NonNull MyOptionView ovUsePersianCalendar, @NonNull MyOptionView ovUseVdp) {
        this.rootView = rootView;
        this.ovIpAddVsuMode = ovIpAddVsuMode;
        this.ovSupportSubShare = ovSupportSubShare;
        this.ovUsePersianCalendar = ovUsePersianCalendar;
        this.ovUseVdp = ovUseVdp;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DebugActivityCustomFunctionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DebugActivityCustomFunctionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against the parent without attaching lets the root take the parent's layout
        // parameters. Attaching, when requested, is done by hand just after, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.debug_activity_custom_function, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DebugActivityCustomFunctionBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block is a single exit for any missing view: each check breaks out with id
        // still set to that view's id. For example, if ov_support_sub_share is absent, the search
        // stops there with id equal to R.id.ov_support_sub_share, and the later rows are never
        // searched.
        missingId: {
            id = R.id.ov_ip_add_vsu_mode;
            MyOptionView ovIpAddVsuMode = ViewBindings.findChildViewById(rootView, id);
            if (ovIpAddVsuMode == null) {
                break missingId;
            }

            id = R.id.ov_support_sub_share;
            MyOptionView ovSupportSubShare = ViewBindings.findChildViewById(rootView, id);
            if (ovSupportSubShare == null) {
                break missingId;
            }

            id = R.id.ov_use_persian_calendar;
            MyOptionView ovUsePersianCalendar = ViewBindings.findChildViewById(rootView, id);
            if (ovUsePersianCalendar == null) {
                break missingId;
            }

            id = R.id.ov_use_vdp;
            MyOptionView ovUseVdp = ViewBindings.findChildViewById(rootView, id);
            if (ovUseVdp == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout; any other root type ends in a
            // ClassCastException rather than the missing-view error.
            return new DebugActivityCustomFunctionBinding((LinearLayout) rootView, ovIpAddVsuMode, ovSupportSubShare, ovUsePersianCalendar, ovUseVdp);
        }
        // getResourceName turns the numeric id into its package:type/name form, so the exception
        // message names the view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
