/*
 * Drives the Wi-Fi screen. getWifiList shows a refresh indicator, asks the model for the networks
 * the device sees, lists them and then reports the one marked current. setWifi sends a new network
 * and password and shows success on result code zero. Both read the device uid from the view at
 * call time, and both drop results that arrive after the view has detached.
 */
package com.taltalia.eye.device.config.iot.ui.presenter;

import com.qing.mvpart.mvp.BasePresenter;
import com.taltalia.eye.device.config.iot.ui.contract.DeviceConfigWifiContract;
import com.taltalia.eye.device.config.iot.ui.model.DeviceConfigWifiModel;
import com.taltalia.eye.sdk.qv.util.QvSdkErrorUtil;
import com.taltalia.qvweb.device.entity.QvDeviceWifiInfo;

/**
 * Reads the networks the device sees (and the one it is on) and moves the device to another.
 */
public class DeviceConfigWifiPresenter extends BasePresenter<DeviceConfigWifiModel, DeviceConfigWifiContract.View>
        implements DeviceConfigWifiContract.Presenter {

    public DeviceConfigWifiPresenter(DeviceConfigWifiModel model, DeviceConfigWifiContract.View view) {
        super(model, view);
    }

    @Override
    public void getWifiList() {
        getV().showRefresh(true);
        getM().getWifiList(getV().getDeviceUid(), result -> {
            if (!isViewAttached()) {
                return;
            }
            // The refresh is cleared before the success check, so a failed load also stops it.
            getV().showRefresh(false);
            if (!result.retSuccess()) {
                getV().showMessage(QvSdkErrorUtil.getSdkResult(result.getCode()));
                return;
            }
            getV().showWifiList(result.getResult());
            QvDeviceWifiInfo current = null;
            // If several networks are marked current, the last one in the list wins.
            for (QvDeviceWifiInfo info : result.getResult()) {
                if (info.isCurrent()) {
                    current = info;
                }
            }
            if (current == null) {
                // With no current network, the status gets a null name, quality 0 and null
                // encryption.
                getV().showCurrentStatus(null, 0, null);
            } else {
                getV().showCurrentStatus(current.getSsid(), current.getQuality(), current.isEncrypt());
            }
        });
    }

    @Override
    public void setWifi(String ssid, String pwd) {
        getM().setWifi(getV().getDeviceUid(), ssid, pwd, code -> {
            if (!isViewAttached()) {
                return;
            }
            if (code == 0) {
                getV().showSetWifiSuccess();
            } else {
                getV().showMessage(QvSdkErrorUtil.getSdkResult(code));
            }
        });
    }
}
