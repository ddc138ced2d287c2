package com.taltalia.eye.sdk.core.helper;

import com.taltalia.eye.publico.common.AppVariate;
import com.taltalia.eye.publico.entity.AppComResult;
import com.taltalia.eye.publico.entity.Device;
import com.taltalia.eye.publico.manager.DeviceManager;
import com.taltalia.openapi.QvOpenSDK;
import com.taltalia.publico.common.SimpleLoadListener;
import com.taltalia.publico.entity.QvDevice;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills the app's device list from the SDK: the account's devices when logged in, and the devices
 * added by IP address either way. Each device is kept in the local database.
 */
public class SdkDeviceCoreHelper {
    private static final SdkDeviceCoreHelper instance = new SdkDeviceCoreHelper();

    public static SdkDeviceCoreHelper getInstance() {
        return instance;
    }

    public void initDeviceList(boolean isLogin, SimpleLoadListener listener) {
        if (!isLogin) {
            addDevices(QvOpenSDK.getInstance().getIpAddDeviceList());
            listener.onResult(0);
            return;
        }
        QvOpenSDK.getInstance().getDeviceList(result -> {
            if (result.retSuccess()) {
                List<QvDevice> devices = new ArrayList<>(result.getResult());
                devices.addAll(QvOpenSDK.getInstance().getIpAddDeviceList());
                addDevices(devices);
            }
            listener.onResult(result.getCode());
        });
    }

    /**
     * Loads the device list again (as after a login: the account's devices when logged in, the IP
     * devices either way) and gives the list the app then holds. force: load even while a list is
     * held.
     */
    public Observable<AppComResult<List<Device>>> queryDeviceList(boolean force) {
        if (!force && !DeviceManager.getDeviceList().isEmpty()) {
            return Observable.just(new AppComResult<>(0, DeviceManager.getDeviceList()));
        }
        return Observable.create(emitter -> initDeviceList(AppVariate.isLoginSuccess(), ret -> {
            emitter.onNext(new AppComResult<>(ret, DeviceManager.getDeviceList()));
            emitter.onComplete();
        }));
    }

    private static void addDevices(List<QvDevice> qvDevices) {
        List<Device> devices = new ArrayList<>();
        for (QvDevice qvDevice : qvDevices) {
            Device device = DeviceManager.getDevice(qvDevice.getUmid());
            if (device == null) {
                device = new Device();
                device.cid = qvDevice.getUmid();
            }
            device.setDeviceName(qvDevice.getDevName());
            device.deviceModel = qvDevice.getDeviceModel();
            device.cloudType = qvDevice.getCloudType();
            device.addType = qvDevice.isLocalMode() ? Device.ADD_TYPE_IP : 0;
            device.save();
            devices.add(device);
        }
        DeviceManager.addDeviceList(devices);
    }
}
