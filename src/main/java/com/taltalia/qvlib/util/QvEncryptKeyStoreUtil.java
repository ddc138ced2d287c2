package com.taltalia.qvlib.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.taltalia.qvlib.base.QvBaseApp;

import java.security.SecureRandom;

/**
 * The app's own encryption key for locally stored secrets: made once at random and kept in private
 * preferences.
 */
public class QvEncryptKeyStoreUtil {
    private static final String PREFS = "qv_key_store";
    private static final String KEY = "encrypt_key";

    public static String get() {
        SharedPreferences prefs = QvBaseApp.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String key = prefs.getString(KEY, null);
        if (key == null) {
            byte[] bytes = new byte[16];
            new SecureRandom().nextBytes(bytes);
            StringBuilder hex = new StringBuilder();
            for (byte b : bytes) {
                hex.append(String.format("%02x", b));
            }
            key = hex.toString();
            prefs.edit().putString(KEY, key).apply();
        }
        return key;
    }
}
