package com.taltalia.eye.publico.entity;

/**
 * What a device supports, as the app reads it.
 */
public class DeviceAbility {
    private boolean supportNoLoginShare;

    public boolean isSupportNoLoginShare() {
        return supportNoLoginShare;
    }

    public void setSupportNoLoginShare(boolean supportNoLoginShare) {
        this.supportNoLoginShare = supportNoLoginShare;
    }
}
