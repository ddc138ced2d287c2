package com.taltalia.publico.utils;

import com.taltalia.openapi.QvDeviceSDK;
import com.taltalia.publico.common.LoadListener;
import com.taltalia.publico.common.SDKVariates;
import com.taltalia.publico.db.entity.QvDeviceBean_Table;
import com.taltalia.publico.entity.QvDevice;
import com.taltalia.publico.entity.QvResult;
import com.taltalia.qvweb.device.entity.QvDeviceAttachmentInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Device bookkeeping of the SDK: the channel list and sub-devices a device shows, and its
 * connection parameters checked again against the device itself.
 */
public class QvDeviceHelper {
    private static final QvDeviceHelper INSTANCE = new QvDeviceHelper();

    public static QvDeviceHelper getInstance() {
        return INSTANCE;
    }

    /** Channels 1..n; with more than one they are named "device:number", else after the device. */
    public List<QvDevice.Channel> generateChannelInfo(QvDevice device) {
        int channelNum = Math.max(device.getChannelNum(), 1);
        List<QvDevice.Channel> channels = new ArrayList<>(channelNum);
        for (int i = 1; i <= channelNum; i++) {
            channels.add(new QvDevice.Channel(i, channelNum > 1 ? device.getDevName() + ":" + i : device.getDevName()));
        }
        return channels;
    }

    /** Each channel as a sub-device of the device, coded "uid_channel". */
    public QvDeviceAttachmentInfo generateDeviceAttachmentInfo(QvDevice device) {
        List<QvDeviceAttachmentInfo.SubDevice> subDevices = new ArrayList<>();
        for (int i = 1; i <= Math.max(device.getChannelNum(), 1); i++) {
            subDevices.add(new QvDeviceAttachmentInfo.SubDevice(i, device.getDevName() + ":" + i, device.getUmid() + "_" + i, 0));
        }
        return new QvDeviceAttachmentInfo(device.getUmid(), subDevices);
    }

    /** Asks the device how many channels it has. */
    public void getChannelNum(QvDevice device, LoadListener<Integer> listener) {
        QvDeviceSDK.getInstance().getChannelNum(device, listener);
    }

    /**
     * Probes the device again with its current parameters; on success its channel count and list,
     * and its stored row, follow what the device says.
     */
    public void correctDeviceParam(QvDevice device, LoadListener<Integer> listener) {
        getChannelNum(device, result -> {
            if (result.retSuccess() && result.getResult() != null && result.getResult() > 0) {
                int channelNum = result.getResult();
                device.setChannelNum(channelNum);
                device.setChannelList(generateChannelInfo(device));
                QvDeviceBean_Table.updateDeviceBeanInfo(device, bean -> bean.setChannelNum(channelNum));
                listener.onResult(new QvResult<>(Integer.valueOf(channelNum)));
            } else {
                listener.onResult(new QvResult<>(result.getCode() != 0 ? result.getCode() : -10004));
            }
        });
    }

    /** The device's connection is checked again before its next call. */
    public void onDevicePortReset(String uid) {
        SDKVariates.removeCheckedDevUid(uid);
    }
}
