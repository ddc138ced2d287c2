/*
 * Builds the SDK's start parameters from the app's external pictures and movies directories,
 * through one shared instance.
 */
package com.taltalia.eye.sdk.qv.processor;

import android.os.Environment;

import com.taltalia.eye.sdk.base.entity.param.SdkInitParam;
import com.taltalia.qvlib.base.QvBaseApp;

import java.io.File;

/**
 * The SDK's start parameters as the app gives them.
 */
public class QvClientCoreProcessor {
    private static final QvClientCoreProcessor instance = new QvClientCoreProcessor();

    public static QvClientCoreProcessor getInstance() {
        return instance;
    }

    public SdkInitParam getSdkInitParam() {
        QvBaseApp app = QvBaseApp.getInstance();
        // Each path ends in the file separator, so a file name can be appended directly; a new
        // SdkInitParam is built on every call.
        return new SdkInitParam(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + File.separator,
                app.getExternalFilesDir(Environment.DIRECTORY_MOVIES) + File.separator);
    }
}
