package com.taltalia.qvlib.util;

import android.widget.Toast;

import com.taltalia.qvlib.base.QvBaseApp;

/**
 * Short toasts from anywhere in the app.
 */
public class QvToastUtil {
    public static void showS(String message) {
        Toast.makeText(QvBaseApp.getInstance(), message, Toast.LENGTH_SHORT).show();
    }
}
