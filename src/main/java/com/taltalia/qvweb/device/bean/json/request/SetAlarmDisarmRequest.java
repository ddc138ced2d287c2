package com.taltalia.qvweb.device.bean.json.request;

import java.io.Serializable;

/**
 * Arming settings of a device, content of s.alm.disarm. The screens edit it and pass it between
 * them, hence Serializable. Mode 1 arms once, over Period; channel holds the channel as the
 * screens set it (a number or its text). version is the device's arming version: 1 offers the
 * one-key disarm (mode 3).
 */
public class SetAlarmDisarmRequest implements Serializable {
    public int mode;
    public int version;
    public Object channel;
    public Integer handlermask;
    public Integer handlersupport;
    public PeriodBean Period = new PeriodBean();
    public ScheduleBean Schedule;

    /**
     * Start and end of a one-time arming, as date text.
     */
    public static class PeriodBean implements Serializable {
        public String s;
        public String e;
    }

    /** The days of the week the disarming repeats on (0 = Sunday). */
    public static class ScheduleBean implements Serializable {
        public java.util.List<Integer> week = new java.util.ArrayList<>();
    }
}
