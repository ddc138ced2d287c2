package com.taltalia.eye.device.config.iot.ui.contract;

import com.taltalia.eye.device.manage.common.IDeviceModel;
import com.taltalia.eye.device.manage.common.IDevicePresenter;
import com.taltalia.eye.device.manage.common.IDeviceView;
import com.taltalia.publico.common.LoadListener;
import com.taltalia.publico.common.SimpleLoadListener;
import com.taltalia.qvweb.device.entity.QvDeviceWifiInfo;

import java.util.List;

/**
 * The device's Wi-Fi screen: the networks it sees, the one it is on, and moving it to another.
 */
public interface DeviceConfigWifiContract {
    interface View extends IDeviceView {
        /** ssid null: the device is on no Wi-Fi network. */
        void showCurrentStatus(String ssid, int quality, Boolean encrypt);

        void showRefresh(boolean isRefreshing);

        void showSetWifiSuccess();

        void showWifiList(List<QvDeviceWifiInfo> list);
    }

    interface Presenter extends IDevicePresenter {
        void getWifiList();

        void setWifi(String ssid, String pwd);
    }

    interface Model extends IDeviceModel {
        void getWifiList(String uid, LoadListener<List<QvDeviceWifiInfo>> listener);

        void setWifi(String uid, String ssid, String pwd, SimpleLoadListener listener);
    }
}
