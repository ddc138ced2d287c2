package com.taltalia.publico.entity;

/**
 * How a device is reachable right now: over P2P, and on the LAN at a local address (directMode
 * above 0 when the device takes direct LAN connections).
 */
public class QvDeviceOnlineStatus {
    private final String uid;
    private final boolean p2pOnline;
    private final boolean lanOnline;
    private final int directMode;
    private final String localIp;
    private final int localPort;

    public QvDeviceOnlineStatus(String uid, boolean p2pOnline, boolean lanOnline, int directMode, String localIp, int localPort) {
        this.uid = uid;
        this.p2pOnline = p2pOnline;
        this.lanOnline = lanOnline;
        this.directMode = directMode;
        this.localIp = localIp;
        this.localPort = localPort;
    }

    public String getUid() {
        return uid;
    }

    public boolean isP2pOnline() {
        return p2pOnline;
    }

    public boolean isLanOnline() {
        return lanOnline;
    }

    public int getDirectMode() {
        return directMode;
    }

    public String getLocalIp() {
        return localIp;
    }

    public int getLocalPort() {
        return localPort;
    }
}
