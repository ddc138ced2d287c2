package com.taltalia.eye.publico.common;

/**
 * The app's configuration flags.
 */
public class AppConfig {
    /** The user name and the password that LT devices leave the factory with. */
    public static final String[] APP_COMPAT_LT_DEVICE_DEFAULT_PWD = {"admin", "123456"};

    public static boolean IS_SUPPORT_VIDEO_PLAYBACK_SWITCH = false;
    public static boolean IS_SUPPORT_MERGE_VISITORMODE = false;
    public static boolean IS_SUPPORT_VISITOR_UPGRADE_ACCOUNT = false;

    /** How many devices the device list shows in detail. */
    public static int SHOW_DEVICE_INFO_SIZE = 4;
    /** 0: the system push service. */
    public static int PUSH_MODE = 0;

    /** The account server: its address is a setting (SpUtil.getAppServiceIp) that overrides this one. */
    public static String QV_SERVER_ADDRESS = "cloud.invalid";
    public static int QV_SERVER_PORT = 18900;
    public static String QV_OEM_IDS = "eye";
    public static String QV_APP_ID = "1";

    /** Dates are picked and shown in the Persian calendar. */
    public static boolean IS_USE_PERSIAN_CALENDAR = false;
}
