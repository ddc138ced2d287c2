package com.taltalia.publico.entity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Dates as devices write them ("yyyy-MM-dd HH:mm:ss", in the phone's time zone).
 */
public class QvDateUtil {

    /**
     * The epoch milliseconds of a device date, or 0 when the text is not such a date.
     */
    public static long getStringToUtcDate(String date) {
        if (date == null) {
            return 0;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
