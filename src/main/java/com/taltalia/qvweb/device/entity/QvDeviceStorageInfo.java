package com.taltalia.qvweb.device.entity;

/**
 * State of the device's storage (getStorageInfo).
 */
public class QvDeviceStorageInfo {
}
