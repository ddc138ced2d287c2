package com.taltalia.eye.device.config.iot.ui.contract;

import com.taltalia.eye.device.manage.common.IDeviceModel;
import com.taltalia.eye.device.manage.common.IDevicePresenter;
import com.taltalia.eye.device.manage.common.IDeviceView;
import com.taltalia.publico.common.SimpleLoadListener;
import com.taltalia.qvweb.device.entity.QvDeviceAutoRebootInfo;

/**
 * The reboot schedule screen (IoT): the day and time labels it shows, and their change.
 */
public interface DeviceAutoRebootContract {
    interface View extends IDeviceView {
        void showRebootInfo(String hour, String day);
    }

    interface Presenter extends IDevicePresenter {
        /** hour and day as the screen shows them ("03:00-04:59", "Monday"). */
        void setAutoRebootConfig(String uid, String hour, String day);
    }

    interface Model extends IDeviceModel {
        void setAutoRebootConfig(String uid, QvDeviceAutoRebootInfo info, SimpleLoadListener listener);
    }
}
