package com.taltalia.eye.publico.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Dates of the share schedules: weekdays are numbered 0 (Sunday) to 6 (Saturday), times are
 * "HH:mm:ss".
 */
public class DateUtil {

    /** Today's weekday, 0 for Sunday to 6 for Saturday. */
    public static int getCurrentWeek() {
        return Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
    }

    /** Whether time lies in [start, end] (all "HH:mm:ss"); false for a time that cannot be read. */
    public static boolean isEffectiveDate(String time, String start, String end) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss", Locale.US);
        try {
            long now = format.parse(time).getTime();
            return now >= format.parse(start).getTime() && now <= format.parse(end).getTime();
        } catch (ParseException e) {
            return false;
        }
    }
}
