package com.taltalia.eye.publico.util;

import com.taltalia.qvlib.base.QvBaseApp;

import java.io.IOException;
import java.util.Arrays;
import java.util.Locale;

/**
 * Languages of the texts the app carries.
 */
public class LanguageUtil {
    private static final String DEFAULT_LANGUAGE = "en";

    /**
     * The folder under assets/text whose agreements match the phone's language; English when there
     * is none for it.
     */
    public static String getAssetsProtocolSupportLanguage() {
        String language = Locale.getDefault().getLanguage();
        try {
            String[] languages = QvBaseApp.getInstance().getAssets().list("text");
            if (languages != null && Arrays.asList(languages).contains(language)) {
                return language;
            }
        } catch (IOException ignored) {
            // no texts at all: the default folder
        }
        return DEFAULT_LANGUAGE;
    }
}
