package com.taltalia.qvweb.device.bean.respond;

/**
 * Reply of an IoT device to the all-info query (getDeviceAllInfoIot).
 */
public class DeviceAllInfoResp {
}
