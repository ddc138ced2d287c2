package com.taltalia.eye.sdk.qv.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Device times between time zones.
 */
public class QvDateTimeUtil {
    private static final String PATTERN = "yyyy-MM-dd HH:mm";

    /**
     * The wall-clock time (yyyy-MM-dd HH:mm) of fromZone shown in toZone; zones are offsets such as
     * "+08:00". Text that does not parse is returned as it is.
     */
    public static String convertTimeZone(String time, String fromZone, String toZone) {
        SimpleDateFormat from = new SimpleDateFormat(PATTERN, Locale.US);
        from.setTimeZone(TimeZone.getTimeZone("GMT" + fromZone));
        SimpleDateFormat to = new SimpleDateFormat(PATTERN, Locale.US);
        to.setTimeZone(TimeZone.getTimeZone("GMT" + toZone));
        try {
            Date date = from.parse(time);
            return to.format(date);
        } catch (ParseException e) {
            return time;
        }
    }
}
