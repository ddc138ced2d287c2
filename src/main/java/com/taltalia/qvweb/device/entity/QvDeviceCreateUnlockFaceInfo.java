package com.taltalia.qvweb.device.entity;

/**
 * A face picture to upload: its name and validity.
 */
public class QvDeviceCreateUnlockFaceInfo {
    public String name;
    public String starttime;
    public String endtime;
}
