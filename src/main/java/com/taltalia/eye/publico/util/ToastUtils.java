/*
 * Shows each toast through the application's context, so no screen has to be open and the toast
 * may stay up after the screen that asked for it closes. showL shows a long toast and showS a
 * short one, each for either a string resource or a text.
 */
package com.taltalia.eye.publico.util;

import android.widget.Toast;

import com.taltalia.qvlib.base.QvBaseApp;

/**
 * Toasts.
 */
public class ToastUtils {

    public static void showL(int resId) {
        Toast.makeText(QvBaseApp.getInstance(), resId, Toast.LENGTH_LONG).show();
    }

    public static void showL(String message) {
        Toast.makeText(QvBaseApp.getInstance(), message, Toast.LENGTH_LONG).show();
    }

    public static void showS(int resId) {
        Toast.makeText(QvBaseApp.getInstance(), resId, Toast.LENGTH_SHORT).show();
    }

    public static void showS(String text) {
        Toast.makeText(QvBaseApp.getInstance(), text, Toast.LENGTH_SHORT).show();
    }
}
