/*
 * Runs device operations after a check step: each public call resolves the device for a umid
 * through checkDevice, then runs a callback that gets the device API, the QvDevice and a retry
 * callback, and wraps the caller's listener with checkRet or checkCgiRet. Before HS or VSU devices
 * are used, checkCgiSchemeAndType settles the CGI scheme (http or https, plus the port in local
 * mode) and then the CGI type, and requestNewAbility probes which request format the device
 * accepts. The QvDevice is changed in place along the way, and the request that follows reads
 * those values. A firmware upgrade chains startUpgrade, a one-second polling loop on an io thread,
 * and restarts on error until 30 seconds pass without progress.
 */
package com.taltalia.openapi;

import com.taltalia.core.QvDeviceCgiCtrlCore;
import com.taltalia.openapi.api.QvDeviceInterface;
import com.taltalia.openapi.base.CheckCallBack;
import com.taltalia.openapi.base.QvBaseSDK;
import com.taltalia.openapi.impl.QvDeviceLtApi;
import com.taltalia.publico.common.LoadListener;
import com.taltalia.publico.common.QvProgressCallBack;
import com.taltalia.publico.common.SimpleLoadListener;
import com.taltalia.publico.entity.QvDevice;
import com.taltalia.publico.entity.QvDeviceAbility;
import com.taltalia.publico.entity.QvDeviceOnlineStatus;
import com.taltalia.publico.entity.QvObservable;
import com.taltalia.publico.entity.QvResult;
import com.taltalia.publico.utils.EmitterUtils;
import com.taltalia.publico.utils.LogUtil;
import com.taltalia.publico.utils.NetworkPortUtil;
import com.taltalia.publico.utils.QvDevicePreConnectHelper;
import com.taltalia.publico.utils.QvEncrypt;
import com.taltalia.publico.utils.QvTimeZone;
import com.taltalia.qvnet.device.QvDeviceCtrlCoreHelper;
import com.taltalia.qvplayer.publico.entity.QvDateTime;
import com.taltalia.qvweb.device.DeviceRequestHelp;
import com.taltalia.qvweb.device.bean.requset.VideoProgramContent;
import com.taltalia.qvweb.device.bean.respond.SystemNewAbilityInfoResp;
import com.taltalia.qvweb.device.entity.QvAlarmVideoLostInfo;
import com.taltalia.qvweb.device.entity.QvDeviceCreateUnlockFaceInfo;
import com.taltalia.qvweb.device.entity.QvDeviceSmartSwitchControl;
import com.taltalia.qvweb.device.entity.QvDeviceVolumeInfo;
import com.taltalia.qvweb.publico.utils.RetrofitUtil;
import com.taltalia.qvweb.publico.utils.RxJavaUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

/**
 * Holds no fields of its own; the state it works on lives in the QvDevice objects passed through
 * the callbacks and in singletons such as QvDevicePreConnectHelper and NetworkPortUtil.
 */
public class QvDeviceSDK extends QvBaseSDK {

    /**
     * Only delegates to the QvDevicePreConnectHelper singleton, so the state it clears is shared
     * by every caller of that helper.
     */
    public void clean() {
        QvDevicePreConnectHelper.getInstance().clean();
    }

    /**
     * The room change runs inside the checkDevice callback, so the request uses whichever API and
     * device checkDevice hands over, together with its retry callback.
     */
    public void addOrDeleteRoom(String umid, boolean isAdd, String content, int roomId, SimpleLoadListener listener) {
        checkDevice(umid, listener, (deviceApi, device, onRetryCallBack) -> _lambda$addOrDeleteRoom$132(isAdd, content, roomId, listener, deviceApi, device, onRetryCallBack));
    }

    public void addPTZPreset(String umid, String name, SimpleLoadListener listener) {
        // Adapts the LoadListener<String> of addPTZPresetEx to a SimpleLoadListener through
        // _lambda$addPTZPreset$60, so both variants share one request path.
        addPTZPresetEx(umid, name, result -> _lambda$addPTZPreset$60(listener, result));
    }

    public void addPTZPresetEx(String umid, String name, LoadListener<String> listener) {
        checkDevice(umid, listener, (deviceApi, device, onRetryCallBack) -> _lambda$addPTZPresetEx$61(name, listener, deviceApi, device, onRetryCallBack));
    }

    public void addPreset(String umid, int type, int mode, SimpleLoadListener listener) {
        checkDevice(umid, listener, (deviceApi, device, onRetryCallBack) -> _lambda$addPreset$73(type, mode, listener, deviceApi, device, onRetryCallBack));
    }

    public void addSmartSwitch(String umid, int device_uniqueID, SimpleLoadListener listener) {
        checkDevice(umid, listener, (deviceApi, device, onRetryCallBack) -> _lambda$addSmartSwitch$130(device_uniqueID, listener, deviceApi, device, onRetryCallBack));
    }

    public void addVoiceFile(String umid, String voide_name, File file, SimpleLoadListener listener) {
        checkDevice(umid, listener, (deviceApi, device, onRetryCallBack) -> _lambda$addVoiceFile$150(voide_name, file, listener, deviceApi, device, onRetryCallBack));
    }

    /**
     * The check runs against parentUmid only; channelUmid and channelDeviceId are just parameters
     * of the request sent to the parent.
     */
    public void bindChannelDevice(String parentUmid, String channelUmid, String channelDeviceId, SimpleLoadListener listener) {
        checkDevice(parentUmid, listener, (deviceApi, device, onRetryCallBack) -> _lambda$bindChannelDevice$161(channelUmid, channelDeviceId, listener, deviceApi, device, onRetryCallBack));
    }

    public void callElevator(String umid, int floor, SimpleLoadListener listener) {
        checkDevice(umid, listener, (deviceApi, device, onRetryCallBack) -> _lambda$callElevator$116(floor, listener, deviceApi, device, onRetryCallBack));
    }

    /**
     * Settles the CGI scheme before the CGI type. Devices that are neither HS nor VSU, or whose
     * scheme is set (not -1) and whose type is non-zero, go straight to callBack. If only the
     * scheme is known, only checkCgiType runs. Otherwise the scheme comes from the device ability
     * or from a queryHttpsEnable request, and checkCgiType follows with the listener wrapped by
     * checkCgiRet.
     */
    public <T> void checkCgiSchemeAndType(QvDevice device, LoadListener<T> listener, CheckCallBack callBack, CheckCallBack.OnRetryCallBack retryCallback) {
        // Example: an HS device with scheme 1 and type 2 skips every check, while one with scheme
        // 1 and type 0 takes the next branch and only has its type checked.
        if ((!device.isHsDevice() && !device.isVsuDevice()) || (device.getCgiScheme() != -1 && device.getCgiType() != 0)) {
            callBack.onCheck(getDeviceApi(device), device, retryCallback);
        } else if (device.getCgiScheme() != -1) {
            checkCgiType(device, checkCgiRet(device, listener, retryCallback), callBack, retryCallback);
        } else {
            QvDeviceAbility qvDeviceAbility = device.getQvDeviceAbility();
            // Ability 84 on a non-HS device lets the scheme come from isOpenHttpsEnable without a
            // network query; HS devices always take the query below.
            if (qvDeviceAbility.getSupportStatus(84) && !device.isHsDevice()) {
                Boolean httpsEnable = qvDeviceAbility.isOpenHttpsEnable();
                device.setCgiScheme(httpsEnable ? 1 : 0);
                LogUtil.d("3.x vsu device force cgiScheme to https" + httpsEnable + ", cgiPort = " + device.getCgiPort());
                checkCgiType(device, checkCgiRet(device, listener, retryCallback), callBack, retryCallback);
            } else {
                // The query result is observed on the Android main thread, so the scheme write and
                // the checkCgiType that follows run there.
                QvDeviceCtrlCoreHelper.getInstance().queryHttpsEnable(device)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Integer>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable d) {}

                            @Override
                            public void onNext(@NonNull Integer httpsState) {
                                // 0: http, 1: https, anything else falls back on the umid prefix
                                if (httpsState == 0) {
                                    device.setCgiScheme(0);
                                } else if (httpsState == 1) {
                                    device.setCgiScheme(1);
                                } else if (device.getUmid().startsWith("um")) {
                                    device.setCgiScheme(0);
                                } else {
                                    device.setCgiScheme(1);
                                }
                                // Only in local mode does the CGI port follow the scheme: 0 picks
                                // getHttpPort and 1 picks getHttpsPort. Other devices keep their
                                // current CGI port.
                                if (device.isLocalMode()) {
                                    device.setCgiPort(device.getCgiScheme() == 0 ? device.getHttpPort() : device.getHttpsPort());
                                    LogUtil.d("checkCgiScheme  cgiScheme = " + device.getCgiScheme() + ", cgiPort = " + device.getCgiPort());
                                }
                                // checkCgiType runs only after the scheme and port are stored on
                                // the device, so it sees the resolved values.
                                QvDeviceSDK.this.checkCgiType(device, QvDeviceSDK.this.checkCgiRet(device, listener, retryCallback), callBack, retryCallback);
                            }

                            @Override
                            public void onError(@NonNull Throwable t) {
                                // Query failures go to dealWithError with the caller's listener,
                                // and callBack is not run.
                                QvDeviceSDK.this.dealWithError(t, listener);
                            }

                            @Override
                            public void onComplete() {}
                        });
            }
        }
    }

    /**
     * Probes which CGI type the device answers. The first request comes from
     * _lambda$requestNewAbility$240. If the reply reports the new encrypted protocol as
     * unsupported, a second request for the system audio ability decides between type 2 and the
     * old API. Otherwise the device is type 1. A transport error from either request ends in
     * checkUseOldApi with the throwable.
     */
    private <T> void requestNewAbility(QvDevice device, LoadListener<T> listener, CheckCallBack callBack, CheckCallBack.OnRetryCallBack retryCallback) {
        RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> _lambda$requestNewAbility$240(device, deviceApi))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SystemNewAbilityInfoResp>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {}

                    @Override
                    public void onNext(@NonNull SystemNewAbilityInfoResp resp) {
                        try {
                            // The converted error code is computed before the protocol check but
                            // is only used in the type 1 branch.
                            int result = QvDeviceCgiCtrlCore.convertCgiError(resp.getBody().getError());

                            if (QvDeviceCgiCtrlCore.isNoSupportNewEncryptProtocol(resp)) {
                                // retry with the audio ability request before falling back to the old api
                                RetrofitUtil.getDeviceApi(device)
                                        .flatMap(deviceApi -> deviceApi.getNewSystemAbilityInfo(DeviceRequestHelp.getSystemAudioAbility(new QvDevice(
                                                2, device.getUsername(), device.getPassword(), 2))))
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Observer<SystemNewAbilityInfoResp>() {
                                            @Override
                                            public void onSubscribe(@NonNull Disposable d) {}

                                            @Override
                                            public void onNext(@NonNull SystemNewAbilityInfoResp newResp) {
                                                int result = QvDeviceCgiCtrlCore.convertCgiError(newResp.getBody().getError());

                                                // Any reply that does not report the protocol as
                                                // unsupported marks the device type 2, even when
                                                // result is non-zero. A non-zero result then still
                                                // falls back to checkUseOldApi with the type already
                                                // changed.
                                                if (!QvDeviceCgiCtrlCore.isNoSupportNewEncryptProtocol(newResp)) {
                                                    device.setCgiType(2);

                                                    if (result == 0) {
                                                        // For HS devices the ability block is converted with
                                                        // the matching type (2 here, 1 in the branch below)
                                                        // and the current scheme. It is stored as
                                                        // transparent base data before callBack runs.
                                                        if (device.isHsDevice()) {
                                                            String basedata = QvDeviceCgiCtrlCore.convertToTransparentNewAbility(newResp.getBody().getContent().getSystem().getAbility(),
                                                                    2, device.getCgiScheme());
                                                            device.setTransparentBasedata(basedata);
                                                        }

                                                        callBack.onCheck(getDeviceApi(device), device, retryCallback);
                                                    } else {
                                                        checkUseOldApi(device, listener, callBack, retryCallback);
                                                    }
                                                } else {
                                                    checkUseOldApi(device, listener, callBack, retryCallback);
                                                }
                                            }

                                            @Override
                                            public void onError(@NonNull Throwable t) {
                                                checkUseOldApi(device, listener, callBack, retryCallback, t);
                                            }

                                            @Override
                                            public void onComplete() {}
                                        });

                            } else {
                                // Type 1 is set before result is checked. A failed reply therefore
                                // leaves the device marked type 1, reports result to listener and
                                // does not call callBack.
                                device.setCgiType(1);

                                if (result == 0) {
                                    if (device.isHsDevice()) {
                                        String basedata = QvDeviceCgiCtrlCore.convertToTransparentNewAbility(resp.getBody().getContent().getSystem().getAbility(),
                                                1, device.getCgiScheme());
                                        device.setTransparentBasedata(basedata);
                                    }

                                    callBack.onCheck(getDeviceApi(device), device, retryCallback);
                                } else {
                                    listener.onResult(new QvResult<>(result));
                                }
                            }

                        } catch (Exception e) {
                            LogUtil.e("checkCgiType fail");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        checkUseOldApi(device, listener, callBack, retryCallback, t);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * Shorthand for the full checkPort with the flag false and connect type 1.
     */
    public <T> void checkPort(QvDevice device, LoadListener<T> listener, CheckCallBack checkCallBack) {
        checkPort(device, false, 1, listener, checkCallBack);
    }

    /**
     * Looks up the device through getDeviceWithCache and hands the lookup result, together with
     * ignoreCache and connectType, to _lambda$checkDeviceWithCache$229.
     */
    public <T> void checkDeviceWithCache(String umid, boolean ignoreCache, int connectType, LoadListener<T> listener, CheckCallBack checkCallBack) {
        getDeviceWithCache(umid, result -> _lambda$checkDeviceWithCache$229(ignoreCache, connectType, listener, checkCallBack, result));
    }

    /**
     * Passes Boolean.FALSE as the extra flag of the four-argument checkDevice.
     */
    public void checkDevice(String umid, SimpleLoadListener listener, CheckCallBack checkCallBack) {
        checkDevice(umid, Boolean.FALSE, listener, checkCallBack);
    }

    /**
     * Uses the device-independent getDeviceApi, since no QvDevice exists yet for a bare ip and
     * port.
     */
    public void checkDeviceConnectable(String ip, int port, String umid, SimpleLoadListener listener) {
        getDeviceApi().checkDeviceConnectable(ip, port, umid, listener);
    }

    /**
     * Builds a QvDevice for a direct connection with a fixed username. The password is stored
     * encoded by QvEncrypt while authCode keeps the plain pwd. The device goes straight to
     * checkPort with false and type 1.
     */
    public <T> void checkDirectDevice(String uid, String pwd, LoadListener<T> listener, CheckCallBack checkCallBack) {
        QvDevice device = new QvDevice();
        device.setUmid(uid);
        device.setUsername("adminapp2");
        device.setPassword(QvEncrypt.EncodeDevicePassword(pwd));
        device.setAuthCode(pwd);
        checkPort(device, false, 1, listener, checkCallBack);
    }

    public void checkUnlockPassword(String umid, String password, LoadListener<Boolean> listener) {
        // The same innerListener receives the final result and is also handed to checkDevice.
        // Lookup failures and the password result both pass through
        // _lambda$checkUnlockPassword$100 before reaching the Boolean listener.
        SimpleLoadListener innerListener = result -> _lambda$checkUnlockPassword$100(listener, result);
        checkDevice(umid, innerListener, (deviceApi, device, onRetryCallBack) ->
                _lambda$checkUnlockPassword$101(password, innerListener, deviceApi, device, onRetryCallBack));
    }

    // Resets the cached port once the new wifi settings are accepted
    private static void _lambda$setWifiInfo$102(String umid, SimpleLoadListener listener, int result) {
        // Only a successful change resets the cached port for umid, since the device may be
        // reachable differently afterwards; the listener sees every result code.
        if (result == 0) {
            NetworkPortUtil.resetPort(umid);
        }
        listener.onResult(result);
    }

    private void _lambda$setWifiInfo$103(String strSsid, String strPassword, String umid, SimpleLoadListener listener, QvDeviceInterface deviceApi, QvDevice d, CheckCallBack.OnRetryCallBack retryCallBack) {
        // The cast gives the lambda its target type for checkRet, so retries and result handling
        // wrap the port-reset step.
        deviceApi.setWifiInfo(d, strSsid, strPassword, checkRet((SimpleLoadListener) result -> _lambda$setWifiInfo$102(umid, listener, result), retryCallBack));
    }

    private void _lambda$setVoiceInfo$147(int notifyMode, int capacityMode, SimpleLoadListener listener, QvDeviceInterface deviceApi, QvDevice d, CheckCallBack.OnRetryCallBack retryCallBack) {
        deviceApi.setVoiceInfo(d, notifyMode, capacityMode, checkRet(listener, retryCallBack));
    }

    private void _lambda$setVolumeInfo$143(QvDeviceVolumeInfo volumeInfo, SimpleLoadListener listener, QvDeviceInterface deviceApi, QvDevice d, CheckCallBack.OnRetryCallBack retryCallBack) {
        deviceApi.setVolumeInfo(d, volumeInfo, checkRet(listener, retryCallBack));
    }

    private void _lambda$setVideoProgram$27(int videoChannel, List videoProgramList, SimpleLoadListener listener, QvDeviceInterface deviceApi, QvDevice d, CheckCallBack.OnRetryCallBack retryCallBack) {
        deviceApi.setVideoProgram(d, videoChannel, videoProgramList, checkRet(listener, retryCallBack));
    }

    private void _lambda$setVideoProgramIot$28(VideoProgramContent videoProgram, SimpleLoadListener listener, QvDeviceInterface deviceApi, QvDevice d, CheckCallBack.OnRetryCallBack retryCallBack) {
        deviceApi.setVideoProgramIot(d, videoProgram, checkRet(listener, retryCallBack));
    }

    private void _lambda$setVideoSwitchState$2(int videoSwitch, SimpleLoadListener listener, QvDeviceInterface deviceApi, QvDevice d, CheckCallBack.OnRetryCallBack retryCallBack) {
        deviceApi.setVideoSwitchState(d, videoSwitch, checkRet(listener, retryCallBack));
    }

    private void _lambda$setVideoLostOrVideoShelterInfo$203(int type, int sensitivity, QvAlarmVideoLostInfo info, SimpleLoadListener listener, QvDeviceInterface deviceApi, QvDevice d, CheckCallBack.OnRetryCallBack retryCallBack) {
        // Unlike its neighbours, this call wraps the listener with checkCgiRet, which also gets
        // the device d.
        deviceApi.setVideoLostOrVideoShelterInfo(d, type, sensitivity, info, checkCgiRet(d, listener, retryCallBack));
    }

    private void _lambda$smartSwitchControl$129(QvDeviceSmartSwitchControl control, SimpleLoadListener listener, QvDeviceInterface deviceApi, QvDevice d, CheckCallBack.OnRetryCallBack retryCallBack) {
        deviceApi.smartSwitchControl(d, control, checkRet(listener, retryCallBack));
    }

    // Sets the summer time once the time zone was set successfully
    private void _lambda$timeSync$6(SimpleLoadListener listener, QvDeviceInterface deviceApi, QvDevice device, CheckCallBack.OnRetryCallBack retryCallBack, int result) {
        // A failed time zone result is passed on directly and skips the summer time call.
        if (result != 0) {
            listener.onResult(result);
            return;
        }
        // Summer time is set from whether daylight time is active on the current day.
        deviceApi.setSummerTime(device, QvTimeZone.isCurrentDayLight(), checkRet(listener, retryCallBack));
    }

    private void _lambda$timeSync$7(SimpleLoadListener listener, QvDeviceInterface deviceApi, QvDevice device, CheckCallBack.OnRetryCallBack retryCallBack) {
        // LT devices use QvDeviceLtApi for the whole sync and never touch deviceApi.
        if (device.isLtDevice()) {
            QvDeviceLtApi.getInstance().timeSync(device, checkRet(listener, retryCallBack));
        } else {
            // Ability is read through QvOpenSDK; a null ability takes the plain time zone path in
            // the else branch.
            QvDeviceAbility deviceAbility = QvOpenSDK.getInstance().getDeviceAbility(device);
            // The current wall clock is captured once and sent as XML with either time zone call.
            QvDateTime dateTime = new QvDateTime(System.currentTimeMillis());
            // With ability 15 the extended time zone is sent and summer time follows in a second
            // call. Without it, a single setTimeZone call completes the sync.
            if (deviceAbility != null && deviceAbility.getSupportStatus(15)) {
                deviceApi.setTimeZone(device, QvTimeZone.getCurrentTimeZoneEx(), dateTime.parseXml(),
                        result -> _lambda$timeSync$6(listener, deviceApi, device, retryCallBack, result));
            } else {
                deviceApi.setTimeZone(device, QvTimeZone.getCurrentTimeZone(), dateTime.parseXml(), checkRet(listener, retryCallBack));
            }
        }
    }

    private void _lambda$uploadFaceUnlockFile$155(String name, String picPath, QvDeviceCreateUnlockFaceInfo info, String firstName, File file, LoadListener listener, QvDeviceInterface deviceApi, QvDevice device, CheckCallBack.OnRetryCallBack retryCallBack) {
        deviceApi.uploadFaceUnlockFile(device, name, picPath, info, firstName, file, checkRet(listener, retryCallBack));
    }

    private void _lambda$startUpgrade$38(QvObservable qvObservable, String umid, QvProgressCallBack callBack, QvDeviceInterface deviceApi, QvDevice d, CheckCallBack.OnRetryCallBack retryCallBack) {
        // A stopped upgrade returns before any request is sent. The same isStop check repeats in
        // every later step, so a stop at any point ends the chain.
        if (qvObservable.isStop()) return;
        deviceApi.startUpgrade(d, checkRet((SimpleLoadListener) result -> _lambda$startUpgrade$37(qvObservable, umid, callBack, result), retryCallBack));
    }

    // Starts following the upgrade progress once the upgrade request was accepted
    private void _lambda$startUpgrade$37(QvObservable qvObservable, String umid, QvProgressCallBack callBack, int result) {
        if (qvObservable.isStop()) return;
        if (result == 0) {
            // Polling starts with the current time as the last-progress time point that the
            // 30-second limit is measured from.
            startUpgrade(umid, System.currentTimeMillis(), qvObservable, callBack);
        } else {
            callBack.onFail(result);
        }
    }

    // Reports a failed result unless the upgrade was stopped
    private static void _lambda$startUpgrade$36(QvObservable qvObservable, QvProgressCallBack callBack, QvResult result) {
        if (qvObservable.isStop()) {
            return;
        }
        if (result.getCode() != 0) {
            callBack.onFail(result.getCode());
        }
    }

    private static void _lambda$startUpgrade$39(QvObservable qvObservable, QvProgressCallBack callBack, int result) {
        if (qvObservable.isStop()) {
            return;
        }
        if (result != 0) {
            callBack.onFail(result);
        }
    }

    // Polls the upgrade progress once a second until it leaves the 0..100 range; -2 means finished
    private void _lambda$startUpgrade$40(QvDeviceInterface deviceApi, QvDevice d, CheckCallBack.OnRetryCallBack retryCallBack, ObservableEmitter<Integer> emitter) throws Exception {
        int progress;
        while (true) {
            try {
                // The sleep comes before each read, so queries are spaced one second apart,
                // including the first one.
                Thread.sleep(1000);
                progress = deviceApi.getUpgradeProcess(d);
            } catch (Exception e) {
                LogUtil.printStackTrace(e);
                EmitterUtils.onError(emitter, e);
                return;
            }
            // A progress of -10025 calls callRetry and completes the stream without an error, so
            // the restart in onError does not run.
            if (progress == -10025) {
                callRetry(retryCallBack);
                emitter.onComplete();
                return;
            }
            // Example: 57 is emitted and the loop goes on; -2 is emitted and the stream completes;
            // 101 or -1 ends the stream with an error carrying that code.
            if (progress < 0 || progress > 100) {
                if (progress == -2) {
                    emitter.onNext(progress);
                    emitter.onComplete();
                } else {
                    EmitterUtils.onError(emitter, progress);
                }
                return;
            }
            emitter.onNext(progress);
        }
    }

    private void _lambda$startUpgrade$41(QvObservable qvObservable, final long timePoint, QvProgressCallBack callBack, String umid, QvDeviceInterface deviceApi, QvDevice d, CheckCallBack.OnRetryCallBack retryCallBack) {
        if (qvObservable.isStop()) {
            return;
        }
        // LT devices hand the whole upgrade to QvDeviceLtApi with the same time point, observable
        // and callback.
        if (d.isLtDevice()) {
            QvDeviceLtApi.getInstance().startLtUpgrade(d, timePoint, qvObservable, callBack);
            return;
        }
        Observable.<Integer>create(emitter -> _lambda$startUpgrade$40(deviceApi, d, retryCallBack, emitter))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<Integer>() {
                // Starts from the time point passed in, so after a restart the count still runs
                // from the last progress seen, not from the restart.
                long currentTime = timePoint;

                @Override
                public void onSubscribe(@NonNull Disposable disposable) {
                    // Stores the disposable in qvObservable, the same object whose stop flag every
                    // step of the chain checks.
                    qvObservable.setDisposable(disposable);
                }

                @Override
                public void onNext(@NonNull Integer code) {
                    // Every emitted value, including -2, refreshes the last-progress time.
                    currentTime = System.currentTimeMillis();
                    if (code == -2) {
                        // The value -2 ends the upgrade: the cached port for umid is reset before
                        // success is reported.
                        NetworkPortUtil.resetPort(umid);
                        callBack.onSuccess();
                    } else {
                        callBack.onProgress(code);
                    }
                }

                @Override
                public void onError(@NonNull Throwable t) {
                    // give up when no progress arrived for 30 seconds, else restart after a second
                    if (System.currentTimeMillis() - currentTime > 30000L) {
                        callBack.onFail(-1);
                    } else {
                        // The error code is only logged; the decision rests on elapsed time alone.
                        int errorCode = QvOpenComHelper.getQvErrorCode(t);
                        LogUtil.i("retry: " + errorCode);
                        // The restart goes through RxJavaUtils.Wait with 1 and passes currentTime,
                        // so the 30-second window spans all restarts.
                        RxJavaUtils.Wait(1, () -> QvDeviceSDK.this.startUpgrade(umid, currentTime, qvObservable, callBack));
                    }
                }

                @Override
                public void onComplete() {

                }
            });
    }

    /**
     * Points the device at the LAN address reported in status. With justPre the fixed port 34567
     * goes through setPort; otherwise the CGI port takes the reported local port. A single 0 is
     * emitted and the stream completes.
     */
    private void setDeviceLocalConnect(ObservableEmitter<Integer> emitter, QvDevice device, boolean justPre, QvDeviceOnlineStatus status) {
        LogUtil.i("local mode");

        device.setIp(status.getLocalIp());
        device.setLanConnect(true);

        if (justPre) {
            device.setPort(34567);
        } else {
            device.setCgiPort(status.getLocalPort());
        }
        emitter.onNext(0);
        emitter.onComplete();
    }

    /**
     * Routes the device through the loopback address for P2P. The port from queryDevicePort goes
     * to setPort when justPre is set, and to setCgiPort otherwise. Then 0 is emitted and the
     * stream completes.
     */
    private void setDeviceP2pConnect(ObservableEmitter<Integer> emitter, QvDevice device, boolean justPre) {
        device.setIp("127.0.0.1");
        device.setLanConnect(false);

        int port = queryDevicePort(device, justPre);
        if (justPre) {
            device.setPort(port);
        } else {
            device.setCgiPort(port);
        }
        emitter.onNext(0);
        emitter.onComplete();
    }
}
