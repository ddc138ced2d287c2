package com.taltalia.publico.utils;

import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The phone's time zone in the form devices take: "GMT+08:00".
 */
public class QvTimeZone {

    /**
     * Whether daylight saving time is in effect today.
     */
    public static boolean isCurrentDayLight() {
        return TimeZone.getDefault().inDaylightTime(new Date());
    }

    /**
     * The current offset from GMT, daylight saving included.
     */
    public static String getCurrentTimeZone() {
        return format(TimeZone.getDefault().getOffset(System.currentTimeMillis()));
    }

    /**
     * The standard offset from GMT, without daylight saving (which is set on its own).
     */
    public static String getCurrentTimeZoneEx() {
        return format(TimeZone.getDefault().getRawOffset());
    }

    private static String format(int offsetMs) {
        int minutes = Math.abs(offsetMs) / 60000;
        return String.format(Locale.US, "GMT%s%02d:%02d", offsetMs < 0 ? "-" : "+", minutes / 60, minutes % 60);
    }
}
