package com.taltalia.publico.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * Small data helpers of the SDK: an id of this phone, and single bits of a status value.
 */
public class DataUtils {
    private static final String PREFS = "qv_sdk";
    private static final String KEY_UNIQUE_ID = "unique_id";

    /**
     * An id of this phone for the cloud: the Android id, or where the phone has none a random id
     * kept in the SDK's preferences so that it stays the same.
     */
    public static String getUniqueId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(androidId)) {
            return androidId;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_UNIQUE_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_UNIQUE_ID, id).apply();
        }
        return id;
    }

    /** Whether bit index of value is set. */
    public static boolean bitGet(long value, int index) {
        return ((value >> index) & 1L) == 1L;
    }
}
