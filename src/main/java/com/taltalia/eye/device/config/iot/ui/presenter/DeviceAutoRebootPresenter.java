/*
 * Turns the day and hour labels picked on the screen into the device's values and sends them as
 * one reboot schedule. On result code zero it shows the picked labels; any other code becomes an
 * error message.
 */
package com.taltalia.eye.device.config.iot.ui.presenter;

import com.qing.mvpart.mvp.BasePresenter;
import com.taltalia.common.base.App;
import com.taltalia.eye.device.config.iot.ui.contract.DeviceAutoRebootContract;
import com.taltalia.eye.device.config.iot.ui.model.DeviceAutoRebootModel;
import com.taltalia.eye.publico.util.ConversionDataUtil;
import com.taltalia.eye.sdk.qv.util.QvSdkErrorUtil;
import com.taltalia.qvweb.device.entity.QvDeviceAutoRebootInfo;

/**
 * Sends a reboot schedule picked on the screen (its labels turned into the device's day and hour)
 * and shows it once the device took it.
 */
public class DeviceAutoRebootPresenter extends BasePresenter<DeviceAutoRebootModel, DeviceAutoRebootContract.View>
        implements DeviceAutoRebootContract.Presenter {

    public DeviceAutoRebootPresenter(DeviceAutoRebootModel model, DeviceAutoRebootContract.View view) {
        super(model, view);
    }

    @Override
    public void setAutoRebootConfig(String uid, String hour, String day) {
        QvDeviceAutoRebootInfo info = new QvDeviceAutoRebootInfo();
        // The day conversion needs the app context; the hour conversion does not.
        info.rebootday = ConversionDataUtil.INSTANCE.localDayDataToServer(App.getContext(), day);
        info.reboothour = ConversionDataUtil.INSTANCE.localHourDataToServer(hour);
        // The callback may arrive after the screen is gone, so the attach check comes before
        // anything touches getV().
        getM().setAutoRebootConfig(uid, info, code -> {
            if (!isViewAttached()) {
                return;
            }
            if (code == 0) {
                // The labels as picked, not the converted values, go back to the screen.
                getV().showRebootInfo(hour, day);
            } else {
                getV().showMessage(QvSdkErrorUtil.getSdkResult(code));
            }
        });
    }
}
