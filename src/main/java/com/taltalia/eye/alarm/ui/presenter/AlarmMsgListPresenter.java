/*
 * Holds the alarm messages on screen and the number of the last page loaded. queryAlarmMsgList
 * fetches a page through the model and merges it into the list. The read, delete and delete-all
 * calls change the list only after the cloud answers with code 0. The view is handed this very
 * list through setAlarmMsgList and reports positions in it, which are checked against its size.
 * Every callback first returns if the view has gone, leaving the list untouched.
 */
package com.taltalia.eye.alarm.ui.presenter;

import com.taltalia.common.entity.AlarmMsgFilter;
import com.taltalia.eye.alarm.entity.AlarmInfo;
import com.taltalia.eye.alarm.ui.contract.AlarmMsgListContract;
import com.taltalia.eye.sdk.qv.base.QvBasePresenter;
import com.taltalia.eye.sdk.qv.util.QvSdkErrorUtil;
import com.taltalia.publico.entity.QvAlarmMsgItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps the alarm messages shown, page by page (PAGE_SIZE a page, newest first): a first page
 * replaces them, a further page is added below; a page shorter than PAGE_SIZE is the last.
 */
public class AlarmMsgListPresenter extends QvBasePresenter<AlarmMsgListContract.Model, AlarmMsgListContract.View>
        implements AlarmMsgListContract.Presenter {
    public static final int PAGE_SIZE = 15;
    /** The cloud's answer when a page holds no message. */
    private static final int NO_MESSAGE = -10014;

    /**
     * A single instance for the presenter's life: it is cleared and refilled, never replaced, so
     * the reference the view holds stays current.
     */
    private final List<AlarmInfo> alarmInfoList = new ArrayList<>();
    /**
     * Last page number loaded, 0 before any; it moves only when a page comes back with messages or
     * with NO_MESSAGE.
     */
    private int page;

    public AlarmMsgListPresenter(AlarmMsgListContract.Model model, AlarmMsgListContract.View view) {
        super(model, view);
    }

    @Override
    public void queryAlarmMsgList(boolean first, AlarmMsgFilter filter) {
        // Example: with pages 1 and 2 loaded, page is 2 and a further query asks for page 3; a
        // first query always asks for page 1.
        int wanted = first ? 1 : page + 1;
        int operation = first ? 1 : 2;
        getM().getAlarmList(filter, wanted, PAGE_SIZE, result -> {
            if (!isViewAttached()) {
                return;
            }
            List<AlarmInfo> received = new ArrayList<>();
            if (result.retSuccess()) {
                for (QvAlarmMsgItem item : result.getResult().getList()) {
                    received.add(new AlarmInfo(item));
                }
            } else if (result.getCode() != NO_MESSAGE) {
                // Any other failure keeps page and the list as they were, so a retry asks for the
                // same page; the view still gets the list with this operation.
                getV().showMessage(QvSdkErrorUtil.getSdkResult(result.getCode()));
                getV().showAlarmMsgListView(operation, alarmInfoList);
                return;
            }
            // NO_MESSAGE reaches here with received empty: a first query then empties the list,
            // while a further one adds nothing.
            page = wanted;
            if (first) {
                alarmInfoList.clear();
            }
            alarmInfoList.addAll(received);
            getV().setAlarmMsgList(alarmInfoList);
            getV().showAlarmMsgListView(operation, alarmInfoList);
            // Only further pages set load-more: a full page of 15 may have more behind it, while 0
            // to 14 messages, NO_MESSAGE included, end the list.
            if (!first) {
                getV().setListViewLoadMoreEnable(received.size() >= PAGE_SIZE);
            }
        });
    }

    @Override
    public void setReadMessage(int position) {
        if (position < 0 || position >= alarmInfoList.size()) {
            return;
        }
        AlarmInfo info = alarmInfoList.get(position);
        if (info.getMsgState() == AlarmInfo.MSG_STATE_READ) {
            return;
        }
        // Messages already read send no request. On success, the AlarmInfo captured here is marked
        // rather than whatever sits at position by then.
        getM().setAlarmRead(Collections.singletonList(info.getId()), code -> {
            if (!isViewAttached()) {
                return;
            }
            if (code == 0) {
                info.setMsgState(AlarmInfo.MSG_STATE_READ);
                getV().showAlarmMsgListView(0, alarmInfoList);
            } else {
                getV().showMessage(QvSdkErrorUtil.getSdkResult(code));
            }
        });
    }

    @Override
    public void deleteAlarmMsg(int position) {
        if (position < 0 || position >= alarmInfoList.size()) {
            return;
        }
        AlarmInfo info = alarmInfoList.get(position);
        getV().showLoading();
        // The AlarmInfo itself goes to the model as the QvAlarmMsgItem to delete.
        getM().deleteAlarm(Collections.singletonList(info), code -> {
            if (!isViewAttached()) {
                return;
            }
            getV().hideLoading();
            if (code == 0) {
                // Removed by object rather than position, since the list may have been refilled
                // while the request ran.
                alarmInfoList.remove(info);
                getV().setAlarmMsgList(alarmInfoList);
                getV().showAlarmMsgListView(0, alarmInfoList);
            } else {
                getV().showMessage(QvSdkErrorUtil.getSdkResult(code));
            }
        });
    }

    @Override
    public void deleteAllAlarmMsg() {
        getV().showLoading();
        getM().deleteAllAlarm(code -> {
            if (!isViewAttached()) {
                return;
            }
            getV().hideLoading();
            if (code == 0) {
                alarmInfoList.clear();
                getV().setAlarmMsgList(alarmInfoList);
                getV().showAlarmMsgListView(0, alarmInfoList);
            } else {
                getV().showMessage(QvSdkErrorUtil.getSdkResult(code));
            }
        });
    }

    @Override
    public void queryAlarmRecord(AlarmInfo alarmInfo) {
        getV().showLoading();
        getM().getAlarmRecord(alarmInfo.getDevId(), alarmInfo.getChNum(), alarmInfo.getTime(), result -> {
            if (!isViewAttached()) {
                return;
            }
            getV().hideLoading();
            if (result.retSuccess()) {
                getV().showQueryRecordSuccess(alarmInfo.getDevId(), alarmInfo.getChNum(), result.getResult());
            } else {
                getV().showMessage(QvSdkErrorUtil.getSdkResult(result.getCode()));
            }
        });
    }
}
