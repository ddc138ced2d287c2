package com.taltalia.qvweb.device.entity;

/**
 * The device's ability description (getDeviceAbilityInfo).
 */
public class QvDeviceAbilityInfo {
}
