package com.taltalia.qvweb.device.entity;

/**
 * A Wi-Fi network the device sees (getWifiList).
 */
public class QvDeviceWifiInfo {
}
