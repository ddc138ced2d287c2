package com.taltalia.qvlib.util;

import android.util.Log;

/**
 * The app's log.
 */
public class LogUtil {
    private static final String TAG = "qvlib";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void printStackTrace(Throwable throwable) {
        Log.e(TAG, Log.getStackTraceString(throwable));
    }
}
