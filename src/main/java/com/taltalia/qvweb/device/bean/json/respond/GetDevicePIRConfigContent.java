/*
 * Carries the PIR settings in both directions: the constructors let a caller build the whole tree
 * for a set request, and the getters read it back from a reply. The tree goes from the settings to
 * one ScheduleBean per weekday, and then to that day's TimeBean slots. Each slot has its own
 * enabled switch, which follows the same 1/0 rule as the top-level switches.
 */
package com.taltalia.qvweb.device.bean.json.respond;

import java.util.List;

/**
 * PIR detection settings: reply content of the PIR query and content of the PIR set. Switches are
 * 1 on, 0 off.
 */
public class GetDevicePIRConfigContent {
    private int enabled;
    private int sensitivity;
    private int linkRecord;
    private List<ScheduleBean> schedule;

    /**
     * Stores the schedule list reference as given, so later changes to that list show through
     * getSchedule.
     */
    public GetDevicePIRConfigContent(int enabled, int sensitivity, int linkRecord, List<ScheduleBean> schedule) {
        this.enabled = enabled;
        this.sensitivity = sensitivity;
        this.linkRecord = linkRecord;
        this.schedule = schedule;
    }

    public int getEnabled() {
        return enabled;
    }

    public int getSensitivity() {
        return sensitivity;
    }

    public int getLinkRecord() {
        return linkRecord;
    }

    public List<ScheduleBean> getSchedule() {
        return schedule;
    }

    /**
     * The slots of one day, week being "monday" to "sunday".
     */
    public static class ScheduleBean {
        private String week;
        private List<TimeBean> time;

        public ScheduleBean(String week, List<TimeBean> time) {
            this.week = week;
            this.time = time;
        }

        public String getWeek() {
            return week;
        }

        public List<TimeBean> getTime() {
            return time;
        }

        public static class TimeBean {
            private int enabled;
            private String start;
            private String end;

            /**
             * start and end are kept exactly as passed, with no check of format or order, so an
             * end earlier than start goes to the device unchanged.
             */
            public TimeBean(int enabled, String start, String end) {
                this.enabled = enabled;
                this.start = start;
                this.end = end;
            }

            public int getEnabled() {
                return enabled;
            }

            public String getStart() {
                return start;
            }

            public String getEnd() {
                return end;
            }
        }
    }
}
