package com.taltalia.qvlib.util;

import java.util.regex.Pattern;

/**
 * Text checks.
 */
public class QvTextUtil {
    private static final Pattern NUMBER = Pattern.compile("^[0-9]+$");
    private static final Pattern LETTER_AND_NUM = Pattern.compile("^(?=.*[0-9])(?=.*[a-zA-Z])[0-9a-zA-Z]+$");

    /** Digits only. */
    public static boolean checkNumber(String str) {
        return str != null && NUMBER.matcher(str).matches();
    }

    /** Letters and digits only, with at least one of each. */
    public static boolean checkLetterAndNum(String str) {
        return str != null && LETTER_AND_NUM.matcher(str).matches();
    }
}
