package com.taltalia.qvweb.device.entity;

/**
 * Mute (babysitter) mode of a device.
 */
public class QvBabysitterState {
    private int mode;

    public QvBabysitterState(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }
}
