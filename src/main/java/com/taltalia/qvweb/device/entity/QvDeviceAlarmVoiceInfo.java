package com.taltalia.qvweb.device.entity;

/**
 * The alarm voice files and settings of a channel (getAlarmVoiceConfig).
 */
public class QvDeviceAlarmVoiceInfo {
}
