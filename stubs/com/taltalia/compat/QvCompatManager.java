package com.taltalia.compat;

import com.taltalia.publico.utils.LogUtil;

/**
 * Stand-in for the compat plug-in that lets the SDK run beside another vendor's account SDK (not
 * available here). Without that SDK there is nothing to set up and no other service address to
 * look up; the plug-in only records that the SDK asked.
 */
public class QvCompatManager {
    private boolean initialized;

    public void initSDK() {
        initialized = true;
        LogUtil.i("compat sdk initialized");
    }

    public void queryAddress() {
        LogUtil.i("compat address query, initialized: " + initialized);
    }
}
