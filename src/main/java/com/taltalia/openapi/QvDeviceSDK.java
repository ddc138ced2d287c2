/*
 * Runs device operations through a single shared instance: a device is resolved, then
 * dealWithCheckDeviceResult picks a QvDeviceInterface through getDeviceApi and runs the request in
 * a CheckCallBack. Result listeners are wrapped by checkRet or checkCgiRet, which either pass the
 * code to the caller or call the OnRetryCallBack. That callback's getCount is a retry budget, and
 * each retry through checkPort lowers it by one. For HS devices, checkCgiType first asks the
 * device for its system ability to choose CGI type 1 or 2, and falls back to checkUseOldApi when
 * it cannot. The same QvDevice object is changed along the way (CGI type and scheme, parsed IP,
 * transparent ability data, old-API flag), so later steps see what earlier steps set.
 * dealWithError turns thrown exceptions into negative result codes.
 */
package com.taltalia.openapi;
import com.taltalia.qvweb.device.entity.QvDeviceAutoRebootInfo;
import com.taltalia.qvweb.device.bean.respond.DeviceAudioCodecInfoResp;
import com.taltalia.qvweb.device.bean.requset.SetAudioCodecInfoContent;
import android.os.SystemClock;
import android.text.TextUtils;

import com.taltalia.core.QvDeviceCgiCtrlCore;
import com.taltalia.openapi.api.QvDeviceInterface;
import com.taltalia.openapi.base.CheckCallBack;
import com.taltalia.openapi.base.CheckSimpleCallBack;
import com.taltalia.openapi.base.QvBaseSDK;
import com.taltalia.openapi.impl.QvDeviceApi;
import com.taltalia.openapi.impl.QvDeviceIotControlApi;
import com.taltalia.openapi.impl.QvDeviceLtApi;
import com.taltalia.openapi.impl.QvDeviceOldApi;
import com.taltalia.publico.QvResetInfo;
import com.taltalia.publico.common.LoadListener;
import com.taltalia.publico.common.QvProgressCallBack;
import com.taltalia.publico.common.SDKConfig;
import com.taltalia.publico.common.SDKUtil;
import com.taltalia.publico.common.SDKVariates;
import com.taltalia.publico.common.SimpleLoadListener;
import com.taltalia.publico.db.entity.QvDeviceBean;
import com.taltalia.publico.db.entity.QvDeviceBean_Table;
import com.taltalia.publico.entity.QvAlarmConfig;
import com.taltalia.publico.entity.QvDevice;
import com.taltalia.publico.entity.QvDeviceAbility;
import com.taltalia.publico.entity.QvDeviceCache;
import com.taltalia.publico.entity.QvDeviceOnlineStatus;
import com.taltalia.publico.entity.QvNetworkConfigInfo;
import com.taltalia.publico.entity.QvObservable;
import com.taltalia.publico.entity.QvPTZPresetInfo;
import com.taltalia.publico.entity.QvResult;
import com.taltalia.publico.entity.QvSetWifiRetInfo;
import com.taltalia.publico.utils.EmitterUtils;
import com.taltalia.publico.utils.LogUtil;
import com.taltalia.publico.utils.NetworkPortUtil;
import com.taltalia.publico.utils.QvDevicePreConnectHelper;
import com.taltalia.publico.utils.QvEncrypt;
import com.taltalia.publico.utils.QvTimeZone;
import com.taltalia.publico.utils.VoiceConfigUtil;
import com.taltalia.qvnet.device.QvDeviceCtrlCoreHelper;
import com.taltalia.qvnet.device.QvOnlineDeviceHelper;
import com.taltalia.qvnet.device.entity.QvAlarmEvent;
import com.taltalia.qvnet.device.entity.QvAlarmOut;
import com.taltalia.qvnet.device.entity.QvSystemInfo;
import com.taltalia.qvplayer.jni.util.QvJniUntil;
import com.taltalia.qvplayer.publico.entity.QvDateTime;
import com.taltalia.qvplayer.publico.entity.QvMediaFile;
import com.taltalia.qvplayer.publico.entity.QvSearchMedia;
import com.taltalia.qvplayer.publico.entity.QvSearchParam;
import com.taltalia.qvweb.device.DeviceRequestHelp;
import com.taltalia.qvweb.device.api.DeviceApi;
import com.taltalia.qvweb.device.bean.json.request.SetAlarmDisarmRequest;
import com.taltalia.qvweb.device.bean.json.respond.GetAlarmDisarmChannelContent;
import com.taltalia.qvweb.device.bean.json.respond.GetAlarmDisarmContent;
import com.taltalia.qvweb.device.bean.json.respond.HdrConfig;
import com.taltalia.qvweb.device.bean.requset.DeviceFillLightModeRequest;
import com.taltalia.qvweb.device.bean.requset.DeviceUnBindRequest;
import com.taltalia.qvweb.device.bean.requset.VideoProgramContent;
import com.taltalia.qvweb.device.bean.respond.DeviceAllInfoResp;
import com.taltalia.qvweb.device.bean.respond.DeviceFillLightModeResp;
import com.taltalia.qvweb.device.bean.respond.DeviceFishEyeSettingResp;
import com.taltalia.qvweb.device.bean.respond.DeviceIsSupportAlarmVoiceResp;
import com.taltalia.qvweb.device.bean.respond.DeviceIsSupportFillLightModeResp;
import com.taltalia.qvweb.device.bean.respond.DeviceSystemAudioResp;
import com.taltalia.qvweb.device.bean.respond.GetIsSupportSmartLightResp;
import com.taltalia.qvweb.device.bean.respond.SystemAbilityInfoResp;
import com.taltalia.qvweb.device.bean.respond.SystemNewAbilityInfoResp;
import com.taltalia.qvweb.device.entity.FpsRangeInfo;
import com.taltalia.qvweb.device.entity.QvAlarmChannelInfo;
import com.taltalia.qvweb.device.entity.QvAlarmInputInfo;
import com.taltalia.qvweb.device.entity.QvAlarmMotionDetectionVInfo;
import com.taltalia.qvweb.device.entity.QvAlarmQueryThirdPushInfo;
import com.taltalia.qvweb.device.entity.QvAlarmVideoLostInfo;
import com.taltalia.qvweb.device.entity.QvAlarmVideoLostVInfo;
import com.taltalia.qvweb.device.entity.QvAlarmVoiceInfo;
import com.taltalia.qvweb.device.entity.QvBabysitterState;
import com.taltalia.qvweb.device.entity.QvChannelFpsInfo;
import com.taltalia.qvweb.device.entity.QvDeviceAbilityInfo;
import com.taltalia.qvweb.device.entity.QvDeviceAlarmProgramInfo;
import com.taltalia.qvweb.device.entity.QvDeviceAlarmVoiceInfo;
import com.taltalia.qvweb.device.entity.QvDeviceAllInfo;
import com.taltalia.qvweb.device.entity.QvDeviceAttachmentInfo;
import com.taltalia.qvweb.device.entity.QvDeviceCreateTempPwdUnlockInfo;
import com.taltalia.qvweb.device.entity.QvDeviceCreateUnlockFaceInfo;
import com.taltalia.qvweb.device.entity.QvDeviceCreateUnlockQrCodeInfo;
import com.taltalia.qvweb.device.entity.QvDeviceCreateUnlockQrCodeInfoResp;
import com.taltalia.qvweb.device.entity.QvDeviceFaceUnlockListInfo;
import com.taltalia.qvweb.device.entity.QvDeviceFpsInfo;
import com.taltalia.qvweb.device.entity.QvDeviceGeneralSettingInfo;
import com.taltalia.qvweb.device.entity.QvDeviceHardwareInfo;
import com.taltalia.qvweb.device.entity.QvDeviceLatestVersionInfo;
import com.taltalia.qvweb.device.entity.QvDeviceLightInfo;
import com.taltalia.qvweb.device.entity.QvDeviceLockInfo;
import com.taltalia.qvweb.device.entity.QvDeviceModifyRoomLightName;
import com.taltalia.qvweb.device.entity.QvDeviceModifyRoomName;
import com.taltalia.qvweb.device.entity.QvDeviceModifySmartSwitchName;
import com.taltalia.qvweb.device.entity.QvDeviceModifyUnlockQrCodeName;
import com.taltalia.qvweb.device.entity.QvDevicePIRConfigInfo;
import com.taltalia.qvweb.device.entity.QvDeviceRecordConfigInfo;
import com.taltalia.qvweb.device.entity.QvDeviceSmartLightInfo;
import com.taltalia.qvweb.device.entity.QvDeviceSmartSwitchControl;
import com.taltalia.qvweb.device.entity.QvDeviceSmartSwitchInfo;
import com.taltalia.qvweb.device.entity.QvDeviceSoundLightControlInfo;
import com.taltalia.qvweb.device.entity.QvDeviceStorageInfo;
import com.taltalia.qvweb.device.entity.QvDeviceTempPwdUnlockInfo;
import com.taltalia.qvweb.device.entity.QvDeviceTimeTitleInfo;
import com.taltalia.qvweb.device.entity.QvDeviceUnlockQrCodeInfo;
import com.taltalia.qvweb.device.entity.QvDeviceUpgradeStatusInfo;
import com.taltalia.qvweb.device.entity.QvDeviceVSUAlarmProgramInfo;
import com.taltalia.qvweb.device.entity.QvDeviceVideoProgramInfo;
import com.taltalia.qvweb.device.entity.QvDeviceVoiceInfo;
import com.taltalia.qvweb.device.entity.QvDeviceVolumeInfo;
import com.taltalia.qvweb.device.entity.QvDeviceWifiInfo;
import com.taltalia.qvweb.device.entity.QvEnhancePtzRangeState;
import com.taltalia.qvweb.device.entity.QvPrivatePasswordInfo;
import com.taltalia.qvweb.device.entity.QvSmartLightInfo;
import com.taltalia.qvweb.device.entity.QvVideoConfigInfo;
import com.taltalia.qvweb.publico.utils.QvCacheSpUtil;
import com.taltalia.qvweb.publico.utils.RetrofitUtil;
import com.taltalia.qvweb.publico.utils.RxJavaUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.net.ConnectException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class QvDeviceSDK extends QvBaseSDK {
    /**
     * Selector values for getDeviceApi(device, type): dealWithCheckDeviceResult passes LT for LT
     * devices and IOT_CONTROL for IoT-controllable devices when no stream port is requested.
     */
    private static final int API_TYPE_COMMON = 0;
    private static final int API_TYPE_LT = 1;
    private static final int API_TYPE_IOT_CONTROL = 2;
    public static final int INFRARED_LIGHT_MODE_ON = 0;
    public static final int INFRARED_LIGHT_MODE_OFF = 1;
    public static final int INFRARED_LIGHT_MODE_AUTO = 2;
    public static final int SMART_MODE_ADD = 1;
    public static final int SMART_MODE_DELETE = 2;

    /**
     * Set by configWifiByVoiceStart and cleared only by configWifiByVoiceStop;
     * configWifiByVoiceStart reads it to stop a playback still flagged as running before starting
     * another.
     */
    private boolean isPlayVoice;

    /**
     * The instance is built the first time getInstance touches this holder class, and JVM class
     * initialization makes that happen exactly once, without explicit locking.
     */
    private static class SingletonHolder {
        private static final QvDeviceSDK instance = new QvDeviceSDK();
    }

    public static QvDeviceSDK getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Hands a delay of 100 to RxJavaUtils.WaitEx2 and then reports -10025 to the retry callback.
     * checkRet and checkCgiRet both treat -10025 as retryable, so this deferred call goes back
     * into the same retry path.
     */
    private void callRetry(CheckCallBack.OnRetryCallBack retryCallBack) {
        RxJavaUtils.WaitEx2(100L, () -> {
            retryCallBack.onRetry(-10025);
        });
    }

    /**
     * 是否需要重试
     *
     * @param retryCallBack 重试回调
     * @param ret           结果
     * @return 是否需要重试
     */
    private boolean checkCgiRetIsNeedRetry(CheckCallBack.OnRetryCallBack retryCallBack, int ret) {
        // Retries only while a callback exists and its budget is above zero. For example, count 0
        // with ret -10011 gives false, and the caller receives -10011. dealWithError produces
        // -10007 for ConnectException and -10011 for messages containing "timed out", so both
        // kinds of connection failure can lead to a retry here.
        boolean isNeedRetryCgi = false;
        if (retryCallBack != null && retryCallBack.getCount() > 0) {
            if (ret == -1 || ret == -10007 || ret == -10011 || ret == -10025) {
                isNeedRetryCgi = true;
            }
        }
        return isNeedRetryCgi;
    }

    /**
     * Wraps the caller's listener so that retryable codes go to dealCheckCgiRetOnRetry instead of
     * the caller. This set of codes is wider than the one in checkRet, because it also includes -1
     * and -10007.
     */
    private SimpleLoadListener checkCgiRet(QvDevice device, SimpleLoadListener l, CheckCallBack.OnRetryCallBack retryCallBack) {
        return ret -> {
            LogUtil.d("checkCgiRet ret = " + ret);
            if (checkCgiRetIsNeedRetry(retryCallBack, ret)) {
                dealCheckCgiRetOnRetry(device, retryCallBack, ret);
            } else {
                l.onResult(ret);
            }
        };
    }

    /**
     * Wraps loadListener in a new LoadListener of the same type. Every result given to the wrapper
     * is passed to a helper together with onRetryCallBack, the device and the original listener,
     * so the original listener is reached only through that helper.
     */
    private <T> LoadListener<T> checkCgiRet(QvDevice device, LoadListener<T> loadListener, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        return result -> _lambda$checkCgiRet$237(onRetryCallBack, device, loadListener, result);
    }

    /**
     * 处理需要重试的逻辑
     *
     * @param device        设备
     * @param retryCallBack 重试回调
     * @param ret           结果
     */
    private void dealCheckCgiRetOnRetry(QvDevice device, CheckCallBack.OnRetryCallBack retryCallBack, int ret) {
        // Clears the CGI scheme and type chosen for the failed attempt, so the retry does not
        // reuse them.
        if (device.isVsuDevice()) {  // 重置 CGI 标记
            device.setCgiScheme(-1);
            device.setCgiType(0);
        }

        // 非局域网模式下超时，删除 CGI 端口文件
        if (!device.isLocalMode() && device.getCloudType() == 1 && device.getDeviceModel() == 3 && ret == -10011) {
            NetworkPortUtil.deleteCgiPort(device.getUmid());
        }
        // When the callback comes from dealWithCheckDeviceResult, this re-runs checkPort with the
        // budget lowered by one.
        retryCallBack.onRetry(ret);
    }

    /**
     * Settles which CGI protocol an HS device speaks before calling checkCallBack.onCheck, and
     * stores the result on the device. Other devices skip the probe entirely.
     */
    private <T> void checkCgiType(QvDevice device, LoadListener<T> l, CheckCallBack checkCallBack, CheckCallBack.OnRetryCallBack retryCallBack) {
        if (device.isHsDevice()) {  // HS 设备需判断 CGI 协议版本
            // The probe starts as type 1. The branches below set the final value to 1 or 2
            // depending on the response.
            device.setCgiType(1);
            Observable<SystemAbilityInfoResp> observable = RetrofitUtil.getDeviceApi(device)
                    .flatMap(iCgiDeviceApi -> {
                        return iCgiDeviceApi.getSystemAbilityInfo(DeviceRequestHelp.getSystemAbilityInfo(device));
                    });

            // The request runs on the io scheduler, and the callbacks run on the main thread. This
            // means listeners and onCheck are always called on the main thread.
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<SystemAbilityInfoResp>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {

                        }

                        @Override
                        public void onNext(@NonNull SystemAbilityInfoResp systemAbilityInfoResp) {
                            try {
                                // convertCgiError turns the device's error field into an SDK code,
                                // where 0 means success.
                                int nRet = QvDeviceCgiCtrlCore.convertCgiError(systemAbilityInfoResp.getBody().getError());
                                // A temporary QvDevice built from the same credentials is used
                                // only to form the second ability request. The real device is
                                // changed only after that request answers.
                                if (QvDeviceCgiCtrlCore.isNoSupportEncryptProtocol(systemAbilityInfoResp)) {
                                    // 不支持加密协议，重新请求能力描述
                                    RetrofitUtil.getDeviceApi(device)
                                            .flatMap(iCgiDeviceApi -> {
                                                QvDevice newCgiDevice = new QvDevice(2, device.getUsername(), device.getPassword(), 2);
                                                return iCgiDeviceApi.getSystemAbilityInfo(DeviceRequestHelp.getSystemAbilityInfo(newCgiDevice));
                                            })
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new Observer<SystemAbilityInfoResp>() {
                                                @Override
                                                public void onSubscribe(@NonNull Disposable d) {

                                                }

                                                @Override
                                                public void onNext(@NonNull SystemAbilityInfoResp systemAbilityInfoResp) {
                                                    int nRet = QvDeviceCgiCtrlCore.convertCgiError(systemAbilityInfoResp.getBody().getError());
                                                    // If the second request is also refused for the
                                                    // encryption protocol, the code falls back to the
                                                    // old API. It does the same when the second request
                                                    // returns a non-zero code.
                                                    if (QvDeviceCgiCtrlCore.isNoSupportEncryptProtocol(systemAbilityInfoResp)) {
                                                        checkUseOldApi(device, l, checkCallBack, retryCallBack);
                                                    } else {
                                                        // Type 2 is recorded before the code check, so it
                                                        // stays set even when the code leads to
                                                        // checkUseOldApi.
                                                        device.setCgiType(2);
                                                        if (nRet == 0) {
                                                            if (device.isHsDevice()) {
                                                                // The ability data is converted with the same CGI
                                                                // type that was just chosen, and with the device's
                                                                // current scheme.
                                                                String transRet = QvDeviceCgiCtrlCore.convertToTransparentAbility(systemAbilityInfoResp.getBody().getContent().getSystem().getAbility(),
                                                                        2, device.getCgiScheme());
                                                                device.setTransparentBasedata(transRet);
                                                            }
                                                            checkCallBack.onCheck(getDeviceApi(device), device, retryCallBack);
                                                        } else {
                                                            checkUseOldApi(device, l, checkCallBack, retryCallBack);
                                                        }
                                                    }
                                                }

                                                @Override
                                                public void onError(@NonNull Throwable throwable) {
                                                    // A transport error on the second request passes the
                                                    // throwable on, so non-HS handling in checkUseOldApi
                                                    // can turn it into a code.
                                                    checkUseOldApi(device, l, checkCallBack, retryCallBack, throwable);
                                                }

                                                @Override
                                                public void onComplete() {

                                                }
                                            });
                                } else {
                                    // Type 1 branch: the first request was accepted as it stands.
                                    device.setCgiType(1);
                                    if (nRet == 0) {  // 进行设备能力描述数据转换
                                        if (device.isHsDevice()) {
                                            String transRet = QvDeviceCgiCtrlCore.convertToTransparentAbility(systemAbilityInfoResp.getBody().getContent().getSystem().getAbility(),
                                                    1, device.getCgiScheme());
                                            device.setTransparentBasedata(transRet);
                                        }
                                        checkCallBack.onCheck(getDeviceApi(device), device, retryCallBack);
                                    } else {
                                        // Unlike the second request, a non-zero code here goes
                                        // straight to the caller, without trying the old API.
                                        l.onResult(new QvResult<>(nRet));
                                    }
                                }
                            } catch (Exception e) {
                                LogUtil.e("checkCgiType fail");
                                dealWithError(e, l);
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable throwable) {
                            String message = throwable.getMessage();
                            // When the failure message begins with this XML parser error, the code
                            // calls requestNewAbility. Any other error goes to the old-API
                            // fallback.
                            if (message != null && message.startsWith("org.xmlpull.v1.XmlPullParserException: expected: '>' actual: '<")) {
                                requestNewAbility(device, l, checkCallBack, retryCallBack);
                            } else {
                                checkUseOldApi(device, l, checkCallBack, retryCallBack, throwable);
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else { // 非 HS 设备不需要判断 CGI 协议版本
            // Non-HS devices use getDeviceApi(device) directly, and their CGI type is not touched.
            checkCallBack.onCheck(getDeviceApi(device), device, retryCallBack);
        }
    }

    /**
     * Only -10011 and -10025 use the retry budget here. For example, with count 1, ret -10011
     * calls onRetry, while ret -3 reaches the listener right away.
     */
    private SimpleLoadListener checkRet(SimpleLoadListener l, CheckCallBack.OnRetryCallBack retryCallBack) {
        return ret -> _lambda$checkRet$234(retryCallBack, l, ret);
    }

    /**
     * Does the same wrapping as checkCgiRet but without a device, for results that need only the
     * retry callback and the original listener. Keeping T lets the wrapper stand in wherever a
     * LoadListener<T> is expected.
     */
    private <T> LoadListener<T> checkRet(LoadListener<T> loadListener, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        return result -> _lambda$checkRet$235(onRetryCallBack, loadListener, result);
    }

    /**
     * Non-HS devices get only an error code. HS devices ask queryTransparentAbility, and if it
     * succeeds they switch to the old API with that ability data and continue to onCheck.
     */
    private <T> void checkUseOldApi(QvDevice device, LoadListener<T> l, CheckCallBack checkCallBack, CheckCallBack.OnRetryCallBack retryCallBack, Throwable e) {
        if (!device.isHsDevice()) {
            dealWithError(e, l);
            return;
        }
        LogUtil.printStackTrace(e);
        // This observer sets only observeOn, so the query's own scheduling decides where the
        // request runs. The results are still delivered on the main thread.
        QvDeviceCtrlCoreHelper.getInstance().queryTransparentAbility(device)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<QvResult<String>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull QvResult<String> roundResult) {
                        if (roundResult.retSuccess()) {
                            // The flag and the transparent data are set before onCheck, so
                            // getDeviceApi(device) builds the interface for the old API.
                            device.setUseOldApi(true);
                            device.setTransparentBasedata(roundResult.getResult());
                            checkCallBack.onCheck(getDeviceApi(device), device, retryCallBack);
                        } else {
                            // A failed query passes on its own code instead of the original
                            // exception.
                            l.onResult(new QvResult<>(roundResult.getCode()));
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        dealWithError(throwable, l);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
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
     * Every path calls the listener exactly once, with -1 as the default. A null throwable gives
     * -1. A message of "-3" is parsed to -3. A message such as "abc" fails to parse, is logged,
     * and leaves -1.
     */
    private <T> void dealWithError(Throwable e, LoadListener<T> l) {
        LogUtil.printStackTrace(e);
        int errorId = -1;
        if (e != null) {
            if (e instanceof TimeoutException) {
                errorId = -10012;
            } else if (e instanceof ConnectException) {
                errorId = -10007;
            } else {
                try {
                    String msg = e.getMessage();
                    // The text check comes before the numeric parse, so a timeout message gives
                    // -10011 and never reaches parseInt.
                    if (!TextUtils.isEmpty(msg) && msg.contains("timed out")) {  // connect timeout
                        errorId = -10011;
                    } else {
                        // Exceptions whose message is a plain integer carry their result code in
                        // the message.
                        errorId = Integer.parseInt(e.getMessage());
                    }
                } catch (Exception e1) {
                    LogUtil.e(e1.getMessage());
                }
            }
        }

        l.onResult(new QvResult<>(errorId));
    }

    /**
     * Prefers the live direct device for this umid. If there is none, it builds a new QvDevice
     * from the cached password, encode key, expiry, auth code and ability info. If neither exists,
     * it reports -10006.
     */
    private void getDeviceWithCache(String umid, LoadListener<QvDevice> l) {
        QvDevice device = QvVariates.getDirectDevice(umid);
        LogUtil.i("device is null:" + (device == null));
        if (device == null) {
            QvDeviceCache deviceCache = QvVariates.getDeviceCache(umid);
            LogUtil.i("device cache is null:" + (deviceCache == null));
            if (deviceCache != null) {
                device = new QvDevice();
                device.setUmid(umid);
                device.setPassword(deviceCache.getPassword());
                device.setDataEncodeKey(deviceCache.getDataEncodeKey());
                device.setPwdExpiredTime(deviceCache.getPasswordExpired());
                device.setAuthCode(deviceCache.getAuthCode());
                device.setQvDeviceAbility(new QvDeviceAbility(umid, deviceCache.getAbilityInfo()));
            }
        }
        if (device != null) {
            l.onResult(new QvResult<>(device));
        } else {
            l.onResult(new QvResult<>(ERROR_DEVICE_NOT_FOUND));
        }
    }

    /**
     * Goes through checkDevice: the first listener receives the failure result, and the
     * CheckCallBack receives the chosen interface and device. Both hand off to handlers that
     * report through progressCallBack.
     */
    private void getFormatProgress(String umid, final int formatType, long camId, final QvProgressCallBack progressCallBack) {
        LogUtil.i("getFormatProgress: " + umid + " " + formatType);
        checkDevice(umid, (SimpleLoadListener) ret -> _lambda$getFormatProgress$33(progressCallBack, ret),
                (qdi, camDevice, checkRetryCallBack) -> _lambda$getFormatProgress$35(formatType, camId, progressCallBack, umid,
                        qdi, camDevice, checkRetryCallBack));
    }

    /**
     * Turns the result of resolving a device into an onCheck call or a failure. A success code
     * with a null device is still reported as -10006.
     */
    private <T> void dealWithCheckDeviceResult(boolean isStreamPort, int cgiFailedCount, LoadListener<T> l, CheckCallBack checkCallBack, QvResult<QvDevice> qvResult) {
        if (qvResult.getCode() == 0) {
            QvDevice qvDevice = qvResult.getResult();
            if (qvDevice == null) {
                l.onResult(new QvResult<>(ERROR_DEVICE_NOT_FOUND, null));
                return;
            }

            if (qvDevice.isLtDevice()) {
                // LT devices get the LT interface and a CheckSimpleCallBack instead of the
                // port-checking retry callback built below.
                checkCallBack.onCheck(getDeviceApi(qvDevice, API_TYPE_LT), qvDevice, new CheckSimpleCallBack());
            } else if (!isStreamPort && qvDevice.isCanIotControl()) {
                // IoT-controllable devices first try the IoT control interface, but only when no
                // stream port is needed. The callback reports cgiFailedCount as its budget. For
                // example, with 2, a retryable failure calls checkPort with 1.
                checkCallBack.onCheck(getDeviceApi(qvDevice, API_TYPE_IOT_CONTROL), qvDevice, new CheckCallBack.OnRetryCallBack() {
                    @Override
                    public int getCount() {
                        return cgiFailedCount;
                    }

                    @Override
                    public void onRetry(int ret) {
                        // -10025 is the code that callRetry uses, so it is not logged as a
                        // failure.
                        if (ret != -10025) {
                            LogUtil.i("onRetry: " + ret);
                        }

                        checkPort(qvDevice, isStreamPort, cgiFailedCount - 1, l, checkCallBack);
                    }
                });
            } else {
                // All other devices go through checkPort with the full budget.
                checkPort(qvDevice, isStreamPort, cgiFailedCount, l, checkCallBack);
            }
        } else {
            // Resolution failures pass on their code with no device.
            l.onResult(new QvResult<>(qvResult.getCode(), null));
        }
    }

    /**
     * Body of the CheckCallBack for adding or deleting a room. The result passes through checkRet,
     * so only timeout-type codes use the retry budget.
     */
    private void _lambda$addOrDeleteRoom$132(boolean addOrDelete, String roomUuid, int camid, SimpleLoadListener l,
            QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack retryCallBack) {
        qdi.addOrDeleteRoom(device, addOrDelete, roomUuid, camid, checkRet(l, retryCallBack));
    }

    /**
     * Reduces the QvResult to its code for a listener that takes only an int.
     */
    private static void _lambda$addPTZPreset$60(SimpleLoadListener l, QvResult qvResult) {
        l.onResult(qvResult.getCode());
    }

    /**
     * Despite its name this calls addPTZPreset, and it sends the result to a LoadListener through
     * checkRet.
     */
    private void _lambda$addPTZPresetEx$61(String presetName, LoadListener l, QvDeviceInterface qdi, QvDevice device,
            CheckCallBack.OnRetryCallBack retryCallBack) {
        qdi.addPTZPreset(device, presetName, checkRet(l, retryCallBack));
    }

    private void _lambda$addPreset$73(int groupId, int presetId, SimpleLoadListener l, QvDeviceInterface qdi,
            QvDevice device, CheckCallBack.OnRetryCallBack retryCallBack) {
        // Unlike its neighbours, addPreset uses checkCgiRet. Because of that, -1 and -10007 also
        // trigger a retry, along with the CGI state reset for VSU devices.
        qdi.addPreset(device, groupId, presetId, checkCgiRet(device, l, retryCallBack));
    }

    private void _lambda$addSmartSwitch$130(int mode, SimpleLoadListener l, QvDeviceInterface qdi, QvDevice device,
            CheckCallBack.OnRetryCallBack retryCallBack) {
        qdi.addSmartSwitch(device, mode, checkRet(l, retryCallBack));
    }

    private void _lambda$addVoiceFile$150(String fileName, File file, SimpleLoadListener l, QvDeviceInterface qdi,
            QvDevice device, CheckCallBack.OnRetryCallBack retryCallBack) {
        qdi.addVoiceFile(device, fileName, file, checkRet(l, retryCallBack));
    }

    /**
     * The device code -9 is reported as -10045, and every other code is passed on unchanged.
     */
    private static void _lambda$bindChannelDevice$160(SimpleLoadListener l, int ret) {
        if (ret == -9) {
            l.onResult(-10045);
        } else {
            l.onResult(ret);
        }
    }

    private void _lambda$bindChannelDevice$161(String onifID, String password, SimpleLoadListener l, QvDeviceInterface qdi,
            QvDevice device, CheckCallBack.OnRetryCallBack retryCallBack) {
        // The remapping listener sits inside checkRet, so retryable codes retry before any
        // mapping. -9 is never retryable, so it always reaches the caller as -10045.
        qdi.bindChannelDevice(device, onifID, password,
                checkRet((SimpleLoadListener) ret -> _lambda$bindChannelDevice$160(l, ret), retryCallBack));
    }

    private void _lambda$callElevator$116(int floor, SimpleLoadListener l, QvDeviceInterface qdi, QvDevice device,
            CheckCallBack.OnRetryCallBack retryCallBack) {
        qdi.callElevator(device, floor, checkRet(l, retryCallBack));
    }

    /**
     * Same body as the deferred call in callRetry.
     */
    private static void _lambda$callRetry$238(CheckCallBack.OnRetryCallBack retryCallBack) {
        retryCallBack.onRetry(-10025);
    }

    /**
     * Same decision as the lambda in checkCgiRet, for int codes.
     */
    private void _lambda$checkCgiRet$236(CheckCallBack.OnRetryCallBack retryCallBack, QvDevice device,
            SimpleLoadListener l, int ret) {
        LogUtil.d("checkCgiRet ret = " + ret);
        if (checkCgiRetIsNeedRetry(retryCallBack, ret)) {
            dealCheckCgiRetOnRetry(device, retryCallBack, ret);
        } else {
            l.onResult(ret);
        }
    }

    /**
     * Variant for full results: the retry decision uses the code, but the caller receives the
     * whole QvResult.
     */
    private void _lambda$checkCgiRet$237(CheckCallBack.OnRetryCallBack retryCallBack, QvDevice device, LoadListener l,
            QvResult qvResult) {
        int ret = qvResult.getCode();
        LogUtil.d("checkCgiRet ret = " + ret);
        if (checkCgiRetIsNeedRetry(retryCallBack, ret)) {
            dealCheckCgiRetOnRetry(device, retryCallBack, ret);
        } else {
            l.onResult(qvResult);
        }
    }

    /**
     * Builds the same request as the first ability probe in checkCgiType.
     */
    private static ObservableSource _lambda$checkCgiType$239(QvDevice device, DeviceApi iCgiDeviceApi) throws Exception {
        return iCgiDeviceApi.getSystemAbilityInfo(DeviceRequestHelp.getSystemAbilityInfo(device));
    }

    private static void _lambda$checkDevice$227(SimpleLoadListener l, QvResult qvResult) {
        l.onResult(qvResult.getCode());
    }

    /**
     * Both checkDevice and checkDeviceWithCache lead into dealWithCheckDeviceResult, so devices
     * from the cache are routed the same way as live ones.
     */
    private void _lambda$checkDevice$228(boolean isStreamPort, int cgiFailedCount, LoadListener l, CheckCallBack checkCallBack,
            QvResult qvResult) {
        dealWithCheckDeviceResult(isStreamPort, cgiFailedCount, l, checkCallBack, qvResult);
    }

    private void _lambda$checkDeviceWithCache$229(boolean isStreamPort, int cgiFailedCount, LoadListener l,
            CheckCallBack checkCallBack, QvResult qvResult) {
        dealWithCheckDeviceResult(isStreamPort, cgiFailedCount, l, checkCallBack, qvResult);
    }

    /**
     * Resolves the device's IP or domain on the subscribing thread and stores it on the device
     * before emitting 0.
     */
    private void _lambda$checkPort$230(QvDevice qvDevice, ObservableEmitter emitter) throws Exception {
        qvDevice.setParsedIp(queryDomainParsedIp(qvDevice.getIp()));
        emitter.onNext(0);
        emitter.onComplete();
    }

    /**
     * Starts P2P setup with the outer emitter and then completes its own inner stream with 1. The
     * outcome of the connection goes to the outer emitter.
     */
    private void _lambda$checkPort$231(ObservableEmitter emitter, QvDevice qvDevice, boolean isStreamPort,
            ObservableEmitter innerEmitter) throws Exception {
        setDeviceP2pConnect(emitter, qvDevice, isStreamPort);
        innerEmitter.onNext(1);
        innerEmitter.onComplete();
    }

    /**
     * 0 from checkDeviceConnectable means the LAN address answered, so the local connection uses
     * the IP and port from the online status. Any other value falls back to P2P on the io
     * scheduler. Its observer ignores all events, because the result goes to the outer emitter.
     */
    private void _lambda$checkPort$232(ObservableEmitter emitter, QvDevice qvDevice, boolean isStreamPort,
            QvDeviceOnlineStatus qvDeviceOnlineStatus, int ret) {
        if (ret == 0) {
            setDeviceLocalConnect(emitter, qvDevice, isStreamPort, qvDeviceOnlineStatus);
        } else {
            // 局域网不可连接时改走 P2P
            Observable.<Integer>create(innerEmitter -> _lambda$checkPort$231(emitter, qvDevice, isStreamPort, innerEmitter))
                    .subscribeOn(Schedulers.io()).subscribe(new Observer<Integer>() {
                @Override
                public void onSubscribe(@NonNull Disposable d) {

                }

                @Override
                public void onNext(@NonNull Integer integer) {

                }

                @Override
                public void onError(@NonNull Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    /**
     * The connect record is saved first on every path. A LAN attempt needs a non-empty auth code,
     * a known online status, a direct mode above 0 and LAN presence; in every other case the code
     * goes straight to P2P.
     */
    private void _lambda$checkPort$233(QvDevice qvDevice, boolean isStreamPort, ObservableEmitter emitter) throws Exception {
        QvDevicePreConnectHelper.getInstance().saveConnectRecord(qvDevice.getUmid());
        if (!TextUtils.isEmpty(qvDevice.getAuthCode())) {
            QvDeviceOnlineStatus qvDeviceOnlineStatus = QvOnlineDeviceHelper.getInstance().getOnlineStatus(qvDevice.getUmid());
            if (qvDeviceOnlineStatus != null && qvDeviceOnlineStatus.getDirectMode() > 0 && qvDeviceOnlineStatus.isLanOnline()) {
                getDeviceApi(qvDevice)
                        .checkDeviceConnectable(qvDeviceOnlineStatus.getLocalIp(), qvDeviceOnlineStatus.getLocalPort(),
                                qvDevice.getAuthCode(),
                                ret -> _lambda$checkPort$232(emitter, qvDevice, isStreamPort, qvDeviceOnlineStatus, ret));
                // Returning here stops a second, parallel P2P attempt. P2P can still follow from
                // the connectability result.
                return;
            }
        }
        setDeviceP2pConnect(emitter, qvDevice, isStreamPort);
    }

    /**
     * With no callback or an empty budget, every code reaches the caller. With budget left, only
     * -10011 and -10025 go to onRetry.
     */
    private static void _lambda$checkRet$234(CheckCallBack.OnRetryCallBack retryCallBack, SimpleLoadListener l, int ret) {
        if (retryCallBack != null && retryCallBack.getCount() > 0) {
            if (ret != -10011 && ret != -10025) {
                l.onResult(ret);
                return;
            }
            retryCallBack.onRetry(ret);
            return;
        }
        l.onResult(ret);
    }

    /**
     * Same rule as above, but it passes on the whole QvResult instead of the code.
     */
    private static void _lambda$checkRet$235(CheckCallBack.OnRetryCallBack retryCallBack, LoadListener l, QvResult qvResult) {
        if (retryCallBack != null && retryCallBack.getCount() > 0) {
            int ret = qvResult.getCode();
            if (ret != -10011 && ret != -10025) {
                l.onResult(qvResult);
                return;
            }
            retryCallBack.onRetry(ret);
            return;
        }
        l.onResult(qvResult);
    }

    /**
     * Turns the device code into a yes or no answer: 0 gives TRUE, and -3 gives FALSE rather than
     * an error. So callers can tell a wrong password apart from other failure codes, which arrive
     * as a failed result.
     */
    private static void _lambda$checkUnlockPassword$100(LoadListener l, int ret) {
        if (ret == 0) {
            l.onResult(new QvResult<>(Boolean.TRUE));
        } else if (ret == -3) {
            l.onResult(new QvResult<>(Boolean.FALSE)); // Password error
        } else {
            l.onResult(new QvResult<>(ret));
        }
    }

    private void _lambda$checkUnlockPassword$101(String tempPwd, SimpleLoadListener l, QvDeviceInterface qdi,
            QvDevice device, CheckCallBack.OnRetryCallBack retryCallBack) {
        // The temporary password is encoded with QvEncrypt before it is sent. checkRet wraps the
        // mapping listener that l is given.
        qdi.checkUnlockPassword(device, QvEncrypt.EncodeDevicePassword(tempPwd), checkRet(l, retryCallBack));
    }

    /**
     * -3 becomes -10010 and -8 becomes -10043. Every other code is passed on unchanged.
     */
    private static void _lambda$closeDefenseZoneAlarmTriggered$67(SimpleLoadListener l, int ret) {
        if (ret == -3) {
            l.onResult(-10010);
        } else if (ret == -8) {
            l.onResult(-10043);
        } else {
            l.onResult(ret);
        }
    }

    private void _lambda$closeDefenseZoneAlarmTriggered$68(String podevPwd, SimpleLoadListener l,
            QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack retryCallBack) {
        // The password is encoded before sending, and the code mapping runs only after checkRet's
        // retry decision.
        qdi.closeDefenseZoneAlarmTriggered(device, QvEncrypt.EncodeDevicePassword(podevPwd),
                checkRet((SimpleLoadListener) ret -> _lambda$closeDefenseZoneAlarmTriggered$67(l, ret), retryCallBack));
    }

    private static void _lambda$configWifiByAp$0(SimpleLoadListener l, QvResult qvResult) {
        l.onResult(qvResult.getCode());
    }

    /**
     * Resets the LAN search before passing the result on, so the list of online devices is rebuilt
     * after the Wi-Fi setup.
     */
    private static void _lambda$configWifiByApEx$1(LoadListener l, QvResult qvResult) {
        QvOnlineDeviceHelper.getInstance().lanSearchReset();
        l.onResult(qvResult);
    }

    private void _lambda$createTempPwdUnlockInfo$111(QvDeviceCreateTempPwdUnlockInfo unlockInfo, LoadListener l,
            QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack retryCallBack) {
        // The unlock info object goes to the interface as given, and the result passes through
        // checkRet.
        qdi.createTempPwdUnlockInfo(device, unlockInfo, checkRet(l, retryCallBack));
    }

    /*
     * Exposes device configuration and control operations as calls keyed by a device ID string, with
     * outcomes reported through listener callbacks instead of return values. Nearly every public
     * method hands checkDevice the ID, the caller's listener and a three-argument handler. That
     * handler receives qdi, the device and a retry callback, and forwards them with the method's
     * captured arguments to a per-operation helper. The lambdas capture references to object and list
     * arguments, not copies. The private checkRet and checkCgiRet build wrapping listeners that route
     * each result through a helper, and startUpgrade returns an observable that its listener and
     * handler share.
     */

    /*
     * Relies on the inherited checkDevice and getDeviceApi calls for every operation below and
     * declares no fields of its own, so each method works only with its arguments and what those calls
     * supply.
     */

    /**
     * Private, so no other class can construct an instance with new.
     */
    private QvDeviceSDK() {}

    /**
     * Adapts a SimpleLoadListener to the LoadListener<Object> form. Each result goes, with the
     * simple listener, to a helper. The cast gives the lambda its target type and selects the
     * overload that takes a LoadListener rather than calling this method again. The check flag and
     * callBack pass through unchanged.
     */
    public void checkDevice(String deviceId, Boolean check, SimpleLoadListener loadListener, CheckCallBack callBack) {
        checkDevice(deviceId, check, (LoadListener<Object>) result -> _lambda$checkDevice$227(loadListener, result), callBack);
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
     * Passes Boolean.FALSE as the extra flag of the four-argument checkDevice.
     */
    public void checkDevice(String umid, SimpleLoadListener listener, CheckCallBack checkCallBack) {
        checkDevice(umid, Boolean.FALSE, listener, checkCallBack);
    }

    /**
     * Unlike the setters, this reports a String result through LoadListener<String>. The
     * credentials, info, file name and File are forwarded untouched, so nothing here checks that
     * uploadFile exists.
     */
    public void uploadFaceUnlockFile(String deviceId, String userName, String userPassword, QvDeviceCreateUnlockFaceInfo info, String fileName, File uploadFile, LoadListener<String> loadListener) {
        checkDevice(deviceId, loadListener, (qdi, device, onRetryCallBack) ->
                _lambda$uploadFaceUnlockFile$155(userName, userPassword, info, fileName, uploadFile, loadListener, qdi, device, onRetryCallBack));
    }

    /**
     * Both levels are forwarded as given and no range is enforced in this method, so out-of-range
     * values are not rejected here.
     */
    public void setVoiceInfo(String deviceId, int volume, int micVolume, SimpleLoadListener loadListener) {
        checkDevice(deviceId, loadListener, (qdi, device, onRetryCallBack) ->
                _lambda$setVoiceInfo$147(volume, micVolume, loadListener, qdi, device, onRetryCallBack));
    }

    /**
     * The whole QvDeviceVolumeInfo object is captured by reference. Changing it after the call but
     * before the handler runs changes what the helper receives.
     */
    public void setVolumeInfo(String deviceId, QvDeviceVolumeInfo info, SimpleLoadListener loadListener) {
        checkDevice(deviceId, loadListener, (qdi, device, onRetryCallBack) ->
                _lambda$setVolumeInfo$143(info, loadListener, qdi, device, onRetryCallBack));
    }

    /**
     * Names a sub-device by subDeviceId under the parent deviceId. Only the parent ID goes to
     * checkDevice.
     */
    public void setSubDeviceName(String deviceId, String subDeviceId, String subDeviceName, SimpleLoadListener loadListener) {
        checkDevice(deviceId, loadListener, (qdi, device, onRetryCallBack) ->
                _lambda$setSubDeviceName$137(subDeviceId, subDeviceName, loadListener, qdi, device, onRetryCallBack));
    }

    /**
     * value is a raw string forwarded as is. This method neither parses nor validates it.
     */
    public void setF1State(String deviceId, String value, SimpleLoadListener loadListener) {
        checkDevice(deviceId, loadListener, (qdi, device, onRetryCallBack) ->
                _lambda$setF1State$120(value, loadListener, qdi, device, onRetryCallBack));
    }

    /**
     * alarmChn and type travel to the helper together. The method itself returns nothing; the
     * outcome arrives only through loadListener.
     */
    public void setAlarmStatus(String deviceId, int alarmChn, String type, SimpleLoadListener loadListener) {
        checkDevice(deviceId, loadListener, (qdi, device, onRetryCallBack) ->
                _lambda$setAlarmStatus$118(alarmChn, type, loadListener, qdi, device, onRetryCallBack));
    }

    public void setLightStatus(String deviceId, int alarmStatusChn, SimpleLoadListener loadListener) {
        checkDevice(deviceId, loadListener, (qdi, device, onRetryCallBack) ->
                _lambda$setLightStatus$117(alarmStatusChn, loadListener, qdi, device, onRetryCallBack));
    }

    /**
     * status is an int forwarded unchanged. No mapping is applied here, unlike the code-to-rate
     * translation in setFps.
     */
    public void setVideoSwitchState(String deviceId, int status, SimpleLoadListener loadListener) {
        checkDevice(deviceId, loadListener, (qdi, device, onRetryCallBack) ->
                _lambda$setVideoSwitchState$2(status, loadListener, qdi, device, onRetryCallBack));
    }

    /**
     * Carries both the flip status and the video channel, so a multi-channel device can be
     * targeted one channel at a time.
     */
    public void setScreenFlipState(String deviceId, int status, int videoChn, SimpleLoadListener loadListener) {
        checkDevice(deviceId, loadListener, (qdi, device, onRetryCallBack) ->
                _lambda$setScreenFlipState$3(status, videoChn, loadListener, qdi, device, onRetryCallBack));
    }

    public void setScreenFlipState(String groupId, int channel, SimpleLoadListener listener) {
        checkDevice(groupId, listener, (deviceApi, device, retryCallBack) -> _lambda$setScreenFlipState$4(channel, listener, deviceApi, device, retryCallBack));
    }

    public void timeSync(String deviceId, boolean isDeviceAuto, SimpleLoadListener loadListener) {
        checkDevice(deviceId, loadListener, (qdi, device, onRetryCallBack) ->
                _lambda$timeSync$7(loadListener, qdi, device, onRetryCallBack));
    }

    /**
     * The boolean is forwarded as is. The helper decides how it is encoded for the device.
     */
    public void setSummerTime(String deviceId, boolean isEnabled, SimpleLoadListener loadListener) {
        checkDevice(deviceId, loadListener, (qdi, device, onRetryCallBack) ->
                _lambda$setSummerTime$9(isEnabled, loadListener, qdi, device, onRetryCallBack));
    }

    /**
     * time is passed as a string with no format check in this method.
     */
    public void setTimeZone(String deviceId, String time, SimpleLoadListener loadListener) {
        checkDevice(deviceId, loadListener, (qdi, device, onRetryCallBack) ->
                _lambda$setTimeZone$5(time, loadListener, qdi, device, onRetryCallBack));
    }

    /**
     * mode, time and brightness are forwarded as three separate ints, with no range or combination
     * checks here.
     */
    public void setSmartLightMode(String deviceId, int mode, int time, int brightness, SimpleLoadListener loadListener) {
        checkDevice(deviceId, loadListener, (qdi, device, onRetryCallBack) ->
                _lambda$setSmartLightMode$57(mode, time, brightness, loadListener, qdi, device, onRetryCallBack));
    }

    /**
     * Mixes a string, two ints and a long. Each is forwarded unchanged in the order the helper
     * expects.
     */
    public void setSmartLightInfo(String deviceId, String always, int smartLightEnable, int intensity, long smartLightTime, SimpleLoadListener loadListener) {
        checkDevice(deviceId, loadListener, (qdi, device, onRetryCallBack) ->
                _lambda$setSmartLightInfo$58(always, smartLightEnable, intensity, smartLightTime, loadListener, qdi, device, onRetryCallBack));
    }

    public void setSmartLightInfo(String umid, List<QvSmartLightInfo> smartLightInfoList, SimpleLoadListener listener) {
        checkDevice(umid, listener, (deviceApi, device, retryCallBack) -> _lambda$setSmartLightInfo$139(smartLightInfoList, listener, deviceApi, device, retryCallBack));
    }

    public void setFps(String deviceId, int fps, SimpleLoadListener loadListener) {
        // Maps the caller's fps code to a frame rate: code 2 gives 1, code 1 gives 10, and every
        // other value, including 0 and negatives, gives 20. For example, fps = 1 yields frameRate
        // 10.
        int frameRate;
        switch (fps) {
            case 2:
                frameRate = 1;
                break;
            case 1:
                frameRate = 10;
                break;
            default:
                frameRate = 20;
                break;
        }
        // The request is built before checkDevice is called, so it is created on every call
        // whatever the device check later does.
        QvDeviceFpsInfo qvDeviceFpsInfo = new QvDeviceFpsInfo();
        // The channel is built with -1 and 1 as its first two arguments and the mapped rate as the
        // third. Only the rate depends on the input.
        QvDeviceFpsInfo.Channel channel = new QvDeviceFpsInfo.Channel(-1, 1, frameRate);
        // A capacity of 1 matches the single channel entry the request carries.
        ArrayList<QvDeviceFpsInfo.Channel> channelList = new ArrayList<>(1);
        channelList.add(channel);
        qvDeviceFpsInfo.setChannelList(channelList);

        // Both the prepared info and the original fps code are forwarded. The helper therefore
        // sees the mapped rate inside the info and the unmapped code beside it.
        checkDevice(deviceId, loadListener, (qdi, device, onRetryCallBack) ->
                _lambda$setFps$48(qvDeviceFpsInfo, fps, loadListener, qdi, device, onRetryCallBack));
    }

    /**
     * Forwards fps with no request object built here, so the code-to-rate mapping in setFps is not
     * applied.
     */
    public void setFpsEx(String deviceId, int fps, SimpleLoadListener loadListener) {
        checkDevice(deviceId, loadListener, (qdi, device, onRetryCallBack) ->
                _lambda$setFpsEx$49(fps, loadListener, qdi, device, onRetryCallBack));
    }

    /**
     * soft is forwarded as a string unchanged. This method asks for no confirmation before the
     * call.
     */
    public void setCardFormat(String deviceId, String soft, SimpleLoadListener loadListener) {
        checkDevice(deviceId, loadListener, (qdi, device, onRetryCallBack) ->
                _lambda$setCardFormat$29(soft, loadListener, qdi, device, onRetryCallBack));
    }

    /**
     * The list reference is captured, not copied. An empty list is passed along as is, with no
     * check here.
     */
    public void setVideoProgram(String deviceId, int videoChn, List<QvDeviceVideoProgramInfo> eventLocalRecordInfoList, SimpleLoadListener loadListener) {
        checkDevice(deviceId, loadListener, (qdi, device, onRetryCallBack) ->
                _lambda$setVideoProgram$27(videoChn, eventLocalRecordInfoList, loadListener, qdi, device, onRetryCallBack));
    }

    /**
     * Takes a single VideoProgramContent instead of the per-channel list that setVideoProgram
     * uses, and goes to its own helper.
     */
    public void setVideoProgramIot(String deviceId, VideoProgramContent videoProgramContent, SimpleLoadListener loadListener) {
        checkDevice(deviceId, loadListener, (qdi, device, onRetryCallBack) ->
                _lambda$setVideoProgramIot$28(videoProgramContent, loadListener, qdi, device, onRetryCallBack));
    }

    public void setAlarmProgram(String deviceId, List<QvDeviceAlarmProgramInfo> qvDeviceAlarmProgramListInfo, SimpleLoadListener loadListener) {
        checkDevice(deviceId, loadListener, (qdi, device, onRetryCallBack) ->
                _lambda$setAlarmProgram$19(qvDeviceAlarmProgramListInfo, loadListener, qdi, device, onRetryCallBack));
    }

    /**
     * Adds alarmChn to the list, so the same schedule list can be applied to a chosen alarm
     * channel.
     */
    public void setVSUAlarmProgram(String deviceId, List<QvDeviceVSUAlarmProgramInfo> qvDeviceVSUAlarmProgramListInfo, int alarmChn, SimpleLoadListener loadListener) {
        checkDevice(deviceId, loadListener, (qdi, device, onRetryCallBack) ->
                _lambda$setVSUAlarmProgram$20(qvDeviceVSUAlarmProgramListInfo, alarmChn, loadListener, qdi, device, onRetryCallBack));
    }

    public void setVSUAlarmProgram(String umid, int channelNum, List<QvDeviceVSUAlarmProgramInfo> programInfos, int type, SimpleLoadListener listener) {
        checkDevice(umid, listener, (deviceApi, device, retryCallBack) -> _lambda$setVSUAlarmProgram$21(channelNum, programInfos, type, listener, deviceApi, device, retryCallBack));
    }

    /**
     * Takes a whole QvAlarmConfig, the same type that setHumanDetection and setMotionDetection
     * assemble from plain arguments.
     */
    public void setAlarmProgramEx(String deviceId, QvAlarmConfig qvAlarmConfig, SimpleLoadListener loadListener) {
        checkDevice(deviceId, loadListener, (qdi, device, onRetryCallBack) ->
                _lambda$setAlarmProgramEx$22(qvAlarmConfig, loadListener, qdi, device, onRetryCallBack));
    }

    public void setAlarmInputInfo(String deviceId, QvAlarmInputInfo qvAlarmInputInfo, SimpleLoadListener loadListener) {
        checkDevice(deviceId, loadListener, (qdi, device, onRetryCallBack) ->
                _lambda$setAlarmInputInfo$206(qvAlarmInputInfo, loadListener, qdi, device, onRetryCallBack));
    }

    public void setAlarmInputInfo(String umid, int channelID, QvAlarmInputInfo alarmInputInfo, SimpleLoadListener listener) {
        checkDevice(umid, listener, (deviceApi, device, retryCallBack) -> _lambda$setAlarmInputInfo$207(channelID, alarmInputInfo, listener, deviceApi, device, retryCallBack));
    }

    public void setAlarmVoiceConfig(String deviceId, QvAlarmVoiceInfo qvAlarmVoiceInfo, SimpleLoadListener loadListener) {
        checkDevice(deviceId, loadListener, (qdi, device, onRetryCallBack) ->
                _lambda$setAlarmVoiceConfig$215(qvAlarmVoiceInfo, loadListener, qdi, device, onRetryCallBack));
    }

    public void setAlarmVideoLostV(String deviceId, QvAlarmVideoLostVInfo qvAlarmVideoLostVInfo, SimpleLoadListener loadListener) {
        checkDevice(deviceId, loadListener, (qdi, device, onRetryCallBack) ->
                _lambda$setAlarmVideoLostV$182(qvAlarmVideoLostVInfo, loadListener, qdi, device, onRetryCallBack));
    }

    public void setAlarmMotionDetectionV(String deviceId, QvAlarmMotionDetectionVInfo qvAlarmMotionDetectionVInfo, SimpleLoadListener loadListener) {
        checkDevice(deviceId, loadListener, (qdi, device, onRetryCallBack) ->
                _lambda$setAlarmMotionDetectionV$178(qvAlarmMotionDetectionVInfo, loadListener, qdi, device, onRetryCallBack));
    }

    public void setAlarmMotionDetectionV(String groupId,int channel, QvAlarmMotionDetectionVInfo alarmMotionDetectionVInfo,SimpleLoadListener listener) {
        checkDevice(groupId, listener, (deviceApi, device, retryCallBack) -> _lambda$setAlarmMotionDetectionV$179(channel, alarmMotionDetectionVInfo, listener, deviceApi, device, retryCallBack));
    }

    /**
     * Uses the same info type as setAlarmMotionDetectionV but a separate helper, so the two calls
     * can send the data differently.
     */
    public void setAlarmMotionDetectionContentSupportMutex(String deviceId, QvAlarmMotionDetectionVInfo qvAlarmMotionDetectionVInfo, SimpleLoadListener loadListener) {
        checkDevice(deviceId, loadListener, (qdi, device, onRetryCallBack) ->
                _lambda$setAlarmMotionDetectionContentSupportMutex$180(qvAlarmMotionDetectionVInfo, loadListener, qdi, device, onRetryCallBack));
    }

    /**
     * Sends one record configuration. setDeviceVsuRecordConfigInfo below takes a list of the same
     * type.
     */
    public void setDeviceRecordConfigInfo(String deviceId, QvDeviceRecordConfigInfo recordConfigInfo, SimpleLoadListener loadListener) {
        checkDevice(deviceId, loadListener, (qdi, device, onRetryCallBack) ->
                _lambda$setDeviceRecordConfigInfo$185(recordConfigInfo, loadListener, qdi, device, onRetryCallBack));
    }

    /**
     * The list is forwarded by reference, with no check here on its size or on null entries.
     */
    public void setDeviceVsuRecordConfigInfo(String deviceId, List<QvDeviceRecordConfigInfo> recordConfigInfo, SimpleLoadListener loadListener) {
        checkDevice(deviceId, loadListener, (qdi, device, onRetryCallBack) ->
                _lambda$setDeviceVsuRecordConfigInfo$186(recordConfigInfo, loadListener, qdi, device, onRetryCallBack));
    }

    public void setDeviceVsuRecordConfigInfo(String umid, int channel, List<QvDeviceRecordConfigInfo> list, SimpleLoadListener listener) {
        checkDevice(umid, listener, (deviceApi, device, retryCallBack) -> _lambda$setDeviceVsuRecordConfigInfo$187(channel, list, listener, deviceApi, device, retryCallBack));
    }

    /**
     * Accepts one QvVideoConfigInfo.Channel, so each call configures a single channel.
     */
    public void setVideoConfigurationInfo(String deviceId, QvVideoConfigInfo.Channel channel, SimpleLoadListener loadListener) {
        checkDevice(deviceId, loadListener, (qdi, device, onRetryCallBack) ->
                _lambda$setVideoConfigurationInfo$191(channel, loadListener, qdi, device, onRetryCallBack));
    }

    public void setVideoConfigurationInfo(String umid, int channel, QvVideoConfigInfo.Channel channelInfo, SimpleLoadListener listener) {
        checkDevice(umid, listener, (deviceApi, device, retryCallBack) -> _lambda$setVideoConfigurationInfo$192(channel, channelInfo, listener, deviceApi, device, retryCallBack));
    }

    /**
     * alarmChn and the info object are forwarded together, so the channel is not read from the
     * info here.
     */
    public void setVideoLostOrVideoShelterInfo(String deviceId, int alarmChn, QvAlarmVideoLostInfo qvAlarmVideoLostInfo, SimpleLoadListener loadListener) {
        checkDevice(deviceId, loadListener, (qdi, device, onRetryCallBack) ->
                _lambda$setVideoLostOrVideoShelterInfo$202(alarmChn, qvAlarmVideoLostInfo, loadListener, qdi, device, onRetryCallBack));
    }

    public void setVideoLostOrVideoShelterInfo(String groupId, int channel, int type, QvAlarmVideoLostInfo videoLostInfo, SimpleLoadListener listener) {
        checkDevice(groupId, listener, (deviceApi, device, retryCallBack) -> _lambda$setVideoLostOrVideoShelterInfo$203(channel, type, videoLostInfo, listener, deviceApi, device, retryCallBack));
    }

    /**
     * A single boolean flag. No sensitivity is sent, unlike setCryDetection and
     * setMotionDetection.
     */
    public void setMoveDetectionInfo(String deviceId, boolean enabled, SimpleLoadListener loadListener) {
        checkDevice(deviceId, loadListener, (qdi, device, onRetryCallBack) ->
                _lambda$setMoveDetectionInfo$94(enabled, loadListener, qdi, device, onRetryCallBack));
    }

    /**
     * Has the same shape as setCryingDetection below but a different helper. The two are not
     * interchangeable here.
     */
    public void setCryDetection(String deviceId, boolean enabled, int sensitivity, SimpleLoadListener loadListener) {
        checkDevice(deviceId, loadListener, (qdi, device, onRetryCallBack) ->
                _lambda$setCryDetection$95(enabled, sensitivity, loadListener, qdi, device, onRetryCallBack));
    }

    public void setHumanTrace(String deviceId, boolean enabled, SimpleLoadListener loadListener) {
        checkDevice(deviceId, loadListener, (qdi, device, onRetryCallBack) ->
                _lambda$setHumanTrace$96(enabled, loadListener, qdi, device, onRetryCallBack));
    }

    public void setHumanDetection(String deviceId, boolean enabled, SimpleLoadListener loadListener) {
        // Wraps the flag in a QvAlarmConfig whose other three fields are null and delegates to the
        // QvAlarmConfig overload. For example, enabled = true becomes QvAlarmConfig(true, null,
        // null, null).
        setHumanDetection(deviceId, new QvAlarmConfig(Boolean.valueOf(enabled), null, null, null), loadListener);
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

    public void setMotionDetection(String deviceId, boolean enabled, int sensitivity, SimpleLoadListener loadListener) {
        // Fills the first two fields of the config and leaves the rest null. For example, enabled
        // = false with sensitivity = 5 becomes QvAlarmConfig(false, 5, null, null).
        setMotionDetection(deviceId, new QvAlarmConfig(Boolean.valueOf(enabled), Integer.valueOf(sensitivity), null, null), loadListener);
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

    @Deprecated
    public void setAlarmOutConfig(String deviceId, QvAlarmOut qvAlarmOut, SimpleLoadListener loadListener) {
        // Delegates with -1 in the second position. The four-argument overload lets a caller
        // choose that value.
        setAlarmOutConfig(deviceId, -1, qvAlarmOut, loadListener);
    }

    public void setAlarmOutConfig(String groupId, int channel, QvAlarmOut alarmOut, SimpleLoadListener listener) {
        checkDevice(groupId, listener, (deviceApi, device, retryCallBack) ->
                _lambda$setAlarmOutConfig$80(channel, alarmOut, listener, deviceApi, device, retryCallBack));
    }

    /**
     * The preset ID is a String here, whereas the tour methods below take an int presetPointID.
     */
    public void setPTZPreset(String deviceId, String presetPointID, SimpleLoadListener loadListener) {
        checkDevice(deviceId, loadListener, (qdi, device, onRetryCallBack) ->
                _lambda$setPTZPreset$64(presetPointID, loadListener, qdi, device, onRetryCallBack));
    }

    /**
     * Sends the whole lock list in one call. The list is captured by reference.
     */
    public void setLockConfigInfo(String deviceId, List<QvDeviceLockInfo> qvDeviceLockInfoList, SimpleLoadListener loadListener) {
        checkDevice(deviceId, loadListener, (qdi, device, onRetryCallBack) ->
                _lambda$setLockConfigInfo$154(qvDeviceLockInfoList, loadListener, qdi, device, onRetryCallBack));
    }

    public void setDeviceGeneralSettingInfo(String deviceId, QvDeviceGeneralSettingInfo instance, SimpleLoadListener loadListener) {
        checkDevice(deviceId, loadListener, (qdi, device, onRetryCallBack) ->
                _lambda$setDeviceGeneralSettingInfo$166(instance, loadListener, qdi, device, onRetryCallBack));
    }

    public void setDeviceGeneralSettingInfo(String umid, int channel, QvDeviceGeneralSettingInfo info, SimpleLoadListener listener) {
        checkDevice(umid, listener, (deviceApi, device, retryCallBack) -> _lambda$setDeviceGeneralSettingInfo$167(channel, info, listener, deviceApi, device, retryCallBack));
    }

    /**
     * The old password, new password and hint are forwarded as plain strings. This method does not
     * compare old with new.
     */
    public void setPrivatePassword(String deviceId, String oldPassword, String newPassword, String passwordHint, SimpleLoadListener loadListener) {
        checkDevice(deviceId, loadListener, (qdi, device, onRetryCallBack) ->
                _lambda$setPrivatePassword$175(oldPassword, newPassword, passwordHint, loadListener, qdi, device, onRetryCallBack));
    }

    /**
     * The QvBabysitterState object is forwarded as the caller built it.
     */
    public void setBabysitterState(String deviceId, QvBabysitterState qvBabysitterState, SimpleLoadListener loadListener) {
        checkDevice(deviceId, loadListener, (qdi, device, onRetryCallBack) ->
                _lambda$setBabysitterState$171(qvBabysitterState, loadListener, qdi, device, onRetryCallBack));
    }

    public void setEnhancePtzRangeState(String deviceId, QvEnhancePtzRangeState qvEnhancePtzRangeState, SimpleLoadListener loadListener) {
        checkDevice(deviceId, loadListener, (qdi, device, onRetryCallBack) ->
                _lambda$setEnhancePtzRangeState$173(qvEnhancePtzRangeState, loadListener, qdi, device, onRetryCallBack));
    }

    public void setDeviceUnbindState(QvDevice device, DeviceUnBindRequest deviceUnBindRequest, SimpleLoadListener loadListener) {
        // Unlike the setters that call checkDevice, this takes an already obtained QvDevice and
        // passes it straight to the device API with the caller's listener. No qdi or retry
        // callback is involved.
        getDeviceApi().setDeviceUnBindState(device, deviceUnBindRequest, loadListener);
    }

    public void setDeviceReboot(String deviceId, SimpleLoadListener loadListener) {
        // deviceId is forwarded to the helper as well as to checkDevice, so the helper has the ID
        // alongside the device.
        checkDevice(deviceId, loadListener, (qdi, device, onRetryCallBack) ->
                _lambda$setDeviceReboot$70(deviceId, loadListener, qdi, device, onRetryCallBack));
    }

    public void setWifiInfo(String deviceId, String ssid, String wifiPassword, SimpleLoadListener loadListener) {
        // The SSID and password go with deviceId to the helper. Both are plain strings and are not
        // validated here.
        checkDevice(deviceId, loadListener, (qdi, device, onRetryCallBack) ->
                _lambda$setWifiInfo$103(ssid, wifiPassword, deviceId, loadListener, qdi, device, onRetryCallBack));
    }

    public void setNetworkConfig(String deviceId, QvNetworkConfigInfo qvNetworkConfigInfo, SimpleLoadListener loadListener) {
        // Like setNetworkConfigEx below, this also passes deviceId to the helper, but it uses a
        // different helper for the same QvNetworkConfigInfo.
        checkDevice(deviceId, loadListener, (qdi, device, onRetryCallBack) ->
                _lambda$setNetworkConfig$87(qvNetworkConfigInfo, deviceId, loadListener, qdi, device, onRetryCallBack));
    }

    public void setNetworkConfigEx(String deviceId, QvNetworkConfigInfo qvNetworkConfigInfo, SimpleLoadListener loadListener) {
        checkDevice(deviceId, loadListener, (qdi, device, onRetryCallBack) ->
                _lambda$setNetworkConfigEx$89(qvNetworkConfigInfo, deviceId, loadListener, qdi, device, onRetryCallBack));
    }

    /**
     * Adds adapterNumber, so a device with several network adapters can be configured one adapter
     * at a time.
     */
    public void setNetworkConfiguration(String deviceId, int adapterNumber, QvNetworkConfigInfo qvNetworkConfigInfo, SimpleLoadListener loadListener) {
        checkDevice(deviceId, loadListener, (qdi, device, onRetryCallBack) ->
                _lambda$setNetworkConfiguration$91(adapterNumber, qvNetworkConfigInfo, deviceId, loadListener, qdi, device, onRetryCallBack));
    }

    /**
     * groupID is used twice: to resolve the device, and again as an argument to the operation
     * lambda.
     */
    public void setNetworkConfiguration(String groupID, int dhcp, int channel, QvNetworkConfigInfo networkConfig, SimpleLoadListener listener) {
        checkDevice(groupID, listener, (deviceApi, device, retryCallBack) ->
                _lambda$setNetworkConfiguration$93(dhcp, channel, networkConfig, groupID, listener, deviceApi, device, retryCallBack));
    }

    public QvObservable startUpgrade(String deviceId, QvProgressCallBack progressCallback) {
        // Created before checkDevice so that the listener and the handler both capture this same
        // instance.
        QvObservable qvObservable = new QvObservable();

        // The first lambda is the result listener and the second is the device handler. Both
        // receive the observable and progressCallback, so either path can act on the object the
        // caller holds.
        checkDevice(deviceId, (LoadListener<Object>) result -> _lambda$startUpgrade$36(qvObservable, progressCallback, result),
                (qdi, device, onRetryCallBack) -> _lambda$startUpgrade$38(qvObservable, deviceId, progressCallback, qdi, device, onRetryCallBack));

        // Returned as soon as checkDevice returns. Anything the listener or handler later does
        // with it is visible through this same reference.
        return qvObservable;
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
     * The whole PIR configuration object is forwarded by reference to its helper.
     */
    public void setPIRConfig(String deviceId, QvDevicePIRConfigInfo qvDevicePIRConfigInfo, SimpleLoadListener loadListener) {
        checkDevice(deviceId, loadListener, (qdi, device, onRetryCallBack) ->
                _lambda$setPIRConfig$108(qvDevicePIRConfigInfo, loadListener, qdi, device, onRetryCallBack));
    }

    public void setCryingDetection(String deviceId, boolean switchState, int sensitivity, SimpleLoadListener loadListener) {
        checkDevice(deviceId, loadListener, (qdi, device, onRetryCallBack) ->
                _lambda$setCryingDetection$23(switchState, sensitivity, loadListener, qdi, device, onRetryCallBack));
    }

    /**
     * Start and stop take identical arguments and differ only in which helper receives them.
     */
    public void setPtzTourStart(String deviceId, int presetPointID, int index, SimpleLoadListener loadListener) {
        checkDevice(deviceId, loadListener, (qdi, device, onRetryCallBack) ->
                _lambda$setPtzTourStart$201(presetPointID, index, loadListener, qdi, device, onRetryCallBack));
    }

    public void setPtzTourStop(String deviceId, int presetPointID, int index, SimpleLoadListener loadListener) {
        checkDevice(deviceId, loadListener, (qdi, device, onRetryCallBack) ->
                _lambda$setPtzTourStop$200(presetPointID, index, loadListener, qdi, device, onRetryCallBack));
    }

    /**
     * switchState is an int rather than a boolean and is forwarded without mapping.
     */
    public void setHdrConfig(String deviceId, int switchState, SimpleLoadListener loadListener) {
        checkDevice(deviceId, loadListener, (qdi, device, onRetryCallBack) ->
                _lambda$setHdrConfig$226(switchState, loadListener, qdi, device, onRetryCallBack));
    }

    /**
     * The fisheye state is an int, while the install method and window pattern are strings. All
     * three go unchanged to the helper.
     */
    public void setDeviceFisheyeState(String deviceId, int fisheyeState, String installMethod, String windowPattern, SimpleLoadListener loadListener) {
        checkDevice(deviceId, loadListener, (qdi, device, onRetryCallBack) ->
                _lambda$setDeviceFisheyeState$218(fisheyeState, installMethod, windowPattern, loadListener, qdi, device, onRetryCallBack));
    }

    /**
     * Sends a prebuilt DeviceFillLightModeRequest instead of separate values, so the caller
     * assembles the request.
     */
    public void setDeviceFillLightModeState(String deviceId, DeviceFillLightModeRequest deviceFillLightModeRequest, SimpleLoadListener loadListener) {
        checkDevice(deviceId, loadListener, (qdi, device, onRetryCallBack) ->
                _lambda$setDeviceFillLightModeState$220(deviceFillLightModeRequest, loadListener, qdi, device, onRetryCallBack));
    }

    public void setSoundLightConfig(String deviceId, QvDeviceSoundLightControlInfo qvDeviceSoundLightControlInfo, SimpleLoadListener loadListener) {
        checkDevice(deviceId, loadListener, (qdi, device, onRetryCallBack) ->
                _lambda$setSoundLightConfig$212(qvDeviceSoundLightControlInfo, loadListener, qdi, device, onRetryCallBack));
    }

    public void setSoundLightConfig(String umid, int channelID, QvDeviceSoundLightControlInfo lightControlInfo, SimpleLoadListener listener) {
        checkDevice(umid, listener, (deviceApi, device, retryCallBack) -> _lambda$setSoundLightConfig$213(channelID, lightControlInfo, listener, deviceApi, device, retryCallBack));
    }

    /**
     * Named as a control action rather than a setter, but it follows the same checkDevice and
     * helper path with a SimpleLoadListener.
     */
    public void smartSwitchControl(String deviceId, QvDeviceSmartSwitchControl qvDeviceSmartSwitchControl, SimpleLoadListener loadListener) {
        checkDevice(deviceId, loadListener, (qdi, device, onRetryCallBack) ->
                _lambda$smartSwitchControl$129(qvDeviceSmartSwitchControl, loadListener, qdi, device, onRetryCallBack));
    }

    /**
     * Forwards the QvAlarmQueryThirdPushInfo object as given, with the outcome reported only
     * through loadListener.
     */
    public void setPushMessageInfo(String deviceId, QvAlarmQueryThirdPushInfo qvAlarmQueryThirdPushInfo, SimpleLoadListener loadListener) {
        checkDevice(deviceId, loadListener, (qdi, device, onRetryCallBack) ->
                _lambda$setPushMessageInfo$209(qvAlarmQueryThirdPushInfo, loadListener, qdi, device, onRetryCallBack));
    }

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

    /*
     * 描述 : 设备操作类 <br>
     */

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
     * Shorthand for the full checkPort with the flag false and connect type 1.
     */
    public <T> void checkPort(QvDevice device, LoadListener<T> listener, CheckCallBack checkCallBack) {
        checkPort(device, false, 1, listener, checkCallBack);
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

    public void configWifiByApEx(String timeZone, String simpleName, String password,
                                 String country,
                                 final LoadListener<QvSetWifiRetInfo> listener) {
        // Forwards 1 as the fifth argument; configWifiByAp reaches the device through this
        // overload.
        configWifiByApEx(timeZone, simpleName, password, country, 1, listener);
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

    /**
     * 创建二维码开锁信息
     */
    public void createUnlockQrCodeInfo(final String deviceSN,
                                       final QvDeviceCreateUnlockQrCodeInfo params,
                                       final LoadListener<QvDeviceCreateUnlockQrCodeInfoResp> listener) {
        // Fills the two middle arguments of the five-argument overload with null; callers that
        // need them must call that overload directly.
        createUnlockQrCodeInfo(deviceSN, null, null, params, listener);
    }

    public void getAlarmChannel(String umid, int channelID, LoadListener<QvAlarmChannelInfo> listener) {
        checkDevice(umid, listener, (deviceApi, device, retryCallBack) -> _lambda$getAlarmChannel$16(channelID, listener, deviceApi, device, retryCallBack));
    }

    /**
     * 获取报警通道信息
     */
    public void getAlarmChannel(String deviceSN, final LoadListener<QvAlarmChannelInfo> listener) {
        // Only the listener is forwarded; the result is a QvAlarmChannelInfo.
        checkDevice(deviceSN, listener, (netApi, device, progressCallBack) ->
                _lambda$getAlarmChannel$15(listener, netApi, device, progressCallBack));
    }

    public void getAlarmEventList(String groupID, int channelID, boolean isHumanBodyAlarm, LoadListener<List<QvAlarmEvent>> listener) {
        // The group ID goes in as the device umid, so grouped and single devices share the same
        // checkDevice resolution.
        checkDevice(groupID, listener, (deviceApi, device, retryCallBack) -> _lambda$getAlarmEventList$98(channelID, isHumanBodyAlarm, listener, deviceApi, device, retryCallBack));
    }

    /**
     * 获取报警事件列表
     */
    public void getAlarmEventList(
            String deviceSN,
            int seq,
            LoadListener<List<QvAlarmEvent>> listener
    ) {
        // Forwards true as the third argument of the four-argument overload, so this form always
        // uses that setting.
        getAlarmEventList(deviceSN, seq, true, listener);
    }

    public void getAlarmOutConfig(String groupId, int channel, LoadListener<List<QvAlarmOut>> listener) {
        checkDevice(groupId, listener, (deviceApi, device, retryCallBack) ->
                _lambda$getAlarmOutConfig$78(channel, listener, deviceApi, device, retryCallBack));
    }

    @Deprecated
    public void getAlarmOutConfig(String deviceSN, final LoadListener<List<QvAlarmOut>> listener) {
        // Forwards -1 as the int argument of the three-argument overload, so every call through
        // this deprecated form uses that value.
        getAlarmOutConfig(deviceSN, -1, listener);
    }

    /**
     * Takes an already built QvDevice and goes to checkPort directly, skipping the umid lookup
     * that the other wrappers use.
     */
    public void getChannelNum(QvDevice device, LoadListener<Integer> listener) {
        checkPort(device, listener, (deviceApi, newDevice, retryCallBack) -> _lambda$getChannelNum$76(listener, deviceApi, newDevice, retryCallBack));
    }

    public void getChannelNum(String deviceSN, final LoadListener<Integer> listener) {
        // The Integer count reaches the listener from the helper; this method returns before any
        // count is known.
        checkDevice(deviceSN, listener,
                (netApi, device, progressCallBack) -> _lambda$getChannelNum$75(listener, netApi, device, progressCallBack));
    }

    public void getDeviceAlarmEventList(String groupID, int channelID, LoadListener<List<QvAlarmEvent>> listener) {
        checkDevice(groupID, listener, (deviceApi, device, retryCallBack) -> _lambda$getDeviceAlarmEventList$169(channelID, listener, deviceApi, device, retryCallBack));
    }

    public void getDeviceAlarmEventList(String deviceSN, final LoadListener<List<QvAlarmEvent>> listener) {
        // Unlike getAlarmEventList, this takes no sequence number and forwards only the listener.
        checkDevice(deviceSN, listener, (netApi, device, progressCallBack) ->
                _lambda$getDeviceAlarmEventList$168(listener, netApi, device, progressCallBack));
    }

    /**
     * Shorthand for deviceType 0, the variant chosen by the device's old-API flag.
     */
    public QvDeviceInterface getDeviceApi(QvDevice device) {
        return getDeviceApi(device, API_TYPE_COMMON);
    }

    /**
     * Picks the implementation by deviceType: 1 gives QvDeviceLtApi and 2 gives
     * QvDeviceIotControlApi. 0 and any unknown value fall to the device-based choice, so
     * deviceType 7 with a null device returns QvDeviceApi.
     */
    public QvDeviceInterface getDeviceApi(QvDevice device, int deviceType) {
        switch (deviceType) {
            case API_TYPE_LT:
                return QvDeviceLtApi.getInstance();
            case API_TYPE_IOT_CONTROL:
                return QvDeviceIotControlApi.getInstance();
            case API_TYPE_COMMON:
            default:
                // A null device is allowed here and simply yields the default QvDeviceApi.
                if (device != null && device.isUseOldApi()) {
                    return QvDeviceOldApi.getInstance();
                }
                return QvDeviceApi.getInstance();
        }
    }

    /**
     * 获取设备接口
     */
    public QvDeviceInterface getDeviceApi() {
        // Passes null to the one-argument overload, so callers that need a specific argument must
        // call that overload directly.
        return getDeviceApi(null);
    }

    public void getDeviceGeneralSettingInfo(String umid, int channelID, LoadListener<QvDeviceGeneralSettingInfo> listener) {
        checkDevice(umid, listener, (deviceApi, device, retryCallBack) -> _lambda$getDeviceGeneralSettingInfo$165(channelID, listener, deviceApi, device, retryCallBack));
    }

    /**
     * 获取通用设置信息
     */
    public void getDeviceGeneralSettingInfo(String deviceSN,
                                            final LoadListener<QvDeviceGeneralSettingInfo> listener) {
        // Only the listener is forwarded; the result is a QvDeviceGeneralSettingInfo.
        checkDevice(deviceSN, listener, (netApi, device, progressCallBack) ->
                _lambda$getDeviceGeneralSettingInfo$164(listener, netApi, device, progressCallBack));
    }

    /**
     * retryCount goes only to the operation lambda. Device resolution itself uses the default
     * single retry from the three-argument checkDevice.
     */
    public void getRecordSearch(String umid, String username, int retryCount, String streams, String timeFormat, LoadListener<String> listener) {
        checkDevice(umid, listener, (deviceApi, device, retryCallBack) -> _lambda$getRecordSearch$134(username, retryCount, streams, timeFormat, listener, deviceApi, device, retryCallBack));
    }

    /**
     * deviceId serves as the id for checkDevice. startTime, channelId and the index range are
     * forwarded without checking that startIndex is at most endIndex.
     */
    public void getRecordSearch(String deviceId, long startTime, int channelId, int startIndex, int endIndex, LoadListener<String> listener) {
        checkDevice(deviceId, listener, (qdi, device, back) -> _lambda$getRecordSearch$72(startTime, channelId, startIndex, endIndex, listener, qdi, device, back));
    }

    public void getResetInfo(String umid, String username, LoadListener<QvResetInfo> listener) {
        // Uses checkDirectDevice, which builds a temporary device rather than resolving a stored
        // one.
        checkDirectDevice(umid, username, listener, (deviceApi, device, retryCallBack) -> _lambda$getResetInfo$141(listener, deviceApi, device, retryCallBack));
    }

    public void getResetInfo(String uid, LoadListener<QvResetInfo> listener) {
        checkDevice(uid, listener, (qdi, device, back) -> _lambda$getResetInfo$140(listener, qdi, device, back));
    }

    public void getSmartLightInfo(String umid, LoadListener<List<QvSmartLightInfo>> listener) {
        checkDevice(umid, listener, (deviceApi, device, retryCallBack) -> _lambda$getSmartLightInfo$138(listener, deviceApi, device, retryCallBack));
    }

    public void getSmartLightInfo(String umid, int chn, LoadListener<QvDeviceSmartLightInfo> listener) {
        checkDevice(umid, listener, (qdi, device, back) -> _lambda$getSmartLightInfo$59(chn, listener, qdi, device, back));
    }

    public void getSoundLightConfig(String umid, int channelID, int type, LoadListener<QvDeviceSoundLightControlInfo> listener) {
        checkDevice(umid, listener, (deviceApi, device, retryCallBack) -> _lambda$getSoundLightConfig$211(channelID, type, listener, deviceApi, device, retryCallBack));
    }

    public void getSoundLightConfig(String umid, int chn, LoadListener<QvDeviceSoundLightControlInfo> listener) {
        checkDevice(umid, listener, (qdi, device, back) -> _lambda$getSoundLightConfig$210(chn, listener, qdi, device, back));
    }

    public void getSystemAudioAbility(String umid, int audioChannelID, LoadListener<Integer> listener) {
        checkDevice(umid, listener, (deviceApi, device, retryCallBack) ->
                _lambda$getSystemAudioAbility$194(audioChannelID, listener, deviceApi, device, retryCallBack));
    }

    public void getSystemAudioAbility(String umid, LoadListener<Integer> listener) {
        checkDevice(umid, listener, (qdi, device, back) -> _lambda$getSystemAudioAbility$193(listener, qdi, device, back));
    }

    public void getSystemInfo(String umid, int channelID, LoadListener<QvSystemInfo> listener) {
        checkDevice(umid, listener, (deviceApi, device, retryCallBack) -> _lambda$getSystemInfo$163(channelID, listener, deviceApi, device, retryCallBack));
    }

    public void getSystemInfo(String umid, LoadListener<QvSystemInfo> listener) {
        checkDevice(umid, listener, (qdi, device, back) -> _lambda$getSystemInfo$162(listener, qdi, device, back));
    }

    public void getUnlockQrCodeInfo(String umid, String username, String token, LoadListener<QvDeviceUnlockQrCodeInfo> listener) {
        checkDevice(umid, listener, (deviceApi, device, retryCallBack) -> _lambda$getUnlockQrCodeInfo$109(username, token, listener, deviceApi, device, retryCallBack));
    }

    /**
     * Shorthand for the four-argument overload, with null for both middle arguments.
     */
    public void getUnlockQrCodeInfo(String umid, LoadListener<QvDeviceUnlockQrCodeInfo> listener) {
        getUnlockQrCodeInfo(umid, null, null, listener);
    }

    public void getUpgradeStatus(String umid, int channel, LoadListener<QvDeviceUpgradeStatusInfo> listener) {
        checkDevice(umid, listener, (deviceApi, device, retryCallBack) -> _lambda$getUpgradeStatus$46(channel, listener, deviceApi, device, retryCallBack));
    }

    public void getUpgradeStatus(String umid, LoadListener<QvDeviceUpgradeStatusInfo> listener) {
        checkDevice(umid, listener, (qdi, device, back) -> _lambda$getUpgradeStatus$43(listener, qdi, device, back));
    }

    public void getUpgradeVersion(String umid, int channel, LoadListener<QvDeviceLatestVersionInfo> listener) {
        checkDevice(umid, listener, (deviceApi, device, retryCallBack) -> _lambda$getUpgradeVersion$47(channel, listener, deviceApi, device, retryCallBack));
    }

    public void getUpgradeVersion(String umid, LoadListener<QvDeviceLatestVersionInfo> listener) {
        checkDevice(umid, listener, (qdi, device, back) -> _lambda$getUpgradeVersion$44(listener, qdi, device, back));
    }

    public void getVideoConfigurationFpsInfo(String umid, int channel, QvChannelFpsInfo.Content content, LoadListener<QvChannelFpsInfo> listener) {
        checkDevice(umid, listener, (deviceApi, device, retryCallBack) -> _lambda$getVideoConfigurationFpsInfo$197(channel, content, listener, deviceApi, device, retryCallBack));
    }

    public void getVideoConfigurationFpsInfo(String umid, QvChannelFpsInfo.Content content, LoadListener<QvChannelFpsInfo> listener) {
        checkDevice(umid, listener, (qdi, device, back) -> _lambda$getVideoConfigurationFpsInfo$196(content, listener, qdi, device, back));
    }

    public void getVsuNetworkConfig(String umid, String username, int channel, LoadListener<List<QvNetworkConfigInfo>> listener) {
        checkDevice(umid, listener, (deviceApi, device, retryCallBack) -> _lambda$getVsuNetworkConfig$85(username, channel, listener, deviceApi, device, retryCallBack));
    }

    public void getVsuNetworkConfig(String umid, String type, LoadListener<List<QvNetworkConfigInfo>> listener) {
        checkDevice(umid, listener, (qdi, device, back) -> _lambda$getVsuNetworkConfig$84(type, listener, qdi, device, back));
    }

    /**
     * The channel is passed to the lambda after the listener, matching that lambda's own parameter
     * order.
     */
    public void modifyAuthCode(String groupId, String oldPassword, String newPassword, int channel, SimpleLoadListener listener) {
        checkDevice(groupId, listener, (deviceApi, device, retryCallBack) ->
                _lambda$modifyAuthCode$56(oldPassword, newPassword, listener, channel, deviceApi, device, retryCallBack));
    }

    /**
     * oldPassword and newPassword are captured as given; nothing here compares them or rejects
     * empty values.
     */
    public void modifyAuthCode(String umid, String oldPassword, String newPassword, SimpleLoadListener listener) {
        checkDevice(umid, listener, (qdi, device, back) -> _lambda$modifyAuthCode$53(oldPassword, newPassword, listener, qdi, device, back));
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
     * The QvObservable is created here and the same instance goes to startUpgrade, along with the
     * current wall-clock time in milliseconds as a starting timestamp. Anything startUpgrade
     * attaches to it is therefore reachable through the returned reference.
     */
    public QvObservable getUpgradeProcess(String umId, QvProgressCallBack progressCallBack) {
        QvObservable proxy = new QvObservable();
        startUpgrade(umId, System.currentTimeMillis(), proxy, progressCallBack);
        return proxy;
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

    /*
     * Holds no fields of its own; the state it works on lives in the QvDevice objects passed through
     * the callbacks and in singletons such as QvDevicePreConnectHelper and NetworkPortUtil.
     */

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
                            dealWithError(e, listener);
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
     * Looks up the device through getDeviceWithCache and hands the lookup result, together with
     * ignoreCache and connectType, to _lambda$checkDeviceWithCache$229.
     */
    public <T> void checkDeviceWithCache(String umid, boolean ignoreCache, int connectType, LoadListener<T> listener, CheckCallBack checkCallBack) {
        getDeviceWithCache(umid, result -> _lambda$checkDeviceWithCache$229(ignoreCache, connectType, listener, checkCallBack, result));
    }

    /**
     * Uses the device-independent getDeviceApi, since no QvDevice exists yet for a bare ip and
     * port.
     */
    public void checkDeviceConnectable(String ip, int port, String umid, SimpleLoadListener listener) {
        getDeviceApi().checkDeviceConnectable(ip, port, umid, listener);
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

    /*
     * Sends device settings through a QvDeviceInterface and decides how each outcome reaches the
     * caller's SimpleLoadListener. Every helper takes its request values first, then the listener, the
     * interface, the target QvDevice and a CheckCallBack.OnRetryCallBack, and makes exactly one
     * interface call. Most helpers wrap the listener together with the retry callback, using checkRet
     * or checkCgiRet from QvBaseSDK; checkCgiRet also receives the device. A few static helpers pass
     * the listener on unchanged. The reboot and network-configuration helpers add their own step
     * between the device result and the listener: one resets the stored port and the others route
     * through networkConfigResult with the device id.
     */

    // Private helpers that send device requests so that their results pass through the retry and result callbacks.

    /**
     * The disarm result goes straight to the caller's listener. Unlike the instance helpers, this
     * static one puts no checkRet or checkCgiRet wrapper between the interface and the listener.
     */
    private static void _lambda$setAlarmDisarm$223(SetAlarmDisarmRequest request, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setAlarmDisarm(qvDevice, request, listener);
    }

    /**
     * Sends the channel list for the given channelIndex in one call. The outcome goes through the
     * checkRet wrapper built from the listener and the retry callback.
     */
    private void _lambda$setAlarmEventList$99(int channelIndex, List channel, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setAlarmEventList(qvDevice,channelIndex,channel, checkRet(listener,onRetryCallBack));
    }

    /**
     * Applies alarm input settings without a channel index. checkCgiRet receives qvDevice as well
     * as the listener, so its result handling can depend on the target device.
     */
    private void _lambda$setAlarmInputInfo$206(QvAlarmInputInfo info, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setAlarmInputInfo(qvDevice,info, checkCgiRet(qvDevice,listener,onRetryCallBack));
    }

    /**
     * Same as the overload above, but the index argument selects which input the info applies to.
     * It comes before info, matching the interface's own order.
     */
    private void _lambda$setAlarmInputInfo$207(int index, QvAlarmInputInfo info, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setAlarmInputInfo(qvDevice,index,info, checkCgiRet(qvDevice,listener,onRetryCallBack));
    }

    /**
     * Uses the checkCgiRet wrapper, like the other motion-detection V helpers, so all of them
     * report through the same device-aware result path.
     */
    private void _lambda$setAlarmMotionDetectionContentSupportMutex$180(QvAlarmMotionDetectionVInfo info, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setAlarmMotionDetectionContentSupportMutex(qvDevice,info, checkCgiRet(qvDevice,listener,onRetryCallBack));
    }

    /**
     * The motion-detection info is sent as a whole object, with no index. The interface call sits
     * between the caller's arguments and the device-aware checkCgiRet result.
     */
    private void _lambda$setAlarmMotionDetectionV$178(QvAlarmMotionDetectionVInfo info, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setAlarmMotionDetectionV(qvDevice,info, checkCgiRet(qvDevice,listener,onRetryCallBack));
    }

    /**
     * The index overload of the call above. The index is placed before info when forwarding.
     */
    private void _lambda$setAlarmMotionDetectionV$179(int index, QvAlarmMotionDetectionVInfo info, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setAlarmMotionDetectionV(qvDevice,index,info, checkCgiRet(qvDevice,listener,onRetryCallBack));
    }

    /**
     * Sends one QvAlarmOut for the given channelIndex. The outcome uses the checkRet wrapper, not
     * the device-aware one.
     */
    private void _lambda$setAlarmOutConfig$80(int channelIndex, QvAlarmOut alarmOut, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setAlarmOutConfig(qvDevice,channelIndex,alarmOut, checkRet(listener,onRetryCallBack));
    }

    /**
     * The whole list of alarm configs goes out in one request. A failure is therefore reported
     * once, through the checkRet wrapper, rather than once per entry.
     */
    private void _lambda$setAlarmProgram$19(List alarmConfigs, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setAlarmProgram(qvDevice,alarmConfigs, checkRet(listener,onRetryCallBack));
    }

    /**
     * Takes a single QvAlarmConfig instead of the list taken by the helper above. The result path
     * is the same checkRet wrapper.
     */
    private void _lambda$setAlarmProgramEx$22(QvAlarmConfig alarmConfig, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setAlarmProgramEx(qvDevice,alarmConfig, checkRet(listener,onRetryCallBack));
    }

    /**
     * status and value are forwarded in the order given. The result comes back through checkRet.
     */
    private void _lambda$setAlarmStatus$118(int status, String value, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setAlarmStatus(qvDevice,status,value, checkRet(listener,onRetryCallBack));
    }

    /**
     * One of the helpers whose outcome runs through checkCgiRet. The wrapper is given qvDevice
     * along with the listener and the retry callback.
     */
    private void _lambda$setAlarmVideoLostV$182(QvAlarmVideoLostVInfo info, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setAlarmVideoLostV(qvDevice,info, checkCgiRet(qvDevice,listener,onRetryCallBack));
    }

    /**
     * Static helper: the voice configuration result goes to the caller's listener as given, with
     * no checkRet wrapper.
     */
    private static void _lambda$setAlarmVoiceConfig$215(QvAlarmVoiceInfo info, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setAlarmVoiceConfig(qvDevice,info, listener);
    }

    /**
     * Forwards the QvBabysitterState object as given. The outcome passes through checkRet.
     */
    private void _lambda$setBabysitterState$171(QvBabysitterState babysitterState, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setBabysitterState(qvDevice,babysitterState, checkRet(listener,onRetryCallBack));
    }

    /**
     * The String value is sent unchanged with the card format request. The result goes through the
     * checkRet wrapper.
     */
    private void _lambda$setCardFormat$29(String value, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setCardFormat(qvDevice,value, checkRet(listener,onRetryCallBack));
    }

    /**
     * Note the argument order: enable comes before index, both here and in the interface call.
     */
    private void _lambda$setCryDetection$95(boolean enable, int index, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setCryDetection(qvDevice,enable,index, checkRet(listener,onRetryCallBack));
    }

    /**
     * cryingDetection and id are forwarded in the order given. This helper and the cry detection
     * one above both report through checkRet.
     */
    private void _lambda$setCryingDetection$23(boolean cryingDetection, int id, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setCryingDetection(qvDevice,cryingDetection,id, checkRet(listener,onRetryCallBack));
    }

    /**
     * Static helper: the fill-light request object goes out unchanged, and its result reaches the
     * listener directly, with no retry wrapper.
     */
    private static void _lambda$setDeviceFillLightModeState$220(DeviceFillLightModeRequest request, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setDeviceFillLightModeState(qvDevice,request, listener);
    }

    /**
     * Forwards index, airOpAction and time in their original order. The listener receives the
     * outcome directly.
     */
    private static void _lambda$setDeviceFisheyeState$218(int index, String airOpAction, String time, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setDeviceFisheyeState(qvDevice,index,airOpAction,time,listener);
    }

    /**
     * General settings without an index. The outcome uses checkCgiRet, which takes the target
     * device as well as the listener.
     */
    private void _lambda$setDeviceGeneralSettingInfo$166(QvDeviceGeneralSettingInfo info, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setDeviceGeneralSettingInfo(qvDevice,info, checkCgiRet(qvDevice,listener,onRetryCallBack));
    }

    /**
     * Index overload of the general settings call above. Both overloads share the checkCgiRet
     * result path.
     */
    private void _lambda$setDeviceGeneralSettingInfo$167(int index, QvDeviceGeneralSettingInfo info, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setDeviceGeneralSettingInfo(qvDevice,index,info, checkCgiRet(qvDevice,listener,onRetryCallBack));
    }

    // Resets the cached port of the device before passing on the reboot result.
    private static void _lambda$setDeviceReboot$69(String deviceId, SimpleLoadListener listener, int code) {
        // The port is reset before onResult, so any request the listener starts in response
        // already sees the reset port.
        NetworkPortUtil.resetPort(deviceId);
        // The code is forwarded unchanged, so the caller sees the same value the wrapped listener
        // received.
        listener.onResult(code);
    }

    /**
     * The listener handed to checkRet is a new one that captures deviceId and the caller's
     * listener. The port reset therefore runs only when a result code is delivered to it, and it
     * uses the id passed in here.
     */
    private void _lambda$setDeviceReboot$70(String deviceId, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.deviceReboot(qvDevice, checkRet((SimpleLoadListener) code -> _lambda$setDeviceReboot$69(deviceId, listener, code),onRetryCallBack));
    }

    /**
     * Sends the whole record configuration in one request. The result goes through checkCgiRet.
     */
    private void _lambda$setDeviceRecordConfigInfo$185(QvDeviceRecordConfigInfo configInfo, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setDeviceRecordConfigInfo(qvDevice,configInfo, checkCgiRet(qvDevice,listener,onRetryCallBack));
    }

    /**
     * Sends the channel list without a channel index. Compare the overload below, which adds one.
     */
    private void _lambda$setDeviceVsuRecordConfigInfo$186(List channel, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setDeviceVsuRecordConfigInfo(qvDevice,channel, checkCgiRet(qvDevice,listener,onRetryCallBack));
    }

    /**
     * The channelIndex overload. The index goes before the list, and the result goes through the
     * same checkCgiRet wrapper.
     */
    private void _lambda$setDeviceVsuRecordConfigInfo$187(int channelIndex, List channel, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setDeviceVsuRecordConfigInfo(qvDevice,channelIndex,channel, checkCgiRet(qvDevice,listener,onRetryCallBack));
    }

    /**
     * Forwards the QvEnhancePtzRangeState object. The outcome reaches the caller through checkRet.
     */
    private void _lambda$setEnhancePtzRangeState$173(QvEnhancePtzRangeState state, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setEnhancePtzRangeState(qvDevice,state, checkRet(listener,onRetryCallBack));
    }

    /**
     * The String id is passed as given. The result goes through checkRet.
     */
    private void _lambda$setF1State$120(String id, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setF1State(qvDevice,id, checkRet(listener,onRetryCallBack));
    }

    /**
     * Sends both fpsInfo and the int value, in that order. The result goes through checkRet.
     */
    private void _lambda$setFps$48(QvDeviceFpsInfo fpsInfo, int value, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setFps(qvDevice,fpsInfo,value, checkRet(listener,onRetryCallBack));
    }

    /**
     * Takes only an index instead of fpsInfo and a value. It still reports through checkRet.
     */
    private void _lambda$setFpsEx$49(int index, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setFpsEx(qvDevice,index, checkRet(listener,onRetryCallBack));
    }

    /**
     * Static helper: the HDR result reaches the listener with no checkRet or checkCgiRet wrapper.
     */
    private static void _lambda$setHdrConfig$226(int index, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setHdrConfig(qvDevice,index,listener);
    }

    /**
     * Sends a full QvAlarmConfig for human detection. The outcome goes through checkRet.
     */
    private void _lambda$setHumanDetection$97(QvAlarmConfig config, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setHumanDetection(qvDevice,config, checkRet(listener,onRetryCallBack));
    }

    /**
     * Only the boolean enable is sent for human tracing. The outcome goes through checkRet.
     */
    private void _lambda$setHumanTrace$96(boolean enable, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setHumanTrace(qvDevice,enable, checkRet(listener,onRetryCallBack));
    }

    /**
     * The index is forwarded unchanged. The result uses the checkRet wrapper.
     */
    private void _lambda$setInfraredLight$126(int index, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setInfraredLight(qvDevice,index, checkRet(listener,onRetryCallBack));
    }

    /**
     * The int status is forwarded unchanged. The result uses the checkRet wrapper.
     */
    private void _lambda$setLightStatus$117(int status, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setLightStatus(qvDevice,status, checkRet(listener,onRetryCallBack));
    }

    /**
     * Sends the list of lock configuration entries in one request. The result goes through
     * checkRet.
     */
    private void _lambda$setLockConfigInfo$154(List lockConfigInfo, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setLockConfigInfo(qvDevice,lockConfigInfo, checkRet(listener,onRetryCallBack));
    }

    /**
     * Sends a QvAlarmConfig, the same type the human detection helper uses. It reports through
     * checkRet.
     */
    private void _lambda$setMotionDetection$8(QvAlarmConfig config, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setMotionDetection(qvDevice,config, checkRet(listener,onRetryCallBack));
    }

    /**
     * Only the enable flag is sent. Compare the motion detection helper above, which sends a full
     * config.
     */
    private void _lambda$setMoveDetectionInfo$94(boolean enable, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setMoveDetectionInfo(qvDevice,enable, checkRet(listener,onRetryCallBack));
    }

    /**
     * Forwards the result to networkConfigResult with the deviceId captured when the request was
     * made. That shared routine decides what the caller's listener receives.
     */
    private void _lambda$setNetworkConfig$86(String deviceId, SimpleLoadListener listener, int result) {
        networkConfigResult(deviceId,listener,result);
    }

    /**
     * checkRet wraps a listener that carries deviceId. Its outcome therefore reaches
     * networkConfigResult before it reaches the caller.
     */
    private void _lambda$setNetworkConfig$87(QvNetworkConfigInfo info, String deviceId, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setNetworkConfig(qvDevice,info, checkRet((SimpleLoadListener) result -> _lambda$setNetworkConfig$86(deviceId,listener,result),onRetryCallBack));
    }

    /**
     * Follows the same path as the setNetworkConfig result handler. Every network configuration
     * helper ends in networkConfigResult.
     */
    private void _lambda$setNetworkConfigEx$88(String deviceId, SimpleLoadListener listener, int result) {
        networkConfigResult(deviceId,listener,result);
    }

    /**
     * The Ex variant sends the same QvNetworkConfigInfo through setNetworkConfigEx. The result
     * path through networkConfigResult is the same.
     */
    private void _lambda$setNetworkConfigEx$89(QvNetworkConfigInfo info, String deviceId, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setNetworkConfigEx(qvDevice,info, checkRet((SimpleLoadListener) result -> _lambda$setNetworkConfigEx$88(deviceId,listener,result),onRetryCallBack));
    }

    /**
     * Result handler for the index-only setNetworkConfiguration overload. It forwards deviceId,
     * the listener and the result code.
     */
    private void _lambda$setNetworkConfiguration$90(String deviceId, SimpleLoadListener listener, int result) {
        networkConfigResult(deviceId,listener,result);
    }

    /**
     * The index goes before info. The captured deviceId is what networkConfigResult receives, not
     * qvDevice.
     */
    private void _lambda$setNetworkConfiguration$91(int index, QvNetworkConfigInfo info, String deviceId, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setNetworkConfiguration(qvDevice,index,info, checkRet((SimpleLoadListener) result -> _lambda$setNetworkConfiguration$90(deviceId,listener,result),onRetryCallBack));
    }

    /**
     * Result handler for the overload that takes both index and value. It behaves the same as the
     * other network handlers.
     */
    private void _lambda$setNetworkConfiguration$92(String deviceId, SimpleLoadListener listener, int result) {
        networkConfigResult(deviceId,listener,result);
    }

    /**
     * Sends index, value and info, in that order. The result is sent on to networkConfigResult
     * through the checkRet wrapper.
     */
    private void _lambda$setNetworkConfiguration$93(int index, int value, QvNetworkConfigInfo info, String deviceId, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setNetworkConfiguration(qvDevice,index,value,info, checkRet((SimpleLoadListener) result -> _lambda$setNetworkConfiguration$92(deviceId,listener,result),onRetryCallBack));
    }

    /**
     * Forwards the PIR configuration object. The result uses checkRet.
     */
    private void _lambda$setPIRConfig$108(QvDevicePIRConfigInfo pirConfigInfo, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setPIRConfig(qvDevice,pirConfigInfo, checkRet(listener,onRetryCallBack));
    }

    /**
     * presetType is sent as given. The result uses checkRet.
     */
    private void _lambda$setPTZPreset$64(String presetType, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setPTZPreset(qvDevice,presetType, checkRet(listener,onRetryCallBack));
    }

    /**
     * The old, new and confirm passwords are forwarded in that order. Any comparison between them
     * is left to the interface.
     */
    private void _lambda$setPrivatePassword$175(String oldPassword, String newPassword, String confirmPass, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setPrivatePassword(qvDevice,oldPassword,newPassword,confirmPass, checkRet(listener,onRetryCallBack));
    }

    /**
     * Uses the device-aware checkCgiRet, like the tour stop helper below. channelNo and left are
     * forwarded in order.
     */
    private void _lambda$setPtzTourStart$201(int channelNo, int left, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setPtzTourStart(qvDevice,channelNo,left, checkCgiRet(qvDevice,listener,onRetryCallBack));
    }

    /**
     * Takes the same arguments as the tour start helper above and shares its result path.
     */
    private void _lambda$setPtzTourStop$200(int channelNo, int left, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setPtzTourStop(qvDevice,channelNo,left, checkCgiRet(qvDevice,listener,onRetryCallBack));
    }

    /**
     * Static helper: the push message result goes to the caller's listener as given.
     */
    private static void _lambda$setPushMessageInfo$209(QvAlarmQueryThirdPushInfo info, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setPushMessageInfo(qvDevice,info, listener);
    }

    /**
     * Sends both index and screen. Compare the overload below, which sends only index.
     */
    private void _lambda$setScreenFlipState$3(int index, int screen, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setScreenFlipState(qvDevice,index,screen, checkRet(listener,onRetryCallBack));
    }

    /**
     * The index-only overload of the flip call above. It also reports through checkRet.
     */
    private void _lambda$setScreenFlipState$4(int index, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setScreenFlipState(qvDevice,index, checkRet(listener,onRetryCallBack));
    }

    /**
     * Sends a channel list for smart light settings. The result uses checkRet.
     */
    private void _lambda$setSmartLightInfo$139(List channel, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setSmartLightInfo(qvDevice,channel, checkRet(listener,onRetryCallBack));
    }

    /**
     * The long named result is an input sent with the request, placed before the listener. It is
     * not the outcome the listener later receives.
     */
    private void _lambda$setSmartLightInfo$58(String illuminatorMode, int start, int end, long result, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setSmartLightInfo(qvDevice,illuminatorMode,start,end,result, checkRet(listener,onRetryCallBack));
    }

    /**
     * index, start and end go out in the order given. The result uses checkRet.
     */
    private void _lambda$setSmartLightMode$57(int index, int start, int end, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setSmartLightMode(qvDevice,index,start,end, checkRet(listener,onRetryCallBack));
    }

    /**
     * Static helper: the sound and light control info is sent, and the listener receives the
     * outcome directly.
     */
    private static void _lambda$setSoundLightConfig$212(QvDeviceSoundLightControlInfo info, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setSoundLightConfig(qvDevice,info,listener);
    }

    /**
     * Index overload of the static helper above. It uses the same direct listener path.
     */
    private static void _lambda$setSoundLightConfig$213(int index, QvDeviceSoundLightControlInfo info, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setSoundLightConfig(qvDevice,index,info,listener);
    }

    /**
     * deviceId here names the sub-device to rename, sent along with qvDevice and the new name.
     */
    private void _lambda$setSubDeviceName$137(String deviceId, String name, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setSubDeviceName(qvDevice,deviceId,name, checkRet(listener,onRetryCallBack));
    }

    /**
     * Only the enable flag is sent for summer time. The result goes through checkRet.
     */
    private void _lambda$setSummerTime$9(boolean enable, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setSummerTime(qvDevice,enable, checkRet(listener,onRetryCallBack));
    }

    /**
     * The timeZone String is forwarded unchanged. The result goes through checkRet.
     */
    private void _lambda$setTimeZone$5(String timeZone, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setTimeZone(qvDevice,timeZone, checkRet(listener,onRetryCallBack));
    }

    /**
     * Sends the alarm config list with an int value. The overload below adds a type.
     */
    private void _lambda$setVSUAlarmProgram$20(List alarmConfig, int value, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setVSUAlarmProgram(qvDevice,alarmConfig,value, checkRet(listener,onRetryCallBack));
    }

    /**
     * type goes before the list and value. Both overloads report through checkRet.
     */
    private void _lambda$setVSUAlarmProgram$21(int type, List alarmConfig, int value, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setVSUAlarmProgram(qvDevice,type,alarmConfig,value, checkRet(listener,onRetryCallBack));
    }

    /**
     * Sends one QvVideoConfigInfo.Channel without a channel number. The result goes through
     * checkCgiRet.
     */
    private void _lambda$setVideoConfigurationInfo$191(QvVideoConfigInfo.Channel chanConfig, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setVideoConfigurationInfo(qvDevice,chanConfig, checkCgiRet(qvDevice,listener,onRetryCallBack));
    }

    /**
     * The channelNo overload of the call above. channelNo goes before the channel config.
     */
    private void _lambda$setVideoConfigurationInfo$192(int channelNo, QvVideoConfigInfo.Channel chanConfig, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setVideoConfigurationInfo(qvDevice,channelNo,chanConfig, checkCgiRet(qvDevice,listener,onRetryCallBack));
    }

    /**
     * channelNo and the video-lost info are forwarded as given. The result uses the device-aware
     * checkCgiRet wrapper.
     */
    private void _lambda$setVideoLostOrVideoShelterInfo$202(int channelNo, QvAlarmVideoLostInfo info, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setVideoLostOrVideoShelterInfo(qvDevice,channelNo,info, checkCgiRet(qvDevice,listener,onRetryCallBack));
    }

    /*
     * Wraps calls on a device API interface so each request reaches its result listener through a
     * checking wrapper from the base class, a CGI-specific checker that also gets the device, or no
     * wrapper at all. Most helpers forward one request to the interface. Two flows do more. The
     * all-info query post-processes the device's ability string, with cache and database updates and
     * an optional follow-up OSD query. Storage formatting sends the format command, then polls
     * progress once a second on an IO thread and reports to a progress callback on the main thread,
     * restarting the poll after errors until 30 seconds pass without progress.
     */

    /*
     * Every helper ends with the same trio: the device API, the target device, and the retry callback.
     * The checking wrapper receives the retry callback so it can trigger a retry from a result.
     * Helpers differ mainly in which wrapper, if any, sits between the API and the listener.
     */

    private void _lambda$createUnlockQrCodeInfo$110(String oldPwd, String pwd, QvDeviceCreateUnlockQrCodeInfo createUnlockQrCodeInfo,
                                            LoadListener listener, QvDeviceInterface qvDeviceApi, QvDevice curDevice, CheckCallBack.OnRetryCallBack retryBack){
        // The plain and new passwords and the QR info object go to the API unchanged; the listener
        // sees the result only after it passes through checkRet.
        qvDeviceApi.createUnlockQrCodeInfo(curDevice, oldPwd, pwd, createUnlockQrCodeInfo, checkRet(listener, retryBack));
    }

    private void _lambda$deleteFaceUnlockInfo$158(List faceFileList, SimpleLoadListener listener, QvDeviceInterface qvDeviceApi, QvDevice curDevice, CheckCallBack.OnRetryCallBack retryBack){
        // The face file list is forwarded as a raw List, so element types are not checked here.
        qvDeviceApi.deleteFaceUnlockInfo(curDevice, faceFileList, checkRet(listener, retryBack));
    }

    private void _lambda$deletePTZPreset$63(List list, SimpleLoadListener listener, QvDeviceInterface qvDeviceApi, QvDevice curDevice, CheckCallBack.OnRetryCallBack retryBack){
        qvDeviceApi.deletePTZPreset(curDevice, list, checkRet(listener, retryBack));
    }

    private void _lambda$deletePreset$74(int channelNum, int presetIndex, SimpleLoadListener listener, QvDeviceInterface qvDeviceApi, QvDevice curDevice, CheckCallBack.OnRetryCallBack retryBack){
        // Unlike the other delete helpers, this one uses checkCgiRet, which is also handed the
        // device along with the listener and retry callback.
        qvDeviceApi.deletePreset(curDevice, channelNum, presetIndex, checkCgiRet(curDevice, listener, retryBack));
    }

    private void _lambda$deleteSmartSwitch$131(int switchID, int switchGroup, SimpleLoadListener listener, QvDeviceInterface qvDeviceApi, QvDevice curDevice, CheckCallBack.OnRetryCallBack retryBack){
        qvDeviceApi.deleteSmartSwitch(curDevice, switchID, switchGroup, checkRet(listener, retryBack));
    }

    private void _lambda$deleteTempPwdUnlockInfo$113(List indexList, SimpleLoadListener listener, QvDeviceInterface qvDeviceApi, QvDevice curDevice, CheckCallBack.OnRetryCallBack retryBack){
        qvDeviceApi.deleteTempPwdUnlockInfo(curDevice, indexList, checkRet(listener, retryBack));
    }

    private void _lambda$deleteUnlockQrCodes$115(List qrCodeList, SimpleLoadListener listener, QvDeviceInterface qvDeviceApi, QvDevice curDevice, CheckCallBack.OnRetryCallBack retryBack){
        qvDeviceApi.deleteUnlockQrCodes(curDevice, qrCodeList, checkRet(listener, retryBack));
    }

    private void _lambda$deleteVoiceInfo$148(List voiceInfoList, SimpleLoadListener listener, QvDeviceInterface qvDeviceApi, QvDevice curDevice, CheckCallBack.OnRetryCallBack retryBack){
        qvDeviceApi.deleteVoiceInfo(curDevice, voiceInfoList, checkRet(listener, retryBack));
    }

    private void _lambda$deviceSetLedState$71(boolean open, SimpleLoadListener listener, QvDeviceInterface qvDeviceApi, QvDevice curDevice, CheckCallBack.OnRetryCallBack retryBack){
        // The boolean goes straight through; true and false select the LED state and are not
        // mapped to codes here.
        qvDeviceApi.deviceSetLedState(curDevice, open, checkRet(listener, retryBack));
    }

    private void _lambda$deviceUnlock$119(int unlockId, int unlockAction, String code, SimpleLoadListener listener, QvDeviceInterface qvDeviceApi, QvDevice curDevice, CheckCallBack.OnRetryCallBack retryBack){
        qvDeviceApi.deviceUnlock(curDevice, unlockId, unlockAction, code, checkRet(listener, retryBack));
    }

    private static void _lambda$deviceUnlockOnlyShortcut$121(SimpleLoadListener listener, QvResult result) {
        // Adapts a full QvResult to the int-only SimpleLoadListener by passing just its code.
        listener.onResult(result.getCode());
    }

    private void _lambda$deviceUnlockOnlyShortcut$122(int unlockId, int unlockAction, String code, SimpleLoadListener listener, QvDeviceInterface qvDeviceApi, QvDevice curDevice, CheckCallBack.OnRetryCallBack retryBack){
        // Sends exactly the same unlock request and wrapping as deviceUnlockCall; only the helper
        // name differs.
        qvDeviceApi.deviceUnlock(curDevice, unlockId, unlockAction, code, checkRet(listener, retryBack));
    }

    private static void _lambda$formatDeviceStorage$30(QvProgressCallBack callBack, QvResult result) {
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

    private void _lambda$formatDeviceStorage$32(int sessionId, String umid, QvProgressCallBack callBack, QvDeviceInterface qvDeviceApi, QvDevice curDevice, CheckCallBack.OnRetryCallBack retryBack) {
        // The cast makes the lambda a SimpleLoadListener, so it receives only the int result code
        // after checkRet has seen it.
        qvDeviceApi.formatDeviceStorage(curDevice, sessionId,
                checkRet((SimpleLoadListener) ret -> formatDeviceStorageResultCall(umid, sessionId, callBack, ret), retryBack));
    }

    private void _lambda$getAlarmChannel$15(LoadListener listener, QvDeviceInterface qvDeviceApi, QvDevice curDevice, CheckCallBack.OnRetryCallBack retryBack){
        // This overload queries without an alarm type; the next one adds it.
        qvDeviceApi.getAlarmChannel(curDevice, checkRet(listener, retryBack));
    }

    private void _lambda$getAlarmChannel$16(int alarmType, LoadListener listener, QvDeviceInterface qvDeviceApi, QvDevice curDevice, CheckCallBack.OnRetryCallBack retryBack){
        qvDeviceApi.getAlarmChannel(curDevice, alarmType, checkRet(listener, retryBack));
    }

    private void _lambda$getAlarmDetailConfig$144(int alarmType, LoadListener listener, QvDeviceInterface qvDeviceApi, QvDevice curDevice, CheckCallBack.OnRetryCallBack retryBack){
        qvDeviceApi.getAlarmConfig(curDevice, alarmType, checkRet(listener, retryBack));
    }

    private static void _lambda$getAlarmDisarm$224(LoadListener listener, QvDeviceInterface qvDeviceApi, QvDevice curDevice, CheckCallBack.OnRetryCallBack retryBack) {
        // The listener goes to the API as is, without checkRet, so results arrive unchecked and no
        // retry is triggered from here.
        qvDeviceApi.getAlarmDisarm(curDevice, listener);
    }

    private static void _lambda$getAlarmDisarmNumber$222(LoadListener listener, QvDeviceInterface qvDeviceApi, QvDevice curDevice, CheckCallBack.OnRetryCallBack retryBack) {
        qvDeviceApi.getAlarmDisarmNumber(curDevice, listener);
    }

    private void _lambda$getAlarmEventList$98(int channelNum, boolean isDetail, LoadListener listener, QvDeviceInterface qvDeviceApi, QvDevice curDevice, CheckCallBack.OnRetryCallBack retryBack){
        // The channel number and the detail flag pass through unchanged; the result is checked by
        // the CGI checker for this device.
        qvDeviceApi.getAlarmEventList(curDevice, channelNum, isDetail, checkCgiRet(curDevice, listener, retryBack));
    }

    private void _lambda$getAlarmInputInfo$204(int channelNum, LoadListener listener, QvDeviceInterface qvDeviceApi, QvDevice curDevice, CheckCallBack.OnRetryCallBack retryBack){
        qvDeviceApi.getAlarmInputInfo(curDevice, channelNum, checkCgiRet(curDevice, listener, retryBack));
    }

    private void _lambda$getAlarmMotionDetectionV$176(int channelNum, LoadListener listener, QvDeviceInterface qvDeviceApi, QvDevice curDevice, CheckCallBack.OnRetryCallBack retryBack){
        qvDeviceApi.getAlarmMotionDetectionV(curDevice, channelNum, checkCgiRet(curDevice, listener, retryBack));
    }

    private void _lambda$getAlarmOutConfig$78(int alarmOutPortNum, LoadListener listener, QvDeviceInterface qvDeviceApi, QvDevice curDevice, CheckCallBack.OnRetryCallBack retryBack){
        qvDeviceApi.getAlarmOutConfig(curDevice, alarmOutPortNum, checkCgiRet(curDevice, listener, retryBack));
    }

    private void _lambda$getAlarmProgram$12(LoadListener listener, QvDeviceInterface qvDeviceApi, QvDevice curDevice, CheckCallBack.OnRetryCallBack retryBack){
        qvDeviceApi.getAlarmProgram(curDevice, checkRet(listener, retryBack));
    }

    private void _lambda$getAlarmProgramEx$18(LoadListener listener, QvDeviceInterface qvDeviceApi, QvDevice curDevice, CheckCallBack.OnRetryCallBack retryBack){
        qvDeviceApi.getAlarmProgramEx(curDevice, checkRet(listener, retryBack));
    }

    private void _lambda$getAlarmRecord$25(QvSearchParam searchParam, LoadListener listener, QvDeviceInterface qvDeviceApi, QvDevice curDevice, CheckCallBack.OnRetryCallBack retryBack){
        // The search parameters object is forwarded whole; its fields are not checked here.
        qvDeviceApi.getAlarmRecord(curDevice, searchParam, checkRet(listener, retryBack));
    }

    private void _lambda$getAlarmVideoLostV$181(int channelNum, LoadListener listener, QvDeviceInterface qvDeviceApi, QvDevice curDevice, CheckCallBack.OnRetryCallBack retryBack){
        qvDeviceApi.getAlarmVideoLostV(curDevice, channelNum, checkCgiRet(curDevice, listener, retryBack));
    }

    private static void _lambda$getAlarmVoiceConfig$214(int alarmOut, LoadListener listener, QvDeviceInterface qvDeviceApi, QvDevice curDevice, CheckCallBack.OnRetryCallBack retryBack) {
        // Like the other static helpers, this one hands over the bare listener.
        qvDeviceApi.getAlarmVoiceConfig(curDevice, alarmOut, listener);
    }

    private void _lambda$getAllChannelType$81(LoadListener listener, QvDeviceInterface qvDeviceApi, QvDevice curDevice, CheckCallBack.OnRetryCallBack retryBack) {
        qvDeviceApi.getAllChannelType(curDevice, checkRet(listener, retryBack));
    }

    private void _lambda$getAttachmentInfo$105(LoadListener listener, QvDeviceInterface qvDeviceApi, QvDevice curDevice, CheckCallBack.OnRetryCallBack retryBack) {
        qvDeviceApi.getAttachmentInfo(curDevice, checkRet(listener, retryBack));
    }

    private void _lambda$getBabysitterState$170(LoadListener listener, QvDeviceInterface qvDeviceApi, QvDevice curDevice, CheckCallBack.OnRetryCallBack retryBack) {
        qvDeviceApi.getBabysitterState(curDevice, checkRet(listener, retryBack));
    }

    private void _lambda$getChannelNum$75(LoadListener listener, QvDeviceInterface qvDeviceApi, QvDevice curDevice, CheckCallBack.OnRetryCallBack retryBack){
        qvDeviceApi.getChannelNum(curDevice, checkCgiRet(curDevice, listener, retryBack));
    }

    private void _lambda$getChannelNum$76(LoadListener listener, QvDeviceInterface qvDeviceApi, QvDevice curDevice, CheckCallBack.OnRetryCallBack retryBack){
        // Issues the same getChannelNum request with the same CGI checking as getChannelNumCall.
        qvDeviceApi.getChannelNum(curDevice, checkCgiRet(curDevice, listener, retryBack));
    }

    private void _lambda$getChannelNumNew$77(LoadListener listener, QvDeviceInterface qvDeviceApi, QvDevice curDevice, CheckCallBack.OnRetryCallBack retryBack){
        qvDeviceApi.getChannelNumNew(curDevice, checkCgiRet(curDevice, listener, retryBack));
    }

    private void _lambda$getChannelType$82(int channelNum, LoadListener listener, QvDeviceInterface qvDeviceApi, QvDevice curDevice, CheckCallBack.OnRetryCallBack retryBack){
        qvDeviceApi.getChannelType(curDevice, channelNum, checkRet(listener, retryBack));
    }

    private void _lambda$getDeviceAbility$195(LoadListener listener, QvDeviceInterface qvDeviceApi, QvDevice curDevice, CheckCallBack.OnRetryCallBack retryBack) {
        qvDeviceApi.getDeviceAbility(curDevice, checkCgiRet(curDevice, listener, retryBack));
    }

    private void _lambda$getDeviceAbilityInfo$136(LoadListener listener, QvDeviceInterface qvDeviceApi, QvDevice curDevice, CheckCallBack.OnRetryCallBack retryBack){
        qvDeviceApi.getDeviceAbilityInfo(curDevice, checkRet(listener, retryBack));
    }

    private void _lambda$getDeviceAlarmEventList$168(LoadListener listener, QvDeviceInterface qvDeviceApi, QvDevice curDevice, CheckCallBack.OnRetryCallBack retryBack){
        qvDeviceApi.getDeviceAlarmEventList(curDevice, checkCgiRet(curDevice, listener, retryBack));
    }

    private void _lambda$getDeviceAlarmEventList$169(int alarmType, LoadListener listener, QvDeviceInterface qvDeviceApi, QvDevice curDevice, CheckCallBack.OnRetryCallBack retryBack) {
        qvDeviceApi.getDeviceAlarmEventList(curDevice, alarmType, checkCgiRet(curDevice, listener, retryBack));
    }

    private void _lambda$getDeviceAllInfo$11(LoadListener listener, String uid, QvDeviceInterface qvDeviceApi, QvDevice curDevice, CheckCallBack.OnRetryCallBack retryBack) {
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

    private static void _lambda$getDeviceAllInfoIot$10(LoadListener listener, QvDeviceInterface qvDeviceApi, QvDevice curDevice, CheckCallBack.OnRetryCallBack retryBack) {
        // The method reference adapts the listener's onResult to whatever callback type the IoT
        // query expects, with no checking wrapper.
        qvDeviceApi.getDeviceAllInfoIot(curDevice, listener::onResult);
    }

    private static void _lambda$getDeviceFillLightModeState$219(int channelNum, LoadListener listener, QvDeviceInterface qvDeviceApi, QvDevice curDevice, CheckCallBack.OnRetryCallBack retryBack) {
        qvDeviceApi.getDeviceFillLightModeState(curDevice, channelNum, listener);
    }

    private void _lambda$getDeviceGeneralSettingInfo$164(LoadListener listener, QvDeviceInterface qvDeviceApi, QvDevice curDevice, CheckCallBack.OnRetryCallBack retryBack){
        qvDeviceApi.getDeviceGeneralSettingInfo(curDevice, checkCgiRet(curDevice, listener, retryBack));
    }

    private void _lambda$getDeviceGeneralSettingInfo$165(int channelNum, LoadListener listener, QvDeviceInterface qvDeviceApi, QvDevice curDevice, CheckCallBack.OnRetryCallBack retryBack){
        // The overload with a channel number queries that channel's settings; both overloads use
        // the CGI checker.
        qvDeviceApi.getDeviceGeneralSettingInfo(curDevice, channelNum, checkCgiRet(curDevice, listener, retryBack));
    }

    private void _lambda$getDeviceLightInfo$123(LoadListener listener, QvDeviceInterface qvDeviceApi, QvDevice curDevice, CheckCallBack.OnRetryCallBack retryBack) {
        qvDeviceApi.getDeviceLightInfo(curDevice, checkRet(listener, retryBack));
    }

    private void _lambda$getDeviceNetWorkCloud$133(LoadListener listener, QvDeviceInterface qvDeviceApi, QvDevice curDevice, CheckCallBack.OnRetryCallBack retryBack){
        qvDeviceApi.getDeviceNetWorkCloud(curDevice, checkRet(listener, retryBack));
    }

    private void _lambda$getDeviceNetWorkCloudQrcode$135(LoadListener listener, QvDeviceInterface qvDeviceApi, QvDevice curDevice, CheckCallBack.OnRetryCallBack retryBack){
        qvDeviceApi.getDeviceNetWorkCloudQrcode(curDevice, checkRet(listener, retryBack));
    }

    private void _lambda$getDeviceRecordConfigInfo$183(int channelNum, LoadListener listener, QvDeviceInterface qvDeviceApi, QvDevice curDevice, CheckCallBack.OnRetryCallBack retryBack){
        qvDeviceApi.getDeviceRecordConfigInfo(curDevice, channelNum, checkCgiRet(curDevice, listener, retryBack));
    }

    private void _lambda$getDeviceRecordConfigInfoEx$184(int channelNum, LoadListener listener, QvDeviceInterface qvDeviceApi, QvDevice curDevice, CheckCallBack.OnRetryCallBack retryBack){
        qvDeviceApi.getDeviceRecordConfigInfoEx(curDevice, channelNum, checkCgiRet(curDevice, listener, retryBack));
    }

    private void _lambda$getDeviceSmartSwitchInfo$127(LoadListener listener, QvDeviceInterface qvDeviceApi, QvDevice curDevice, CheckCallBack.OnRetryCallBack retryBack){
        qvDeviceApi.getDeviceSmartSwitchInfo(curDevice, checkRet(listener, retryBack));
    }

    private void _lambda$getDeviceTimeTitle$26(LoadListener listener, QvDeviceInterface qvDeviceApi, QvDevice curDevice, CheckCallBack.OnRetryCallBack retryBack){
        qvDeviceApi.getDeviceTimeTitle(curDevice, checkRet(listener, retryBack));
    }

    private void _lambda$getEnhancePtzRangeState$172(LoadListener listener, QvDeviceInterface qvDeviceApi, QvDevice curDevice, CheckCallBack.OnRetryCallBack retryBack) {
        qvDeviceApi.getEnhancePtzRangeState(curDevice, checkRet(listener, retryBack));
    }

    private void _lambda$getFaceFileUrl$159(String fileName, LoadListener listener, QvDeviceInterface qvDeviceApi, QvDevice curDevice, CheckCallBack.OnRetryCallBack retryBack){
        // The file name is passed through as is; checkRet handles the returned URL result.
        qvDeviceApi.getFaceFileUrl(curDevice, fileName, checkRet(listener, retryBack));
    }

    private void _lambda$getFaceUnlockInfo$156(String sessionId, String type, LoadListener loadListener, QvDeviceInterface qvDeviceApi, QvDevice curDevice, CheckCallBack.OnRetryCallBack retryBack){
        // The session id and type strings go through unchanged.
        qvDeviceApi.getFaceUnlockInfo(curDevice, sessionId, type, checkRet(loadListener, retryBack));
    }

    private void _lambda$getFishEyeVSUAlarmProgram$14(int channelNum, int alarmType, LoadListener listener, QvDeviceInterface qvDeviceApi, QvDevice curDevice, CheckCallBack.OnRetryCallBack retryBack){
        qvDeviceApi.getFishEyeVSUAlarmProgram(curDevice, channelNum, alarmType, checkRet(listener, retryBack));
    }

    private void _lambda$getFishEyeVideoLostOrVideoShelterInfo$199(int channelNum, int detectType, LoadListener listener, QvDeviceInterface qvDeviceApi, QvDevice curDevice, CheckCallBack.OnRetryCallBack retryBack){
        // A single API call covers both detection kinds, chosen by detectType.
        qvDeviceApi.getFishEyeVideoLostOrVideoShelterInfo(curDevice, channelNum, detectType, checkCgiRet(curDevice, listener, retryBack));
    }

    private static void _lambda$getFormatProgress$33(QvProgressCallBack callBack, int ret) {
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

    private void _lambda$getFormatProgress$35(int sessionId, long startTime, QvProgressCallBack callBack, String umid, QvDeviceInterface qvDeviceApi, QvDevice curDevice, CheckCallBack.OnRetryCallBack retryBack) {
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

    /*
     * Private helpers that each send one device request through a QvDeviceInterface, passing the
     * target QvDevice first, then any request arguments in the same order, then the caller's listener.
     * Most helpers wrap the listener with checkRet(listener, back) or checkCgiRet(device, listener,
     * back) from QvBaseSDK, so the retry callback back goes along with the result. A few static
     * helpers hand the listener over as is. Only getRecord, modifyAuthCode and modifyUnlockPassword
     * add a step between the device reply and the caller: a log line, or a remapped result code. A
     * successful auth code change also writes the new code back into the QvDevice and, in local mode,
     * into the IP cache and the stored QvDeviceBean.
     */

    /*
     * Every helper ends with the same three parameters (qvDeviceInterface, device, back), and none of
     * them keeps state of its own. The only shared state touched is the static SDKVariates.ACCOUNT_ID,
     * the QvCacheSpUtil singleton and the device table behind QvDeviceBean_Table.
     */

    /**
     * 获取帧率（可设定的一主两子）
     * @param fps 回调结果
     */
    private void _lambda$getFpsEx$50(LoadListener fps, QvDeviceInterface
            qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // Uses checkRet, which is not given the device. Helpers below that use checkCgiRet also
        // pass the device.
        qvDeviceInterface.getFpsEx(device, checkRet(fps, back));
    }

    /**
     * 获取帧率
     *
     * @param fps     回调结果
     */
    private void _lambda$getFpsRangeInfo$189(String type, String subType, LoadListener fps, QvDeviceInterface
            qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // type and subType go to the interface unchanged. The listener is wrapped with
        // checkCgiRet, which receives the device as well as the retry callback.
        qvDeviceInterface.getFpsRangeInfo(device, type, subType, checkCgiRet(device, fps, back));
    }



    /**
     * 获取硬件配置信息
     *
     * @param info 回调结果
     */
    private void _lambda$getHardwareInfo$106(LoadListener info, QvDeviceInterface
            qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // The reply reaches info only through the checkRet wrapper, together with back.
        qvDeviceInterface.getHardwareInfo(device, checkRet(info, back));
    }

    /**
     * 获取HDR配置
     */
    private static void _lambda$getHdrConfig$225(LoadListener config,
                                     QvDeviceInterface qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // config is handed over unwrapped, so neither checkRet nor back takes part in this
        // request.
        qvDeviceInterface.getHdrConfig(device, config);
    }

    private static void _lambda$getIsSupportAlarmVoiceInfo$216(int nVCameraID, LoadListener result,
                                            QvDeviceInterface qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // nVCameraID is forwarded as is, and result is passed unwrapped, with no checkRet step.
        qvDeviceInterface.getIsSupportAlarmVoiceInfo(device, nVCameraID, result);
    }

    private static void _lambda$getIsSupportFillLightModeInfo$221(int nVCameraID, LoadListener result,
                                               QvDeviceInterface qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // Same shape as getIsSupportAlarmVoiceInfo: the raw listener with nVCameraID, and no retry
        // wrapper.
        qvDeviceInterface.getIsSupportFillLightModeInfo(device, nVCameraID, result);
    }

    /**
     * 获取设备是否支持智能灯板灯配置
     *
     * @param nChannelID 通道号
     * @param result     回调结果
     */
    private void _lambda$getIsSupportSmartLight$79(int nChannelID, LoadListener result,
                                        QvDeviceInterface qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // Unlike the alarm-voice and fill-light checks above, this capability query goes through
        // checkCgiRet.
        qvDeviceInterface.getIsSupportSmartLight(device, nChannelID, checkCgiRet(device, result, back));
    }

    /**
     * 云沃锁获取相关配置信息
     *
     * @param info 回调结果
     */
    private void _lambda$getLockConfigInfo$153(LoadListener info, QvDeviceInterface
            qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // Lock configuration reply passes through checkRet before info is called.
        qvDeviceInterface.getLockConfigInfo(device, checkRet(info, back));
    }

    /**
     * 获取网络配置信息
     *
     * @param config 回调结果
     */
    private void _lambda$getNetworkConfig$83(LoadListener config, QvDeviceInterface
            qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // Network configuration request with no extra arguments; the wrapped listener carries
        // back.
        qvDeviceInterface.getNetworkConfig(device, checkRet(config, back));
    }

    /**
     * 获取PIR配置信息
     *
     * @param info 回调结果
     */
    private void _lambda$getPIRConfig$107(LoadListener info, QvDeviceInterface
            qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // PIR configuration reply is delivered through checkRet.
        qvDeviceInterface.getPIRConfig(device, checkRet(info, back));
    }

    /**
     * 获取预置位配置
     */
    private void _lambda$getPTZPreset$62(LoadListener config, QvDeviceInterface
            qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // Preset reply reaches config through checkRet.
        qvDeviceInterface.getPTZPreset(device, checkRet(config, back));
    }

    /**
     * 获取隐私口令
     */
    private void _lambda$getPrivatePassword$174(String pFile, String pFileNum, LoadListener listener, QvDeviceInterface
            qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // pFile and pFileNum are passed in that order after the device, and the listener is
        // wrapped with checkRet.
        qvDeviceInterface.getPrivatePassword(device, pFile, pFileNum, checkRet(listener, back));
    }

    private static void _lambda$getPushMessageInfo$208(LoadListener result, QvDeviceInterface
            qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // result goes straight to the interface, with no checkRet wrapper.
        qvDeviceInterface.getPushMessageInfo(device, result);
    }

    /**
     * 获取录像列表
     * @param result 回调结果
     * @param searchMedia 查询对象
     */
    private void _lambda$getRecord$24(boolean isClound, QvSearchParam searchMedia, LoadListener result, QvDeviceInterface
            qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // checkRet wraps an inner listener rather than result. That inner listener logs the stream
        // counts and then forwards, so the log line always runs before the caller's callback.
        qvDeviceInterface.getRecord(device,isClound, searchMedia, checkRet(new LoadListener<QvSearchMedia>() {
            @Override
            public void onResult(QvResult<QvSearchMedia> vResult) {
                // getResult() is read only after retSuccess(). A failed search is forwarded
                // without touching its payload.
                if (vResult.retSuccess()) {
                    LogUtil.i("find record list, main stream count: "
                            + vResult.getResult().getMainStreamCount()
                            + " ,sub stream count: "
                            + vResult.getResult().getSubStreamCount());
                }
                // Called on both success and failure, so each inner callback yields exactly one
                // callback to result.
                result.onResult(vResult);
            }
        }, back));
    }

    /**
     * 获取录像文件下载的url
     * @param sRecFile 录像信息
     * @param urlManager url
     */
    private void _lambda$getRecordFileUrl$152(QvMediaFile sRecFile, LoadListener urlManager, QvDeviceInterface
            qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // sRecFile identifies the recording whose download URL is requested. The reply is
        // delivered through checkRet.
        qvDeviceInterface.getRecordFileUrl(device, sRecFile, checkRet(urlManager, back));
    }

    private void _lambda$getRecordSearch$134(String pServer, int nPort, String pRandCode, String pDvrid
            , LoadListener listener, QvDeviceInterface
            qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // This overload takes server, port, rand code and dvr id, and uses checkRet.
        qvDeviceInterface.getRecordSearch(device, pServer, nPort, pRandCode, pDvrid, checkRet(listener, back));
    }

    private void _lambda$getRecordSearch$72(long pSearchInfo, int nSearchCount, int nTimeOut, int nCagMode
            , LoadListener listener, QvDeviceInterface
            qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // This overload takes a long search handle, a count, a timeout and a mode, and uses
        // checkCgiRet instead of checkRet.
        qvDeviceInterface.getRecordSearch(device, pSearchInfo, nSearchCount, nTimeOut, nCagMode, checkCgiRet(device, listener, back));
    }

    /**
     * 获取重启恢复出厂信息
     */
    private void _lambda$getResetInfo$140(LoadListener resetInfo, QvDeviceInterface
            qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // Reset and factory-restore info, delivered through checkRet.
        qvDeviceInterface.getResetInfo(device, checkRet(resetInfo, back));
    }

    private void _lambda$getResetInfo$141(LoadListener resetInfo, QvDeviceInterface
            qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // Issues the same getResetInfo call with the same checkRet wrapping as getResetInfo.
        qvDeviceInterface.getResetInfo(device, checkRet(resetInfo, back));
    }

    /**
     * 获取Nvr报警输入信息
     *
     * @param info  回调结果
     */
    private void _lambda$getShareNvrAlarmInputInfo$205(int type, int nvrId, boolean isGetBase, LoadListener info, QvDeviceInterface
            qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // type, nvrId and isGetBase are forwarded in order, and the reply goes through
        // checkCgiRet.
        qvDeviceInterface.getShareNvrAlarmInputInfo(device, type, nvrId, isGetBase, checkCgiRet(device, info, back));
    }

    /**
     * 获取智能灯板灯配置
     */
    private void _lambda$getSmartLightInfo$138(LoadListener info, QvDeviceInterface
            qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // This overload has no channel argument; the reply goes through checkRet.
        qvDeviceInterface.getSmartLightInfo(device, checkRet(info, back));
    }

    /**
     * 获取智能灯板灯配置
     *
     * @param nChannelID 通道号
     * @param info       回调结果
     */
    private void _lambda$getSmartLightInfo$59(int nChannelID, LoadListener info, QvDeviceInterface
            qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // Channel-specific overload. It still uses checkRet, even though getIsSupportSmartLight
        // for a channel uses checkCgiRet.
        qvDeviceInterface.getSmartLightInfo(device, nChannelID, checkRet(info, back));
    }

    /**
     * 获取声光报警配置
     */
    private static void _lambda$getSoundLightConfig$210(int nVCameraID, LoadListener result, QvDeviceInterface
            qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // result is passed unwrapped along with nVCameraID.
        qvDeviceInterface.getSoundLightConfig(device, nVCameraID, result);
    }

    private static void _lambda$getSoundLightConfig$211(int nType, int nVCameraID, LoadListener result,
                                     QvDeviceInterface qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // The two-int overload adds nType ahead of nVCameraID and is also unwrapped.
        qvDeviceInterface.getSoundLightConfig(device, nType, nVCameraID, result);
    }

    /**
     * 获取存储信息
     */
    private void _lambda$getStorageInfo$188(LoadListener result, QvDeviceInterface
            qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // Storage info reply is delivered through checkCgiRet.
        qvDeviceInterface.getStorageInfo(device, checkCgiRet(device, result, back));
    }

    /**
     * 获取系统音频编解码能力
     */
    private void _lambda$getSystemAudioAbility$193(LoadListener result, QvDeviceInterface
            qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // This overload has no channel and uses checkCgiRet.
        qvDeviceInterface.getSystemAudioAbility(device, checkCgiRet(device, result, back));
    }

    private void _lambda$getSystemAudioAbility$194(int channel, LoadListener result, QvDeviceInterface
            qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // The channel overload uses the same checkCgiRet wrapping with the channel inserted after
        // the device.
        qvDeviceInterface.getSystemAudioAbility(device, channel, checkCgiRet(device, result, back));
    }

    /**
     * 获取系统能力集
     */
    private void _lambda$getSystemInfo$162(LoadListener systemInfo, QvDeviceInterface
            qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // System capability reply goes through checkCgiRet.
        qvDeviceInterface.getSystemInfo(device, checkCgiRet(device, systemInfo, back));
    }

    private void _lambda$getSystemInfo$163(int pLoginKey, LoadListener systemInfo,
                               QvDeviceInterface qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // pLoginKey is placed between the device and the wrapped listener.
        qvDeviceInterface.getSystemInfo(device, pLoginKey, checkCgiRet(device, systemInfo, back));
    }

    /**
     * 获取临时密码解锁信息
     */
    private void _lambda$getTempPwdUnlockInfo$112(LoadListener info, QvDeviceInterface
            qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // Temporary-password unlock info is delivered through checkRet.
        qvDeviceInterface.getTempPwdUnlockInfo(device, checkRet(info, back));
    }

    /**
     * 获取二维码解锁信息
     */
    private void _lambda$getUnlockQrCodeInfo$109(String pFile, String pFileNum, LoadListener config, QvDeviceInterface
            qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // Same argument order as getPrivatePassword: pFile, then pFileNum, then the checkRet
        // wrapper.
        qvDeviceInterface.getUnlockQrCodeInfo(device, pFile, pFileNum, checkRet(config, back));
    }


    /**
     * 获取升级进度
     */
    private void _lambda$getUpgradeProcess$42(LoadListener info, QvDeviceInterface
            qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // This overload has no pFisheye argument.
        qvDeviceInterface.getUpgradeProcess(device, checkRet(info, back));
    }

    /**
     * 获取升级进度
     */
    private void _lambda$getUpgradeProcess$45(int pFisheye, LoadListener info, QvDeviceInterface
            qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // pFisheye is forwarded as the second argument. Both overloads use checkRet.
        qvDeviceInterface.getUpgradeProcess(device, pFisheye, checkRet(info, back));
    }

    /**
     * 获取升级状态
     */
    private void _lambda$getUpgradeStatus$43(LoadListener info
            , QvDeviceInterface qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // Upgrade status without pFisheye, delivered through checkRet.
        qvDeviceInterface.getUpgradeStatus(device, checkRet(info, back));
    }

    /**
     * 获取升级状态
     */
    private void _lambda$getUpgradeStatus$46(int pFisheye, LoadListener info,
                                  QvDeviceInterface qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // The pFisheye variant of the status query, with the same wrapping.
        qvDeviceInterface.getUpgradeStatus(device, pFisheye, checkRet(info, back));
    }

    /**
     * 获取在线版本
     */
    private void _lambda$getUpgradeVersion$44(LoadListener info, QvDeviceInterface
            qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // Online version query without pFisheye.
        qvDeviceInterface.getUpgradeVersion(device, checkRet(info, back));
    }

    /**
     * 获取在线版本
     */
    private void _lambda$getUpgradeVersion$47(int pFisheye, LoadListener info, QvDeviceInterface
            qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // The pFisheye variant of the online version query.
        qvDeviceInterface.getUpgradeVersion(device, pFisheye, checkRet(info, back));
    }

    /**
     * 获取VSU报警编程配置
     */
    private void _lambda$getVSUAlarmProgram$13(int pNewID, int pLockID, LoadListener info
            , QvDeviceInterface qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // pNewID and pLockID are ints here, while setAlarmChannel takes them as Strings.
        qvDeviceInterface.getVSUAlarmProgram(device, pNewID, pLockID, checkRet(info, back));
    }

    /**
     * @param info        回调结果
     */
    private void _lambda$getVideoConfigurationFpsInfo$196(QvChannelFpsInfo.Content resultType, LoadListener info
            , QvDeviceInterface qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // resultType is passed through to the interface. The reply uses checkCgiRet.
        qvDeviceInterface.getVideoConfigurationFPSInfo(device, resultType, checkCgiRet(device, info, back));
    }


    private void _lambda$getVideoConfigurationFpsInfo$197(int streamIndex, QvChannelFpsInfo.Content resultType
            , LoadListener info, QvDeviceInterface qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // This overload inserts streamIndex before resultType; the wrapping is otherwise the same.
        qvDeviceInterface.getVideoConfigurationFPSInfo(device, streamIndex, resultType, checkCgiRet(device, info, back));
    }

    private void _lambda$getVideoConfigurationInfo$190(Boolean streamIndex, String resultType, LoadListener info, QvDeviceInterface
            qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // streamIndex is a boxed Boolean here and is forwarded without unboxing, so a null value
        // is passed on as null.
        qvDeviceInterface.getVideoConfigurationInfo(device, streamIndex, resultType,checkCgiRet(device, info, back));
    }

    /**
     * 获取视频丢失与视频遮闭信息
     */
    private void _lambda$getVideoLostOrVideoShelterInfo$198(int nType, int nVCameraID, LoadListener result, QvDeviceInterface
            qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // nType comes before nVCameraID, and the reply goes through checkCgiRet.
        qvDeviceInterface.getVideoLostOrVideoShelterInfo(device, nType, nVCameraID, checkCgiRet(device, result, back));
    }

    private void _lambda$getVoiceFileUrl$151(QvDeviceVoiceInfo.File cid, LoadListener info, QvDeviceInterface
            qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // cid is a QvDeviceVoiceInfo.File entry, and the URL reply is delivered through checkRet.
        qvDeviceInterface.getVoiceFileUrl(device, cid, checkRet(info, back));
    }

    /**
     * 获取语音文件信息
     */
    private void _lambda$getVoiceInfo$146(LoadListener info, QvDeviceInterface qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // Voice file list reply is delivered through checkRet.
        qvDeviceInterface.getVoiceInfo(device, checkRet(info, back));
    }

    /**
     * 获取音量信息
     */
    private void _lambda$getVolumeInfo$142(LoadListener info, QvDeviceInterface
            qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // Volume reply is delivered through checkRet.
        qvDeviceInterface.getVolumeInfo(device, checkRet(info, back));
    }

    private void _lambda$getVsuNetworkConfig$84(String pType, LoadListener info,
                                     QvDeviceInterface qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // This overload takes only pType.
        qvDeviceInterface.getVsuNetworkConfig(device, pType, checkRet(info, back));
    }

    private void _lambda$getVsuNetworkConfig$85(String pType, int nVcamID, LoadListener info
            , QvDeviceInterface qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // This overload adds nVcamID after pType. Both overloads use checkRet.
        qvDeviceInterface.getVsuNetworkConfig(device, pType, nVcamID, checkRet(info, back));
    }

    /**
     * 获取无线wifi列表
     */
    private void _lambda$getWifiList$104(LoadListener list, QvDeviceInterface
            qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // WiFi list reply is delivered through checkRet.
        qvDeviceInterface.getWifiList(device, checkRet(list, back));
    }

    /**
     * 鱼眼摄像机通道动检参数配置
     */
    private void _lambda$getfishEyeAlarmMotionDetectionV$177(int pFile, LoadListener config, QvDeviceInterface
            qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // The int pFile is forwarded, and the reply goes through checkCgiRet.
        qvDeviceInterface.getfishEyeAlarmMotionDetectionV(device, pFile, checkCgiRet(device, config, back));
    }

    /**
     * Update step passed to QvDeviceBean_Table.updateDeviceBeanInfo. Only the auth code field of
     * the stored bean is changed.
     */
    private static void updateBeanAuthCode(String newAuth, QvDeviceBean object) {
        object.setAuthCode(newAuth);
    }

    // -24 is reported as -10010; on success the new auth code is stored and the local cache refreshed
    private static void onModifyAuthCodeResult(QvDevice device, String newAuth, String authCode,
                                               SimpleLoadListener resultCode, int result) {
        // The code is copied into a local so the switch can replace it before reporting.
        int resultModifyCode = result;
        // Codes other than -24 and 0 fall through untouched. For example, -5 reaches the caller as
        // -5.
        switch (resultModifyCode){
            case -24:
                resultModifyCode = -10010;
                break;
            case 0:
                // The in-memory device takes newAuth whether or not it is in local mode.
                device.setAuthCode(newAuth);
                // The cache and the stored bean are updated only for local-mode devices.
                if (device.isLocalMode()) {
                    // The cache entry is keyed by IP and the encoded old code authCode, not
                    // newAuth, so it is the entry for the previous credentials that is removed.
                    QvCacheSpUtil.getInstance().removeAppDeviceIpDataCache(device.getIp(), QvEncrypt.EncodeDevicePassword(authCode));
                    // The stored bean for this device receives newAuth through updateBeanAuthCode.
                    QvDeviceBean_Table.updateDeviceBeanInfo(device, object -> updateBeanAuthCode(newAuth, object));
                }
                break;
        }
        // The caller is notified once, after any local updates, with the possibly remapped code.
        resultCode.onResult(resultModifyCode);
    }

    /**
     * 更改授权码
     *
     * @param authCode    设备原授权码
     * @param newAuth     新的授权码
     */
    private void _lambda$modifyAuthCode$53(String authCode, String newAuth, SimpleLoadListener resultCode
            , QvDeviceInterface qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // TextUtils.isEmpty treats null and "" alike, so either value is sent as account "0".
        String accountId = TextUtils.isEmpty(SDKVariates.ACCOUNT_ID) ? "0" : SDKVariates.ACCOUNT_ID;
        // Lt devices get the raw resultCode. Neither checkRet nor onModifyAuthCodeResult runs for
        // them, so no -24 remap happens and the device, cache and bean are not updated here.
        if (device.isLtDevice()){
            qvDeviceInterface.modifyAuthCode(device, accountId, authCode, newAuth, resultCode);
            return;
        }
        // For other devices the reply passes through checkRet, then onModifyAuthCodeResult, which
        // remaps and persists before resultCode fires.
        qvDeviceInterface.modifyAuthCode(device, accountId, authCode, newAuth, checkRet((SimpleLoadListener) result ->
                onModifyAuthCodeResult(device, newAuth, authCode, resultCode, result), back));
    }

    /**
     * Same bean update as updateBeanAuthCode, used by the pFisheye overload.
     */
    private static void updateBeanAuthCodeAlt(String newAuth, QvDeviceBean object) {
        object.setAuthCode(newAuth);
    }

    /**
     * Same handling as onModifyAuthCodeResult: -24 becomes -10010, and 0 stores newAuth in the
     * device and, in local mode, clears the old IP cache entry and updates the bean.
     */
    private static void onModifyAuthCodeResultAlt(QvDevice device, String newAuth, String authCode,
                                                  SimpleLoadListener resultCode, int result) {
        int resultModifyCode = result;
        // Only -24 and 0 are acted on; every other code is reported as received.
        switch (resultModifyCode){
            case -24:
                resultModifyCode = -10010;
                break;
            case 0:
                device.setAuthCode(newAuth);
                if (device.isLocalMode()) {
                    // The cache key uses the encoded old code, as in the non-Alt variant.
                    QvCacheSpUtil.getInstance().removeAppDeviceIpDataCache(device.getIp(), QvEncrypt.EncodeDevicePassword(authCode));
                    QvDeviceBean_Table.updateDeviceBeanInfo(device, object -> updateBeanAuthCodeAlt(newAuth, object));
                }
                break;
        }
        // A single callback is made after the updates.
        resultCode.onResult(resultModifyCode);
    }

    private void _lambda$modifyAuthCode$56(String authCode, String newAuth, SimpleLoadListener resultCode
            , int pFisheye, QvDeviceInterface qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // An empty or null ACCOUNT_ID becomes "0", as in the other overload.
        String accountId = TextUtils.isEmpty(SDKVariates.ACCOUNT_ID) ? "0" : SDKVariates.ACCOUNT_ID;
        // The Lt branch calls the five-argument modifyAuthCode, so pFisheye is dropped and the raw
        // listener is used.
        if (device.isLtDevice()){
            qvDeviceInterface.modifyAuthCode(device, accountId, authCode, newAuth, resultCode);
            return;
        }
        // Only the non-Lt path sends pFisheye, and it routes the reply through checkRet and then
        // onModifyAuthCodeResultAlt.
        qvDeviceInterface.modifyAuthCode(device, accountId, authCode, newAuth, pFisheye, checkRet((SimpleLoadListener) result ->
                onModifyAuthCodeResultAlt(device, newAuth, authCode, resultCode, result), back));
    }

    /**
     * 修改房间灯名称
     *
     * @param rooms 房间集合
     */
    private void _lambda$modifyDeviceRoomLightName$125(List rooms, SimpleLoadListener result
            , QvDeviceInterface qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // rooms is a raw List passed on unchanged; the reply goes through checkRet.
        qvDeviceInterface.modifyDeviceRoomLightName(device, rooms, checkRet(result, back));
    }

    /**
     * 修改房间名称
     *
     * @param names 房间集合
     */
    private void _lambda$modifyDeviceRoomName$124(List names, SimpleLoadListener result
            , QvDeviceInterface qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // names is a raw List forwarded as is, with checkRet on the result.
        qvDeviceInterface.modifyDeviceRoomName(device, names, checkRet(result, back));
    }

    /**
     * 人脸解锁-修改信息
     */
    private void _lambda$modifyFaceUnlockInfo$157(QvDeviceFaceUnlockListInfo.Facepics config, SimpleLoadListener resultCode
            , QvDeviceInterface qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // config is a single Facepics entry; the reply goes through checkRet.
        qvDeviceInterface.modifyFaceUnlockInfo(device, config, checkRet(resultCode, back));
    }

    /**
     * 修改智能开关名称
     */
    private void _lambda$modifySmartSwitchName$128(QvDeviceModifySmartSwitchName config, SimpleLoadListener result
            , QvDeviceInterface qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // The smart switch rename reply is delivered through checkRet.
        qvDeviceInterface.modifySmartSwitchName(device, config, checkRet(result, back));
    }

    // -3 is reported as -10010
    private static void onModifyUnlockPasswordResult(SimpleLoadListener resultCode, int result) {
        // Only -3 is remapped. For example, 0 stays 0, and -24 stays -24 here, unlike the auth
        // code path.
        if (result == -3) {
            resultCode.onResult(-10010);
        } else {
            resultCode.onResult(result);
        }
    }

    /**
     * 修改解锁密码
     *
     * @param oldPwd    旧密码
     * @param newPwd    新密码
     */
    private void _lambda$modifyUnlockPassword$66(String oldPwd, String newPwd, SimpleLoadListener resultCode, QvDeviceInterface
            qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // The remapping lambda is what checkRet wraps, so resultCode sees a code only after
        // checkRet and the -3 mapping have both run.
        qvDeviceInterface.modifyUnlockPassword(device, oldPwd, newPwd,
                checkRet((SimpleLoadListener) result -> onModifyUnlockPasswordResult(resultCode, result), back));
    }

    /**
     * 修改二维码名称
     *
     * @param codeName 配置信息
     */
    private void _lambda$modifyUnlockQrCodeName$114(QvDeviceModifyUnlockQrCodeName codeName, SimpleLoadListener codeResult
            , QvDeviceInterface qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // The QR code rename reply is delivered through checkRet.
        qvDeviceInterface.modifyUnlockQrCodeName(device, codeName, checkRet(codeResult, back));
    }

    /**
     * 修改语音文件名称
     *
     * @param list 修改的文件集合
     */
    private void _lambda$modifyVoiceInfoName$149(List list, SimpleLoadListener result
            , QvDeviceInterface qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // list is a raw List of the files to rename; the reply goes through checkRet.
        qvDeviceInterface.modifyVoiceInfoName(device, list, checkRet(result, back));
    }

    /**
     * 查询设备鱼眼状态
     */
    private static void _lambda$queryDeviceFisheyeState$217(LoadListener result,
                                                QvDeviceInterface qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // Calls getDeviceFisheyeState with the unwrapped result listener.
        qvDeviceInterface.getDeviceFisheyeState(device, result);
    }

    /**
     * Builds the request with DeviceRequestHelp.getSystemAudioAbility(device) and returns the
     * observable from getNewSystemAbilityInfo without subscribing to it. Declaring throws
     * Exception matches RxJava's Function.apply, so the method fits where such a function is
     * expected.
     */
    private static ObservableSource<SystemNewAbilityInfoResp> _lambda$requestNewAbility$240(QvDevice device, DeviceApi deviceApi) throws Exception {
        return deviceApi.getNewSystemAbilityInfo(DeviceRequestHelp.getSystemAudioAbility(device));
    }

    private void _lambda$setAlarmChannel$17(String pNewID, String pLockID, SimpleLoadListener resultCode
            , QvDeviceInterface qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // pNewID and pLockID are Strings here, unlike the int IDs in getVSUAlarmProgram. The reply
        // goes through checkRet.
        qvDeviceInterface.setAlarmChannel(device, pNewID, pLockID, checkRet(resultCode, back));
    }

    /**
     * 报警配置
     */
    private void _lambda$setAlarmDetailConfig$145(QvAlarmConfig config, SimpleLoadListener result
            , QvDeviceInterface qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // Sends config through the interface's setAlarmConfig, with checkRet on the result.
        qvDeviceInterface.setAlarmConfig(device, config, checkRet(result, back));
    }

    /*
     * Routes remote device operations from an app to per-operation helpers, plus a local Wi-Fi setup
     * that works by sound. Nearly every public method takes a device serial or id and a listener, and
     * passes both to an inherited check method along with a lambda. That lambda receives a network
     * API, the resolved device and a progress callback, and forwards them with the caller's captured
     * arguments to a private helper; the request and the listener's result come from that helper, not
     * from the public method. A few methods are thin overloads that fill in fixed arguments.
     * Sound-based Wi-Fi setup runs through VoiceConfigUtil, and a single isPlayVoice flag makes a new
     * playback stop the previous one first.
     */

    /**
     * 关闭防区警情
     *
     * @param deviceId  设备唯一标识
     * @param armingNum 防区号
     */
    public void closeDefenseZoneAlarmTriggered(String deviceId, final String armingNum,
                                               final SimpleLoadListener listener) {
        // Like most methods here, it returns at once: checkDevice receives the listener and a
        // three-argument callback, and that callback hands armingNum, the listener, the network
        // API, the device and the progress callback to the helper. Any result or error therefore
        // reaches the listener from the helper, not from this method.
        checkDevice(deviceId, listener, (netApi, device, progressCallBack) ->
                _lambda$closeDefenseZoneAlarmTriggered$68(armingNum, listener, netApi, device, progressCallBack));
    }

    /**
     * 通过Ap配对设备
     *
     * @param ssid       wifi 名
     * @param pwd        wifi 密码
     * @param encryption wifi 加密方式
     * @param timeZone   时区
     */
    public void configWifiByAp(String ssid, String pwd, String encryption, String timeZone,
                               final SimpleLoadListener listener) {
        // Wraps the caller's SimpleLoadListener in a LoadListener<QvSetWifiRetInfo> lambda, so the
        // helper turns the typed Wi-Fi result into the simpler callback. The four strings go
        // positionally into configWifiByApEx's first four parameters.
        configWifiByApEx(ssid, pwd, encryption, timeZone, result -> _lambda$configWifiByAp$0(listener, result));
    }

    /**
     * 通过声波配对
     *
     * @return 0 开始播放声波，-10004 参数错误
     */
    public int configWifiByVoiceStart(String voiceWifiCode, String voiceCoding, String netConfigCoding) {
        // A playback still flagged as running is stopped first, so this object never starts a
        // second sound sequence on top of the first.
        if (isPlayVoice) {
            configWifiByVoiceStop();
        }
        isPlayVoice = true;

        // TextUtils.isEmpty treats null and empty alike, so a missing voiceCoding goes to the else
        // branch and returns -10004 without playing anything.
        if (!TextUtils.isEmpty(voiceCoding)) {
            // The null check runs first so length() is never called on null. At least five
            // characters are required: "A1B2C3" passes, while "A1B2" returns -10004.
            if (voiceWifiCode == null || voiceWifiCode.length() < 5) {
                //声波配对Ip错误
                return -10004;
            }
            // Runs before Play, so the port is reset from this code before any sound starts.
            NetworkPortUtil.resetPort(voiceWifiCode);
            // Only the last four characters of voiceWifiCode are played, followed by
            // netConfigCoding. With "A1B2C3" and "X", the start index is 6 - 4 = 2 and the payload
            // is "B2C3X". The length check above keeps that start index at 1 or more.
            VoiceConfigUtil.Play(voiceCoding, voiceWifiCode.substring(voiceWifiCode.length() - 4) + netConfigCoding);
        } else {
            return -10004;
        }
        // 0 means playback was started; configWifiByVoiceStop ends it and clears the flag.
        return 0;
    }

    /**
     * Clears isPlayVoice and stops VoiceConfigUtil playback. configWifiByVoiceStart also calls
     * this when it replaces a running playback.
     */
    public void configWifiByVoiceStop() {
        isPlayVoice = false;
        VoiceConfigUtil.Stop();
    }

    /**
     * Passes the three arguments unchanged to the native QvJniUntil.sslAes256DecryptForVSU and
     * returns its string. No device check or listener is involved, so the result comes back
     * directly on the caller's thread.
     */
    public String decryptForVSURetrieve(String content, int length, String key) {
        return QvJniUntil.sslAes256DecryptForVSU(content, length, key);
    }

    /**
     * 删除预置位
     *
     * @param deviceSN   设备序列号
     * @param presetList 预置位id列表
     */
    public void deletePTZPreset(String deviceSN, final List<String> presetList,
                                final SimpleLoadListener simpleLoadListener) {
        // presetList is captured and passed to the helper unchanged; this method does not check
        // whether it is null or empty.
        checkDevice(deviceSN, simpleLoadListener, (netApi, device, progressCallBack) ->
                _lambda$deletePTZPreset$63(presetList, simpleLoadListener, netApi, device, progressCallBack));
    }

    public void deletePreset(String deviceSN, final int channel, final int presetIndex,
                             final SimpleLoadListener listener) {
        // channel and presetIndex are ints captured by value, so changing the caller's variables
        // afterwards cannot change the request.
        checkDevice(deviceSN, listener, (netApi, device, progressCallBack) ->
                _lambda$deletePreset$74(channel, presetIndex, listener, netApi, device, progressCallBack));
    }

    /**
     * 设置状态灯状态
     *
     * @param deviceSN 设备序列号
     * @param enable   true-打开  false-关闭
     */
    public void deviceSetLedState(String deviceSN, final boolean enable,
                                  final SimpleLoadListener simpleLoadListener) {
        // The boolean is captured and forwarded as is; this method does no conversion.
        checkDevice(deviceSN, simpleLoadListener, (netApi, device, progressCallBack) ->
                _lambda$deviceSetLedState$71(enable, simpleLoadListener, netApi, device, progressCallBack));
    }

    public void getChannelNumNew(final QvDevice device, final LoadListener<Integer> listener) {
        // Takes an already built QvDevice instead of a serial, and uses checkPort rather than
        // checkDevice. The lambda names its device parameter fetchDevice because Java forbids a
        // lambda parameter from reusing the name of the enclosing device parameter. The helper
        // gets the lambda's device, not this method's argument.
        checkPort(device, listener, (netApi, fetchDevice, progressCallBack) ->
                _lambda$getChannelNumNew$77(listener, netApi, fetchDevice, progressCallBack));
    }

    /**
     * 判断通道类型
     */
    public void getChannelType(String deviceSN, final int type, final LoadListener<Integer> listener) {
        // type is forwarded to the helper next to the listener, and the Integer result comes back
        // through that listener.
        checkDevice(deviceSN, listener, (netApi, device, progressCallBack) ->
                _lambda$getChannelType$82(type, listener, netApi, device, progressCallBack));
    }

    public void getAllChannelType(String deviceSN, final LoadListener<List<QvDevice.Channel>> listener) {
        // Delivers a list of QvDevice.Channel for the whole device, whereas getChannelType handles
        // a single type.
        checkDevice(deviceSN, listener, (netApi, device, progressCallBack) ->
                _lambda$getAllChannelType$81(listener, netApi, device, progressCallBack));
    }

    public void deviceUnlock(String deviceSN, int index, int delay, String channelId,
                             final SimpleLoadListener listener) {
        // index, delay and channelId are not declared final but are effectively final, which is
        // what lets the lambda capture them. Reassigning any of them here would stop the code
        // compiling.
        checkDevice(deviceSN, listener, (netApi, device, progressCallBack) ->
                _lambda$deviceUnlock$119(index, delay, channelId, listener, netApi, device, progressCallBack));
    }

    /**
     * 使用缓存检查设备后开锁
     */
    public void deviceUnlockOnlyShortcut(final String deviceSN,
                                         final int index,
                                         final int delay,
                                         final String channelId,
                                         final SimpleLoadListener listener) {
        // Uses checkDeviceWithCache instead of checkDevice, passing false and 1 as given plus two
        // lambdas. One receives a result, the other performs the unlock with the captured index,
        // delay and channelId. Both lambdas are given the same listener.
        checkDeviceWithCache(deviceSN, false, 1,
                result -> _lambda$deviceUnlockOnlyShortcut$121(listener, result),
                (netApi, device, progressCallBack) ->
                        _lambda$deviceUnlockOnlyShortcut$122(index, delay, channelId, listener, netApi, device,
                                progressCallBack));
    }

    /**
     * 获取系统报警音
     */
    public void getDeviceAbility(String deviceSN, final LoadListener<DeviceSystemAudioResp> listener) {
        // Delivers a DeviceSystemAudioResp through the listener; getDeviceAbilityInfo is the call
        // that yields QvDeviceAbilityInfo.
        checkDevice(deviceSN, listener,
                (netApi, device, progressCallBack) -> _lambda$getDeviceAbility$195(listener, netApi, device, progressCallBack));
    }

    public void getDeviceAbilityInfo(String deviceSN, final LoadListener<QvDeviceAbilityInfo> listener) {
        checkDevice(deviceSN, listener, (netApi, device, progressCallBack) ->
                _lambda$getDeviceAbilityInfo$136(listener, netApi, device, progressCallBack));
    }

    /**
     * 获取设备所有信息
     */
    public void getDeviceAllInfo(String deviceSN, final LoadListener<QvDeviceAllInfo> listener) {
        // Also passes deviceSN itself to the helper alongside the resolved device. Among the
        // checkDevice calls here, only this one and formatDeviceStorage do that.
        checkDevice(deviceSN, listener, (netApi, device, progressCallBack) ->
                _lambda$getDeviceAllInfo$11(listener, deviceSN, netApi, device, progressCallBack));
    }

    /**
     * 获取设备所有信息
     */
    public void getDeviceAllInfoIot(String deviceSN, final LoadListener<DeviceAllInfoResp> listener) {
        // Follows the same check path as getDeviceAllInfo, but the helper does not get the serial,
        // and the listener takes the raw DeviceAllInfoResp rather than QvDeviceAllInfo.
        checkDevice(deviceSN, listener, (netApi, device, progressCallBack) ->
                _lambda$getDeviceAllInfoIot$10(listener, netApi, device, progressCallBack));
    }

    /**
     * 获取设备时间标题信息
     */
    public void getDeviceTimeTitle(String deviceSN, final LoadListener<List<QvDeviceTimeTitleInfo>> listener) {
        // The listener receives a list of QvDeviceTimeTitleInfo; no channel is passed in.
        checkDevice(deviceSN, listener,
                (netApi, device, progressCallBack) -> _lambda$getDeviceTimeTitle$26(listener, netApi, device, progressCallBack));
    }

    public void getDeviceFillLightModeState(String deviceSN, final int channel,
                                            final LoadListener<DeviceFillLightModeResp.Body.Content.Channel> listener) {
        // The listener's type is a single nested Channel entry, and the requested channel number
        // is forwarded to the helper with it.
        checkDevice(deviceSN, listener, (netApi, device, progressCallBack) ->
                _lambda$getDeviceFillLightModeState$219(channel, listener, netApi, device, progressCallBack));
    }

    /**
     * 获取设备补光灯配置。
     */
    public void getDeviceLightInfo(String deviceSN, final LoadListener<QvDeviceLightInfo> listener) {
        checkDevice(deviceSN, listener, (netApi, device, progressCallBack) ->
                _lambda$getDeviceLightInfo$123(listener, netApi, device, progressCallBack));
    }

    public void getDeviceNetWorkCloud(String deviceSN, final LoadListener<String> listener) {
        // Result is a plain String delivered by the helper.
        checkDevice(deviceSN, listener, (netApi, device, progressCallBack) ->
                _lambda$getDeviceNetWorkCloud$133(listener, netApi, device, progressCallBack));
    }

    public void getDeviceNetWorkCloudQrcode(String deviceSN, final LoadListener<String> listener) {
        // Same shape as getDeviceNetWorkCloud; only the helper differs, and it also yields a
        // String.
        checkDevice(deviceSN, listener, (netApi, device,
                                         progressCallBack) ->
                _lambda$getDeviceNetWorkCloudQrcode$135(listener, netApi, device, progressCallBack));
    }

    /**
     * 获取智能开关信息
     */
    public void getDeviceSmartSwitchInfo(String deviceSN, final LoadListener<QvDeviceSmartSwitchInfo> listener) {
        // The result type is QvDeviceSmartSwitchInfo, and only the listener is forwarded.
        checkDevice(deviceSN, listener,
                (netApi, device, progressCallBack) -> _lambda$getDeviceSmartSwitchInfo$127(listener, netApi, device,
                        progressCallBack));
    }

    public void deleteSmartSwitch(String deviceSN, final int channelIndex, final int switchNo,
                                  final SimpleLoadListener listener) {
        // channelIndex and switchNo are both ints forwarded in this order, so swapping them at a
        // call site compiles without warning.
        checkDevice(deviceSN, listener, (netApi, device, progressCallBack) ->
                _lambda$deleteSmartSwitch$131(channelIndex, switchNo, listener, netApi, device, progressCallBack));
    }

    public void getAlarmDetailConfig(String deviceSN, final int cameraId,
                                     final LoadListener<QvAlarmConfig> listener) {
        // cameraId is captured and sent to the helper with the listener; the result is a
        // QvAlarmConfig.
        checkDevice(deviceSN, listener, (netApi, device, progressCallBack) ->
                _lambda$getAlarmDetailConfig$144(cameraId, listener, netApi, device, progressCallBack));
    }

    public void getAlarmProgram(String deviceSN, final LoadListener<List<QvDeviceAlarmProgramInfo>> listener) {
        // Yields a list of QvDeviceAlarmProgramInfo, while getAlarmProgramEx yields a single
        // QvAlarmConfig from a different helper.
        checkDevice(deviceSN, listener,
                (netApi, device, progressCallBack) -> _lambda$getAlarmProgram$12(listener, netApi, device, progressCallBack));
    }

    public void getAlarmProgramEx(String deviceSN, final LoadListener<QvAlarmConfig> listener) {
        checkDevice(deviceSN, listener, (netApi, device, progressCallBack) ->
                _lambda$getAlarmProgramEx$18(listener, netApi, device, progressCallBack));
    }

    /**
     * 搜索报警录像
     *
     * @param deviceSN 设备序列号
     * @param param    搜索参数
     */
    public void getAlarmRecord(String deviceSN, final QvSearchParam param, final LoadListener<QvSearchMedia> listener) {
        // Calls the four-argument checkDevice with null in the second position, unlike the other
        // methods here. The search parameters and listener go to the helper unchanged.
        checkDevice(deviceSN, null, listener, (netApi, device,
                                               progressCallBack) ->
                _lambda$getAlarmRecord$25(param, listener, netApi, device, progressCallBack));
    }

    /**
     * 获取附加信息
     */
    public void getAttachmentInfo(String deviceSN, final LoadListener<QvDeviceAttachmentInfo> listener) {
        // Only the listener is forwarded; the result is a QvDeviceAttachmentInfo.
        checkDevice(deviceSN, listener, (netApi, device, progressCallBack) ->
                _lambda$getAttachmentInfo$105(listener, netApi, device, progressCallBack));
    }

    /**
     * 获取硬件信息
     */
    public void getHardwareInfo(String deviceSN, final LoadListener<QvDeviceHardwareInfo> listener) {
        // Only the listener is forwarded; the result is a QvDeviceHardwareInfo.
        checkDevice(deviceSN, listener,
                (netApi, device, progressCallBack) -> _lambda$getHardwareInfo$106(listener, netApi, device, progressCallBack));
    }

    /**
     * 视频丢失(无信号)和视频遮挡(镜头移位)参数配置
     *
     * @param deviceId 设备唯一标识
     * @param armChnNo 防区号
     * @param chnNo    报警通道
     */
    public void getFishEyeVideoLostOrVideoShelterInfo(final String deviceId,
                                                      final int armChnNo,
                                                      final int chnNo,
                                                      final LoadListener<QvAlarmVideoLostInfo> listener) {
        // armChnNo and chnNo are both ints, so swapping them compiles silently; the helper
        // receives them in this order.
        checkDevice(deviceId, listener,
                (netApi, device, progressCallBack) -> _lambda$getFishEyeVideoLostOrVideoShelterInfo$199(armChnNo,
                        chnNo, listener, netApi, device,
                        progressCallBack));
    }

    /**
     * 设备布撤防建测日程
     *
     * @param deviceId 设备唯一标识
     * @param chnNo    通道
     */
    public void getFishEyeVSUAlarmProgram(final String deviceId,
                                          final int armNo,
                                          final int chnNo,
                                          final LoadListener<List<QvDeviceVSUAlarmProgramInfo>> listener) {
        // Here too the zone number comes before the channel, as armNo then chnNo, and the listener
        // receives a list.
        checkDevice(deviceId, listener,
                (netApi, device, progressCallBack) -> _lambda$getFishEyeVSUAlarmProgram$14(armNo,
                        chnNo, listener, netApi, device, progressCallBack));
    }

    public void getFpsEx(String deviceSN, final LoadListener<Integer> listener) {
        // The Integer result comes from the helper; no channel is given.
        checkDevice(deviceSN, listener,
                (netApi, device, progressCallBack) -> _lambda$getFpsEx$50(listener, netApi, device, progressCallBack));
    }

    public void getBabysitterState(String deviceSN, final LoadListener<QvBabysitterState> listener) {
        // Only the listener is forwarded; the result is a QvBabysitterState.
        checkDevice(deviceSN, listener,
                (netApi, device, progressCallBack) -> _lambda$getBabysitterState$170(listener, netApi, device,
                        progressCallBack));
    }

    public void getDeviceRecordConfigInfo(String deviceSN, final int chn,
                                          final LoadListener<QvDeviceRecordConfigInfo> listener) {
        // chn is forwarded with the listener; the result is a QvDeviceRecordConfigInfo.
        checkDevice(deviceSN, listener, (netApi, device, progressCallBack) ->
                _lambda$getDeviceRecordConfigInfo$183(chn, listener, netApi, device, progressCallBack));
    }

    public void getDeviceRecordConfigInfoEx(String deviceSN, final int chn,
                                            final LoadListener<QvDeviceRecordConfigInfo> listener) {
        // Takes the same chn and result type as getDeviceRecordConfigInfo and differs only in the
        // helper it calls.
        checkDevice(deviceSN, listener, (netApi, device, progressCallBack) ->
                _lambda$getDeviceRecordConfigInfoEx$184(chn, listener, netApi, device, progressCallBack));
    }

    public void getAlarmVideoLostV(String deviceSN, final int chn,
                                   final LoadListener<QvAlarmVideoLostVInfo> listener) {
        // chn selects the channel sent to the helper; the result is a QvAlarmVideoLostVInfo.
        checkDevice(deviceSN, listener, (netApi, device, progressCallBack) ->
                _lambda$getAlarmVideoLostV$181(chn, listener, netApi, device, progressCallBack));
    }

    public void getAlarmMotionDetectionV(String deviceSN, final int chn,
                                         final LoadListener<QvAlarmMotionDetectionVInfo> listener) {
        // Same shape as getAlarmVideoLostV, but the result is motion-detection info.
        checkDevice(deviceSN, listener, (netApi, device, progressCallBack) ->
                _lambda$getAlarmMotionDetectionV$176(chn, listener, netApi, device, progressCallBack));
    }

    public void getEnhancePtzRangeState(String deviceSN, final LoadListener<QvEnhancePtzRangeState> listener) {
        // Only the listener is forwarded; the result is a QvEnhancePtzRangeState.
        checkDevice(deviceSN, listener,
                (netApi, device, progressCallBack) -> _lambda$getEnhancePtzRangeState$172(listener, netApi, device,
                        progressCallBack));
    }

    /**
     * 获取报警音设置
     */
    public void getAlarmVoiceConfig(String deviceSN, final int channelId,
                                    final LoadListener<QvDeviceAlarmVoiceInfo> listener) {
        // channelId is an int here, while deviceUnlock takes a String channelId.
        checkDevice(deviceSN, listener, (netApi, device, progressCallBack) ->
                _lambda$getAlarmVoiceConfig$214(channelId, listener, netApi, device, progressCallBack));
    }

    public void getAlarmDisarm(String deviceSN, final LoadListener<GetAlarmDisarmContent> listener) {
        // Yields the overall GetAlarmDisarmContent; getAlarmDisarmNumber below yields a
        // per-channel content from another helper.
        checkDevice(deviceSN, listener, (netApi, device, progressCallBack) ->
                _lambda$getAlarmDisarm$224(listener, netApi, device, progressCallBack));
    }

    public void getAlarmDisarmNumber(String deviceSN,
                                     final LoadListener<GetAlarmDisarmChannelContent> listener) {
        // Only the listener is forwarded; the result is a GetAlarmDisarmChannelContent.
        checkDevice(deviceSN, listener, (netApi, device, progressCallBack) ->
                _lambda$getAlarmDisarmNumber$222(listener, netApi, device, progressCallBack));
    }

    /**
     * 获取报警输入配置
     */
    public void getAlarmInputInfo(String deviceSN, final int channelNo,
                                  final LoadListener<List<QvAlarmInputInfo>> listener) {
        // channelNo is forwarded, and the listener receives a list of QvAlarmInputInfo.
        checkDevice(deviceSN, listener, (netApi, device, progressCallBack) ->
                _lambda$getAlarmInputInfo$204(channelNo, listener, netApi, device, progressCallBack));
    }

    /**
     * 设备格式化硬盘
     */
    public void formatDeviceStorage(final String deviceSN,
                                    final int channelId,
                                    final QvProgressCallBack progressCallBack) {
        // The cast to LoadListener<Object> gives the first lambda a target type so it can be
        // passed as the listener. The caller's progressCallBack is used twice: once inside that
        // listener and once passed to the helper. The work lambda names its own progress argument
        // callBack because Java forbids it from reusing the method parameter's name.
        checkDevice(deviceSN, (LoadListener<Object>) resp -> _lambda$formatDeviceStorage$30(progressCallBack, resp),
                (netApi, device, callBack) ->
                        _lambda$formatDeviceStorage$32(channelId, deviceSN, progressCallBack, netApi, device, callBack));
    }

    /**
     * 删除用户绑定的设备音色、语言信息
     */
    public void deleteVoiceInfo(String deviceSN,
                                final List<QvDeviceVoiceInfo.File> list,
                                final SimpleLoadListener listener) {
        // The list of voice files is passed to the helper as given; this method does not check
        // whether it is null or empty.
        checkDevice(deviceSN, listener,
                (netApi, device, progressCallBack) -> _lambda$deleteVoiceInfo$148(list, listener, netApi, device,
                        progressCallBack)
        );

    }

    /**
     * 创建临时密码开锁信息
     */
    public void createTempPwdUnlockInfo(final String deviceSN,
                                        final QvDeviceCreateTempPwdUnlockInfo params,
                                        final LoadListener<String> listener) {
        // params is forwarded unchanged, and the String result comes back through the listener.
        checkDevice(deviceSN, listener, (netApi, device, progressCallBack) ->
                _lambda$createTempPwdUnlockInfo$111(params, listener, netApi, device, progressCallBack)
        );
    }

    /**
     * 查询人脸库列表
     */
    public void getFaceUnlockInfo(final String deviceSN,
                                  final String fdid,
                                  final String filter,
                                  final LoadListener<QvDeviceFaceUnlockListInfo> listener) {
        // fdid and filter are forwarded as given, with no null check here.
        checkDevice(deviceSN, listener, (netApi, device, progressCallBack) ->
                _lambda$getFaceUnlockInfo$156(fdid, filter, listener, netApi, device, progressCallBack)
        );
    }

    /**
     * 删除人脸库里面的成员
     */
    public void deleteFaceUnlockInfo(final String deviceSN,
                                     final List<String> path,
                                     final SimpleLoadListener listener) {
        // path is forwarded unchanged to the helper that removes members.
        checkDevice(deviceSN, listener, (netApi, device, progressCallBack) ->
                _lambda$deleteFaceUnlockInfo$158(path, listener, netApi, device, progressCallBack)
        );
    }

    /**
     * 获取人脸图片连接地址
     *
     * @param imagePath 人脸库文件的地址
     */
    public void getFaceFileUrl(final String deviceSN,
                               final String imagePath,
                               final LoadListener<String> listener) {
        // imagePath is forwarded, and the URL arrives as a String through the listener.
        checkDevice(deviceSN, listener, (netApi, device, progressCallBack) ->
                _lambda$getFaceFileUrl$159(imagePath, listener, netApi, device, progressCallBack)
        );
    }

    /**
     * 删除临时密码开锁信息
     */
    public void deleteTempPwdUnlockInfo(final String deviceSN,
                                        final List<String> params,
                                        final SimpleLoadListener listener) {
        // The list of ids is forwarded unchanged; this method does not check whether it is null or
        // empty.
        checkDevice(deviceSN, listener, (netApi, device, progressCallBack) ->
                _lambda$deleteTempPwdUnlockInfo$113(params, listener, netApi, device, progressCallBack)
        );
    }

    /**
     * 删除开锁二维码
     *
     * @param unlockCodeId 二维码id
     */
    public void deleteUnlockQrCodes(String deviceSN,
                                    List<String> unlockCodeId,
                                    SimpleLoadListener listener) {
        // unlockCodeId is effectively final, so the lambda may capture it; reassigning it in this
        // method would stop the code compiling.
        checkDevice(deviceSN, listener, (netApi, device, progressCallBack) ->
                _lambda$deleteUnlockQrCodes$115(unlockCodeId, listener, netApi, device, progressCallBack)
        );
    }

    public void getFpsRangeInfo(String deviceSN,
                                final String chn,
                                final String type,
                                LoadListener<FpsRangeInfo> listener) {
        // chn and type are Strings here, unlike the int channels used elsewhere, and are forwarded
        // unchanged.
        checkDevice(deviceSN, listener, (netApi, device, progressCallBack) ->
                _lambda$getFpsRangeInfo$189(chn, type, listener, netApi, device, progressCallBack)
        );
    }

    public void getHdrConfig(String deviceSN, final LoadListener<HdrConfig> listener) {
        // Only the listener is forwarded; the helper delivers an HdrConfig.
        checkDevice(deviceSN, listener, (netApi, device, progressCallBack) ->
                _lambda$getHdrConfig$225(listener, netApi, device, progressCallBack)
        );
    }

    /*
     * Exposes device operations such as reading and writing configuration, searching records,
     * upgrading and looking up ports through one SDK object. Nearly every method hands the device id
     * and the caller's LoadListener or SimpleLoadListener to the inherited checkDevice. It also passes
     * a callback that takes qdi, device and back and forwards them, along with the captured arguments,
     * to a helper for that operation. No argument is checked here; inputs reach the helper unchanged.
     * The port and domain queries are the exception: they run on the calling thread and poll with 300
     * ms sleeps, blocking it until an answer comes or the attempts run out.
     */

    /*
     * Declares no fields, so the class itself keeps no state between calls. Each method works only
     * from its arguments and from the inherited or static helpers it calls.
     */

    /**
     * chn is captured as given and reaches the helper only when checkDevice invokes the callback.
     * The same listener goes both to checkDevice and into the helper call.
     */
    public void getIsSupportAlarmVoiceInfo(String umid, int chn, LoadListener<DeviceIsSupportAlarmVoiceResp.Ability> listener) {
        checkDevice(umid, listener, (qdi, device, back) -> _lambda$getIsSupportAlarmVoiceInfo$216(chn, listener, qdi, device, back));
    }

    public void getIsSupportFillLightModeInfo(String umid, int chn, LoadListener<DeviceIsSupportFillLightModeResp.Body.Content.Channel> listener) {
        checkDevice(umid, listener, (qdi, device, back) -> _lambda$getIsSupportFillLightModeInfo$221(chn, listener, qdi, device, back));
    }

    public void getIsSupportSmartLight(String umid, int chn, LoadListener<GetIsSupportSmartLightResp> listener) {
        checkDevice(umid, listener, (qdi, device, back) -> _lambda$getIsSupportSmartLight$79(chn, listener, qdi, device, back));
    }

    public void getLockConfigInfo(String umid, LoadListener<List<QvDeviceLockInfo>> listener) {
        checkDevice(umid, listener, (qdi, device, back) -> _lambda$getLockConfigInfo$153(listener, qdi, device, back));
    }

    public void getNetworkConfig(String umid, LoadListener<QvNetworkConfigInfo> listener) {
        checkDevice(umid, listener, (qdi, device, back) -> _lambda$getNetworkConfig$83(listener, qdi, device, back));
    }

    public void getPIRConfig(String umid, LoadListener<QvDevicePIRConfigInfo> listener) {
        checkDevice(umid, listener, (qdi, device, back) -> _lambda$getPIRConfig$107(listener, qdi, device, back));
    }

    public void getPTZPreset(String umid, LoadListener<List<QvPTZPresetInfo>> listener) {
        checkDevice(umid, listener, (qdi, device, back) -> _lambda$getPTZPreset$62(listener, qdi, device, back));
    }

    /**
     * mobile and mail are both forwarded as given; nothing here requires either one to be non-null
     * or non-empty.
     */
    public void getPrivatePassword(String umid, String mobile, String mail, LoadListener<QvPrivatePasswordInfo> listener) {
        checkDevice(umid, listener, (qdi, device, back) -> _lambda$getPrivatePassword$174(mobile, mail, listener, qdi, device, back));
    }

    public void getPushMessageInfo(String umid, LoadListener<QvAlarmQueryThirdPushInfo> listener) {
        checkDevice(umid, listener, (qdi, device, back) -> _lambda$getPushMessageInfo$208(listener, qdi, device, back));
    }

    /**
     * Picks the search mode before any device check. isCgiMode starts true and stays true when
     * umid is not a known direct device or its protocol type is 0.
     */
    public void getRecord(String umid, QvSearchParam searchParam, LoadListener<QvSearchMedia> listener) {
        boolean isCgiMode = true;
        QvDevice device = QvVariates.getDirectDevice(umid);
        // Fall back to the non-CGI search when a direct device lacks ability 89
        if (device != null && device.getProtocolType() != 0 && (device.getQvDeviceAbility() == null ||
                !device.getQvDeviceAbility().getSupportStatus(89))) {
            isCgiMode = false;
        }
        LogUtil.d("connect cgi mode: " + isCgiMode);
        // The lambda can capture only effectively final locals. isCgiMode may be reassigned above,
        // so its value is copied into a variable that never changes.
        boolean cgiMode = isCgiMode;
        // The extra checkDevice flag is the inverse of the chosen mode: a non-CGI search passes
        // true and a CGI search passes false. The helper receives the same mode through cgiMode.
        checkDevice(umid, !isCgiMode, listener, (qdi, device2, back) -> _lambda$getRecord$24(cgiMode, searchParam, listener, qdi, device2, back));
    }

    public void getRecordFileUrl(String umid, QvMediaFile file, LoadListener<String> listener) {
        checkDevice(umid, listener, (qdi, device, back) -> _lambda$getRecordFileUrl$152(file, listener, qdi, device, back));
    }

    /**
     * alarmInId, operation and isDefense travel together to the helper; this method does not
     * restrict their values.
     */
    public void getShareNvrAlarmInputInfo(String umid, int alarmInId, int operation, boolean isDefense, LoadListener<List<QvAlarmInputInfo>> listener) {
        checkDevice(umid, listener, (qdi, device, back) -> _lambda$getShareNvrAlarmInputInfo$205(alarmInId, operation, isDefense, listener, qdi, device, back));
    }

    public void getStorageInfo(String umid, LoadListener<QvDeviceStorageInfo> listener) {
        checkDevice(umid, listener, (qdi, device, back) -> _lambda$getStorageInfo$188(listener, qdi, device, back));
    }

    public void getTempPwdUnlockInfo(String umid, LoadListener<QvDeviceTempPwdUnlockInfo> listener) {
        checkDevice(umid, listener, (qdi, device, back) -> _lambda$getTempPwdUnlockInfo$112(listener, qdi, device, back));
    }

    /**
     * program and chn are forwarded in that order to the helper.
     */
    public void getVSUAlarmProgram(String umid, int program, int chn, LoadListener<List<QvDeviceVSUAlarmProgramInfo>> listener) {
        checkDevice(umid, listener, (qdi, device, back) -> _lambda$getVSUAlarmProgram$13(program, chn, listener, qdi, device, back));
    }

    /**
     * isMainStream is a boxed Boolean, so null passes through to the helper unchanged. channel is
     * a String, not an int as in the other channel methods.
     */
    public void getVideoConfigurationInfo(String umid, Boolean isMainStream, String channel, LoadListener<QvVideoConfigInfo> listener) {
        checkDevice(umid, listener, (qdi, device, back) -> _lambda$getVideoConfigurationInfo$190(isMainStream, channel, listener, qdi, device, back));
    }

    /**
     * chnnelId and option are forwarded as given.
     */
    public void getVideoLostOrVideoShelterInfo(String umid, int chnnelId, int option, LoadListener<QvAlarmVideoLostInfo> listener) {
        checkDevice(umid, listener, (qdi, device, back) -> _lambda$getVideoLostOrVideoShelterInfo$198(chnnelId, option, listener, qdi, device, back));
    }

    public void getVoiceFileUrl(String umid, QvDeviceVoiceInfo.File file, LoadListener<String> listener) {
        checkDevice(umid, listener, (qdi, device, back) -> _lambda$getVoiceFileUrl$151(file, listener, qdi, device, back));
    }

    public void getVoiceInfo(String umid, LoadListener<QvDeviceVoiceInfo> listener) {
        checkDevice(umid, listener, (qdi, device, back) -> _lambda$getVoiceInfo$146(listener, qdi, device, back));
    }

    public void getVolumeInfo(String umid, LoadListener<QvDeviceVolumeInfo> listener) {
        checkDevice(umid, listener, (qdi, device, back) -> _lambda$getVolumeInfo$142(listener, qdi, device, back));
    }

    public void getWifiList(String umid, LoadListener<List<QvDeviceWifiInfo>> listener) {
        checkDevice(umid, listener, (qdi, device, back) -> _lambda$getWifiList$104(listener, qdi, device, back));
    }

    public void getfishEyeAlarmMotionDetectionV(String umid, int chn, LoadListener<QvAlarmMotionDetectionVInfo> listener) {
        checkDevice(umid, listener, (qdi, device, back) -> _lambda$getfishEyeAlarmMotionDetectionV$177(chn, listener, qdi, device, back));
    }

    /**
     * Runs synchronously and performs no device check. It passes bpp, challenge and password
     * unchanged to the native QvJniUntil.MakeSecurityCode and returns its string.
     */
    public String makeSecurityCode(int bpp, String challenge, String password) {
        return QvJniUntil.MakeSecurityCode(bpp, challenge, password);
    }

    public void modifyDeviceRoomLightName(String umid, List<QvDeviceModifyRoomLightName> roomLightList, SimpleLoadListener listener) {
        checkDevice(umid, listener, (qdi, device, back) -> _lambda$modifyDeviceRoomLightName$125(roomLightList, listener, qdi, device, back));
    }

    public void modifyDeviceRoomName(String umid, List<QvDeviceModifyRoomName> roomList, SimpleLoadListener listener) {
        checkDevice(umid, listener, (qdi, device, back) -> _lambda$modifyDeviceRoomName$124(roomList, listener, qdi, device, back));
    }

    public void modifyFaceUnlockInfo(String umid, QvDeviceFaceUnlockListInfo.Facepics facepics, SimpleLoadListener listener) {
        checkDevice(umid, listener, (qdi, device, back) -> _lambda$modifyFaceUnlockInfo$157(facepics, listener, qdi, device, back));
    }

    public void modifySmartSwitchName(String umid, QvDeviceModifySmartSwitchName smartSwitchName, SimpleLoadListener listener) {
        checkDevice(umid, listener, (qdi, device, back) -> _lambda$modifySmartSwitchName$128(smartSwitchName, listener, qdi, device, back));
    }

    public void modifyUnlockPassword(String umid, String oldPassword, String newPassword, SimpleLoadListener listener) {
        checkDevice(umid, listener, (qdi, device, back) -> _lambda$modifyUnlockPassword$66(oldPassword, newPassword, listener, qdi, device, back));
    }

    public void modifyUnlockQrCodeName(String umid, QvDeviceModifyUnlockQrCodeName unlockQrCodeName, SimpleLoadListener listener) {
        checkDevice(umid, listener, (qdi, device, back) -> _lambda$modifyUnlockQrCodeName$114(unlockQrCodeName, listener, qdi, device, back));
    }

    /**
     * The files list is captured by reference, so the helper sees any changes the caller makes
     * before the callback runs.
     */
    public void modifyVoiceInfoName(String umid, List<QvDeviceVoiceInfo.File> files, SimpleLoadListener listener) {
        checkDevice(umid, listener, (qdi, device, back) -> _lambda$modifyVoiceInfoName$149(files, listener, qdi, device, back));
    }

    /**
     * Delivers result to the listener either at once or after five seconds. Only a result of 0
     * with SDKConfig.SUPPORT_AUTO_LAN_CONNECT enabled takes the delayed path. Any other code, or
     * the flag off, calls onResult immediately on the caller's thread.
     */
    public void networkConfigResult(String umid, SimpleLoadListener simpleLoadListener, int result) {
        if (result == 0 && SDKConfig.SUPPORT_AUTO_LAN_CONNECT) {
            // Before the delay starts, the stored port for umid is reset and the online helper's
            // LAN search time is set to 5. That matches the five-second timer, so the listener
            // hears of success only after that window.
            NetworkPortUtil.resetPort(umid);
            QvOnlineDeviceHelper.getInstance().setLanSearchTime(5);
            // Observable.timer emits one value after five seconds, by default on RxJava's
            // computation scheduler, so onResult runs there rather than on the calling thread. The
            // Disposable from onSubscribe is not kept, so this delivery cannot be cancelled once
            // scheduled.
            Observable.timer(5, TimeUnit.SECONDS).subscribe(new Observer<Long>() {
                @Override
                public void onSubscribe(@NonNull Disposable d) {}

                @Override
                public void onNext(@NonNull Long aLong) {
                    // Reports the original result, which is always 0 on this path, not the timer's
                    // emitted value.
                    simpleLoadListener.onResult(result);
                }

                @Override
                public void onError(@NonNull Throwable e) {}

                @Override
                public void onComplete() {}
            });
        } else {
            simpleLoadListener.onResult(result);
        }
    }

    /**
     * Normalises umid through SDKUtil.checkUidNeedSplit first, so the pre-connect helper receives
     * the processed id rather than the raw one.
     */
    public void preConnect(String umid) {
        umid = SDKUtil.checkUidNeedSplit(umid);
        QvDevicePreConnectHelper.getInstance().preConnect(umid);
    }

    /**
     * Returns the CGI port through queryDevicePort with isStreamPort false. For a device that is
     * not in local mode it can block while polling and return -1.
     */
    public int queryDeviceCgiPort(@NonNull QvDevice device) {
        return queryDevicePort(device, false);
    }

    /**
     * Only the listener is captured; no channel is passed, unlike the other fisheye method.
     */
    public void queryDeviceFisheyeState(String umid, LoadListener<DeviceFishEyeSettingResp.Body.Content.Channel> listener) {
        checkDevice(umid, listener, (qdi, device, back) -> _lambda$queryDeviceFisheyeState$217(listener, qdi, device, back));
    }

    /**
     * A local-mode device answers at once from its stored port or CGI port. Otherwise
     * NetworkPortUtil is polled until it yields a port or the attempt budget is used up.
     */
    public int queryDevicePort(@NonNull QvDevice device, boolean isStreamPort) {
        if (device.isLocalMode()) {
            return isStreamPort ? device.getPort() : device.getCgiPort();
        } else {
            QvDeviceOnlineStatus onlineStatus = QvOnlineDeviceHelper.getInstance().getOnlineStatus(device.getUmid());
            // A missing online-status record counts as P2P online, which gives the longer budget
            // of CONNECT_DEVICE_TIMEOUT * 3 attempts. A device known to be off P2P gets 9
            // attempts.
            boolean isP2pOnline = onlineStatus == null || onlineStatus.isP2pOnline();
            int maxTime = isP2pOnline ? SDKConfig.CONNECT_DEVICE_TIMEOUT * 3 : 9;
            Integer port = null;
            // Each pass makes one lookup and decrements the budget before the exit test, so sleeps
            // fall only between attempts. With 9 attempts that means 8 sleeps, at least 2.4 s; a
            // timeout of 10 gives 30 attempts and at least 8.7 s. A budget of 0 or less skips the
            // loop entirely.
            while (maxTime > 0) {
                if (isStreamPort) {
                    port = NetworkPortUtil.getDevicePort(device.getUmid(), isP2pOnline);
                } else {
                    port = NetworkPortUtil.getDevCgiPort(device.getUmid(), isP2pOnline);
                }
                maxTime--;
                if (port != null || maxTime <= 0) {
                    break;
                }
                SystemClock.sleep(300);
            }
            // -1 means no lookup returned a port within the budget, including when the loop never
            // ran.
            return port != null ? port : -1;
        }
    }

    /**
     * Returns the stream port through queryDevicePort with isStreamPort true. It follows the same
     * local-mode shortcut and polling budget.
     */
    public int queryDeviceStreamPort(@NonNull QvDevice device) {
        return queryDevicePort(device, true);
    }

    /**
     * Polls NetworkPortUtil.queryDomainParsedIp up to CONNECT_DEVICE_TIMEOUT * 3 times, sleeping
     * 300 ms between tries and blocking the caller. It returns null when no attempt yields an
     * address or the budget is not positive. Both boolean arguments are fixed at false and true.
     */
    public String queryDomainParsedIp(String ddns) {
        int maxTime = SDKConfig.CONNECT_DEVICE_TIMEOUT * 3;
        String ip = null;
        while (maxTime > 0) {
            ip = NetworkPortUtil.queryDomainParsedIp(ddns, false, true);
            maxTime--;
            if (ip != null || maxTime <= 0) {
                break;
            }
            SystemClock.sleep(300);
        }
        return ip;
    }

    /**
     * Hands the listener straight to the device API; no device id is involved and checkDevice is
     * not called.
     */
    public void scanDevices(LoadListener<List<QvDevice>> listener) {
        getDeviceApi().scanDevices(listener);
    }

    /**
     * alarmChannel and alarmRecord are Strings forwarded unchanged; any parsing happens in the
     * helper.
     */
    public void setAlarmChannel(String umid, String alarmChannel, String alarmRecord, SimpleLoadListener listener) {
        checkDevice(umid, listener, (qdi, device, back) -> _lambda$setAlarmChannel$17(alarmChannel, alarmRecord, listener, qdi, device, back));
    }

    public void setAlarmDetailConfig(String umid, QvAlarmConfig alarmConfig, SimpleLoadListener listener) {
        checkDevice(umid, listener, (qdi, device, back) -> _lambda$setAlarmDetailConfig$145(alarmConfig, listener, qdi, device, back));
    }

    /**
     * The request object is captured by reference, so the helper sees any changes made to it
     * before the callback runs.
     */
    public void setAlarmDisarm(String umid, SetAlarmDisarmRequest request, SimpleLoadListener listener) {
        checkDevice(umid, listener, (qdi, device, back) -> _lambda$setAlarmDisarm$223(request, listener, qdi, device, back));
    }

    /**
     * actionType and the event list go to the helper as given. The list is captured by reference,
     * so the helper sees whatever it holds when the callback finally runs.
     */
    public void setAlarmEventList(String umid, int actionType, List<QvAlarmEvent> alarmEventList, SimpleLoadListener listener) {
        checkDevice(umid, listener, (qdi, device, back) -> _lambda$setAlarmEventList$99(actionType, alarmEventList, listener, qdi, device, back));
    }

    // ---- infrared light, reboot schedule, audio settings ----

    /** mode: 0 night, 1 daylight, 2 automatic. */
    public void setInfraredLight(String umid, int mode, SimpleLoadListener listener) {
        checkDevice(umid, listener, (qdi, device, back) -> _lambda$setInfraredLight$126(mode, listener, qdi, device, back));
    }

    public void getAutoRebootConfig(String umid, LoadListener<QvDeviceAutoRebootInfo> listener) {
        checkDevice(umid, listener, (qdi, device, back) -> qdi.getAutoRebootConfig(device, checkRet(listener, back)));
    }

    public void setAutoRebootConfig(String umid, QvDeviceAutoRebootInfo info, SimpleLoadListener listener) {
        checkDevice(umid, listener, (qdi, device, back) -> qdi.setAutoRebootConfig(device, info, checkRet(listener, back)));
    }

    public void getAudioCodecInfo(String umid, int channel, LoadListener<DeviceAudioCodecInfoResp> listener) {
        checkDevice(umid, listener, (qdi, device, back) -> qdi.getAudioCodecInfo(device, channel, checkRet(listener, back)));
    }

    public void setAudioCodecInfo(String umid, SetAudioCodecInfoContent content, SimpleLoadListener listener) {
        checkDevice(umid, listener, (qdi, device, back) -> qdi.setAudioCodecInfo(device, content, checkRet(listener, back)));
    }
}
