package com.taltalia.openapi.impl;

import com.taltalia.publico.common.LoadListener;
import com.taltalia.publico.common.QvProgressCallBack;
import com.taltalia.publico.common.SimpleLoadListener;
import com.taltalia.publico.entity.QvDevice;
import com.taltalia.publico.entity.QvObservable;
import com.taltalia.publico.entity.QvSetWifiRetInfo;
import com.taltalia.publico.utils.QvTimeZone;
import com.taltalia.qvplayer.publico.entity.QvDateTime;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The device API for LT devices: the common calls, plus their own time sync, firmware upgrade and
 * AP-mode Wi-Fi setup.
 */
public class QvDeviceLtApi extends QvDeviceApi {
    /** An upgrade that shows no progress for this long has failed. */
    private static final long UPGRADE_STALL_MS = 30000L;

    private QvDeviceLtApi() {
    }

    private static class SingletonHolder {
        private static final QvDeviceLtApi instance = new QvDeviceLtApi();
    }

    public static QvDeviceLtApi getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Sets the phone's time zone and current time on the device in one call.
     */
    public void timeSync(QvDevice device, SimpleLoadListener listener) {
        setTimeZone(device, QvTimeZone.getCurrentTimeZone(), new QvDateTime(System.currentTimeMillis()).parseXml(), listener);
    }

    /**
     * Starts the upgrade, then polls its progress once a second: 0..100 goes to onProgress, -2
     * (done) to onSuccess, an error or 30 s without progress since startTime to onFail. Stopping
     * the observable ends the polling without a callback.
     */
    public void startLtUpgrade(QvDevice device, long startTime, QvObservable qvObservable, QvProgressCallBack callBack) {
        startUpgrade(device, ret -> {
            if (qvObservable.isStop()) {
                return;
            }
            if (ret != 0) {
                callBack.onFail(ret);
                return;
            }
            long[] lastProgressTime = {startTime};
            int[] lastProgress = {-1};
            qvObservable.setDisposable(Observable.interval(1, TimeUnit.SECONDS, Schedulers.io())
                    .map(tick -> getUpgradeProcess(device))
                    .observeOn(AndroidSchedulers.mainThread())
                    .takeUntil(progress -> progress == -2 || progress < -2 || progress == -1
                            || System.currentTimeMillis() - lastProgressTime[0] > UPGRADE_STALL_MS)
                    .subscribe(progress -> {
                        if (qvObservable.isStop()) {
                            return;
                        }
                        if (progress == -2) {
                            callBack.onSuccess();
                        } else if (progress < 0) {
                            callBack.onFail(progress);
                        } else if (System.currentTimeMillis() - lastProgressTime[0] > UPGRADE_STALL_MS) {
                            callBack.onFail(-1);
                        } else if (progress != lastProgress[0]) {
                            lastProgress[0] = progress;
                            lastProgressTime[0] = System.currentTimeMillis();
                            callBack.onProgress(progress);
                        }
                    }, e -> callBack.onFail(-1)));
        });
    }

    public void configWifiByApEx(String ssid, String pwd, String workMode, String dns, LoadListener<QvSetWifiRetInfo> listener) {
        configWifiByAp(ssid, pwd, workMode, dns, listener);
    }
}
