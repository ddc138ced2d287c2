package com.taltalia.qvweb.device.entity;

/**
 * An unlock QR code to create: its name and validity (times minutes from starttime, "yyyy-MM-dd
 * HH:mm:ss").
 */
public class QvDeviceCreateUnlockQrCodeInfo {
    public String name;
    public String starttime;
    public int times;
}
