package com.taltalia.qvweb.device.bean.json.respond;

/**
 * Frame rate mode: content of get.fps.mode replies and of set.fps.mode.
 */
public class FpsEntity {
    private int mode;

    public FpsEntity(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }
}
