/*
 * Builds a dialog in code that stacks a date picker, a 24-hour time picker and an OK button. The
 * time picker is hidden when withTime is false. start and end, when not null, bound the dates. OK
 * closes the dialog and then reads both pickers into one Date for the listener. setDate fills the
 * pickers beforehand, and show opens the dialog.
 */
package com.taltalia.eye.publico.widget.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.taltalia.core.R;

import java.util.Calendar;
import java.util.Date;

/**
 * A dialog to pick a date, and with withTime its time of day, between two bounds; OK reports the
 * date picked.
 */
public class CustomTimePickerView {
    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private final Dialog dialog;
    private final DatePicker datePicker;
    private final TimePicker timePicker;

    public CustomTimePickerView(Context context, boolean withTime, Calendar start, Calendar end, OnTimeSelectListener listener) {
        dialog = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        datePicker = new DatePicker(context);
        if (start != null) {
            datePicker.setMinDate(start.getTimeInMillis());
        }
        if (end != null) {
            datePicker.setMaxDate(end.getTimeInMillis());
        }
        timePicker = new TimePicker(context);
        timePicker.setIs24HourView(true);
        timePicker.setVisibility(withTime ? View.VISIBLE : View.GONE);
        Button ok = new Button(context);
        ok.setText(R.string.ok);
        // The dialog is closed before the listener runs, so the listener gets the date after the
        // dialog is gone.
        ok.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onTimeSelect(getDate(), v);
        });
        root.addView(datePicker);
        root.addView(timePicker);
        root.addView(ok);
        dialog.setContentView(root);
    }

    private Date getDate() {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the seconds and milliseconds of the current time, so the Date holds
        // exactly the picked minute with zero seconds and milliseconds.
        calendar.clear();
        // DatePicker months are 0-based like Calendar's, so they pass straight through: month 2 is
        // March.
        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                timePicker.getHour(), timePicker.getMinute(), 0);
        return calendar.getTime();
    }

    public void setDate(Calendar calendar) {
        datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        timePicker.setHour(calendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(calendar.get(Calendar.MINUTE));
    }

    public void show() {
        dialog.show();
    }
}
