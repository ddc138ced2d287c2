package com.taltalia.openapi.base;

import com.taltalia.openapi.api.QvDeviceInterface;
import com.taltalia.publico.entity.QvDevice;

/**
 * Continuation of a device check: once the device is resolved and reachable, onCheck gets the
 * interface to call it with, the device and the retry hook of the check.
 */
public interface CheckCallBack {

    void onCheck(QvDeviceInterface deviceInterface, QvDevice device, OnRetryCallBack retryCallBack);

    /**
     * The retry hook of a check: getCount is the retry budget left, onRetry starts the check
     * again with the code that failed.
     */
    interface OnRetryCallBack {
        int getCount();

        void onRetry(int code);
    }
}
