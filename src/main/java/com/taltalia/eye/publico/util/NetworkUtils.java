/*
 * Asks the system's connectivity service about the currently active network; this reflects whether
 * a connection exists, not whether a given server can be reached.
 */
package com.taltalia.eye.publico.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The phone's network state.
 */
public class NetworkUtils {

    /** Whether the phone has a connected network. */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without the connectivity service the network counts as unavailable, so callers always
        // get an answer.
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network at all, or one that is still connecting, both give false.
        return info != null && info.isConnected();
    }
}
