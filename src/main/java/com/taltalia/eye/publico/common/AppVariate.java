package com.taltalia.eye.publico.common;

import com.taltalia.eye.publico.entity.User;

/**
 * The app's state while it runs: login, auth mode, screen mode and the working folders.
 */
public class AppVariate {
    /** authMode 1: no-login (visitor) mode; 0: account login. */
    public static final int AUTH_MODE_NO_LOGIN = 1;

    public static boolean isInStart = false;
    public static boolean isPadMode = false;

    public static String deviceThumbnailDir;
    public static String presetPath;
    public static String recordCachePath;
    public static String channelThumbnailDir;
    public static String qrCodeCachePath;
    public static String remoteVideoDownloadCachePath;

    private static int authMode = 0;
    private static boolean isLoginSuccess = false;
    private static User user;

    public static int getAuthMode() {
        return authMode;
    }

    public static void setAuthMode(int mode) {
        authMode = mode;
    }

    public static boolean isNoLoginMode() {
        return authMode == AUTH_MODE_NO_LOGIN;
    }

    public static boolean isLoginSuccess() {
        return isLoginSuccess;
    }

    public static void setIsLoginSuccess(boolean loginSuccess) {
        isLoginSuccess = loginSuccess;
    }

    public static User getUser() {
        return user;
    }

    public static void setUser(User loginUser) {
        user = loginUser;
    }

    /** The preview was opened from the alarm list or the device list (it returns there). */
    public static boolean isFromAlarmOrDeviceFrg = false;
    /** When the alarm list was last refreshed (ms), for its pull-down header. */
    public static long alarmInfoLastRefreshTime = -1;
    /** The main screen's tag of the device-transfer page, and the tag of the page it shows. */
    public static final String fragmentTagDeviceTransfer = "/setting/deviceTransfer";
    public static String currentFragmentTag;
}
