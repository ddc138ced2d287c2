package com.taltalia.qvweb.device.bean.respond;

/**
 * Reply to the alarm voice ability query of a channel (getIsSupportAlarmVoiceInfo).
 */
public class DeviceIsSupportAlarmVoiceResp {

    public static class Ability {
    }
}
