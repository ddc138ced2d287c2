package com.taltalia.eye.sdk.core.helper;

import com.taltalia.eye.publico.common.AppVariate;
import com.taltalia.eye.publico.entity.AppComResult;
import com.taltalia.eye.publico.entity.Device;
import com.taltalia.eye.publico.entity.DeviceAbility;
import com.taltalia.eye.publico.manager.DeviceManager;
import com.taltalia.openapi.QvOpenSDK;
import com.taltalia.openapi.QvUserHelper;
import com.taltalia.publico.common.SimpleLoadListener;
import com.taltalia.publico.entity.QvDevice;
import com.taltalia.qvweb.publico.entity.QvUser;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * Fills the app's device list from the SDK: the account's devices when logged in, and the devices
 * added by IP address either way. Each device is kept in the local database.
 */
public class SdkDeviceCoreHelper {
    private static final SdkDeviceCoreHelper instance = new SdkDeviceCoreHelper();
    /** The account whose list was last read from the cloud (null: none yet). */
    private volatile String listLoadedFor;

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
                addDevices(result.getResult());
            }
            listener.onResult(result.getCode());
        });
    }

    /**
     * The account's devices and the IP devices, on the main thread. With isForce, or before the
     * logged-in account's list was first read, the cloud is asked and the app's list becomes what it
     * says (devices that left the account leave it); otherwise the list kept is given, as -200011.
     */
    public Observable<AppComResult<List<Device>>> queryDeviceList(boolean isForce) {
        return Observable.create(emitter -> {
            String account = account();
            if (!isForce && account != null && account.equals(listLoadedFor)) {
                emitter.onNext(new AppComResult<>(AppComResult.RET_NOT_CHANGED, DeviceManager.getDeviceList()));
                emitter.onComplete();
                return;
            }
            if (!AppVariate.isLoginSuccess()) {
                DeviceManager.clearDeviceList();
                addDevices(QvOpenSDK.getInstance().getIpAddDeviceList());
                emitter.onNext(new AppComResult<>(0, DeviceManager.getDeviceList()));
                emitter.onComplete();
                return;
            }
            QvOpenSDK.getInstance().getDeviceList(result -> {
                if (result.retSuccess()) {
                    List<Device> kept = addDevices(result.getResult());
                    DeviceManager.clearDeviceList();
                    DeviceManager.addDeviceList(kept);
                    listLoadedFor = account;
                }
                emitter.onNext(new AppComResult<>(result.getCode(), DeviceManager.getDeviceList()));
                emitter.onComplete();
            });
        });
    }

    private static String account() {
        QvUser user = QvUserHelper.getInstance().getUser();
        return user == null ? null : user.getId();
    }

    /** The device's online state from the cloud (1 online, 0 offline), -1 when it cannot be had. */
    public Observable<Integer> queryDevOnlineState(String uid) {
        return Observable.create(emitter -> QvOpenSDK.getInstance().getDeviceOnlineStatus(uid, state -> {
            emitter.onNext(state >= 0 ? state : -1);
            emitter.onComplete();
        }));
    }

    private static List<Device> addDevices(List<QvDevice> qvDevices) {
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
            device.setChannelNum(Math.max(qvDevice.getChannelNum(), 1));
            device.setShareDevice(qvDevice.isShareDevice());
            device.setDeviceAbility(new DeviceAbility(qvDevice.getQvDeviceAbility()));
            device.setDevOnlineState(QvOpenSDK.getInstance().getDeviceOnlineStatusDirect(qvDevice.getUmid()));
            device.save();
            devices.add(device);
        }
        DeviceManager.addDeviceList(devices);
        return devices;
    }
}
