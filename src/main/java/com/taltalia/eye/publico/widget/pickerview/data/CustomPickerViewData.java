/*
 * Builds the time zone list from a fixed table of GMT offset names, giving each entry its array
 * index as its id, and finds a device's zone in that list by exact name.
 */
package com.taltalia.eye.publico.widget.pickerview.data;

import android.content.Context;

import com.taltalia.eye.publico.widget.pickerview.bean.TimeZoneBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The lists the pickers offer.
 */
public class CustomPickerViewData {
    /**
     * Ordered from west to east, with half-hour and quarter-hour zones in between; each name's
     * index becomes its bean's id, so GMT+00:00 is 13 and GMT+08:00 is 26.
     */
    private static final String[] TIME_ZONES = {
            "GMT-12:00", "GMT-11:00", "GMT-10:00", "GMT-09:00", "GMT-08:00", "GMT-07:00", "GMT-06:00",
            "GMT-05:00", "GMT-04:00", "GMT-03:30", "GMT-03:00", "GMT-02:00", "GMT-01:00", "GMT+00:00",
            "GMT+01:00", "GMT+02:00", "GMT+03:00", "GMT+03:30", "GMT+04:00", "GMT+04:30", "GMT+05:00",
            "GMT+05:30", "GMT+05:45", "GMT+06:00", "GMT+06:30", "GMT+07:00", "GMT+08:00", "GMT+09:00",
            "GMT+09:30", "GMT+10:00", "GMT+11:00", "GMT+12:00", "GMT+13:00", "GMT+14:00"};

    /** The time zones, west to east. */
    public static List<TimeZoneBean> getTimeZoneList(Context context) {
        List<TimeZoneBean> list = new ArrayList<>();
        for (int i = 0; i < TIME_ZONES.length; i++) {
            list.add(new TimeZoneBean(i, TIME_ZONES[i]));
        }
        return list;
    }

    /** The list's entry of a device's time zone; GMT+00:00 for one the list does not have. */
    public static TimeZoneBean getTimeZoneItem(Context context, String timeZone) {
        // GMT+00:00 is remembered along the way. A full pass with no match, which includes a null
        // timeZone, returns it, while a match returns at once.
        TimeZoneBean gmt = null;
        for (TimeZoneBean bean : getTimeZoneList(context)) {
            if (bean.name.equals(timeZone)) {
                return bean;
            }
            if (bean.name.equals("GMT+00:00")) {
                gmt = bean;
            }
        }
        return gmt;
    }
}
