/*
 * Turns the daylight saving fields of a QvDeviceSummerTime into display texts, calendars and
 * picker values. Date-type texts are built with DATE_PATTERN and parsed back with the same
 * pattern, so a bound's calendar comes from its own text. Week-type values are raised to month 1
 * and week 1 at least before they are used.
 */
package com.taltalia.eye.device.config.util;

import android.content.Context;

import com.taltalia.eye.device.config.R;
import com.taltalia.eye.publico.widget.pickerview.bean.WeekTimeBean;
import com.taltalia.qvweb.device.entity.QvDeviceSummerTime;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * A device's daylight saving period as the time screens show and pick it: by date
 * ("yyyy-MM-dd HH:mm") or by week ("Mar, week 2, Sun 02:00").
 */
public class QvDeviceSummerTimeUtil {
    private static final String DATE_PATTERN = "yyyy-MM-dd HH:mm";

    /** The time of a "yyyy-MM-dd HH:mm" text; now for a text that does not parse. */
    public static Calendar getcalendarWhenDateType(String time) {
        // Starts at the current time, so a failed parse returns now instead of null.
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(new SimpleDateFormat(DATE_PATTERN, Locale.US).parse(time));
        } catch (ParseException e) {
            // stays now
        }
        return calendar;
    }

    public static String getStartTimeStrByDateFormat(QvDeviceSummerTime dst) {
        return dateText(dst.getStartYear(), dst.getStartMonth(), dst.getStartDay(), dst.getStartHour(), dst.getStartMinute());
    }

    public static String getEndTimeStrByDateFormat(QvDeviceSummerTime dst) {
        return dateText(dst.getEndYear(), dst.getEndMonth(), dst.getEndDay(), dst.getEndHour(), dst.getEndMinute());
    }

    public static String getStartTimeStrByWeekFormat(Context context, QvDeviceSummerTime dst) {
        return weekText(context, getStartWeekTimeWhenWeekType(context, dst));
    }

    public static String getEndTimeStrByWeekFormat(Context context, QvDeviceSummerTime dst) {
        return weekText(context, getEndWeekTimeWhenWeekType(context, dst));
    }

    public static Calendar getStartCalendarWhenDateType(QvDeviceSummerTime dst) {
        // Formats the bound and then parses it, so a bound whose fields do not parse yields the
        // current time.
        return getcalendarWhenDateType(getStartTimeStrByDateFormat(dst));
    }

    public static Calendar getEndCalendarWhenDateType(QvDeviceSummerTime dst) {
        return getcalendarWhenDateType(getEndTimeStrByDateFormat(dst));
    }

    public static WeekTimeBean getStartWeekTimeWhenWeekType(Context context, QvDeviceSummerTime dst) {
        // Month and week below 1, as in settings never filled, become 1, which keeps weekText's
        // month - 1 index at 0 or above; weekday, hour and minute pass through unchanged.
        return new WeekTimeBean(Math.max(1, dst.getStartMonth()), Math.max(1, dst.getStartWeek()), dst.getStartWeekDay(),
                dst.getStartHour(), dst.getStartMinute());
    }

    public static WeekTimeBean getEndWeekTimeWhenWeekType(Context context, QvDeviceSummerTime dst) {
        return new WeekTimeBean(Math.max(1, dst.getEndMonth()), Math.max(1, dst.getEndWeek()), dst.getEndWeekDay(),
                dst.getEndHour(), dst.getEndMinute());
    }

    private static String dateText(int year, int month, int day, int hour, int minute) {
        // Zero-padded with US digits: year 5, month 3, day 8 and 2:05 give "0005-03-08 02:05",
        // which DATE_PATTERN parses back.
        return String.format(Locale.US, "%04d-%02d-%02d %02d:%02d", year, month, day, hour, minute);
    }

    private static String weekText(Context context, WeekTimeBean time) {
        DateFormatSymbols symbols = DateFormatSymbols.getInstance();
        // Month 1 maps to index 0 of the short month names. getShortWeekdays is indexed by
        // Calendar's day constants, starting at SUNDAY = 1, so weekDay 0 reads Sunday's name and 6
        // reads Saturday's. The names follow the default locale.
        return symbols.getShortMonths()[time.month - 1] + ", " + context.getString(R.string.key_dst_week_x, time.week) + ", "
                + symbols.getShortWeekdays()[time.weekDay + 1] + String.format(Locale.US, " %02d:%02d", time.hour, time.minute);
    }
}
