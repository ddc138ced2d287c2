/*
 * Validates dotted IPv4 addresses and domain names with two precompiled patterns; a null input
 * returns false instead of throwing.
 */
package com.taltalia.qvlib.util;

import java.util.regex.Pattern;

/**
 * Checks of address formats.
 */
public class QvRegexUtils {
    private static final Pattern IP = Pattern.compile(
            "^((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)$");
    /**
     * Labels are 1 to 63 characters and never start or end with a hyphen, the whole name is at
     * most 253, and a dot is required, so "localhost" fails.
     */
    private static final Pattern DOMAIN_NAME = Pattern.compile(
            "^(?=.{1,253}$)([a-zA-Z0-9]([a-zA-Z0-9-]{0,61}[a-zA-Z0-9])?\\.)+[a-zA-Z]{2,63}$");

    public static boolean isIP(String str) {
        return str != null && IP.matcher(str).matches();
    }

    public static boolean isDomainName(String str) {
        return str != null && DOMAIN_NAME.matcher(str).matches();
    }
}
