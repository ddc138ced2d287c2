package com.taltalia.qvweb.publico.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.taltalia.core.QvCore;
import com.taltalia.publico.common.SDKVariates;

import java.security.SecureRandom;

/**
 * The AES key the core encrypts stored secrets with: set by the app (QvOpenSDK#setEncryptKey) or,
 * when the SDK initialises it itself, made at random once and kept in the SDK's private preferences.
 */
public class EncryptUtil {
    private static final String PREFS = "qv_sdk_key";
    private static final String KEY_AES = "aes_key";

    public static boolean isIsInit() {
        return QvCore.getInstance().getAesKey() != null;
    }

    /** A 128-bit key: 16 random bytes, made on the first call and read back on the later ones. */
    public static void initAes() {
        SharedPreferences prefs = SDKVariates.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String stored = prefs.getString(KEY_AES, null);
        if (stored == null) {
            byte[] key = new byte[16];
            new SecureRandom().nextBytes(key);
            stored = Base64.encodeToString(key, Base64.NO_WRAP);
            prefs.edit().putString(KEY_AES, stored).commit();
        }
        QvCore.getInstance().setAesKey(Base64.decode(stored, Base64.NO_WRAP));
    }
}
