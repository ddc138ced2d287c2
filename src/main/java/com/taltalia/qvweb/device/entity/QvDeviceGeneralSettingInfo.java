package com.taltalia.qvweb.device.entity;

/**
 * The device's time settings: its time zone ("GMT+08:00"), its date and time as the device
 * writes it, and its daylight saving time.
 */
public class QvDeviceGeneralSettingInfo {
    private String timeZone;
    private String dateTime;
    private QvDeviceSummerTime dst;

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public QvDeviceSummerTime getDst() {
        return dst;
    }

    public void setDst(QvDeviceSummerTime dst) {
        this.dst = dst;
    }
}
