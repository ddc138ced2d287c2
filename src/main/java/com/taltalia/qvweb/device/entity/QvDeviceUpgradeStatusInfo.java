package com.taltalia.qvweb.device.entity;

/**
 * State of a firmware upgrade (getUpgradeStatus).
 */
public class QvDeviceUpgradeStatusInfo {
}
