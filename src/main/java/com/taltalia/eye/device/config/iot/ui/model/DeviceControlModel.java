/*
 * Turns the control panel's requests into QvDeviceSDK calls on one SDK instance held for the
 * model's life. The presenter speaks in booleans, while most SDK setters here take an int state,
 * so the video, flip and HDR calls map true to 1 and false to 0 before forwarding. The LED call
 * alone takes the boolean as is. Listeners pass through unchanged, so the SDK's result or code
 * reaches the presenter directly.
 */
package com.taltalia.eye.device.config.iot.ui.model;

import com.qing.mvpart.mvp.BaseModel;
import com.taltalia.eye.device.config.iot.ui.contract.DeviceControlContract;
import com.taltalia.openapi.QvDeviceSDK;
import com.taltalia.publico.common.LoadListener;
import com.taltalia.publico.common.SimpleLoadListener;
import com.taltalia.qvweb.device.bean.json.respond.HdrConfig;
import com.taltalia.qvweb.device.bean.respond.DeviceAllInfoResp;
import com.taltalia.qvweb.device.entity.QvDeviceStorageInfo;

/**
 * The control panel's device calls, through QvDeviceSDK.
 */
public class DeviceControlModel extends BaseModel implements DeviceControlContract.Model {
    private final QvDeviceSDK sdk = QvDeviceSDK.getInstance();

    @Override
    public void getDeviceAllInfo(String uid, LoadListener<DeviceAllInfoResp> listener) {
        // This is the IoT variant of the all-info query; its DeviceAllInfoResp carries both the
        // switch states and the function list.
        sdk.getDeviceAllInfoIot(uid, listener);
    }

    @Override
    public void getHdrConfig(String uid, LoadListener<HdrConfig> listener) {
        sdk.getHdrConfig(uid, listener);
    }

    @Override
    public void getStorageInfo(String uid, LoadListener<QvDeviceStorageInfo> listener) {
        sdk.getStorageInfo(uid, listener);
    }

    @Override
    public void setVideoSwitch(String uid, boolean open, SimpleLoadListener listener) {
        sdk.setVideoSwitchState(uid, open ? 1 : 0, listener);
    }

    @Override
    public void setVideoFlip(String uid, boolean flip, SimpleLoadListener listener) {
        // The second argument is the flip state as 0 or 1; the third is 1 on every call from here.
        sdk.setScreenFlipState(uid, flip ? 1 : 0, 1, listener);
    }

    @Override
    public void setLed(String uid, boolean open, SimpleLoadListener listener) {
        sdk.deviceSetLedState(uid, open, listener);
    }

    @Override
    public void setHdr(String uid, boolean open, SimpleLoadListener listener) {
        sdk.setHdrConfig(uid, open ? 1 : 0, listener);
    }

    @Override
    public void setInfraredLight(String uid, int mode, SimpleLoadListener listener) {
        sdk.setInfraredLight(uid, mode, listener);
    }

    @Override
    public void reboot(String uid, SimpleLoadListener listener) {
        sdk.setDeviceReboot(uid, listener);
    }
}
