package com.taltalia.qvweb.device.entity;

/**
 * Alarm voice settings sent with setAlarmVoiceConfig: the channel (id), the action (ctrl: CTRL_*)
 * on the named file, and for a play whether the device only plays it (readOnly).
 */
public class QvAlarmVoiceInfo {
    public static final int CTRL_PLAY = 1;
    public static final int CTRL_DELETE = 3;
    public static final int CTRL_SELECT = 7;

    public int id;
    public int ctrl;
    public String name;
    public Boolean readOnly;
}
