package com.taltalia.qvlib.util;

import android.widget.Toast;

import com.taltalia.qvlib.base.QvBaseApp;

/**
 * Toasts of the library layer.
 */
public class QvToastUtil {

    public static void showS(String text) {
        Toast.makeText(QvBaseApp.getInstance(), text, Toast.LENGTH_SHORT).show();
    }
}
