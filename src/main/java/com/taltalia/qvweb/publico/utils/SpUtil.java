/*
 * Reads and writes the no-login account name and password in a private SharedPreferences file. The
 * file is opened through SDKVariates.applicationContext on every call, so that context must be set
 * before any method runs. Keys never written read back as empty strings.
 */
package com.taltalia.qvweb.publico.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.taltalia.publico.common.SDKVariates;

/**
 * The SDK's own preferences: the account a no-login mode session logs in with at start.
 */
public class SpUtil {
    private static final String PREFS = "qv_sdk";
    private static final String KEY_NO_LOGIN_USER = "no_login_user";
    private static final String KEY_NO_LOGIN_PWD = "no_login_pwd";
    private static final SpUtil INSTANCE = new SpUtil();

    public static SpUtil getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return SDKVariates.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public String getNoLoginUserName() {
        return prefs().getString(KEY_NO_LOGIN_USER, "");
    }

    public String getNoLoginPassword() {
        return prefs().getString(KEY_NO_LOGIN_PWD, "");
    }

    public void setNoLoginUserName(String userName) {
        prefs().edit().putString(KEY_NO_LOGIN_USER, userName).apply();
    }

    /**
     * Both keys go into a single edit, so they are applied together. setNoLoginUserName changes
     * only the name.
     */
    public void setNoLoginUser(String userName, String password) {
        prefs().edit().putString(KEY_NO_LOGIN_USER, userName).putString(KEY_NO_LOGIN_PWD, password).apply();
    }
}
