package com.taltalia.publico.common;

/**
 * Switches of the SDK, read by QvOpenSDK, QvDeviceSDK and the device clients.
 */
public class SDKConfig {
    /** Accounts are checked by the v2 auth manager; the SDK turns it on when it starts. */
    public static boolean AUTH_MANAGER_V2 = false;
    /** The app initialises the AES key itself instead of the SDK. */
    public static boolean AES_INIT_BY_SELF = false;
    /** Single sign-on: the server address is looked up by location. */
    public static boolean SSO_ENABLE = false;
    /** The P2P core runs without the cloud. */
    public static boolean P2P_LOCAL_MODE = false;
    /** Device state comes from the MQTT device shadow. */
    public static boolean SUPPORT_DEVICE_SHADOW = false;
    /** A device seen on the LAN is reached directly instead of over P2P. */
    public static boolean SUPPORT_AUTO_LAN_CONNECT = false;
    /** Several IP devices may share one address (their uid gets a time suffix). */
    public static boolean SUPPORT_IP_DEVICE_DUPLICATE_IP = false;
    /** Every channel of a device counts as a sub-device. */
    public static boolean SUB_DEVICE_ALL = false;
    /** The talk path may go through Bluetooth. */
    public static boolean SUPPORT_BLUETOOTH_TALK = false;
    /** Login sets up direct sharing of devices. */
    public static boolean DIRECT_SHARE_DEVICE = false;
    /** Time limit of a device connection, in seconds. */
    public static int CONNECT_DEVICE_TIMEOUT = 10;
    /** Shares of single channels (sub-shares) are accepted. */
    public static boolean ACCEPT_SUB_SHARE = false;
    /** IP-added devices reach the VSU over HTTPS only. */
    public static boolean IP_ADD_VSU_FORCE_HTTPS = false;
    /** Scheme of the device's HTTP API: "http" or "https". */
    public static String CGI_PROTOCOL = "http";

    private static boolean noLoginMode = false;

    /**
     * Whether the app runs without a cloud account (devices are kept on the phone).
     */
    public static boolean isNoLoginMode() {
        return noLoginMode;
    }
}
