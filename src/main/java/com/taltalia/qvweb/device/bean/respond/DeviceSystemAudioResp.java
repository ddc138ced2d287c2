package com.taltalia.qvweb.device.bean.respond;

/**
 * Reply to the system audio ability query (getDeviceAbility).
 */
public class DeviceSystemAudioResp {
}
