/*
 * Makes the app's pickers by passing the arguments on to CustomTimePickerView, WeekTimePickerView
 * or the library's OptionsPickerView; each call builds a new picker and returns it.
 */
package com.taltalia.eye.publico.widget.pickerview.helper;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.taltalia.eye.publico.widget.pickerview.bean.TimeZoneBean;
import com.taltalia.eye.publico.widget.pickerview.common.CalendarMode;
import com.taltalia.eye.publico.widget.pickerview.data.CustomPickerViewData;
import com.taltalia.eye.publico.widget.pickerview.view.CustomTimePickerView;
import com.taltalia.eye.publico.widget.pickerview.view.WeekTimePickerView;

import java.util.Calendar;

/**
 * The app's pickers. The date pickers show the Gregorian calendar.
 */
public class PickerViewHelper {
    /** TYPE_DATE_TIME: a date with its time of day; any other type: the date alone. */
    public static final int TYPE_DATE_TIME = 1;

    public static CustomTimePickerView createTimePick(Context context, int type, CalendarMode mode,
                                                      CustomTimePickerView.OnTimeSelectListener listener) {
        // Only TYPE_DATE_TIME shows the time of day, and no minimum or maximum date is set on this
        // picker.
        return new CustomTimePickerView(context, type == TYPE_DATE_TIME, null, null, listener);
    }

    /** A date with its time of day between start and end. */
    public static CustomTimePickerView createTimePick(Context context, CalendarMode mode, Calendar start, Calendar end,
                                                      ViewGroup decorView, CustomTimePickerView.OnTimeSelectListener listener) {
        // This picker always shows the time of day; start and end become the date picker's minimum
        // and maximum, and either one may be null.
        return new CustomTimePickerView(context, true, start, end, listener);
    }

    public static WeekTimePickerView createWeekTimePicker(Context context, WeekTimePickerView.OnWeekTimeSelectListener listener) {
        return new WeekTimePickerView(context, listener);
    }

    public static OptionsPickerView<TimeZoneBean> createTimeZonePicker(Context context, OptionsPickerView.OnOptionsSelectListener listener) {
        // The options are the fixed time zone list, so each option's position in it equals its
        // bean's id.
        return new OptionsPickerView<>(context, CustomPickerViewData.getTimeZoneList(context), listener);
    }
}
