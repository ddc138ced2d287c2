package com.taltalia.publico.entity;

/**
 * How a device is bound in the cloud: the number of accounts bound to it, the limit, and whether
 * the limit is reached or the asking account is one of them.
 */
public class QvDeviceBindInfo {
    private boolean upperLimit;
    private int bindCount;
    private int maxBindCount;
    private boolean bindBySelf;

    public QvDeviceBindInfo(boolean upperLimit, int bindCount, int maxBindCount, boolean bindBySelf) {
        this.upperLimit = upperLimit;
        this.bindCount = bindCount;
        this.maxBindCount = maxBindCount;
        this.bindBySelf = bindBySelf;
    }

    public boolean isUpperLimit() {
        return upperLimit;
    }
}
