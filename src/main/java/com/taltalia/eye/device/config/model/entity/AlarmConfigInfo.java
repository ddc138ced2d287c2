package com.taltalia.eye.device.config.model.entity;

import java.util.List;

/**
 * A device's alarm schedule: one entry for each day of the week.
 */
public class AlarmConfigInfo {
    private List<Day> dayList;

    public List<Day> getDayList() {
        return dayList;
    }

    public void setDayList(List<Day> dayList) {
        this.dayList = dayList;
    }

    public static class Day {
        private int week;

        public int getWeek() {
            return week;
        }

        public void setWeek(int week) {
            this.week = week;
        }
    }
}
