package com.taltalia.qvweb.device.entity;

/**
 * Sound-and-light alarm settings of a device (getSoundLightConfig / setSoundLightConfig).
 */
public class QvDeviceSoundLightControlInfo {
}
