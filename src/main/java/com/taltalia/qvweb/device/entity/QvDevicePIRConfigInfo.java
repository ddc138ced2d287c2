/*
 * Holds whether PIR detection is on, its sensitivity, whether it triggers recording, and a list of
 * per-day schedules. The three flags are fixed by the constructor and have no setters, so changing
 * one means building a new object. The schedule list is set separately and stays null until
 * setScheduleList is called.
 */
package com.taltalia.qvweb.device.entity;

import java.util.List;

/**
 * PIR detection settings.
 */
public class QvDevicePIRConfigInfo {
    private boolean enabled;
    private int sensitivity;
    private boolean linkRecord;
    /**
     * Null after construction, because the constructor does not set it.
     */
    private List<Schedule> scheduleList;

    public QvDevicePIRConfigInfo(boolean enabled, int sensitivity, boolean linkRecord) {
        this.enabled = enabled;
        this.sensitivity = sensitivity;
        this.linkRecord = linkRecord;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getSensitivity() {
        return sensitivity;
    }

    public boolean isLinkRecord() {
        return linkRecord;
    }

    public List<Schedule> getScheduleList() {
        return scheduleList;
    }

    public void setScheduleList(List<Schedule> scheduleList) {
        this.scheduleList = scheduleList;
    }

    /**
     * A day's detection time; week 0 is Monday to 6 Sunday.
     */
    public static class Schedule {
        /**
         * Each day has its own on/off flag, separate from the object-wide enabled flag, so a day
         * can be off while detection is on.
         */
        private boolean enable;
        /**
         * Start and end are kept as plain strings; this class checks no format or order.
         */
        private String start;
        private String end;
        private int week;

        public boolean isEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public String getStart() {
            return start;
        }

        public void setStart(String start) {
            this.start = start;
        }

        public String getEnd() {
            return end;
        }

        public void setEnd(String end) {
            this.end = end;
        }

        public int getWeek() {
            return week;
        }

        public void setWeek(int week) {
            this.week = week;
        }
    }
}
