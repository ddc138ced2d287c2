/*
 * Forwards the device's Wi-Fi list query and the Wi-Fi change to QvDeviceSDK, one call each. The
 * caller's listener is passed straight through, so results and error codes reach the presenter as
 * the SDK reports them.
 */
package com.taltalia.eye.device.config.iot.ui.model;

import com.qing.mvpart.mvp.BaseModel;
import com.taltalia.eye.device.config.iot.ui.contract.DeviceConfigWifiContract;
import com.taltalia.openapi.QvDeviceSDK;
import com.taltalia.publico.common.LoadListener;
import com.taltalia.publico.common.SimpleLoadListener;
import com.taltalia.qvweb.device.entity.QvDeviceWifiInfo;

import java.util.List;

/**
 * The device's Wi-Fi, through QvDeviceSDK.
 */
public class DeviceConfigWifiModel extends BaseModel implements DeviceConfigWifiContract.Model {
    @Override
    public void getWifiList(String uid, LoadListener<List<QvDeviceWifiInfo>> listener) {
        QvDeviceSDK.getInstance().getWifiList(uid, listener);
    }

    @Override
    public void setWifi(String uid, String ssid, String pwd, SimpleLoadListener listener) {
        // The SDK method is setWifiInfo; the network name and password are handed over as given.
        QvDeviceSDK.getInstance().setWifiInfo(uid, ssid, pwd, listener);
    }
}
