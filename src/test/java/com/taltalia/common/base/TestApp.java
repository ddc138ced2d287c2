package com.taltalia.common.base;

import com.taltalia.eye.publico.common.AppConfig;
import com.taltalia.eye.publico.util.SpUtil;
import com.taltalia.stubs.cloud.CloudStandIn;
import com.taltalia.test.ArouterOnJvm;

import java.io.IOException;

/**
 * The Application Robolectric creates (robolectric.properties): the app's own App, started as on a
 * phone whose account server is the cloud stand-in on this machine. The host parts come first:
 * ARouter's route classes are registered (ARouter cannot scan dex files on the JVM), the cloud
 * stand-in is started once per test JVM, and the app's server-address setting points at it.
 */
public class TestApp extends App {
    private static CloudStandIn cloud;

    /** The cloud stand-in the app talks to, started on first use. */
    public static synchronized CloudStandIn cloud() {
        if (cloud == null) {
            try {
                cloud = new CloudStandIn(0);
            } catch (IOException e) {
                throw new IllegalStateException("could not start the cloud stand-in", e);
            }
            AppConfig.QV_SERVER_PORT = cloud.getPort();
        }
        return cloud;
    }

    @Override
    public void onCreate() {
        try {
            ArouterOnJvm.registerRoutesFromClasspath();
        } catch (Exception e) {
            throw new IllegalStateException("could not register ARouter routes", e);
        }
        cloud();
        getSharedPreferences(SpUtil.PREFS, MODE_PRIVATE).edit().putString(SpUtil.KEY_APP_SERVICE_IP, "127.0.0.1").commit();
        super.onCreate();
    }
}
