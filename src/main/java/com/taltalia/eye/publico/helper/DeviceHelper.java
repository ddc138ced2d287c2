package com.taltalia.eye.publico.helper;

import android.widget.ImageView;

import com.taltalia.core.R;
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

    /** Shows a Wi-Fi signal quality (0-100) as the signal icon of its level. */
    public void showDeviceSign(int quality, ImageView imageView) {
        imageView.setImageResource(quality >= 70 ? R.drawable.icon_wifi_signal_strong
                : quality >= 40 ? R.drawable.icon_wifi_signal_middle : R.drawable.icon_wifi_signal_weak);
    }

    /** A filter of the device list running in the background; nothing runs one in this program. */
    public static DeviceFilterObservable mDeviceFilterObservable;

    /** A background filter of the device list that a screen stops when it closes. */
    public interface DeviceFilterObservable {
        void stop();
    }

    /** The icon of a device type ("NVR..." a recorder, else a camera), coloured when online. */
    public int getDeviceTypeImageRes(String devType, boolean online) {
        boolean recorder = devType != null && devType.toUpperCase(java.util.Locale.ROOT).startsWith("NVR");
        if (recorder) {
            return online ? R.drawable.device_icon_nvr_online : R.drawable.device_icon_nvr_offline;
        }
        return online ? R.drawable.device_icon_ipc_online : R.drawable.device_icon_ipc_offline;
    }
}
