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
import android.text.TextUtils;

import com.taltalia.core.QvDeviceCgiCtrlCore;
import com.taltalia.openapi.api.QvDeviceInterface;
import com.taltalia.openapi.base.CheckCallBack;
import com.taltalia.openapi.base.CheckSimpleCallBack;
import com.taltalia.openapi.base.QvBaseSDK;
import com.taltalia.publico.common.LoadListener;
import com.taltalia.publico.common.QvProgressCallBack;
import com.taltalia.publico.common.SimpleLoadListener;
import com.taltalia.publico.entity.QvDevice;
import com.taltalia.publico.entity.QvDeviceAbility;
import com.taltalia.publico.entity.QvDeviceCache;
import com.taltalia.publico.entity.QvDeviceOnlineStatus;
import com.taltalia.publico.entity.QvResult;
import com.taltalia.publico.utils.LogUtil;
import com.taltalia.publico.utils.NetworkPortUtil;
import com.taltalia.publico.utils.QvDevicePreConnectHelper;
import com.taltalia.publico.utils.QvEncrypt;
import com.taltalia.qvnet.device.QvDeviceCtrlCoreHelper;
import com.taltalia.qvnet.device.QvOnlineDeviceHelper;
import com.taltalia.qvweb.device.DeviceRequestHelp;
import com.taltalia.qvweb.device.api.DeviceApi;
import com.taltalia.qvweb.device.bean.respond.SystemAbilityInfoResp;
import com.taltalia.qvweb.device.entity.QvDeviceCreateTempPwdUnlockInfo;
import com.taltalia.qvweb.publico.utils.RetrofitUtil;
import com.taltalia.qvweb.publico.utils.RxJavaUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.net.ConnectException;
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
            l.onResult(new QvResult<>(-10006));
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
                l.onResult(new QvResult<>(-10006, null));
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
}
