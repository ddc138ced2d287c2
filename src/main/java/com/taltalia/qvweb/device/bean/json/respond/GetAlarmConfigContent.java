package com.taltalia.qvweb.device.bean.json.respond;

/**
 * Settings of one detection alarm: reply content of get.alarm.detailInfo and content of
 * set.alarm.detailInfo. Switches are 1 on, 0 off; a null field is left out.
 */
public class GetAlarmConfigContent {
    private Integer alarmType;
    private Integer enabled;
    private Integer sensitivity;
    private Integer linkRecord;

    public GetAlarmConfigContent(Integer alarmType, Integer enabled, Integer sensitivity, Integer linkRecord) {
        this.alarmType = alarmType;
        this.enabled = enabled;
        this.sensitivity = sensitivity;
        this.linkRecord = linkRecord;
    }

    public Integer getEnabled() {
        return enabled;
    }

    public Integer getSensitivity() {
        return sensitivity;
    }

    public Integer getLinkRecord() {
        return linkRecord;
    }
}
