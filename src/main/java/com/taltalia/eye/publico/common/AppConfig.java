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
    /** The login screen offers to enter as a visitor (unless visitors are merged into it). */
    public static boolean IS_SUPPORT_VISITOR_LOGIN = true;
    /** Logging in and registering need the service agreement accepted (its checkbox). */
    public static boolean IS_NEED_SERVICE_AGREEMENT = false;
    /** Registering needs the privacy policy accepted (its checkbox). */
    public static boolean IS_NEED_PRIVACY_POLICY = false;
    /** The register screen shows the privacy-policy link. */
    public static boolean IS_REGISTER_SHOW_POLICY = false;
    /** The privacy policy is the app's own text (PrivacyPolicy.html), not the neutral one. */
    public static boolean IS_CUSTOM_LOCAL_PRIVACY_POLICY = false;
    /** Single channels of a device can be shared (sub-share); the old add-share process otherwise. */
    public static boolean IS_SUPPORT_SUB_SHARE = false;
    public static boolean IS_USE_OLD_ADD_SHARE_PROCESS = true;
    /** How IP-added devices reach the VSU: 0 not at all, 1 HTTPS only, 2 any way. */
    public static int IP_ADD_VSU_MODE = 0;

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
