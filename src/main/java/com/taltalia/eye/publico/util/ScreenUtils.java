/*
 * Each method reads one side from the display metrics of the given context's resources, in pixels
 * as those metrics give them.
 */
package com.taltalia.eye.publico.util;

import android.content.Context;

/**
 * The screen's size in pixels.
 */
public class ScreenUtils {

    public static int getScreenW(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenH(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
