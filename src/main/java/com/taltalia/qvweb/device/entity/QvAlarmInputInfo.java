package com.taltalia.qvweb.device.entity;

/**
 * Settings of one alarm input of a device (getAlarmInputInfo / setAlarmInputInfo).
 */
public class QvAlarmInputInfo {
}
