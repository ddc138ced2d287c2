/*
 * Converts between epoch milliseconds, Date objects and text in "yyyy-MM-dd HH:mm:ss" under the
 * default locale. Calls that use the default pattern build a fresh SimpleDateFormat each time, so
 * none of them shares a formatter. A parse failure comes back as -1 or null rather than as an
 * exception.
 */
package com.taltalia.qvlib.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Time conversions; the default format is "yyyy-MM-dd HH:mm:ss".
 */
public class QvTimeUtils {
    public static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static SimpleDateFormat getSimpleDateFormat(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault());
    }

    public static long string2Milliseconds(String time) {
        return string2Milliseconds(time, getSimpleDateFormat(DEFAULT_PATTERN));
    }

    /** -1 for a time the format cannot read. */
    public static long string2Milliseconds(String time, SimpleDateFormat format) {
        // Only ParseException becomes -1; parse reads from the start of the text and may leave
        // trailing characters unused.
        try {
            return format.parse(time).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }

    public static String milliseconds2String(long milliseconds) {
        return getSimpleDateFormat(DEFAULT_PATTERN).format(new Date(milliseconds));
    }

    public static Date milliseconds2Date(long milliseconds) {
        return new Date(milliseconds);
    }

    public static String date2String(Date date) {
        return getSimpleDateFormat(DEFAULT_PATTERN).format(date);
    }

    /** null for a time the default format cannot read. */
    public static Date string2Date(String time) {
        if (time == null) {
            return null;
        }
        try {
            return getSimpleDateFormat(DEFAULT_PATTERN).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    public static long getCurTimeMills() {
        return System.currentTimeMillis();
    }

    public static Calendar getCalendarByDate(Date date) {
        // Calendar.getInstance uses the default time zone and locale, so fields read from the
        // result are local ones.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }
}
