package com.taltalia.qvweb.device.entity;

/**
 * One entry of a device's alarm schedule (getAlarmProgram / setAlarmProgram).
 */
public class QvDeviceAlarmProgramInfo {
}
