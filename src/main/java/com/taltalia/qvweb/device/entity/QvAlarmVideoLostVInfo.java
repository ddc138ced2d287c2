package com.taltalia.qvweb.device.entity;

/**
 * Video-loss alarm settings of a channel (getAlarmVideoLostV / setAlarmVideoLostV).
 */
public class QvAlarmVideoLostVInfo {
}
