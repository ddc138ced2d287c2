package com.taltalia.qvlib.base;

import android.app.Application;

/**
 * The application base: gives the utilities the running application.
 */
public class QvBaseApp extends Application {
    private static QvBaseApp instance;

    public static QvBaseApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
