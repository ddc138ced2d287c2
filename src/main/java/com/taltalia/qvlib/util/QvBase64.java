/*
 * Encodes bytes as a single Base64 line.
 */
package com.taltalia.qvlib.util;

import android.util.Base64;

/**
 * Base64 without line breaks.
 */
public class QvBase64 {
    public static String encode(byte[] data) {
        // NO_WRAP keeps the text on one line; the default flags would break it every 76
        // characters.
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
