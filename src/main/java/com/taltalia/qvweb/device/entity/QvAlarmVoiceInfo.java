package com.taltalia.qvweb.device.entity;

/**
 * Alarm voice settings sent with setAlarmVoiceConfig.
 */
public class QvAlarmVoiceInfo {
}
