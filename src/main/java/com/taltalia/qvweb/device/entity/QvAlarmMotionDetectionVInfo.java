package com.taltalia.qvweb.device.entity;

/**
 * Motion detection settings of a channel (getAlarmMotionDetectionV / setAlarmMotionDetectionV).
 */
public class QvAlarmMotionDetectionVInfo {
}
