package com.taltalia.qvweb.device.bean.requset;

/**
 * Fill light mode of a channel, sent with setDeviceFillLightModeState.
 */
public class DeviceFillLightModeRequest {
}
