package com.taltalia.publico.entity;

/**
 * Detection alarm settings of a device. A null field is left unchanged by a set.
 */
public class QvAlarmConfig {
    private Boolean enabled;
    private Integer sensitivity;
    private Integer alarmType;
    private Boolean linkRecord;

    public QvAlarmConfig(Boolean enabled, Integer sensitivity, Integer alarmType, Boolean linkRecord) {
        this.enabled = enabled;
        this.sensitivity = sensitivity;
        this.alarmType = alarmType;
        this.linkRecord = linkRecord;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public Integer getSensitivity() {
        return sensitivity;
    }

    public Integer getAlarmType() {
        return alarmType;
    }

    public Boolean getLinkRecord() {
        return linkRecord;
    }
}
