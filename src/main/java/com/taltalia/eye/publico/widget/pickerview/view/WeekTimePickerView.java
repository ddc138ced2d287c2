/*
 * Builds a dialog in code with five NumberPicker columns side by side (month, week, weekday, hour
 * and minute) above an OK button. The month and weekday columns show locale names while their
 * values stay numbers, so the WeekTimeBean built on OK holds 1-12 and 0-6. setWeekTime fills the
 * columns before show, and OK closes the dialog and then reports the values.
 */
package com.taltalia.eye.publico.widget.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.taltalia.core.R;
import com.taltalia.eye.publico.widget.pickerview.bean.WeekTimeBean;

import java.text.DateFormatSymbols;

/**
 * A dialog to pick a time by week: month, week of the month, day of the week, hour and minute;
 * OK reports them.
 */
public class WeekTimePickerView {
    public interface OnWeekTimeSelectListener {
        void onWeekTimeSelect(WeekTimeBean weekTime, View v);
    }

    private final Dialog dialog;
    private final NumberPicker month;
    private final NumberPicker week;
    private final NumberPicker weekDay;
    private final NumberPicker hour;
    private final NumberPicker minute;

    public WeekTimePickerView(Context context, OnWeekTimeSelectListener listener) {
        dialog = new Dialog(context);
        LinearLayout columns = new LinearLayout(context);
        DateFormatSymbols symbols = DateFormatSymbols.getInstance();
        month = picker(context, columns, 1, 12);
        // getShortMonths has 13 entries, and only the first 12 are kept, one for each value from 1
        // to 12, so value 1 shows January.
        month.setDisplayedValues(java.util.Arrays.copyOf(symbols.getShortMonths(), 12));
        week = picker(context, columns, 1, 5);
        weekDay = picker(context, columns, 0, 6);
        // getShortWeekdays has an empty entry at 0 and Sunday at 1; entries 1-7 are kept, so value
        // 0 shows Sunday and value 6 shows Saturday.
        weekDay.setDisplayedValues(java.util.Arrays.copyOfRange(symbols.getShortWeekdays(), 1, 8));
        hour = picker(context, columns, 0, 23);
        minute = picker(context, columns, 0, 59);
        Button ok = new Button(context);
        ok.setText(R.string.ok);
        ok.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onWeekTimeSelect(new WeekTimeBean(month.getValue(), week.getValue(), weekDay.getValue(),
                    hour.getValue(), minute.getValue()), v);
        });
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(columns);
        root.addView(ok);
        dialog.setContentView(root);
    }

    /**
     * Each picker is added to parent as it is made, so the order of calls in the constructor is
     * the left-to-right order of the columns.
     */
    private static NumberPicker picker(Context context, LinearLayout parent, int min, int max) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        parent.addView(picker);
        return picker;
    }

    public void setWeekTime(WeekTimeBean weekTime) {
        month.setValue(weekTime.month);
        week.setValue(weekTime.week);
        weekDay.setValue(weekTime.weekDay);
        hour.setValue(weekTime.hour);
        minute.setValue(weekTime.minute);
    }

    public void show() {
        dialog.show();
    }
}
