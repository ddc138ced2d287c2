/*
 * Passes the reboot schedule to QvDeviceSDK for the given device; the listener gets the SDK's
 * result code.
 */
package com.taltalia.eye.device.config.iot.ui.model;

import com.qing.mvpart.mvp.BaseModel;
import com.taltalia.eye.device.config.iot.ui.contract.DeviceAutoRebootContract;
import com.taltalia.openapi.QvDeviceSDK;
import com.taltalia.publico.common.SimpleLoadListener;
import com.taltalia.qvweb.device.entity.QvDeviceAutoRebootInfo;

/**
 * The device's reboot schedule, through QvDeviceSDK.
 */
public class DeviceAutoRebootModel extends BaseModel implements DeviceAutoRebootContract.Model {
    @Override
    public void setAutoRebootConfig(String uid, QvDeviceAutoRebootInfo info, SimpleLoadListener listener) {
        // The info object goes on unchanged; DeviceAutoRebootPresenter has already turned its day
        // and hour into the device's values.
        QvDeviceSDK.getInstance().setAutoRebootConfig(uid, info, listener);
    }
}
