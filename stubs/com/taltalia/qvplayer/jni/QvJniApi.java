/*
 * Stand-in for the player's native API (JNI, which cannot be had here): resetting the local port
 * server of the P2P tunnels drops every port handed out, which NetworkPortUtil holds.
 */
package com.taltalia.qvplayer.jni;

import com.taltalia.publico.utils.NetworkPortUtil;

public class QvJniApi {

    public static void ResetNetPortServer() {
        NetworkPortUtil.deleteAllPort();
    }
}
