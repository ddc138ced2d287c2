package com.taltalia.eye.publico.helper;

import com.taltalia.eye.publico.entity.Device;
import com.taltalia.openapi.QvVariates;
import com.taltalia.publico.entity.QvDevice;
import com.taltalia.publico.entity.QvDeviceOnlineStatus;

/**
 * Device actions the app shares between screens.
 */
public class DeviceHelper {
    private static final DeviceHelper instance = new DeviceHelper();

    public static DeviceHelper getInstance() {
        return instance;
    }

    /** A LAN-added device seen on the LAN is reached there directly. */
    public void setLanConnectDevice(Device device, QvDeviceOnlineStatus status) {
        QvDevice qvDevice = QvVariates.getDirectDevice(device.getCid());
        if (qvDevice != null) {
            qvDevice.setLanConnect(status.isLanOnline());
        }
    }
}
