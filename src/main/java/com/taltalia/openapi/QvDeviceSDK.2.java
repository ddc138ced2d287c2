/*
 * Wraps calls on a device API interface so each request reaches its result listener through a
 * checking wrapper from the base class, a CGI-specific checker that also gets the device, or no
 * wrapper at all. Most helpers forward one request to the interface. Two flows do more. The
 * all-info query post-processes the device's ability string, with cache and database updates and
 * an optional follow-up OSD query. Storage formatting sends the format command, then polls
 * progress once a second on an IO thread and reports to a progress callback on the main thread,
 * restarting the poll after errors until 30 seconds pass without progress.
 */
package com.taltalia.openapi;
import android.text.TextUtils;
import com.taltalia.openapi.api.QvDeviceInterface;
import com.taltalia.openapi.base.CheckCallBack;
import com.taltalia.openapi.base.QvBaseSDK;
import com.taltalia.publico.common.LoadListener;
import com.taltalia.publico.common.QvProgressCallBack;
import com.taltalia.publico.common.SimpleLoadListener;
import com.taltalia.publico.db.entity.QvDeviceBean_Table;
import com.taltalia.publico.entity.QvDevice;
import com.taltalia.publico.entity.QvDeviceAbility;
import com.taltalia.publico.entity.QvDeviceCache;
import com.taltalia.publico.entity.QvResult;
import com.taltalia.publico.utils.EmitterUtils;
import com.taltalia.publico.utils.LogUtil;
import com.taltalia.qvplayer.publico.entity.QvSearchParam;
import com.taltalia.qvweb.device.entity.QvDeviceAllInfo;
import com.taltalia.qvweb.device.entity.QvDeviceCreateUnlockQrCodeInfo;
import com.taltalia.qvweb.publico.utils.QvCacheSpUtil;
import com.taltalia.qvweb.publico.utils.RxJavaUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.List;

/**
 * Every helper ends with the same trio: the device API, the target device, and the retry callback.
 * The checking wrapper receives the retry callback so it can trigger a retry from a result.
 * Helpers differ mainly in which wrapper, if any, sits between the API and the listener.
 */
public class QvDeviceSDK extends QvBaseSDK {

    private void createUnlockQrCodeInfoCall(String oldPwd, String pwd, QvDeviceCreateUnlockQrCodeInfo createUnlockQrCodeInfo,
                                            LoadListener listener, QvDeviceInterface qvDeviceApi, QvDevice curDevice, CheckCallBack.OnRetryCallBack retryBack){
        // The plain and new passwords and the QR info object go to the API unchanged; the listener
        // sees the result only after it passes through checkRet.
        qvDeviceApi.createUnlockQrCodeInfo(curDevice, oldPwd, pwd, createUnlockQrCodeInfo, checkRet(listener, retryBack));
    }

    private void deleteFaceUnlockInfoCall(List faceFileList, SimpleLoadListener listener, QvDeviceInterface qvDeviceApi, QvDevice curDevice, CheckCallBack.OnRetryCallBack retryBack){
        // The face file list is forwarded as a raw List, so element types are not checked here.
        qvDeviceApi.deleteFaceUnlockInfo(curDevice, faceFileList, checkRet(listener, retryBack));
    }

    private void deletePTZPresetCall(List list, SimpleLoadListener listener, QvDeviceInterface qvDeviceApi, QvDevice curDevice, CheckCallBack.OnRetryCallBack retryBack){
        qvDeviceApi.deletePTZPreset(curDevice, list, checkRet(listener, retryBack));
    }

    private void deletePresetCall(int channelNum, int presetIndex, SimpleLoadListener listener, QvDeviceInterface qvDeviceApi, QvDevice curDevice, CheckCallBack.OnRetryCallBack retryBack){
        // Unlike the other delete helpers, this one uses checkCgiRet, which is also handed the
        // device along with the listener and retry callback.
        qvDeviceApi.deletePreset(curDevice, channelNum, presetIndex, checkCgiRet(curDevice, listener, retryBack));
    }

    private void deleteSmartSwitchCall(int switchID, int switchGroup, SimpleLoadListener listener, QvDeviceInterface qvDeviceApi, QvDevice curDevice, CheckCallBack.OnRetryCallBack retryBack){
        qvDeviceApi.deleteSmartSwitch(curDevice, switchID, switchGroup, checkRet(listener, retryBack));
    }

    private void deleteTempPwdUnlockInfoCall(List indexList, SimpleLoadListener listener, QvDeviceInterface qvDeviceApi, QvDevice curDevice, CheckCallBack.OnRetryCallBack retryBack){
        qvDeviceApi.deleteTempPwdUnlockInfo(curDevice, indexList, checkRet(listener, retryBack));
    }

    private void deleteUnlockQrCodesCall(List qrCodeList, SimpleLoadListener listener, QvDeviceInterface qvDeviceApi, QvDevice curDevice, CheckCallBack.OnRetryCallBack retryBack){
        qvDeviceApi.deleteUnlockQrCodes(curDevice, qrCodeList, checkRet(listener, retryBack));
    }

    private void deleteVoiceInfoCall(List voiceInfoList, SimpleLoadListener listener, QvDeviceInterface qvDeviceApi, QvDevice curDevice, CheckCallBack.OnRetryCallBack retryBack){
        qvDeviceApi.deleteVoiceInfo(curDevice, voiceInfoList, checkRet(listener, retryBack));
    }

    private void deviceSetLedStateCall(boolean open, SimpleLoadListener listener, QvDeviceInterface qvDeviceApi, QvDevice curDevice, CheckCallBack.OnRetryCallBack retryBack){
        // The boolean goes straight through; true and false select the LED state and are not
        // mapped to codes here.
        qvDeviceApi.deviceSetLedState(curDevice, open, checkRet(listener, retryBack));
    }

    private void deviceUnlockCall(int unlockId, int unlockAction, String code, SimpleLoadListener listener, QvDeviceInterface qvDeviceApi, QvDevice curDevice, CheckCallBack.OnRetryCallBack retryBack){
        qvDeviceApi.deviceUnlock(curDevice, unlockId, unlockAction, code, checkRet(listener, retryBack));
    }

    private static void deviceUnlockOnlyShortcutResultCall(SimpleLoadListener listener, QvResult result) {
        // Adapts a full QvResult to the int-only SimpleLoadListener by passing just its code.
        listener.onResult(result.getCode());
    }

    private void deviceUnlockOnlyShortcutCall(int unlockId, int unlockAction, String code, SimpleLoadListener listener, QvDeviceInterface qvDeviceApi, QvDevice curDevice, CheckCallBack.OnRetryCallBack retryBack){
        // Sends exactly the same unlock request and wrapping as deviceUnlockCall; only the helper
        // name differs.
        qvDeviceApi.deviceUnlock(curDevice, unlockId, unlockAction, code, checkRet(listener, retryBack));
    }

    private static void formatDeviceStorageFailCall(QvProgressCallBack callBack, QvResult result) {
        // Only nonzero codes reach onFail; a zero code produces no callback at all.
        if (result.getCode() != 0) {
            callBack.onFail(result.getCode());
        }
    }

    // starts polling the format progress once the format command succeeded
    private void formatDeviceStorageResultCall(String umid, int sessionId, QvProgressCallBack callBack, int ret) {
        // A zero return starts polling with the current time as the base of the 30-second
        // no-progress window; any other code goes straight to onFail and polling never starts.
        if (ret == 0) {
            getFormatProgress(umid, sessionId, System.currentTimeMillis(), callBack);
        } else {
            callBack.onFail(ret);
        }
    }

    private void formatDeviceStorageCall(int sessionId, String umid, QvProgressCallBack callBack, QvDeviceInterface qvDeviceApi, QvDevice curDevice, CheckCallBack.OnRetryCallBack retryBack) {
        // The cast makes the lambda a SimpleLoadListener, so it receives only the int result code
        // after checkRet has seen it.
        qvDeviceApi.formatDeviceStorage(curDevice, sessionId,
                checkRet((SimpleLoadListener) ret -> formatDeviceStorageResultCall(umid, sessionId, callBack, ret), retryBack));
    }

    private void getAlarmChannelCall(LoadListener listener, QvDeviceInterface qvDeviceApi, QvDevice curDevice, CheckCallBack.OnRetryCallBack retryBack){
        // This overload queries without an alarm type; the next one adds it.
        qvDeviceApi.getAlarmChannel(curDevice, checkRet(listener, retryBack));
    }

    private void getAlarmChannelCall(int alarmType, LoadListener listener, QvDeviceInterface qvDeviceApi, QvDevice curDevice, CheckCallBack.OnRetryCallBack retryBack){
        qvDeviceApi.getAlarmChannel(curDevice, alarmType, checkRet(listener, retryBack));
    }

    private void getAlarmDetailConfigCall(int alarmType, LoadListener listener, QvDeviceInterface qvDeviceApi, QvDevice curDevice, CheckCallBack.OnRetryCallBack retryBack){
        qvDeviceApi.getAlarmConfig(curDevice, alarmType, checkRet(listener, retryBack));
    }

    private static void getAlarmDisarmCall(LoadListener listener, QvDeviceInterface qvDeviceApi, QvDevice curDevice, CheckCallBack.OnRetryCallBack retryBack) {
        // The listener goes to the API as is, without checkRet, so results arrive unchecked and no
        // retry is triggered from here.
        qvDeviceApi.getAlarmDisarm(curDevice, listener);
    }

    private static void getAlarmDisarmNumberCall(LoadListener listener, QvDeviceInterface qvDeviceApi, QvDevice curDevice, CheckCallBack.OnRetryCallBack retryBack) {
        qvDeviceApi.getAlarmDisarmNumber(curDevice, listener);
    }

    private void getAlarmEventListCall(int channelNum, boolean isDetail, LoadListener listener, QvDeviceInterface qvDeviceApi, QvDevice curDevice, CheckCallBack.OnRetryCallBack retryBack){
        // The channel number and the detail flag pass through unchanged; the result is checked by
        // the CGI checker for this device.
        qvDeviceApi.getAlarmEventList(curDevice, channelNum, isDetail, checkCgiRet(curDevice, listener, retryBack));
    }

    private void getAlarmInputInfoCall(int channelNum, LoadListener listener, QvDeviceInterface qvDeviceApi, QvDevice curDevice, CheckCallBack.OnRetryCallBack retryBack){
        qvDeviceApi.getAlarmInputInfo(curDevice, channelNum, checkCgiRet(curDevice, listener, retryBack));
    }

    private void getAlarmMotionDetectionVCall(int channelNum, LoadListener listener, QvDeviceInterface qvDeviceApi, QvDevice curDevice, CheckCallBack.OnRetryCallBack retryBack){
        qvDeviceApi.getAlarmMotionDetectionV(curDevice, channelNum, checkCgiRet(curDevice, listener, retryBack));
    }

    private void getAlarmOutConfigCall(int alarmOutPortNum, LoadListener listener, QvDeviceInterface qvDeviceApi, QvDevice curDevice, CheckCallBack.OnRetryCallBack retryBack){
        qvDeviceApi.getAlarmOutConfig(curDevice, alarmOutPortNum, checkCgiRet(curDevice, listener, retryBack));
    }

    private void getAlarmProgramCall(LoadListener listener, QvDeviceInterface qvDeviceApi, QvDevice curDevice, CheckCallBack.OnRetryCallBack retryBack){
        qvDeviceApi.getAlarmProgram(curDevice, checkRet(listener, retryBack));
    }

    private void getAlarmProgramExCall(LoadListener listener, QvDeviceInterface qvDeviceApi, QvDevice curDevice, CheckCallBack.OnRetryCallBack retryBack){
        qvDeviceApi.getAlarmProgramEx(curDevice, checkRet(listener, retryBack));
    }

    private void getAlarmRecordCall(QvSearchParam searchParam, LoadListener listener, QvDeviceInterface qvDeviceApi, QvDevice curDevice, CheckCallBack.OnRetryCallBack retryBack){
        // The search parameters object is forwarded whole; its fields are not checked here.
        qvDeviceApi.getAlarmRecord(curDevice, searchParam, checkRet(listener, retryBack));
    }

    private void getAlarmVideoLostVCall(int channelNum, LoadListener listener, QvDeviceInterface qvDeviceApi, QvDevice curDevice, CheckCallBack.OnRetryCallBack retryBack){
        qvDeviceApi.getAlarmVideoLostV(curDevice, channelNum, checkCgiRet(curDevice, listener, retryBack));
    }

    private static void getAlarmVoiceConfigCall(int alarmOut, LoadListener listener, QvDeviceInterface qvDeviceApi, QvDevice curDevice, CheckCallBack.OnRetryCallBack retryBack) {
        // Like the other static helpers, this one hands over the bare listener.
        qvDeviceApi.getAlarmVoiceConfig(curDevice, alarmOut, listener);
    }

    private void getAllChannelTypeCall(LoadListener listener, QvDeviceInterface qvDeviceApi, QvDevice curDevice, CheckCallBack.OnRetryCallBack retryBack) {
        qvDeviceApi.getAllChannelType(curDevice, checkRet(listener, retryBack));
    }

    private void getAttachmentInfoCall(LoadListener listener, QvDeviceInterface qvDeviceApi, QvDevice curDevice, CheckCallBack.OnRetryCallBack retryBack) {
        qvDeviceApi.getAttachmentInfo(curDevice, checkRet(listener, retryBack));
    }

    private void getBabysitterStateCall(LoadListener listener, QvDeviceInterface qvDeviceApi, QvDevice curDevice, CheckCallBack.OnRetryCallBack retryBack) {
        qvDeviceApi.getBabysitterState(curDevice, checkRet(listener, retryBack));
    }

    private void getChannelNumCall(LoadListener listener, QvDeviceInterface qvDeviceApi, QvDevice curDevice, CheckCallBack.OnRetryCallBack retryBack){
        qvDeviceApi.getChannelNum(curDevice, checkCgiRet(curDevice, listener, retryBack));
    }

    private void getChannelNumCall2(LoadListener listener, QvDeviceInterface qvDeviceApi, QvDevice curDevice, CheckCallBack.OnRetryCallBack retryBack){
        // Issues the same getChannelNum request with the same CGI checking as getChannelNumCall.
        qvDeviceApi.getChannelNum(curDevice, checkCgiRet(curDevice, listener, retryBack));
    }

    private void getChannelNumNewCall(LoadListener listener, QvDeviceInterface qvDeviceApi, QvDevice curDevice, CheckCallBack.OnRetryCallBack retryBack){
        qvDeviceApi.getChannelNumNew(curDevice, checkCgiRet(curDevice, listener, retryBack));
    }

    private void getChannelTypeCall(int channelNum, LoadListener listener, QvDeviceInterface qvDeviceApi, QvDevice curDevice, CheckCallBack.OnRetryCallBack retryBack){
        qvDeviceApi.getChannelType(curDevice, channelNum, checkRet(listener, retryBack));
    }

    private void getDeviceAbilityCall(LoadListener listener, QvDeviceInterface qvDeviceApi, QvDevice curDevice, CheckCallBack.OnRetryCallBack retryBack) {
        qvDeviceApi.getDeviceAbility(curDevice, checkCgiRet(curDevice, listener, retryBack));
    }

    private void getDeviceAbilityInfoCall(LoadListener listener, QvDeviceInterface qvDeviceApi, QvDevice curDevice, CheckCallBack.OnRetryCallBack retryBack){
        qvDeviceApi.getDeviceAbilityInfo(curDevice, checkRet(listener, retryBack));
    }

    private void getDeviceAlarmEventListCall(LoadListener listener, QvDeviceInterface qvDeviceApi, QvDevice curDevice, CheckCallBack.OnRetryCallBack retryBack){
        qvDeviceApi.getDeviceAlarmEventList(curDevice, checkCgiRet(curDevice, listener, retryBack));
    }

    private void getDeviceAlarmEventListCall(int alarmType, LoadListener listener, QvDeviceInterface qvDeviceApi, QvDevice curDevice, CheckCallBack.OnRetryCallBack retryBack) {
        qvDeviceApi.getDeviceAlarmEventList(curDevice, alarmType, checkCgiRet(curDevice, listener, retryBack));
    }

    private void getDeviceAllInfoCall(LoadListener listener, String uid, QvDeviceInterface qvDeviceApi, QvDevice curDevice, CheckCallBack.OnRetryCallBack retryBack) {
        // For LT devices the caller's listener is used directly: no checkRet, and none of the
        // ability caching below.
        if (curDevice.isLtDevice()) {
            qvDeviceApi.getDeviceAllInfo(curDevice, listener);
        } else {
            qvDeviceApi.getDeviceAllInfo(curDevice, checkRet(new LoadListener<QvDeviceAllInfo>() {
                @Override
                public void onResult(QvResult<QvDeviceAllInfo> result) {
                    // A failed result skips all ability handling and goes to the final onResult
                    // unchanged.
                    if (result.retSuccess()) {
                        String ability = result.getResult().getDevAbility();
                        // The ability is first built from the freshly returned string; it is
                        // replaced below if that string is empty.
                        QvDeviceAbility deviceAbility = new QvDeviceAbility(uid, ability);
                        if (TextUtils.isEmpty(ability)) {
                            LogUtil.i("device ability is null");
                            // Fallback: with no ability string in the reply, the ability info
                            // stored in the device cache for this uid is used instead.
                            QvDeviceCache deviceCache = QvVariates.getDeviceCache(uid);
                            if (deviceCache == null) {
                                LogUtil.i("device cache ability is also null");
                                // Returning here delivers the result exactly once and also skips
                                // the OSD lookup, since there is no ability to test.
                                listener.onResult(result);
                                return;
                            } else {
                                deviceAbility = new QvDeviceAbility(uid, deviceCache.getAbilityInfo());
                            }
                        } else {
                            // A non-empty ability string is stored on the device object; the
                            // cache-fallback path does not touch it.
                            curDevice.setTransparentBasedata(ability);

                            if (curDevice.isLocalMode()) {
                                // 更新能力
                                QvDeviceBean_Table.updateDeviceBeanInfo(curDevice, bean -> {
                                    LogUtil.i("update ip device(" + curDevice.getUmid() + ") ability: " + ability);
                                    bean.setAbilityInfo(ability);
                                });
                            }
                        }
                        // This test runs on whichever ability was chosen, fresh or cached; the
                        // branch logs fish-eye support.
                        if (deviceAbility.getSupportStatus(26)) {
                            LogUtil.i("support fish eye");
                            // The OSD query runs on its own and is not awaited: the listener is
                            // called below straight away, and a failed OSD query only leaves the
                            // cache unchanged.
                            qvDeviceApi.getFishEyeDeviceOsdInfo(curDevice, result1 -> {
                                if (result1.retSuccess()) {
                                    LogUtil.i("query device Time Title Info success");
                                    QvCacheSpUtil.getInstance().setFishEyeOsd(uid, result1.getResult());
                                }
                            });
                        }
                    }
                    // The single delivery point for both successful and failed results on the
                    // non-LT path.
                    listener.onResult(result);
                }
            }, retryBack));
        }
    }

    private static void getDeviceAllInfoIotCall(LoadListener listener, QvDeviceInterface qvDeviceApi, QvDevice curDevice, CheckCallBack.OnRetryCallBack retryBack) {
        // The method reference adapts the listener's onResult to whatever callback type the IoT
        // query expects, with no checking wrapper.
        qvDeviceApi.getDeviceAllInfoIot(curDevice, listener::onResult);
    }

    private static void getDeviceFillLightModeStateCall(int channelNum, LoadListener listener, QvDeviceInterface qvDeviceApi, QvDevice curDevice, CheckCallBack.OnRetryCallBack retryBack) {
        qvDeviceApi.getDeviceFillLightModeState(curDevice, channelNum, listener);
    }

    private void getDeviceGeneralSettingInfoCall(LoadListener listener, QvDeviceInterface qvDeviceApi, QvDevice curDevice, CheckCallBack.OnRetryCallBack retryBack){
        qvDeviceApi.getDeviceGeneralSettingInfo(curDevice, checkCgiRet(curDevice, listener, retryBack));
    }

    private void getDeviceGeneralSettingInfoCall(int channelNum, LoadListener listener, QvDeviceInterface qvDeviceApi, QvDevice curDevice, CheckCallBack.OnRetryCallBack retryBack){
        // The overload with a channel number queries that channel's settings; both overloads use
        // the CGI checker.
        qvDeviceApi.getDeviceGeneralSettingInfo(curDevice, channelNum, checkCgiRet(curDevice, listener, retryBack));
    }

    private void getDeviceLightInfoCall(LoadListener listener, QvDeviceInterface qvDeviceApi, QvDevice curDevice, CheckCallBack.OnRetryCallBack retryBack) {
        qvDeviceApi.getDeviceLightInfo(curDevice, checkRet(listener, retryBack));
    }

    private void getDeviceNetWorkCloudCall(LoadListener listener, QvDeviceInterface qvDeviceApi, QvDevice curDevice, CheckCallBack.OnRetryCallBack retryBack){
        qvDeviceApi.getDeviceNetWorkCloud(curDevice, checkRet(listener, retryBack));
    }

    private void getDeviceNetWorkCloudQrcodeCall(LoadListener listener, QvDeviceInterface qvDeviceApi, QvDevice curDevice, CheckCallBack.OnRetryCallBack retryBack){
        qvDeviceApi.getDeviceNetWorkCloudQrcode(curDevice, checkRet(listener, retryBack));
    }

    private void getDeviceRecordConfigInfoCall(int channelNum, LoadListener listener, QvDeviceInterface qvDeviceApi, QvDevice curDevice, CheckCallBack.OnRetryCallBack retryBack){
        qvDeviceApi.getDeviceRecordConfigInfo(curDevice, channelNum, checkCgiRet(curDevice, listener, retryBack));
    }

    private void getDeviceRecordConfigInfoExCall(int channelNum, LoadListener listener, QvDeviceInterface qvDeviceApi, QvDevice curDevice, CheckCallBack.OnRetryCallBack retryBack){
        qvDeviceApi.getDeviceRecordConfigInfoEx(curDevice, channelNum, checkCgiRet(curDevice, listener, retryBack));
    }

    private void getDeviceSmartSwitchInfoCall(LoadListener listener, QvDeviceInterface qvDeviceApi, QvDevice curDevice, CheckCallBack.OnRetryCallBack retryBack){
        qvDeviceApi.getDeviceSmartSwitchInfo(curDevice, checkRet(listener, retryBack));
    }

    private void getDeviceTimeTitleCall(LoadListener listener, QvDeviceInterface qvDeviceApi, QvDevice curDevice, CheckCallBack.OnRetryCallBack retryBack){
        qvDeviceApi.getDeviceTimeTitle(curDevice, checkRet(listener, retryBack));
    }

    private void getEnhancePtzRangeStateCall(LoadListener listener, QvDeviceInterface qvDeviceApi, QvDevice curDevice, CheckCallBack.OnRetryCallBack retryBack) {
        qvDeviceApi.getEnhancePtzRangeState(curDevice, checkRet(listener, retryBack));
    }

    private void getFaceFileUrlCall(String fileName, LoadListener listener, QvDeviceInterface qvDeviceApi, QvDevice curDevice, CheckCallBack.OnRetryCallBack retryBack){
        // The file name is passed through as is; checkRet handles the returned URL result.
        qvDeviceApi.getFaceFileUrl(curDevice, fileName, checkRet(listener, retryBack));
    }

    private void getFaceUnlockInfoCall(String sessionId, String type, LoadListener loadListener, QvDeviceInterface qvDeviceApi, QvDevice curDevice, CheckCallBack.OnRetryCallBack retryBack){
        // The session id and type strings go through unchanged.
        qvDeviceApi.getFaceUnlockInfo(curDevice, sessionId, type, checkRet(loadListener, retryBack));
    }

    private void getFishEyeVSUAlarmProgramCall(int channelNum, int alarmType, LoadListener listener, QvDeviceInterface qvDeviceApi, QvDevice curDevice, CheckCallBack.OnRetryCallBack retryBack){
        qvDeviceApi.getFishEyeVSUAlarmProgram(curDevice, channelNum, alarmType, checkRet(listener, retryBack));
    }

    private void getFishEyeVideoLostOrVideoShelterInfoCall(int channelNum, int detectType, LoadListener listener, QvDeviceInterface qvDeviceApi, QvDevice curDevice, CheckCallBack.OnRetryCallBack retryBack){
        // A single API call covers both detection kinds, chosen by detectType.
        qvDeviceApi.getFishEyeVideoLostOrVideoShelterInfo(curDevice, channelNum, detectType, checkCgiRet(curDevice, listener, retryBack));
    }

    private static void getFormatProgressFailCall(QvProgressCallBack callBack, int ret) {
        // Same rule as the storage-format variant: zero is ignored and any other code is reported
        // as a failure.
        if (ret != 0) {
            callBack.onFail(ret);
        }
    }

    // polls the device once a second: 100 = still formatting, 101 = done, -10025 = session expired
    private void getFormatProgressEmitCall(QvDeviceInterface qvDeviceApi, QvDevice curDevice, int sessionId, CheckCallBack.OnRetryCallBack retryBack, ObservableEmitter<Integer> emitter) throws Exception {
        // ret is declared outside the loop so that a break carries the last code to the final
        // onError.
        int ret;
        while (true) {
            try {
                // Each query waits one second first, so the first poll happens a second after
                // subscription; the blocking sleep runs on the IO scheduler chosen by the caller.
                Thread.sleep(1000);
                ret = qvDeviceApi.getStorageFormatProcess(curDevice, sessionId);
            } catch (Exception e) {
                LogUtil.e(e.toString());
                // An exception from the sleep or the query ends the stream with that exception.
                // The observer then usually finds no numeric message and takes the
                // timeout-and-retry path.
                EmitterUtils.onError(emitter, e);
                return;
            }
            if (ret == -10025) {
                // On this code the retry callback is invoked and the stream completes. The
                // observer's onComplete does nothing, so this poll sends nothing further to
                // callBack.
                callRetry(retryBack);
                emitter.onComplete();
                return;
            }
            if (ret == 100) {
                // Emits the in-progress value and loops for another poll.
                emitter.onNext(ret);
            } else if (ret == 101) {
                emitter.onNext(ret);
                emitter.onComplete();
                return;
            } else if (ret != -2) {
                break;
            } else {
                EmitterUtils.onError(emitter, -10017);
                return;
            }
        }
        // Reached only through the break above, with ret holding the unrecognised code.
        EmitterUtils.onError(emitter, ret);
    }

    private void getFormatProgressCall(int sessionId, long startTime, QvProgressCallBack callBack, String umid, QvDeviceInterface qvDeviceApi, QvDevice curDevice, CheckCallBack.OnRetryCallBack retryBack) {
        // The loop runs on an IO thread and results are observed on the Android main thread, so
        // callBack methods always run on the main thread.
        Observable.<Integer>create(emitter -> getFormatProgressEmitCall(qvDeviceApi, curDevice, sessionId, retryBack, emitter))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Integer>() {
            // Time of the last progress value, starting at the caller's startTime. Restarts pass
            // it back in, so the 30-second window is not reset by a retry.
            long currentTime = startTime;

            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull Integer value) {
                // Any progress value resets the no-progress timer.
                currentTime = System.currentTimeMillis();
                if (value == 101) {
                    callBack.onSuccess();
                } else {
                    // Only 100 and 101 are ever emitted, so this branch always reports 100.
                    callBack.onProgress(100);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                Integer errCode = null;
                try {
                    // A message that parses as an integer is taken as a device error code;
                    // anything else, such as an exception message, leaves errCode null.
                    errCode = Integer.parseInt(e.getMessage());
                } catch (Exception e1) {
                    LogUtil.e(e1.toString());
                }
                if (errCode != null) {
                    callBack.onFail(errCode);
                } else {
                    // give up when no progress arrived for 30 seconds
                    if (System.currentTimeMillis() - currentTime > 30 * 1000) {
                        // Example: with startTime 0 ms and the last progress at 12000, an error at
                        // 45000 gives 33000 > 30000 and fails with -103, while an error at 40000
                        // gives 28000 and retries.
                        callBack.onFail(-103);
                        return;
                    } else {
                        LogUtil.i("retry");
                    }
                    // After waiting 1, getFormatProgress is called again with the preserved
                    // currentTime, building a fresh Observable and polling loop.
                    RxJavaUtils.Wait(1, () -> getFormatProgress(umid, sessionId, currentTime, callBack));
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
