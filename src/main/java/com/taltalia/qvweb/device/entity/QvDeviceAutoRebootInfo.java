package com.taltalia.qvweb.device.entity;

/**
 * The device's reboot schedule: the day ("never", "everyday", "sunday" ... "saturday") and the
 * hour it reboots at (0-23).
 */
public class QvDeviceAutoRebootInfo {
    public String rebootday;
    public int reboothour;
}
