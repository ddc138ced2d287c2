/*
 * Runs device operations after first resolving how each device must be reached. Most public
 * methods hand a umid to checkDevice, which resolves the device and ends in checkPort. checkPort
 * works out a usable port (UST or CGI), picks a QvDeviceInterface implementation through
 * getDeviceApi, and then calls the caller's CheckCallBack with that API, the device and a retry
 * hook. Failures go straight to the caller's LoadListener as a QvResult code. Port lookups run on
 * the RxJava io scheduler, and every continuation and listener call happens on the Android main
 * thread. A device found to need the transparent path is flagged through checkUseOldApi, so later
 * API selection on that same QvDevice changes.
 */
package com.taltalia.openapi;
import com.taltalia.openapi.api.QvDeviceInterface;
import com.taltalia.openapi.base.CheckCallBack;
import com.taltalia.openapi.base.QvBaseSDK;
import com.taltalia.openapi.impl.QvDeviceApi;
import com.taltalia.openapi.impl.QvDeviceIotControlApi;
import com.taltalia.openapi.impl.QvDeviceLtApi;
import com.taltalia.openapi.impl.QvDeviceOldApi;
import com.taltalia.publico.QvResetInfo;
import com.taltalia.publico.common.LoadListener;
import com.taltalia.publico.common.QvProgressCallBack;
import com.taltalia.publico.common.SDKVariates;
import com.taltalia.publico.common.SimpleLoadListener;
import com.taltalia.publico.entity.QvAlarmConfig;
import com.taltalia.publico.entity.QvDevice;
import com.taltalia.publico.entity.QvNetworkConfigInfo;
import com.taltalia.publico.entity.QvObservable;
import com.taltalia.publico.entity.QvResult;
import com.taltalia.publico.entity.QvSetWifiRetInfo;
import com.taltalia.publico.utils.LogUtil;
import com.taltalia.publico.utils.NetworkPortUtil;
import com.taltalia.qvnet.device.QvDeviceCtrlCoreHelper;
import com.taltalia.qvnet.device.QvOnlineDeviceHelper;
import com.taltalia.qvnet.device.entity.QvAlarmEvent;
import com.taltalia.qvnet.device.entity.QvAlarmOut;
import com.taltalia.qvnet.device.entity.QvSystemInfo;
import com.taltalia.qvweb.device.entity.QvAlarmChannelInfo;
import com.taltalia.qvweb.device.entity.QvAlarmInputInfo;
import com.taltalia.qvweb.device.entity.QvAlarmMotionDetectionVInfo;
import com.taltalia.qvweb.device.entity.QvAlarmVideoLostInfo;
import com.taltalia.qvweb.device.entity.QvChannelFpsInfo;
import com.taltalia.qvweb.device.entity.QvDeviceCreateUnlockQrCodeInfo;
import com.taltalia.qvweb.device.entity.QvDeviceCreateUnlockQrCodeInfoResp;
import com.taltalia.qvweb.device.entity.QvDeviceGeneralSettingInfo;
import com.taltalia.qvweb.device.entity.QvDeviceLatestVersionInfo;
import com.taltalia.qvweb.device.entity.QvDeviceRecordConfigInfo;
import com.taltalia.qvweb.device.entity.QvDeviceSoundLightControlInfo;
import com.taltalia.qvweb.device.entity.QvDeviceUnlockQrCodeInfo;
import com.taltalia.qvweb.device.entity.QvDeviceUpgradeStatusInfo;
import com.taltalia.qvweb.device.entity.QvDeviceVSUAlarmProgramInfo;
import com.taltalia.qvweb.device.entity.QvSmartLightInfo;
import com.taltalia.qvweb.device.entity.QvVideoConfigInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.List;

/**
 * 描述 : 设备操作类 <br>
 */
public class QvDeviceSDK extends QvBaseSDK {

    /**
     * Holder-class singleton: the JVM creates instance only when SingletonHolder is first touched,
     * and class initialisation makes that creation happen once even under concurrent first access.
     */
    private static class SingletonHolder {
        private static final QvDeviceSDK instance = new QvDeviceSDK();
    }

    /**
     * Resolves a reachable port for the device and then continues into callBack,
     * checkCgiSchemeAndType or checkUseOldApi. retryCount is not checked here; it is only exposed
     * through getCount, so the CheckCallBack decides whether onRetry may run.
     */
    public <T> void checkPort(QvDevice device, boolean isUst, int retryCount, LoadListener<T> listener, CheckCallBack callBack) {
        // A device already flagged for the old API always takes the UST branch, whatever the
        // caller passed. checkUseOldApi sets that flag, so a device that went through it once
        // skips CGI probing on every later check.
        isUst = device.isUseOldApi() || isUst;
        // The lambdas and anonymous classes below need an effectively final copy, because isUst
        // was just reassigned.
        boolean finalIsUst = isUst;
        // Handed to the caller's CheckCallBack so an operation that fails can start the whole port
        // check again with one retry fewer.
        CheckCallBack.OnRetryCallBack onRetryCallBack = new CheckCallBack.OnRetryCallBack() {
            @Override
            public int getCount() {
                // Reports the budget this call was given. Each onRetry recurses with retryCount -
                // 1, so a budget of 1 gives the callback 1 and then 0 on the second pass.
                return retryCount;
            }

            @Override
            public void onRetry(int code) {
                LogUtil.i("checkDevice: retry");
                // Only code -10011 on a device outside local mode clears cached state. Any other
                // code simply re-runs the check with the cached ports left untouched.
                if (code == -10011 && !device.isLocalMode()) {
                    // Resets the CGI scheme and type to -1 and 0 and drops the cached port for the
                    // current protocol, so the next checkPort pass has to look the port up again.
                    device.setCgiScheme(-1);
                    device.setCgiType(0);
                    if (finalIsUst)
                        NetworkPortUtil.deletePort(device.getUmid());
                    else
                        NetworkPortUtil.deleteCgiPort(device.getUmid());
                }
                // Recurses with the same listener and callBack, so the final result still reaches
                // the original caller.
                checkPort(device, finalIsUst, retryCount - 1, listener, callBack);
            }
        };
        // In local mode the port value from the emitter is not inspected. Any emission moves
        // straight on to the protocol-specific continuation.
        if (device.isLocalMode()) { // 局域网模式
            Observable.create((ObservableOnSubscribe<Integer>) emitter -> _lambda$checkPort$230(device, emitter))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Integer>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(Integer result) {
                            // UST goes straight to the caller with the selected API. CGI first
                            // needs its scheme and type settled by checkCgiSchemeAndType.
                            if (finalIsUst) {
                                callBack.onCheck(getDeviceApi(device), device, onRetryCallBack);
                            } else {
                                checkCgiSchemeAndType(device, listener, callBack, onRetryCallBack);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
            return;
        }
        // Remote path: _lambda$checkPort$233 runs off the main thread with the protocol flag, and
        // the port is then read back from the device rather than from the emitted value.
        Observable.create((ObservableOnSubscribe<Integer>) emitter -> _lambda$checkPort$233(device, finalIsUst, emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Integer result) {
                        // UST reads getPort() and CGI reads getCgiPort(). Any value above zero
                        // counts as a usable port.
                        int desPort = finalIsUst ? device.getPort() : device.getCgiPort();
                        if (finalIsUst && desPort > 0) {
                            callBack.onCheck(getDeviceApi(device), device, onRetryCallBack);
                        } else if (!finalIsUst && desPort > 0) {
                            checkCgiSchemeAndType(device, listener, callBack, onRetryCallBack);
                        } else {
                            // A zero or negative port is turned into a PortInfo that says whether
                            // retrying makes sense and what code to report.
                            NetworkPortUtil.PortInfo portInfo = NetworkPortUtil.parseGetPortRet(desPort);
                            if (portInfo.isCanRetry()) {
                                // Worked case: on the CGI path with cgiPort 0 and a retryable
                                // PortInfo, control goes to checkUseOldApi instead of failing. The
                                // same retryable state on the UST path, or with a negative port,
                                // ends in an error code.
                                if (desPort == 0 && !finalIsUst) {
                                    checkUseOldApi(device, listener, callBack, onRetryCallBack, null);
                                } else {
                                    // Reports -10008 when the P2P manager is connected over UST
                                    // but the device is not P2P-online. Otherwise it reports
                                    // -10007.
                                    listener.onResult(new QvResult<>(
                                            SDKVariates.getP2PManager().isConnectUst()
                                                    && !QvOnlineDeviceHelper.getInstance().isP2pOnline(device.getUmid())
                                                    ? -10008 : -10007));
                                }
                            } else {
                                // For a non-retryable port result, the code worked out by
                                // NetworkPortUtil goes to the listener unchanged.
                                listener.onResult(new QvResult<>(portInfo.getCode()));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.printStackTrace(e);
                        // Any exception in the remote lookup surfaces as the generic code -1. The
                        // retry hook is not offered on this path.
                        listener.onResult(new QvResult<>(-1));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * security 3 routes the AP Wi-Fi setup to QvDeviceLtApi. Every other value resets the LAN
     * search state first and then uses the default device API, whose result passes through
     * _lambda$configWifiByApEx$1 before reaching listener.
     */
    public void configWifiByApEx(String ssid, String pwd, String workMode, String dns, int security, final LoadListener<QvSetWifiRetInfo> listener) {
        if (security == 3) {
            QvDeviceLtApi.getInstance().configWifiByApEx(ssid, pwd, workMode, dns, listener);
        } else {
            QvOnlineDeviceHelper.getInstance().lanSearchReset();
            getDeviceApi().configWifiByAp(ssid, pwd, workMode, dns, result -> _lambda$configWifiByApEx$1(listener, result));
        }
    }

    /**
     * Typical wrapper: checkDevice resolves the umid and, on success, calls the lambda with the
     * chosen API, the device and the retry hook. On failure listener gets the error code and the
     * lambda never runs.
     */
    public void createUnlockQrCodeInfo(String umid, String username, String password,
                                       QvDeviceCreateUnlockQrCodeInfo info,
                                       LoadListener<QvDeviceCreateUnlockQrCodeInfoResp> listener) {
        checkDevice(umid, listener, (deviceApi, device, retryCallBack) -> _lambda$createUnlockQrCodeInfo$110(username, password, info, listener, deviceApi, device, retryCallBack));
    }

    public void getAlarmChannel(String umid, int channelID, LoadListener<QvAlarmChannelInfo> listener) {
        checkDevice(umid, listener, (deviceApi, device, retryCallBack) -> _lambda$getAlarmChannel$16(channelID, listener, deviceApi, device, retryCallBack));
    }

    public void getAlarmEventList(String groupID, int channelID, boolean isHumanBodyAlarm, LoadListener<List<QvAlarmEvent>> listener) {
        // The group ID goes in as the device umid, so grouped and single devices share the same
        // checkDevice resolution.
        checkDevice(groupID, listener, (deviceApi, device, retryCallBack) -> _lambda$getAlarmEventList$98(channelID, isHumanBodyAlarm, listener, deviceApi, device, retryCallBack));
    }

    public void getAlarmOutConfig(String groupId, int channel, LoadListener<List<QvAlarmOut>> listener) {
        checkDevice(groupId, listener, (deviceApi, device, retryCallBack) ->
                _lambda$getAlarmOutConfig$78(channel, listener, deviceApi, device, retryCallBack));
    }

    /**
     * Takes an already built QvDevice and goes to checkPort directly, skipping the umid lookup
     * that the other wrappers use.
     */
    public void getChannelNum(QvDevice device, LoadListener<Integer> listener) {
        checkPort(device, listener, (deviceApi, newDevice, retryCallBack) -> _lambda$getChannelNum$76(listener, deviceApi, newDevice, retryCallBack));
    }

    public void getDeviceAlarmEventList(String groupID, int channelID, LoadListener<List<QvAlarmEvent>> listener) {
        checkDevice(groupID, listener, (deviceApi, device, retryCallBack) -> _lambda$getDeviceAlarmEventList$169(channelID, listener, deviceApi, device, retryCallBack));
    }

    /**
     * Shorthand for deviceType 0, the variant chosen by the device's old-API flag.
     */
    public QvDeviceInterface getDeviceApi(QvDevice device) {
        return getDeviceApi(device, 0);
    }

    /**
     * Picks the implementation by deviceType: 1 gives QvDeviceLtApi and 2 gives
     * QvDeviceIotControlApi. 0 and any unknown value fall to the device-based choice, so
     * deviceType 7 with a null device returns QvDeviceApi.
     */
    public QvDeviceInterface getDeviceApi(QvDevice device, int deviceType) {
        switch (deviceType) {
            case 1:
                return QvDeviceLtApi.getInstance();
            case 2:
                return QvDeviceIotControlApi.getInstance();
            case 0:
            default:
                // A null device is allowed here and simply yields the default QvDeviceApi.
                if (device != null && device.isUseOldApi()) {
                    return QvDeviceOldApi.getInstance();
                }
                return QvDeviceApi.getInstance();
        }
    }

    public void getDeviceGeneralSettingInfo(String umid, int channelID, LoadListener<QvDeviceGeneralSettingInfo> listener) {
        checkDevice(umid, listener, (deviceApi, device, retryCallBack) -> _lambda$getDeviceGeneralSettingInfo$165(channelID, listener, deviceApi, device, retryCallBack));
    }

    /**
     * retryCount goes only to the operation lambda. Device resolution itself uses the default
     * single retry from the three-argument checkDevice.
     */
    public void getRecordSearch(String umid, String username, int retryCount, String streams, String timeFormat, LoadListener<String> listener) {
        checkDevice(umid, listener, (deviceApi, device, retryCallBack) -> _lambda$getRecordSearch$134(username, retryCount, streams, timeFormat, listener, deviceApi, device, retryCallBack));
    }

    public void getResetInfo(String umid, String username, LoadListener<QvResetInfo> listener) {
        // Uses checkDirectDevice, which builds a temporary device rather than resolving a stored
        // one.
        checkDirectDevice(umid, username, listener, (deviceApi, device, retryCallBack) -> _lambda$getResetInfo$141(listener, deviceApi, device, retryCallBack));
    }

    public void getSmartLightInfo(String umid, LoadListener<List<QvSmartLightInfo>> listener) {
        checkDevice(umid, listener, (deviceApi, device, retryCallBack) -> _lambda$getSmartLightInfo$138(listener, deviceApi, device, retryCallBack));
    }

    public void getSoundLightConfig(String umid, int channelID, int type, LoadListener<QvDeviceSoundLightControlInfo> listener) {
        checkDevice(umid, listener, (deviceApi, device, retryCallBack) -> _lambda$getSoundLightConfig$211(channelID, type, listener, deviceApi, device, retryCallBack));
    }

    public void getSystemAudioAbility(String umid, int audioChannelID, LoadListener<Integer> listener) {
        checkDevice(umid, listener, (deviceApi, device, retryCallBack) ->
                _lambda$getSystemAudioAbility$194(audioChannelID, listener, deviceApi, device, retryCallBack));
    }

    public void getSystemInfo(String umid, int channelID, LoadListener<QvSystemInfo> listener) {
        checkDevice(umid, listener, (deviceApi, device, retryCallBack) -> _lambda$getSystemInfo$163(channelID, listener, deviceApi, device, retryCallBack));
    }

    public void getUnlockQrCodeInfo(String umid, String username, String token, LoadListener<QvDeviceUnlockQrCodeInfo> listener) {
        checkDevice(umid, listener, (deviceApi, device, retryCallBack) -> _lambda$getUnlockQrCodeInfo$109(username, token, listener, deviceApi, device, retryCallBack));
    }

    public void getUpgradeStatus(String umid, int channel, LoadListener<QvDeviceUpgradeStatusInfo> listener) {
        checkDevice(umid, listener, (deviceApi, device, retryCallBack) -> _lambda$getUpgradeStatus$46(channel, listener, deviceApi, device, retryCallBack));
    }

    public void getUpgradeVersion(String umid, int channel, LoadListener<QvDeviceLatestVersionInfo> listener) {
        checkDevice(umid, listener, (deviceApi, device, retryCallBack) -> _lambda$getUpgradeVersion$47(channel, listener, deviceApi, device, retryCallBack));
    }

    public void getVideoConfigurationFpsInfo(String umid, int channel, QvChannelFpsInfo.Content content, LoadListener<QvChannelFpsInfo> listener) {
        checkDevice(umid, listener, (deviceApi, device, retryCallBack) -> _lambda$getVideoConfigurationFpsInfo$197(channel, content, listener, deviceApi, device, retryCallBack));
    }

    public void getVsuNetworkConfig(String umid, String username, int channel, LoadListener<List<QvNetworkConfigInfo>> listener) {
        checkDevice(umid, listener, (deviceApi, device, retryCallBack) -> _lambda$getVsuNetworkConfig$85(username, channel, listener, deviceApi, device, retryCallBack));
    }

    /**
     * The channel is passed to the lambda after the listener, matching that lambda's own parameter
     * order.
     */
    public void modifyAuthCode(String groupId, String oldPassword, String newPassword, int channel, SimpleLoadListener listener) {
        checkDevice(groupId, listener, (deviceApi, device, retryCallBack) ->
                _lambda$modifyAuthCode$56(oldPassword, newPassword, listener, channel, deviceApi, device, retryCallBack));
    }

    public void setAlarmInputInfo(String umid, int channelID, QvAlarmInputInfo alarmInputInfo, SimpleLoadListener listener) {
        checkDevice(umid, listener, (deviceApi, device, retryCallBack) -> _lambda$setAlarmInputInfo$207(channelID, alarmInputInfo, listener, deviceApi, device, retryCallBack));
    }

    public void setAlarmMotionDetectionV(String groupId,int channel, QvAlarmMotionDetectionVInfo alarmMotionDetectionVInfo,SimpleLoadListener listener) {
        checkDevice(groupId, listener, (deviceApi, device, retryCallBack) -> _lambda$setAlarmMotionDetectionV$179(channel, alarmMotionDetectionVInfo, listener, deviceApi, device, retryCallBack));
    }

    public void setAlarmOutConfig(String groupId, int channel, QvAlarmOut alarmOut, SimpleLoadListener listener) {
        checkDevice(groupId, listener, (deviceApi, device, retryCallBack) ->
                _lambda$setAlarmOutConfig$80(channel, alarmOut, listener, deviceApi, device, retryCallBack));
    }

    public void setDeviceGeneralSettingInfo(String umid, int channel, QvDeviceGeneralSettingInfo info, SimpleLoadListener listener) {
        checkDevice(umid, listener, (deviceApi, device, retryCallBack) -> _lambda$setDeviceGeneralSettingInfo$167(channel, info, listener, deviceApi, device, retryCallBack));
    }

    public void setDeviceVsuRecordConfigInfo(String umid, int channel, List<QvDeviceRecordConfigInfo> list, SimpleLoadListener listener) {
        checkDevice(umid, listener, (deviceApi, device, retryCallBack) -> _lambda$setDeviceVsuRecordConfigInfo$187(channel, list, listener, deviceApi, device, retryCallBack));
    }

    /**
     * groupID is used twice: to resolve the device, and again as an argument to the operation
     * lambda.
     */
    public void setNetworkConfiguration(String groupID, int dhcp, int channel, QvNetworkConfigInfo networkConfig, SimpleLoadListener listener) {
        checkDevice(groupID, listener, (deviceApi, device, retryCallBack) ->
                _lambda$setNetworkConfiguration$93(dhcp, channel, networkConfig, groupID, listener, deviceApi, device, retryCallBack));
    }

    public void setScreenFlipState(String groupId, int channel, SimpleLoadListener listener) {
        checkDevice(groupId, listener, (deviceApi, device, retryCallBack) -> _lambda$setScreenFlipState$4(channel, listener, deviceApi, device, retryCallBack));
    }

    public void setSmartLightInfo(String umid, List<QvSmartLightInfo> smartLightInfoList, SimpleLoadListener listener) {
        checkDevice(umid, listener, (deviceApi, device, retryCallBack) -> _lambda$setSmartLightInfo$139(smartLightInfoList, listener, deviceApi, device, retryCallBack));
    }

    public void setSoundLightConfig(String umid, int channelID, QvDeviceSoundLightControlInfo lightControlInfo, SimpleLoadListener listener) {
        checkDevice(umid, listener, (deviceApi, device, retryCallBack) -> _lambda$setSoundLightConfig$213(channelID, lightControlInfo, listener, deviceApi, device, retryCallBack));
    }

    public void setVSUAlarmProgram(String umid, int channelNum, List<QvDeviceVSUAlarmProgramInfo> programInfos, int type, SimpleLoadListener listener) {
        checkDevice(umid, listener, (deviceApi, device, retryCallBack) -> _lambda$setVSUAlarmProgram$21(channelNum, programInfos, type, listener, deviceApi, device, retryCallBack));
    }

    public void setVideoConfigurationInfo(String umid, int channel, QvVideoConfigInfo.Channel channelInfo, SimpleLoadListener listener) {
        checkDevice(umid, listener, (deviceApi, device, retryCallBack) -> _lambda$setVideoConfigurationInfo$192(channel, channelInfo, listener, deviceApi, device, retryCallBack));
    }

    public void setVideoLostOrVideoShelterInfo(String groupId, int channel, int type, QvAlarmVideoLostInfo videoLostInfo, SimpleLoadListener listener) {
        checkDevice(groupId, listener, (deviceApi, device, retryCallBack) -> _lambda$setVideoLostOrVideoShelterInfo$203(channel, type, videoLostInfo, listener, deviceApi, device, retryCallBack));
    }

    /**
     * Check failures are not sent to a caller-supplied listener. Their status goes to
     * _lambda$startUpgrade$39 together with the observable and progress callback, so upgrade
     * progress and check errors share one reporting path.
     */
    private void startUpgrade(String umid, long imageID, QvObservable observable, QvProgressCallBack callBack) {
        checkDevice(umid, (SimpleLoadListener) status -> _lambda$startUpgrade$39(observable, callBack, status),
                (deviceApi, device, retryCallBack) -> _lambda$startUpgrade$41(observable, imageID, callBack, umid, deviceApi, device, retryCallBack));
    }

    /**
     * Default entry point: treats the device as non-UST and allows a single retry.
     */
    public <T> void checkDevice(String umid, LoadListener<T> listener, CheckCallBack callBack) {
        checkDevice(umid, false, listener, callBack);
    }

    /**
     * Fixes the retry budget at 1 and forwards the nullable protocol flag.
     */
    public <T> void checkDevice(String umid, Boolean isUst, LoadListener<T> listener, CheckCallBack callBack) {
        checkDevice(umid, isUst, 1, listener, callBack);
    }

    public <T> void checkDevice(String umid, Boolean isUst, int retryCount, LoadListener<T> listener, CheckCallBack callBack) {
        // A null isUst means the caller does not know the protocol. The device's stored protocol
        // is then looked up, and value 1 selects UST.
        checkDevice(umid, isUst == null ? QvVariates.getDeviceProtocol(umid) == 1 : isUst, retryCount, listener, callBack);
    }

    /**
     * Hands the umid to the two-argument checkDevice. Its result goes to _lambda$checkDevice$228
     * together with the protocol flag, retry budget, listener and callback.
     */
    public <T> void checkDevice(String umid, boolean isUst, int retryCount, LoadListener<T> listener, CheckCallBack callBack) {
        checkDevice(umid, result -> _lambda$checkDevice$228(isUst, retryCount, listener, callBack, result));
    }

    /**
     * Asks the device for its transparent ability. Success switches the device to the old API; any
     * other outcome ends the check with an error.
     */
    private <T> void checkUseOldApi(QvDevice device, LoadListener<T> listener, CheckCallBack callBack, CheckCallBack.OnRetryCallBack retryCallback) {
        // No subscribeOn is set here, so the query runs on whatever scheduler
        // queryTransparentAbility uses. Only the observation is moved to the main thread.
        QvDeviceCtrlCoreHelper.getInstance().queryTransparentAbility(device)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<QvResult<String>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull QvResult<String> result) {
                        if (result.retSuccess()) {
                            // These two setters must run before getDeviceApi. With the old-API
                            // flag set, getDeviceApi returns QvDeviceOldApi, and any later
                            // checkPort on this device forces the UST branch.
                            device.setUseOldApi(true);
                            device.setTransparentBasedata(result.getResult());
                            callBack.onCheck(getDeviceApi(device), device, retryCallback);
                        } else {
                            // A failed query is reported with its own code, and the retry hook is
                            // not offered.
                            listener.onResult(new QvResult<>(result.getCode()));
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Errors in the stream go to dealWithError, which turns them into a
                        // listener result.
                        dealWithError(e, listener);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Two overloads: this one passes only the listener to its lambda, and the next one also passes
     * a channel.
     */
    public void getUpgradeProcess(String umid, LoadListener<Integer> listener) {
        checkDevice(umid, listener, (deviceApi, device, retryCallBack) -> _lambda$getUpgradeProcess$42(listener, deviceApi, device, retryCallBack));
    }

    public void getUpgradeProcess(String umid, int channel, LoadListener<Integer> listener) {
        checkDevice(umid, listener, (deviceApi, device, retryCallBack) -> _lambda$getUpgradeProcess$45(channel, listener, deviceApi, device, retryCallBack));
    }

    /**
     * Builds a throwaway QvDevice holding only the umid, a fixed username and the given authCode,
     * so no stored device state is used. isGroup becomes checkPort's UST flag, and the retry
     * budget is fixed at 1.
     */
    public <T> void checkDirectDevice(String umid, String authCode, boolean isGroup, LoadListener<T> listener, CheckCallBack callBack) {
        QvDevice device = new QvDevice();
        device.setUmid(umid);
        device.setUsername("adminapp2");
        device.setAuthCode(authCode);
        checkPort(device, isGroup, 1, listener, callBack);
    }

    /**
     * Thin wrapper: after the device check passes, the alarm config and listener go to
     * _lambda$setHumanDetection$97 with the resolved API.
     */
    public void setHumanDetection(String groupId, QvAlarmConfig alarmConfig, SimpleLoadListener listener) {
        checkDevice(groupId, listener, (deviceApi, device, retryCallBack) -> {
            _lambda$setHumanDetection$97(alarmConfig, listener, deviceApi, device, retryCallBack);
        });
    }

    /**
     * Same shape as setHumanDetection, except the resolved API and config go to
     * _lambda$setMotionDetection$8.
     */
    public void setMotionDetection(String groupId, QvAlarmConfig alarmConfig, SimpleLoadListener listener) {
        checkDevice(groupId, listener, (deviceApi, device, retryCallBack) -> {
            _lambda$setMotionDetection$8(alarmConfig, listener, deviceApi, device, retryCallBack);
        });
    }
}
