package com.taltalia.qvweb.device.bean.respond;

/**
 * Reply to the alarm voice ability query of a channel (getIsSupportAlarmVoiceInfo).
 */
public class DeviceIsSupportAlarmVoiceResp {

    /** sirenlist 1: the channel has alarm voice files; uploadsiren 1: new ones can be recorded. */
    public static class Ability {
        public int sirenlist;
        public int uploadsiren;
    }
}
