/*
 * Sends each alarm operation to the cloud as one POST through QvCloudCaller. Each method picks the
 * call path and packs its arguments with body into a JSON object, or posts a ready request object
 * as the body. Replies come back on the listener: typed replies are parsed into the class or type
 * given, and simple ones report only the code. Methods without a sub-device delegate to their
 * sub-device counterparts with a null subUid. Every getAlarmList overload narrows down to the
 * ten-argument one, which alone posts. The class keeps no state beyond its single instance.
 */
package com.taltalia.openapi.impl;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.taltalia.openapi.api.QvAlarmApiInterface;
import com.taltalia.publico.common.LoadListener;
import com.taltalia.publico.common.SimpleLoadListener;
import com.taltalia.publico.entity.QvAlarmMsg;
import com.taltalia.publico.entity.QvAlarmStatus;
import com.taltalia.publico.entity.QvDevice;
import com.taltalia.qvweb.Alarm.bean.request.AlarmQueryDeviceContent;
import com.taltalia.qvweb.Alarm.bean.request.AlarmSetRecordStateReqContent;
import com.taltalia.qvweb.device.entity.QvAlarmPushStateInfo;
import com.taltalia.qvweb.device.entity.QvAlarmQueryDeviceConfig;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static com.taltalia.openapi.impl.QvCloudCaller.body;

/**
 * The cloud alarm service, reached like the account server with the session of the auth version
 * in use. A list call that finds no message answers -10014.
 */
public class QvAlarmApi implements QvAlarmApiInterface {
    /**
     * The only instance; the private constructor keeps callers on getInstance.
     */
    private static final QvAlarmApi INSTANCE = new QvAlarmApi();

    public static QvAlarmApi getInstance() {
        return INSTANCE;
    }

    private QvAlarmApi() {
    }

    @Override
    public void getAlarmStatus(String uid, boolean share, Integer channelNo, LoadListener<QvAlarmStatus> listener) {
        // A null subUid lets the same "alarm/status/get" call serve the device itself.
        getSubDeviceAlarmStatus(uid, share, channelNo, null, listener);
    }

    @Override
    public void setAlarmStatus(QvDevice device, boolean share, Integer channelNo, QvAlarmStatus status, SimpleLoadListener listener) {
        setSubDeviceAlarmStatus(device, share, channelNo, null, status, listener);
    }

    @Override
    public void getSubDeviceAlarmStatus(String uid, boolean share, Integer channelNo, String subUid, LoadListener<QvAlarmStatus> listener) {
        QvCloudCaller.post("alarm/status/get", body("uid", uid, "share", share, "channel", channelNo, "subUid", subUid),
                QvAlarmStatus.class, listener);
    }

    @Override
    public void setSubDeviceAlarmStatus(QvDevice device, boolean share, Integer channelNo, String subUid, QvAlarmStatus status,
                                        SimpleLoadListener listener) {
        // The uid comes from device.getUmid(), and the status flag and all-channel flag come from
        // status. Both device and status must be non-null, or this line throws a
        // NullPointerException before anything is sent.
        QvCloudCaller.post("alarm/status/set", body("uid", device.getUmid(), "share", share, "channel", channelNo,
                "subUid", subUid, "status", status.getStatus(), "allChannel", status.isAllChannel()), listener);
    }

    @Override
    public void queryAlarmDeviceStatus(AlarmQueryDeviceContent content, LoadListener<QvAlarmQueryDeviceConfig> listener) {
        // The request object is posted as the whole body, not wrapped in a name/value map.
        QvCloudCaller.post("alarm/device-switch/get", content, QvAlarmQueryDeviceConfig.class, listener);
    }

    /** The result is the number of devices whose switches were set. */
    @Override
    public void settingAlarmDeviceStatus(AlarmQueryDeviceContent content, LoadListener<Integer> listener) {
        // The reply data is parsed as an Integer. A successful reply without data gives a null
        // result, not 0.
        QvCloudCaller.post("alarm/device-switch/set", content, Integer.class, listener);
    }

    /** alarmType is a comma-separated list of alarm kinds; empty means every kind. */
    @Override
    public void getAlarmList(String uid, int page, int pageSize, String startTime, String endTime, String alarmType,
                             LoadListener<QvAlarmMsg> listener) {
        // Passes a null direction, which the ten-argument overload sends as is.
        getAlarmList(uid, page, pageSize, startTime, endTime, alarmType, null, listener);
    }

    @Override
    public void getAlarmList(String uid, int page, int pageSize, String startTime, String endTime, String alarmType,
                             Integer direction, LoadListener<QvAlarmMsg> listener) {
        // The single uid becomes a one-element uid list, and uidGroup and keywords are null.
        // alarmType is split on commas: "1,3" becomes ["1","3"], while an empty or null string
        // gives null types. Spaces are kept, so "1, 3" gives "1" and " 3".
        getAlarmList(null, page, pageSize, Collections.singletonList(uid), null, startTime, endTime, direction,
                TextUtils.isEmpty(alarmType) ? null : Arrays.asList(alarmType.split(",")), listener);
    }

    @Override
    public void getAlarmList(String uidGroup, int page, int rows, List<String> uidList, List<String> keywords, String startTime,
                             String endTime, LoadListener<QvAlarmMsg> listener) {
        // No direction and no type filter.
        getAlarmList(uidGroup, page, rows, uidList, keywords, startTime, endTime, null, null, listener);
    }

    @Override
    public void getAlarmList(String uidGroup, int page, int rows, List<String> uidList, List<String> keywords, String startTime,
                             String endTime, Integer direction, LoadListener<QvAlarmMsg> listener) {
        // No type filter.
        getAlarmList(uidGroup, page, rows, uidList, keywords, startTime, endTime, direction, null, listener);
    }

    @Override
    public void getAlarmList(String uidGroup, int page, int rows, List<String> uidList, List<String> keywords, String startTime,
                             String endTime, Integer direction, List<String> alarmTypes, LoadListener<QvAlarmMsg> listener) {
        // The only overload that posts. rows is the page size, and each list argument is sent as a
        // JSON array.
        QvCloudCaller.post("alarm/list", body("uidGroup", uidGroup, "page", page, "rows", rows, "uids", uidList,
                "keywords", keywords, "start", startTime, "end", endTime, "direction", direction, "types", alarmTypes),
                QvAlarmMsg.class, listener);
    }

    @Override
    public void deleteAlarmRecord(List<String> ids, SimpleLoadListener listener) {
        // Each id names one message.
        QvCloudCaller.post("alarm/delete", body("ids", ids), listener);
    }

    /** Empty uid and times delete every message of the account. */
    @Override
    public void deleteAllAlarmRecord(String uid, String startTime, String endTime, SimpleLoadListener listener) {
        QvCloudCaller.post("alarm/delete-all", body("uid", uid, "start", startTime, "end", endTime), listener);
    }

    @Override
    public void setAlarmReadList(List<String> ids, SimpleLoadListener listener) {
        QvCloudCaller.post("alarm/read", body("ids", ids), listener);
    }

    @Override
    public void setAlarmRecordState(int state, List<AlarmSetRecordStateReqContent.Record> records, SimpleLoadListener listener) {
        // The same state is applied to every record in the list.
        QvCloudCaller.post("alarm/record-state", body("state", state, "records", records), listener);
    }

    /** The result is [begin, end] of the daily window in which pushes are received. */
    @Override
    public void getAlarmPushTime(LoadListener<List<String>> listener) {
        // An anonymous TypeToken keeps the List<String> element type, which a plain Class cannot
        // express, so Gson parses a JSON array of strings.
        QvCloudCaller.post("alarm/push-time/get", body(), new TypeToken<List<String>>() {}.getType(), listener);
    }

    @Override
    public void setAlarmPushTime(String begin, String end, SimpleLoadListener listener) {
        QvCloudCaller.post("alarm/push-time/set", body("begin", begin, "end", end), listener);
    }

    @Override
    public void getAlarmPushResState(LoadListener<QvAlarmPushStateInfo> listener) {
        QvCloudCaller.post("alarm/push-state/get", body(), QvAlarmPushStateInfo.class, listener);
    }

    @Override
    public void setAlarmPushResState(QvAlarmPushStateInfo info, SimpleLoadListener listener) {
        // The info object is posted as the body itself.
        QvCloudCaller.post("alarm/push-state/set", info, listener);
    }
}
