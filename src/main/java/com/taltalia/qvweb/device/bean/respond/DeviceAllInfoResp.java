package com.taltalia.qvweb.device.bean.respond;

import java.util.List;

/**
 * Reply of an IoT device to the all-info query (getDeviceAllInfoIot): its switches (1 = on), the
 * infrared light mode (0 night, 1 daylight, 2 automatic; infraredEditable 1: the user may change
 * it) and the functions it has (FUNCTION_*).
 */
public class DeviceAllInfoResp {
    public static final String FUNCTION_VIDEO = "video";
    public static final String FUNCTION_FLIP = "flip";
    public static final String FUNCTION_LED = "led";
    public static final String FUNCTION_SDCARD = "sdcard";
    public static final String FUNCTION_REBOOT = "reboot";
    public static final String FUNCTION_INFRARED = "infrared";
    public static final String FUNCTION_SMART_SWITCH = "smartswitch";
    public static final String FUNCTION_VOLUME = "volume";
    public static final String FUNCTION_SUMMER_TIME = "summertime";
    public static final String FUNCTION_HDR = "hdr";

    public int video;
    public int flip;
    public int led;
    public int infrared;
    public int infraredEditable;
    public List<String> functions;
}
