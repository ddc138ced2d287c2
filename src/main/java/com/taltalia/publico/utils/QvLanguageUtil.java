package com.taltalia.publico.utils;

import java.util.Locale;

/**
 * The language alarm pushes are written in: the phone's, as "zh-CN"/"zh-TW" for Chinese and the
 * language code otherwise.
 */
public class QvLanguageUtil {
    public static String initMsgNotifyLang() {
        Locale locale = Locale.getDefault();
        if ("zh".equals(locale.getLanguage())) {
            String country = locale.getCountry();
            return "TW".equals(country) || "HK".equals(country) || "MO".equals(country) ? "zh-TW" : "zh-CN";
        }
        return locale.getLanguage();
    }
}
