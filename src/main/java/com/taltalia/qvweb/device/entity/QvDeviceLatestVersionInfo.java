package com.taltalia.qvweb.device.entity;

/**
 * The newest firmware the device can upgrade to (getUpgradeVersion).
 */
public class QvDeviceLatestVersionInfo {
}
