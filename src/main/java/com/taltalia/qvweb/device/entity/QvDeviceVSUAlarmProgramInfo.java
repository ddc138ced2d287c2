package com.taltalia.qvweb.device.entity;

/**
 * One entry of a VSU device's alarm schedule (getVSUAlarmProgram / setVSUAlarmProgram).
 */
public class QvDeviceVSUAlarmProgramInfo {
}
