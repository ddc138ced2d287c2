package com.taltalia.common.base;

import com.taltalia.test.ArouterOnJvm;

/**
 * The Application Robolectric creates (robolectric.properties): the app's own App, with ARouter's
 * route classes registered first, since ARouter cannot scan dex files on the JVM.
 */
public class TestApp extends App {
    @Override
    public void onCreate() {
        try {
            ArouterOnJvm.registerRoutesFromClasspath();
        } catch (Exception e) {
            throw new IllegalStateException("could not register ARouter routes", e);
        }
        super.onCreate();
    }
}
