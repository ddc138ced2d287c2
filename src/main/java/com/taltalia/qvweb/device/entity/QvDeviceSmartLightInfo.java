package com.taltalia.qvweb.device.entity;

/**
 * Smart light settings of a channel (getSmartLightInfo with a channel).
 */
public class QvDeviceSmartLightInfo {
}
