/*
 * Holds a daylight saving rule as an enabled flag, a type string, and start and end points split
 * into separate ints. isTypeByDate compares type with "date", so any other value, null included,
 * counts as not by date. The month, hour and minute fields serve both forms, and the by-week
 * fields further down add a week and a weekday to them.
 */
package com.taltalia.qvweb.device.entity;

/**
 * A device's daylight saving time: on or off, given by date ("date") or by week ("week"), and
 * its start and end.
 */
public class QvDeviceSummerTime {
    /**
     * The only type value tested here. "week" is never compared, so a false from isTypeByDate
     * covers "week" and any unknown string alike.
     */
    private static final String TYPE_DATE = "date";

    private boolean enabled;
    private String type;
    /**
     * The by-date start point: year, month, day, hour and minute, each a bare int with no range
     * check.
     */
    private int startYear;
    private int startMonth;
    private int startDay;
    private int startHour;
    private int startMinute;
    /**
     * The end point, in the same form as the start; nothing checks that it falls after the start.
     */
    private int endYear;
    private int endMonth;
    private int endDay;
    private int endHour;
    private int endMinute;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Calls equals on the constant, so a null type returns false instead of throwing. For example,
     * "date" gives true, while "week" or null gives false.
     */
    public boolean isTypeByDate() {
        return TYPE_DATE.equals(type);
    }

    public int getStartYear() {
        return startYear;
    }

    public void setStartYear(int startYear) {
        this.startYear = startYear;
    }

    public int getStartMonth() {
        return startMonth;
    }

    public void setStartMonth(int startMonth) {
        this.startMonth = startMonth;
    }

    public int getStartDay() {
        return startDay;
    }

    public void setStartDay(int startDay) {
        this.startDay = startDay;
    }

    public int getStartHour() {
        return startHour;
    }

    public void setStartHour(int startHour) {
        this.startHour = startHour;
    }

    public int getStartMinute() {
        return startMinute;
    }

    public void setStartMinute(int startMinute) {
        this.startMinute = startMinute;
    }

    public int getEndYear() {
        return endYear;
    }

    public void setEndYear(int endYear) {
        this.endYear = endYear;
    }

    public int getEndMonth() {
        return endMonth;
    }

    public void setEndMonth(int endMonth) {
        this.endMonth = endMonth;
    }

    public int getEndDay() {
        return endDay;
    }

    public void setEndDay(int endDay) {
        this.endDay = endDay;
    }

    public int getEndHour() {
        return endHour;
    }

    public void setEndHour(int endHour) {
        this.endHour = endHour;
    }

    public int getEndMinute() {
        return endMinute;
    }

    public void setEndMinute(int endMinute) {
        this.endMinute = endMinute;
    }

    // ---- by week: the month (startMonth/endMonth), the week of the month (1-5) and the day of
    // the week (0 = Sunday), at startHour:startMinute / endHour:endMinute ----
    private int startWeek;
    /**
     * Week-of-month and weekday are ints with no range check here. The 1-5 and 0 = Sunday ranges
     * above are not enforced, so a value like 7 is stored as given.
     */
    private int startWeekDay;
    private int endWeek;
    private int endWeekDay;

    public int getStartWeek() {
        return startWeek;
    }

    public void setStartWeek(int startWeek) {
        this.startWeek = startWeek;
    }

    public int getStartWeekDay() {
        return startWeekDay;
    }

    public void setStartWeekDay(int startWeekDay) {
        this.startWeekDay = startWeekDay;
    }

    public int getEndWeek() {
        return endWeek;
    }

    public void setEndWeek(int endWeek) {
        this.endWeek = endWeek;
    }

    public int getEndWeekDay() {
        return endWeekDay;
    }

    public void setEndWeekDay(int endWeekDay) {
        this.endWeekDay = endWeekDay;
    }
}
