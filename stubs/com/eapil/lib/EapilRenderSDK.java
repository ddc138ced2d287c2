package com.eapil.lib;

import android.app.Application;

/**
 * Stand-in for the Eapil fisheye render SDK (a vendor library with native code, not available
 * here). It keeps the key it is given and reports the key as accepted, or refused when empty.
 */
public class EapilRenderSDK {
    private static final EapilRenderSDK INSTANCE = new EapilRenderSDK();
    private String key;

    public static EapilRenderSDK getInstace() {
        return INSTANCE;
    }

    public void initEapilRenderSDK(Application application, String key, EapilSDKCallback callback) {
        this.key = key;
        if (key == null || key.isEmpty()) {
            callback.onAuthFailed();
        } else {
            callback.onAuthSuccess();
        }
    }
}
