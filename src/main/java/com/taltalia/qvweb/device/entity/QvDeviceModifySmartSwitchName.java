package com.taltalia.qvweb.device.entity;

/**
 * A new name for a smart switch.
 */
public class QvDeviceModifySmartSwitchName {
    public int number;
    public String name;
}
