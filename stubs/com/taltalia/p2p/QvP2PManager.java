package com.taltalia.p2p;

/**
 * Stand-in for the P2P client's interface (the native P2P transport cannot be had here): the
 * members the SDK calls on whichever P2P client the app plugs in.
 */
public interface QvP2PManager {
    /**
     * Told when the client (re)connects a device; portType 1 is a port handed out again unchanged.
     */
    interface OnDeviceConnectListener {
        void onConnect(String uid, int portType);
    }

    void setDeviceConnectListener(OnDeviceConnectListener listener);

    int getVersion();

    boolean isConnectUst();
}
