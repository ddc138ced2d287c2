/*
 * Holds device id, event and date strings given to the constructor and read back through the
 * getFiltered accessors.
 */
package com.taltalia.qvfun.alarm.bean;

public class MsgFilter {
    private String date;
    private String event;
    private String devId;

    public MsgFilter() {
    }

    public MsgFilter(String devId, String event, String date) {
        this.devId = devId;
        this.event = event;
        this.date = date;
    }

    public String getFilteredDevId() {
        return devId;
    }

    public void setFilteredDevId(String devId) {
    }

    public String getFilteredEvent() {
        return event;
    }

    public void setFilteredEvent(String event) {
    }

    public String getFilteredDate() {
        return date;
    }

    public void setFilteredDate(String date) {
    }

    /**
     * Leaves empty strings rather than null, so the getters return non-null values after a clear.
     */
    public void clear() {
        this.devId = "";
        this.event = "";
        this.date = "";
    }
}
