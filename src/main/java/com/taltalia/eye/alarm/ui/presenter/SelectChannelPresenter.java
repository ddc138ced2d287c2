/*
 * Loads the device list through the model. When withAlarmSwitch is true and alarm-capable devices
 * exist, it then reads their push switches and writes each one onto the Device that DeviceManager
 * holds for the returned id, before showing the list. updateAlarmSwitchStatus sends the value the
 * Device already carries, so the screen sets it on the device first.
 */
package com.taltalia.eye.alarm.ui.presenter;

import com.taltalia.eye.alarm.ui.contract.SelectChannelContract;
import com.taltalia.eye.publico.base.CustomObserver;
import com.taltalia.eye.publico.entity.AppComResult;
import com.taltalia.eye.publico.entity.Device;
import com.taltalia.eye.publico.manager.DeviceManager;
import com.taltalia.eye.sdk.qv.base.QvBasePresenter;
import com.taltalia.eye.sdk.qv.util.QvSdkErrorUtil;
import com.taltalia.qvweb.device.entity.QvAlarmQueryDeviceConfig;

import java.util.List;

/**
 * Loads the devices of the alarm settings with their alarm push switches (Device.isAlarmOpenSwitch)
 * and stores a device's switch as the screen has set it.
 */
public class SelectChannelPresenter extends QvBasePresenter<SelectChannelContract.Model, SelectChannelContract.View>
        implements SelectChannelContract.Presenter {

    public SelectChannelPresenter(SelectChannelContract.Model model, SelectChannelContract.View view) {
        super(model, view);
    }

    @Override
    public void queryDeviceList(boolean isForce, boolean withAlarmSwitch) {
        getV().showLoading();
        getM().queryDeviceList(isForce).subscribe(new CustomObserver<AppComResult<List<Device>>>(this) {
            @Override
            public void onCustomNext(AppComResult<List<Device>> result) {
                // A local result of 0 or RET_NOT_CHANGED both count as a usable list; any other
                // code ends with its error text.
                if (result.getLocalRet() != 0 && result.getLocalRet() != AppComResult.RET_NOT_CHANGED) {
                    getV().hideLoading();
                    getV().showMessage(QvSdkErrorUtil.getSdkResult(result.getLocalRet()));
                    return;
                }
                List<Device> devices = result.getRespData();
                // The switch query covers the alarm-capable devices from DeviceManager, not the
                // list just returned. If there are none, or withAlarmSwitch is false, the list
                // shows at once.
                List<Device> alarmDevices = DeviceManager.getSupportAlarmDeviceList(true);
                if (!withAlarmSwitch || alarmDevices.isEmpty()) {
                    getV().hideLoading();
                    getV().showQueryDeviceListSucceedView(devices);
                    return;
                }
                getM().queryAlarmSwitch(alarmDevices, switches -> {
                    if (!isViewAttached()) {
                        return;
                    }
                    getV().hideLoading();
                    if (switches.retSuccess() && switches.getResult() != null) {
                        for (QvAlarmQueryDeviceConfig.Device state : switches.getResult().getDeviceList()) {
                            // Ids that DeviceManager does not know are skipped; ifpush 1 turns the
                            // switch on, and any other value turns it off.
                            Device device = DeviceManager.getDevice(state.getDevid());
                            if (device != null) {
                                device.setAlarmOpenSwitch(state.getIfpush() == 1);
                            }
                        }
                    } else {
                        getV().showMessage(QvSdkErrorUtil.getSdkResult(switches.getCode()));
                    }
                    // A failed switch query still shows the device list, after the error message,
                    // with the switches left as they were.
                    getV().showQueryDeviceListSucceedView(devices);
                });
            }

            @Override
            public void onCustomError(Throwable e) {
                if (isViewAttached()) {
                    getV().hideLoading();
                }
            }
        });
    }

    /** Stores the device's switch as it is now; on failure it goes back and the error shows. */
    @Override
    public void updateAlarmSwitchStatus(Device device, Runnable done) {
        // Read before the request so the failure path can set exactly the opposite value back.
        boolean on = device.isAlarmOpenSwitch();
        getM().setAlarmSwitch(device, on ? 1 : 0, result -> {
            if (!isViewAttached()) {
                return;
            }
            if (!result.retSuccess()) {
                device.setAlarmOpenSwitch(!on);
                getV().showMessage(QvSdkErrorUtil.getSdkResult(result.getCode()));
            }
            // done runs after success and failure alike, but not when the view has gone.
            done.run();
        });
    }
}
