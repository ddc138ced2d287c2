/*
 * Gives the alarm settings screen its device list and the devices' alarm push switches. Devices
 * come as an Observable from SdkDeviceCoreHelper. Switches are read and written through QvOpenSDK,
 * with results coming back in listener callbacks. Both switch calls describe devices by cid in an
 * AlarmQueryDeviceContent and differ only in the push value they fill.
 */
package com.taltalia.eye.alarm.ui.model;

import com.qing.mvpart.mvp.BaseModel;
import com.taltalia.eye.alarm.ui.contract.SelectChannelContract;
import com.taltalia.eye.publico.entity.AppComResult;
import com.taltalia.eye.publico.entity.Device;
import com.taltalia.eye.sdk.core.helper.SdkDeviceCoreHelper;
import com.taltalia.openapi.QvOpenSDK;
import com.taltalia.publico.common.LoadListener;
import com.taltalia.qvweb.Alarm.bean.request.AlarmQueryDeviceContent;
import com.taltalia.qvweb.device.entity.QvAlarmQueryDeviceConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The app's device list (SdkDeviceCoreHelper) and the devices' alarm push switches on the cloud
 * (QvOpenSDK).
 */
public class SelectChannelModel extends BaseModel implements SelectChannelContract.Model {

    @Override
    public Observable<AppComResult<List<Device>>> queryDeviceList(boolean isForce) {
        // observeOn moves delivery to the main thread, so a subscriber may update views directly.
        return SdkDeviceCoreHelper.getInstance().queryDeviceList(isForce).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void queryAlarmSwitch(List<Device> devices, LoadListener<QvAlarmQueryDeviceConfig> listener) {
        List<AlarmQueryDeviceContent.Device> asked = new ArrayList<>();
        for (Device device : devices) {
            // Push value and channel list stay null for the query, whereas setAlarmSwitch fills
            // the push value; an empty devices list still sends a request with no entries.
            asked.add(new AlarmQueryDeviceContent.Device(device.getCid(), null, null));
        }
        QvOpenSDK.getInstance().queryAlarmDeviceOpenStatus(new AlarmQueryDeviceContent(asked), listener);
    }

    @Override
    public void setAlarmSwitch(Device device, int ifpush, LoadListener<Integer> listener) {
        // One entry covering the whole device: its cid and ifpush, with no channel list.
        AlarmQueryDeviceContent content = new AlarmQueryDeviceContent(
                Collections.singletonList(new AlarmQueryDeviceContent.Device(device.getCid(), ifpush, null)));
        QvOpenSDK.getInstance().settingAlarmDeviceOpenStatus(content, listener);
    }
}
