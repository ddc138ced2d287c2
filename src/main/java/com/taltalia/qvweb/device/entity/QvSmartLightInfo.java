/*
 * Holds one smart light's code, status, brightness and duration, all set by the constructor and
 * with no setters.
 */
package com.taltalia.qvweb.device.entity;

/**
 * A smart light: status 0 on, 1 off, 2 auto.
 */
public class QvSmartLightInfo {
    private String code;
    /**
     * Boxed types, so status, brightness and duration can each be null when not given.
     */
    private Integer status;
    private Integer brightness;
    private Long duration;

    public QvSmartLightInfo(String code, Integer status, Integer brightness, Long duration) {
        this.code = code;
        this.status = status;
        this.brightness = brightness;
        this.duration = duration;
    }

    public String getCode() {
        return code;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getBrightness() {
        return brightness;
    }

    public Long getDuration() {
        return duration;
    }
}
