package com.taltalia.eye.publico.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.taltalia.qvlib.base.QvBaseApp;

import java.util.List;
import java.util.Map;

/**
 * The app's settings, kept in private preferences.
 */
public class SpUtil {
    public static final String PREFS = "app_settings";
    public static final String KEY_APP_SERVICE_IP = "app_service_ip";
    private static SpUtil instance;
    private final SharedPreferences sp;

    private SpUtil(Context context) {
        sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized SpUtil getInstance() {
        if (instance == null) {
            instance = new SpUtil(QvBaseApp.getInstance());
        }
        return instance;
    }

    public void setPadMode(boolean padMode) {
        sp.edit().putBoolean("pad_mode", padMode).apply();
    }

    /** Set when the user left the app-password prompt without the password. */
    public boolean getAppSkill() {
        return sp.getBoolean("app_skill", false);
    }

    public void setAppSkill(boolean skill) {
        sp.edit().putBoolean("app_skill", skill).apply();
    }

    public void setScreenLongSideLength(int length) {
        sp.edit().putInt("screen_long_side", length).apply();
    }

    public void setScreenShortSideLength(int length) {
        sp.edit().putInt("screen_short_side", length).apply();
    }

    /** The app password is on. */
    public boolean getPasswordProtect() {
        return sp.getBoolean("password_protect", false);
    }

    public void setPasswordProtect(boolean on) {
        sp.edit().putBoolean("password_protect", on).apply();
    }

    public String getPasswordProtectNumber() {
        return sp.getString("password_protect_number", "");
    }

    public void setPasswordProtectNumber(String password) {
        sp.edit().putString("password_protect_number", password).apply();
    }

    public boolean isFirstCoverInstall() {
        return sp.getBoolean("first_cover_install", true);
    }

    public void setIsFirstCoverInstall(boolean first) {
        sp.edit().putBoolean("first_cover_install", first).apply();
    }

    public boolean getRememberPwd() {
        return sp.getBoolean("remember_pwd", true);
    }

    public void setRememberPwd(boolean remember) {
        sp.edit().putBoolean("remember_pwd", remember).apply();
    }

    /** The account server's service id, when one was chosen; empty for the configured one. */
    public String getServiceId() {
        return sp.getString("service_id", "");
    }

    /** The account server's address, when one was set; empty for the configured one. */
    public String getAppServiceIp() {
        return sp.getString(KEY_APP_SERVICE_IP, "");
    }

    public void setAppServiceIp(String address) {
        sp.edit().putString(KEY_APP_SERVICE_IP, address).apply();
    }

    public void setAppServicePort(int port) {
        sp.edit().putInt("app_service_port", port).apply();
    }

    /** Alarm notifications are kept quiet (do not disturb). */
    public boolean getNoDisturb() {
        return sp.getBoolean("no_disturb", false);
    }

    public void setNoDisturb(boolean noDisturb) {
        sp.edit().putBoolean("no_disturb", noDisturb).apply();
    }

    public boolean getVibration() {
        return sp.getBoolean("vibration", true);
    }

    public void setVibration(boolean vibration) {
        sp.edit().putBoolean("vibration", vibration).apply();
    }

    public boolean getNotificationSound() {
        return sp.getBoolean("notification_sound", true);
    }

    public void setNotificationSound(boolean sound) {
        sp.edit().putBoolean("notification_sound", sound).apply();
    }

    /** What a tap on an alarm notification opens: "Alarm", "Live" or "PlayBack". */
    public String getAlarmNotificationType() {
        return sp.getString("alarm_notification_type", "Alarm");
    }

    public void setAlarmNotificationType(String type) {
        sp.edit().putString("alarm_notification_type", type).apply();
    }

    /** The app serves door phones (VDP). */
    public boolean isSupportVdp() {
        return sp.getBoolean("support_vdp", false);
    }

    public void setSupportVdp(boolean supportVdp) {
        sp.edit().putBoolean("support_vdp", supportVdp).apply();
    }

    /** How IP-added devices reach the VSU: 0 not at all, 1 HTTPS only, 2 any way. */
    public int getIpAddVsuMode() {
        return sp.getInt("ip_add_vsu_mode", 0);
    }

    public void setIpAddVsuMode(int mode) {
        sp.edit().putInt("ip_add_vsu_mode", mode).apply();
    }

    /** Shares of single channels are accepted. */
    public boolean isSupportSubShare() {
        return sp.getBoolean("support_sub_share", false);
    }

    public void setSupportSubShare(boolean support) {
        sp.edit().putBoolean("support_sub_share", support).apply();
    }

    /** Dates are picked on the Persian calendar. */
    public boolean isUsePersianCalendar() {
        return sp.getBoolean("use_persian_calendar", false);
    }

    public void setUsePersianCalendar(boolean use) {
        sp.edit().putBoolean("use_persian_calendar", use).apply();
    }

    /** The account server the app last used. */
    public String getLastServerAddress() {
        return sp.getString("last_server_address", "");
    }

    public void setLastServerAddress(String address) {
        sp.edit().putString("last_server_address", address).apply();
    }

    /** The channels each device's preview showed (null forgets them). */
    public void setPreviewChannelMap(Map<String, List<Integer>> map) {
        if (map == null) {
            sp.edit().remove("preview_channel_map").apply();
        } else {
            sp.edit().putString("preview_channel_map", new Gson().toJson(map)).apply();
        }
    }

    /** A newer version of the app is out (see getVersionName). */
    public boolean isNeedVersionUpdate() {
        return sp.getBoolean("need_version_update", false);
    }

    public void setNeedVersionUpdate(boolean need) {
        sp.edit().putBoolean("need_version_update", need).apply();
    }

    /** The name of the newest version of the app that is out. */
    public String getVersionName() {
        return sp.getString("version_name", "");
    }

    public void setVersionName(String versionName) {
        sp.edit().putString("version_name", versionName).apply();
    }
}
