package com.taltalia.qvweb.device.bean.json.request;

/**
 * Content of close.zone.alarm.triggered: the defence zone whose triggered alarm is closed.
 */
public class CloseDefenseZoneAlarmTriggeredContent {
    private String zoneid;

    public CloseDefenseZoneAlarmTriggeredContent(String zoneid) {
        this.zoneid = zoneid;
    }
}
