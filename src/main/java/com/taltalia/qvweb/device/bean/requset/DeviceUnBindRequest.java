package com.taltalia.qvweb.device.bean.requset;

/**
 * Content of the request that marks a device as unbound (setDeviceUnbindState).
 */
public class DeviceUnBindRequest {
}
