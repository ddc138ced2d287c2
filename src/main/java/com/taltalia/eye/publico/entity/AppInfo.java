package com.taltalia.eye.publico.entity;

import android.content.Context;
import android.content.SharedPreferences;

import com.taltalia.qvlib.base.QvBaseApp;

/**
 * The account the app logs in with, kept in private preferences so that the next start can log in
 * by itself.
 */
public class AppInfo {
    public static final String PREFS = "app_info";
    public static final String KEY_ACCOUNT = "account";
    public static final String KEY_PASSWORD = "password";
    private static AppInfo instance;
    private final SharedPreferences sp;

    private AppInfo(Context context) {
        sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized AppInfo getInstance() {
        if (instance == null) {
            instance = new AppInfo(QvBaseApp.getInstance());
        }
        return instance;
    }

    public String getAccount() {
        return sp.getString(KEY_ACCOUNT, "");
    }

    public void setAccount(String account) {
        sp.edit().putString(KEY_ACCOUNT, account).apply();
    }

    /** Forgets the account (and its password) kept for the next start. */
    public void clearAppInfo() {
        sp.edit().clear().apply();
    }

    public String getPassword() {
        return sp.getString(KEY_PASSWORD, "");
    }

    public void setPassword(String password) {
        sp.edit().putString(KEY_PASSWORD, password).apply();
    }
}
