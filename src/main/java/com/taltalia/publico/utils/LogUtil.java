package com.taltalia.publico.utils;

import android.util.Log;

/**
 * The SDK's log, under one tag.
 */
public class LogUtil {
    private static final String TAG = "QvSDK";

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    /** Logs the throwable; QvDeviceSDK.dealWithError may hand it null. */
    public static void printStackTrace(Throwable t) {
        Log.e(TAG, String.valueOf(t == null ? null : t.getMessage()), t);
    }
}
