package com.taltalia.qvweb.device.entity;

/**
 * Turns channel of smart switch number on (state 1) or off (0).
 */
public class QvDeviceSmartSwitchControl {
    public int number;
    public int channel;
    public int state;
}
