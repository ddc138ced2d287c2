/*
 * Declares the alarm calls as callbacks rather than return values: each one hands its outcome to a
 * LoadListener that carries the data or to a SimpleLoadListener that carries a code. The
 * getAlarmList overloads form two families, each adding one trailing parameter. One family reads a
 * single device by uid and one alarm type. The other reads a group with uid and keyword lists,
 * then adds a direction and then a list of alarm types.
 */
package com.taltalia.openapi.api;

import com.taltalia.publico.common.LoadListener;
import com.taltalia.publico.common.SimpleLoadListener;
import com.taltalia.publico.entity.QvAlarmMsg;
import com.taltalia.publico.entity.QvAlarmStatus;
import com.taltalia.publico.entity.QvDevice;
import com.taltalia.qvweb.Alarm.bean.request.AlarmQueryDeviceContent;
import com.taltalia.qvweb.Alarm.bean.request.AlarmSetRecordStateReqContent;
import com.taltalia.qvweb.device.entity.QvAlarmPushStateInfo;
import com.taltalia.qvweb.device.entity.QvAlarmQueryDeviceConfig;

import java.util.List;

/**
 * The cloud alarm service: alarm switches per device, channel and sub-device, the alarm messages
 * and the account's push settings. Implemented by QvAlarmApi.
 */
public interface QvAlarmApiInterface {
    /**
     * The getter takes only the uid, while the matching setter takes the whole QvDevice with the
     * same share and channelNo.
     */
    void getAlarmStatus(String uid, boolean share, Integer channelNo, LoadListener<QvAlarmStatus> listener);

    void setAlarmStatus(QvDevice device, boolean share, Integer channelNo, QvAlarmStatus status, SimpleLoadListener listener);

    /**
     * Same as the device pair, with subUid naming the sub-device.
     */
    void getSubDeviceAlarmStatus(String uid, boolean share, Integer channelNo, String subUid, LoadListener<QvAlarmStatus> listener);

    void setSubDeviceAlarmStatus(QvDevice device, boolean share, Integer channelNo, String subUid, QvAlarmStatus status,
                                 SimpleLoadListener listener);

    /**
     * The query and the setting call send the same AlarmQueryDeviceContent; the setting reports an
     * Integer through a LoadListener, not a SimpleLoadListener.
     */
    void queryAlarmDeviceStatus(AlarmQueryDeviceContent content, LoadListener<QvAlarmQueryDeviceConfig> listener);

    void settingAlarmDeviceStatus(AlarmQueryDeviceContent content, LoadListener<Integer> listener);

    /**
     * One device by uid; times and the alarm type are passed as strings.
     */
    void getAlarmList(String uid, int page, int pageSize, String startTime, String endTime, String alarmType,
                      LoadListener<QvAlarmMsg> listener);

    /** direction: null or 0 newest first, 1 oldest first. */
    void getAlarmList(String uid, int page, int pageSize, String startTime, String endTime, String alarmType,
                      Integer direction, LoadListener<QvAlarmMsg> listener);

    /**
     * Group form: uidGroup narrowed by uidList and keywords, with rows as the page size.
     */
    void getAlarmList(String uidGroup, int page, int rows, List<String> uidList, List<String> keywords, String startTime,
                      String endTime, LoadListener<QvAlarmMsg> listener);

    void getAlarmList(String uidGroup, int page, int rows, List<String> uidList, List<String> keywords, String startTime,
                      String endTime, Integer direction, LoadListener<QvAlarmMsg> listener);

    void getAlarmList(String uidGroup, int page, int rows, List<String> uidList, List<String> keywords, String startTime,
                      String endTime, Integer direction, List<String> alarmTypes, LoadListener<QvAlarmMsg> listener);

    /**
     * Removes records by id; deleteAllAlarmRecord instead clears one uid within a time range.
     */
    void deleteAlarmRecord(List<String> ids, SimpleLoadListener listener);

    void deleteAllAlarmRecord(String uid, String startTime, String endTime, SimpleLoadListener listener);

    /**
     * Marks the listed records as read.
     */
    void setAlarmReadList(List<String> ids, SimpleLoadListener listener);

    /**
     * Sets one state on every record given.
     */
    void setAlarmRecordState(int state, List<AlarmSetRecordStateReqContent.Record> records, SimpleLoadListener listener);

    /**
     * Read back as a list of strings but written as a begin and end pair.
     */
    void getAlarmPushTime(LoadListener<List<String>> listener);

    void setAlarmPushTime(String begin, String end, SimpleLoadListener listener);

    /**
     * Read and written as the same QvAlarmPushStateInfo.
     */
    void getAlarmPushResState(LoadListener<QvAlarmPushStateInfo> listener);

    void setAlarmPushResState(QvAlarmPushStateInfo info, SimpleLoadListener listener);
}
