package com.taltalia.qvweb.device.entity;

/**
 * Which channels raise alarms and which of them record on an alarm (getAlarmChannel).
 */
public class QvAlarmChannelInfo {
}
