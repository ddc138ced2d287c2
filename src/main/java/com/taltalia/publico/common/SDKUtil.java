package com.taltalia.publico.common;

import java.util.regex.Pattern;

/**
 * Uid helpers of the SDK.
 */
public class SDKUtil {
    /** The "_<time>" suffix an IP-added device's uid gets when several share one address. */
    private static final Pattern TIME_SUFFIX = Pattern.compile("_\\d+$");

    /**
     * The uid without the time suffix of a duplicate IP device ("192.168.1.9_1700000000000" gives
     * "192.168.1.9"); other uids as they are.
     */
    public static String checkUidNeedSplit(String uid) {
        if (uid == null) {
            return null;
        }
        return TIME_SUFFIX.matcher(uid).replaceFirst("");
    }
}
