package com.taltalia.qvnet.device.entity;

/**
 * The device's system information (getSystemInfo).
 */
public class QvSystemInfo {
}
