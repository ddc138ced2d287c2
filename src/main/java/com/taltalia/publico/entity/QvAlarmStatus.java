package com.taltalia.publico.entity;

/**
 * The cloud alarm switches of a device: one bit per alarm kind (bits 18 and 19 are push). allChannel
 * means the status stands for every channel of the device.
 */
public class QvAlarmStatus {
    private long status;
    private boolean share;
    private boolean allChannel;

    public QvAlarmStatus(long status, boolean share, boolean allChannel) {
        this.status = status;
        this.share = share;
        this.allChannel = allChannel;
    }

    public long getStatus() {
        return status;
    }

    public boolean isAllChannel() {
        return allChannel;
    }
}
