/*
 * Registers a default-network callback with the ConnectivityManager and passes each availability
 * change to the caller's CallBack. Each report is posted through a main-looper Handler, so
 * CallBack runs on the main thread and not on the thread the system calls back on.
 */
package com.taltalia.qvweb.publico.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Handler;
import android.os.Looper;

/**
 * Watches the phone's default network and reports, on the main thread, when it becomes available
 * or is lost.
 */
public class NetUtil {
    public interface CallBack {
        void isAvailable(boolean available);
    }

    /**
     * Each call registers its own callback, so two calls deliver every change twice.
     */
    public static void bindNetState(Context context, CallBack callBack) {
        Handler handler = new Handler(Looper.getMainLooper());
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Android calls onAvailable soon after registration if a default network already exists,
        // so the caller also learns the current state.
        manager.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                handler.post(() -> callBack.isAvailable(true));
            }

            @Override
            public void onLost(Network network) {
                handler.post(() -> callBack.isAvailable(false));
            }
        });
    }
}
