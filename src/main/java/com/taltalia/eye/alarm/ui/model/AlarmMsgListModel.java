/*
 * Forwards each alarm request of the message list to a shared SDK instance and hands results back
 * through the listener it is given, keeping no fields of its own. Listing, marking read and
 * deleting go to QvOpenSDK; the recording lookup goes to QvDeviceSDK.
 */
package com.taltalia.eye.alarm.ui.model;

import com.qing.mvpart.mvp.BaseModel;
import com.taltalia.common.entity.AlarmMsgFilter;
import com.taltalia.eye.alarm.ui.contract.AlarmMsgListContract;
import com.taltalia.openapi.QvDeviceSDK;
import com.taltalia.openapi.QvOpenSDK;
import com.taltalia.publico.common.LoadListener;
import com.taltalia.publico.common.SimpleLoadListener;
import com.taltalia.publico.entity.QvAlarmMsg;
import com.taltalia.publico.entity.QvAlarmMsgItem;
import com.taltalia.qvplayer.publico.entity.QvSearchMedia;
import com.taltalia.qvplayer.publico.entity.QvSearchParam;

import java.util.Collections;
import java.util.List;

/**
 * The alarm messages of the account's cloud (QvOpenSDK) and a device's alarm recordings
 * (QvDeviceSDK).
 */
public class AlarmMsgListModel extends BaseModel implements AlarmMsgListContract.Model {

    @Override
    public void getAlarmList(AlarmMsgFilter filter, int page, int rows, LoadListener<QvAlarmMsg> listener) {
        // Event 0 stands for every type and sends no type list. Any other event becomes a one-item
        // list holding its number as text; for example, event 3 gives the list holding "3".
        List<String> types = filter.getEvent() == 0 ? null : Collections.singletonList(String.valueOf(filter.getEvent()));
        QvOpenSDK.getInstance().getAlarmList(null, page, rows, filter.getQvDevIdList(), null, null, null, null, types, listener);
    }

    @Override
    public void setAlarmRead(List<String> ids, SimpleLoadListener listener) {
        QvOpenSDK.getInstance().setAlarmReadList(ids, listener);
    }

    @Override
    public void deleteAlarm(List<QvAlarmMsgItem> alarms, SimpleLoadListener listener) {
        QvOpenSDK.getInstance().deleteAlarmRecordEx(alarms, listener);
    }

    @Override
    public void deleteAllAlarm(SimpleLoadListener listener) {
        QvOpenSDK.getInstance().deleteAllAlarmRecord(listener);
    }

    @Override
    public void getAlarmRecord(String uid, int channel, String time, LoadListener<QvSearchMedia> listener) {
        // Channel and alarm time are packed into one QvSearchParam, while uid picks the device.
        QvDeviceSDK.getInstance().getAlarmRecord(uid, new QvSearchParam(channel, time), listener);
    }
}
