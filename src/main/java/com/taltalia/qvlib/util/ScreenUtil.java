/*
 * Reads the display height in pixels from the display metrics of the context's resources.
 */
package com.taltalia.qvlib.util;

import android.content.Context;

/**
 * The screen's size.
 */
public class ScreenUtil {
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
