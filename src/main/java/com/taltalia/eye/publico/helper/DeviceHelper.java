package com.taltalia.eye.publico.helper;

import com.taltalia.core.R;
import android.widget.ImageView;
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
}
