package com.taltalia.qvweb.device.entity;

/**
 * Recording settings of a channel (getDeviceRecordConfigInfo / setDeviceRecordConfigInfo).
 */
public class QvDeviceRecordConfigInfo {
}
