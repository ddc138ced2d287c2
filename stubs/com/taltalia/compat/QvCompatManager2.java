package com.taltalia.compat;

import com.taltalia.openapi.QvDeviceSDK;
import com.taltalia.publico.common.LoadListener;
import com.taltalia.publico.common.SimpleLoadListener;
import com.taltalia.publico.entity.QvAlarmMsg;
import com.taltalia.publico.entity.QvAlarmStatus;
import com.taltalia.publico.entity.QvDevice;
import com.taltalia.publico.entity.QvResult;
import com.taltalia.qvweb.Alarm.bean.request.AlarmSetRecordStateReqContent;
import com.taltalia.qvweb.device.entity.QvDeviceAllInfo;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the compat plug-in of LT devices (cloud type 3), whose own cloud and SDK are not
 * available here. The plug-in is not in compat mode, so alarm lists and records stay the SDK
 * cloud's; for LT devices it keeps the alarm switches and names it is given in memory and reads
 * device info from the device itself.
 */
public class QvCompatManager2 {
    /** Push bits 18 and 19 of an LT device's alarm status, switched on when its push is set up. */
    private static final long PUSH_BITS = (1L << 18) | (1L << 19);
    private final Map<String, Long> alarmStatus = new ConcurrentHashMap<>();

    public boolean isCompat() {
        return false;
    }

    public void initDevicePush(QvDevice device) {
        alarmStatus.merge(device.getUmid(), PUSH_BITS, (old, bits) -> old | bits);
    }

    public long getCacheAlarmStatus(QvDevice device) {
        Long status = alarmStatus.get(device.getUmid());
        return status == null ? 0L : status;
    }

    public void getAlarmStatus(QvDevice device, boolean share, Integer channelNo, LoadListener<QvAlarmStatus> listener) {
        listener.onResult(new QvResult<>(new QvAlarmStatus(getCacheAlarmStatus(device), share, channelNo == null)));
    }

    public void setAlarmStatus(QvDevice device, boolean share, Integer channelNo, QvAlarmStatus status, SimpleLoadListener listener) {
        alarmStatus.put(device.getUmid(), status.getStatus());
        listener.onResult(0);
    }

    public void modifyDeviceName(QvDevice device, String name, SimpleLoadListener listener) {
        listener.onResult(0);
    }

    public void getDeviceInfo(QvDevice device, boolean refresh, LoadListener<QvDeviceAllInfo> listener) {
        QvDeviceSDK.getInstance().getDeviceAllInfo(device.getUmid(), listener);
    }

    /** The LT cloud holds no alarms here, so the SDK cloud's page is the whole answer. */
    public void handleAlarmList(String uid, int page, int size, String startTime, String endTime, String type,
                                QvAlarmMsg msg, LoadListener<QvAlarmMsg> listener) {
        listener.onResult(new QvResult<>(msg));
    }

    public void deleteAllAlarmRecord(String uid, String startTime, String endTime, SimpleLoadListener listener) {
        listener.onResult(0);
    }

    public void deleteAlarmRecord(List<String> alarmIds, SimpleLoadListener listener) {
        listener.onResult(0);
    }

    public void setAlarmRecordState(int state, List<AlarmSetRecordStateReqContent.Record> records, SimpleLoadListener listener) {
        listener.onResult(0);
    }
}
