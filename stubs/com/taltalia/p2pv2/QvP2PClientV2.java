package com.taltalia.p2pv2;

import com.taltalia.p2p.QvP2PManager;

/**
 * Stand-in for the native P2P client (version 2). There is no P2P network here: devices are
 * reached directly, so the client never connects over UST and only keeps the listener it is given.
 */
public class QvP2PClientV2 implements QvP2PManager {
    private static final QvP2PClientV2 INSTANCE = new QvP2PClientV2();
    private OnDeviceConnectListener deviceConnectListener;

    public static QvP2PClientV2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void setDeviceConnectListener(OnDeviceConnectListener listener) {
        this.deviceConnectListener = listener;
    }

    @Override
    public int getVersion() {
        return 2;
    }

    @Override
    public boolean isConnectUst() {
        return false;
    }
}
