package com.taltalia.qvweb.device.entity;

/**
 * The device's settings for pushing alarms to a third-party service (get/set.thirdpartypush.info).
 */
public class QvAlarmQueryThirdPushInfo {
}
