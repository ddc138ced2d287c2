/*
 * Gives the external storage root and the app's cache directory as paths that end in the file
 * separator, ready for a file name to be appended.
 */
package com.taltalia.qvlib.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Storage locations.
 */
public class QvSystemUtil {

    public static String getSdCardPath() {
        return Environment.getExternalStorageDirectory().getPath() + File.separator;
    }

    public static String getInternalCachePath(Context context) {
        return context.getCacheDir().getPath() + File.separator;
    }
}
