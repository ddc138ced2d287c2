package com.taltalia.qvnet.device.entity;

/**
 * Settings of one alarm output of a device (getAlarmOutConfig / setAlarmOutConfig).
 */
public class QvAlarmOut {
}
