/*
 * Gives the feedback screen typed access to its form: the title and content fields, the
 * cbReportLog checkbox, the device spinner and the send button. inflate creates the layout and
 * passes it to bind. bind finds all five views in a fixed order and builds the binding only once
 * every one is present. The fields are final, so a binding always refers to the views of the
 * layout it came from.
 */
package com.taltalia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltalia.core.R;

/**
 * View binding for public_activity_app_report: the feedback form.
 */
public final class PublicActivityAppReportBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btReportSend;

    @NonNull
    public final CheckBox cbReportLog;

    @NonNull
    public final EditText etReportContent;

    @NonNull
    public final EditText etReportTitle;

    @NonNull
    public final Spinner spReportDevice;

    private PublicActivityAppReportBinding(@NonNull LinearLayout rootView,
            @NonNull Button btReportSend, @NonNull CheckBox cbReportLog,
            @NonNull EditText etReportContent, @NonNull EditText etReportTitle,
            @NonNull Spinner spReportDevice) {
        this.rootView = rootView;
        this.btReportSend = btReportSend;
        this.cbReportLog = cbReportLog;
        this.etReportContent = etReportContent;
        this.etReportTitle = etReportTitle;
        this.spReportDevice = spReportDevice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PublicActivityAppReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PublicActivityAppReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only lends layout parameters to the inflated root. Adding the root to the
        // parent is a separate step that requires a non-null parent whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.public_activity_app_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PublicActivityAppReportBinding bind(@NonNull View rootView) {
        int id;
        // Views are looked up in this order, starting with bt_report_send, and the first null
        // stops the search. If both et_report_title and sp_report_device were missing, the error
        // would name only et_report_title.
        missingId: {
            id = R.id.bt_report_send;
            Button btReportSend = ViewBindings.findChildViewById(rootView, id);
            if (btReportSend == null) {
                break missingId;
            }

            id = R.id.cb_report_log;
            CheckBox cbReportLog = ViewBindings.findChildViewById(rootView, id);
            if (cbReportLog == null) {
                break missingId;
            }

            id = R.id.et_report_content;
            EditText etReportContent = ViewBindings.findChildViewById(rootView, id);
            if (etReportContent == null) {
                break missingId;
            }

            id = R.id.et_report_title;
            EditText etReportTitle = ViewBindings.findChildViewById(rootView, id);
            if (etReportTitle == null) {
                break missingId;
            }

            id = R.id.sp_report_device;
            Spinner spReportDevice = ViewBindings.findChildViewById(rootView, id);
            if (spReportDevice == null) {
                break missingId;
            }

            // The root cast assumes a LinearLayout at the top of the layout; any other type throws
            // ClassCastException.
            return new PublicActivityAppReportBinding((LinearLayout) rootView, btReportSend, cbReportLog, etReportContent, etReportTitle, spReportDevice);
        }
        // The numeric id is turned into its full resource name, so the message says which view the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
