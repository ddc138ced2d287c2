/*
 * Reads and writes the device's general settings, the record that holds its daylight saving time,
 * by forwarding to QvDeviceSDK with the caller's listener.
 */
package com.taltalia.eye.device.config.iot.ui.model;

import com.qing.mvpart.mvp.BaseModel;
import com.taltalia.eye.device.config.iot.ui.contract.SummerTimeSettingContract;
import com.taltalia.openapi.QvDeviceSDK;
import com.taltalia.publico.common.LoadListener;
import com.taltalia.publico.common.SimpleLoadListener;
import com.taltalia.qvweb.device.entity.QvDeviceGeneralSettingInfo;

/**
 * The device's general settings (with its daylight saving time), through QvDeviceSDK.
 */
public class SummerTimeSettingModel extends BaseModel implements SummerTimeSettingContract.Model {
    @Override
    public void getDeviceGeneralSettingInfo(String deviceUUID, LoadListener<QvDeviceGeneralSettingInfo> listener) {
        QvDeviceSDK.getInstance().getDeviceGeneralSettingInfo(deviceUUID, listener);
    }

    @Override
    public void saveDeviceGeneralSettingInfo(String deviceUUID, QvDeviceGeneralSettingInfo generalSettingInfo, SimpleLoadListener listener) {
        // The whole record is written, so every field of it goes to the device as the caller holds
        // it, not only the daylight saving part.
        QvDeviceSDK.getInstance().setDeviceGeneralSettingInfo(deviceUUID, generalSettingInfo, listener);
    }
}
