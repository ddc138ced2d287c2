package com.taltalia.eye.publico.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.taltalia.qvlib.base.QvBaseApp;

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

    /** Whether the app shows the door-phone (VDP) devices and their alarms. */
    public boolean isSupportVdp() {
        return sp.getBoolean("support_vdp", false);
    }
}
