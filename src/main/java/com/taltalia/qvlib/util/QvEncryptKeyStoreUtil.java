package com.taltalia.qvlib.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.taltalia.qvlib.base.QvBaseApp;

import java.security.SecureRandom;

/**
 * The app's own encryption key for the SDK's locally stored secrets: 16 random bytes made once and
 * kept in private preferences.
 */
public class QvEncryptKeyStoreUtil {
    private static final String PREFS = "qv_key_store";
    private static final String KEY = "encrypt_key";

    public static byte[] get() {
        SharedPreferences prefs = QvBaseApp.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String stored = prefs.getString(KEY, null);
        if (stored != null) {
            return Base64.decode(stored, Base64.NO_WRAP);
        }
        byte[] key = new byte[16];
        new SecureRandom().nextBytes(key);
        prefs.edit().putString(KEY, Base64.encodeToString(key, Base64.NO_WRAP)).apply();
        return key;
    }
}
