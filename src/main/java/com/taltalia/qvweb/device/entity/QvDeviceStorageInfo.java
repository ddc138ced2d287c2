package com.taltalia.qvweb.device.entity;

/**
 * State of the device's storage (getStorageInfo): status (STATUS_*), total and free space in MB.
 */
public class QvDeviceStorageInfo {
    public static final int STATUS_NONE = 0;
    public static final int STATUS_NORMAL = 1;
    public static final int STATUS_ERROR = 2;

    public int status;
    public long total;
    public long free;
}
