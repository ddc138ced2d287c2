package com.taltalia.qvweb.device.entity;

/**
 * A temporary unlock password to create: its name, the password, and its validity (times minutes
 * from starttime, "yyyy-MM-dd HH:mm:ss").
 */
public class QvDeviceCreateTempPwdUnlockInfo {
    public String name;
    public String pwd;
    public String starttime;
    public int times;
}
