package com.taltalia.publico.entity;

/**
 * A device found on the LAN: its uid and the address it answered from.
 */
public class QvLanSearchInfo {
    private final String uid;
    private final String ip;
    private final int port;

    public QvLanSearchInfo(String uid, String ip, int port) {
        this.uid = uid;
        this.ip = ip;
        this.port = port;
    }
}
