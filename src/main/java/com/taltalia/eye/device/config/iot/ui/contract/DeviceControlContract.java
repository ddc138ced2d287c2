package com.taltalia.eye.device.config.iot.ui.contract;

import com.taltalia.eye.device.manage.common.IDeviceModel;
import com.taltalia.eye.device.manage.common.IDevicePresenter;
import com.taltalia.eye.device.manage.common.IDeviceView;
import com.taltalia.publico.common.LoadListener;
import com.taltalia.publico.common.SimpleLoadListener;
import com.taltalia.qvweb.device.bean.json.respond.HdrConfig;
import com.taltalia.qvweb.device.bean.respond.DeviceAllInfoResp;
import com.taltalia.qvweb.device.entity.QvDeviceStorageInfo;

/**
 * The device's control panel: its switches (video, flip, indicator light, HDR), the memory card,
 * the infrared light mode and the reboot. showOrHideView's types: 0 video, 1 flip, 2 light,
 * 3 memory card, 4 reboot, 5 infrared light, 6 smart switch, 7 volume, 8 summer time, 9 HDR.
 */
public interface DeviceControlContract {
    interface View extends IDeviceView {
        void hideView();

        void showView();

        void showHdrSwitch(boolean opened);

        void showInfraredLight(int mode, boolean editable);

        void showLedSwitch(boolean opened);

        void showOrHideView(int type, boolean show);

        void showRebootSuccess();

        void showSdCardStatus(boolean clickable, boolean isError, String status);

        void showVideoFlipSwitch(boolean opened);

        void showVideoSwitch(boolean opened);
    }

    interface Presenter extends IDevicePresenter {
        void setInfraredLightMode(int mode);

        /** Shows the state last read again, with the memory card read anew. */
        void showAllInfo();

        void queryCurrentState();

        void queryDeviceInfo();

        void videoSwitch();

        void videoFlipSwitch();

        void ledSwitch();

        void hdrSwitch();

        void reboot();
    }

    interface Model extends IDeviceModel {
        void getDeviceAllInfo(String uid, LoadListener<DeviceAllInfoResp> listener);

        void getHdrConfig(String uid, LoadListener<HdrConfig> listener);

        void getStorageInfo(String uid, LoadListener<QvDeviceStorageInfo> listener);

        void setVideoSwitch(String uid, boolean open, SimpleLoadListener listener);

        void setVideoFlip(String uid, boolean flip, SimpleLoadListener listener);

        void setLed(String uid, boolean open, SimpleLoadListener listener);

        void setHdr(String uid, boolean open, SimpleLoadListener listener);

        void setInfraredLight(String uid, int mode, SimpleLoadListener listener);

        void reboot(String uid, SimpleLoadListener listener);
    }
}
