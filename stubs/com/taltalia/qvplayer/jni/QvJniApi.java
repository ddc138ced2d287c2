package com.taltalia.qvplayer.jni;

import com.taltalia.publico.utils.LogUtil;

/**
 * Stand-in for the native JNI API of the P2P port server (the native library cannot be had here).
 * No local port server runs, so a reset has no ports to drop; it is only counted.
 */
public class QvJniApi {
    private static int resetCount;

    public static synchronized void ResetNetPortServer() {
        resetCount++;
        LogUtil.i("net port server reset " + resetCount);
    }
}
