package com.taltalia.eye.alarm.ui.contract;

import com.qing.mvpart.mvp.IModel;
import com.qing.mvpart.mvp.IPresenter;
import com.qing.mvpart.mvp.IView;
import com.taltalia.common.entity.AlarmMsgFilter;
import com.taltalia.eye.alarm.entity.AlarmInfo;
import com.taltalia.publico.common.LoadListener;
import com.taltalia.publico.common.SimpleLoadListener;
import com.taltalia.publico.entity.QvAlarmMsg;
import com.taltalia.publico.entity.QvAlarmMsgItem;
import com.taltalia.qvplayer.publico.entity.QvSearchMedia;

import java.util.List;

/**
 * MVP contract of the alarm message list: pages of the account's alarm messages, newest first,
 * marked read or deleted one by one or all at once.
 */
public interface AlarmMsgListContract {

    interface Model extends IModel {
        /** page counts from 1; -10014 when the page holds nothing. */
        void getAlarmList(AlarmMsgFilter filter, int page, int rows, LoadListener<QvAlarmMsg> listener);

        void setAlarmRead(List<String> ids, SimpleLoadListener listener);

        void deleteAlarm(List<QvAlarmMsgItem> alarms, SimpleLoadListener listener);

        void deleteAllAlarm(SimpleLoadListener listener);

        void getAlarmRecord(String uid, int channel, String time, LoadListener<QvSearchMedia> listener);
    }

    interface View extends IView {
        /** The presenter's list, whose positions the view hands back. */
        void setAlarmMsgList(List<AlarmInfo> alarmInfoList);

        void setListViewLoadMoreEnable(boolean enable);

        void jumpToPlaybackView(AlarmInfo alarmInfo);

        void jumpToPreviewView(AlarmInfo alarmInfo);

        void jumpToSelectAlarmMsgFilterView();

        /** operation 1: a first page came in; 2: a further page; 0: the list changed in place. */
        void showAlarmMsgListView(int operation, List<AlarmInfo> alarmInfoList);

        void showAlarmMsgDetailDialog(String eventName, AlarmInfo alarmInfo);

        void showQueryRecordSuccess(String deviceUid, int channelNum, QvSearchMedia qvSearchMedia);
    }

    interface Presenter extends IPresenter {
        void queryAlarmMsgList(boolean first, AlarmMsgFilter filter);

        void setReadMessage(int position);

        void deleteAlarmMsg(int position);

        void deleteAllAlarmMsg();

        void queryAlarmRecord(AlarmInfo alarmInfo);
    }
}
