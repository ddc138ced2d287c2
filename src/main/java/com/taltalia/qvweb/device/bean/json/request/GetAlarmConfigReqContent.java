package com.taltalia.qvweb.device.bean.json.request;

/**
 * Content of get.alarm.detailInfo: which alarm's settings are asked for.
 */
public class GetAlarmConfigReqContent {
    private int alarmType;

    public void setAlarmType(int alarmType) {
        this.alarmType = alarmType;
    }
}
