package com.taltalia.qvweb.device.bean.json.respond;

/**
 * Mute (babysitter) mode: content of get.babysitter replies and of set.babysitter.
 */
public class GetBabysitterState {
    private int mode;

    public GetBabysitterState(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }
}
