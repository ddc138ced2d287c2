package com.taltalia.eye.alarm.ui.contract;

import com.qing.mvpart.mvp.IModel;
import com.qing.mvpart.mvp.IPresenter;
import com.qing.mvpart.mvp.IView;
import com.taltalia.eye.publico.entity.AppComResult;
import com.taltalia.eye.publico.entity.Device;
import com.taltalia.publico.common.LoadListener;
import com.taltalia.qvweb.device.entity.QvAlarmQueryDeviceConfig;

import java.util.List;

import io.reactivex.Observable;

/**
 * MVP contract of the alarm settings' device and channel list: the account's devices with their
 * alarm push switches, which the user turns on and off per device.
 */
public interface SelectChannelContract {

    interface Model extends IModel {
        Observable<AppComResult<List<Device>>> queryDeviceList(boolean isForce);

        void queryAlarmSwitch(List<Device> devices, LoadListener<QvAlarmQueryDeviceConfig> listener);

        /** ifpush 1 on, 0 off; the result is the number of devices set. */
        void setAlarmSwitch(Device device, int ifpush, LoadListener<Integer> listener);
    }

    interface View extends IView {
        void showQueryDeviceListSucceedView(List<Device> deviceList);

        void showSelectChannelNumView(int num);

        void showExceedNumLimitTip(int maxNum);

        void showAlarmDeviceSuccessView();
    }

    interface Presenter extends IPresenter {
        void queryDeviceList(boolean isForce, boolean withAlarmSwitch);

        void updateAlarmSwitchStatus(Device device, Runnable done);
    }
}
