package com.taltalia.qvweb.device.entity;

/**
 * Enhanced PTZ range mode of a device.
 */
public class QvEnhancePtzRangeState {
    private int mode;

    public QvEnhancePtzRangeState(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }
}
