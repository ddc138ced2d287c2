package com.taltalia.eye.publico.widget.pickerview.bean;

/**
 * A time given by week: the month (1-12), the week of the month (1-5), the day of the week
 * (0 = Sunday) and the time of day.
 */
public class WeekTimeBean {
    public int month;
    public int week;
    public int weekDay;
    public int hour;
    public int minute;

    public WeekTimeBean(int month, int week, int weekDay, int hour, int minute) {
        this.month = month;
        this.week = week;
        this.weekDay = weekDay;
        this.hour = hour;
        this.minute = minute;
    }
}
