package com.taltalia.qvweb.device.bean.json.respond;

/**
 * Enhanced PTZ range mode: content of get.enhance.ptz.range replies and of set.enhance.ptz.range.
 */
public class GetEnhancePtzRangeState {
    private int mode;

    public GetEnhancePtzRangeState(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }
}
