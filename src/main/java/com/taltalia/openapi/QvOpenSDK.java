/*
 * Runs a single shared entry point for an online device SDK: chained setters gather the key
 * string, server address and port, file paths, modes and pluggable managers, and start checks them
 * before starting QvCore and the push, alarm, shadow, network-watch and cache services. After
 * start, most account, device, alarm and share calls pass through checkUser or checkDevice into
 * mQvAPI or mQvAlarmAPI. On success they update the shared device registry in QvVariates, the
 * saved QvDeviceBean rows, and per-device state in SDKVariates and NetworkPortUtil. No-login mode,
 * local devices and some device types are handled on the phone or through the compat managers
 * instead of the server. Most results come back through LoadListener or SimpleLoadListener
 * callbacks rather than return values.
 */
package com.taltalia.openapi;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.eapil.lib.EapilRenderSDK;
import com.eapil.lib.EapilSDKCallback;
import com.taltalia.cloud.doorbell.QvCloudDoorbellCompatManager;
import com.taltalia.cloud.doorbell.QvLicenseInfo;
import com.taltalia.compat.QvCompatManager;
import com.taltalia.compat.QvCompatManager2;
import com.taltalia.core.QvAlarmCore;
import com.taltalia.core.QvCore;
import com.taltalia.core.QvPlayerCore;
import com.taltalia.core.QvUserAuthCore;
import com.taltalia.iot.control.IIotControl;
import com.taltalia.openapi.api.QvAlarmApiInterface;
import com.taltalia.openapi.api.QvApiInterface;
import com.taltalia.openapi.base.CheckCallBack;
import com.taltalia.openapi.base.QvBaseSDK;
import com.taltalia.openapi.impl.QvAlarmApi;
import com.taltalia.openapi.impl.QvApi;
import com.taltalia.openapi.impl.QvApi2;
import com.taltalia.openapi.impl.QvAuthManager;
import com.taltalia.p2p.QvP2PManager;
import com.taltalia.publico.QvDeviceListHelper;
import com.taltalia.publico.common.LoadListener;
import com.taltalia.publico.common.SDKConfig;
import com.taltalia.publico.common.SDKVariates;
import com.taltalia.publico.common.SimpleLoadListener;
import com.taltalia.publico.db.entity.QvDeviceBean;
import com.taltalia.publico.db.entity.QvDeviceBean_Table;
import com.taltalia.publico.entity.QvAlarmMsg;
import com.taltalia.publico.entity.QvAlarmMsgItem;
import com.taltalia.publico.entity.QvAlarmStatus;
import com.taltalia.publico.entity.QvDevice;
import com.taltalia.publico.entity.QvDeviceAbility;
import com.taltalia.publico.entity.QvDeviceAddParam;
import com.taltalia.publico.entity.QvDeviceBindInfo;
import com.taltalia.publico.entity.QvDeviceCache;
import com.taltalia.publico.entity.QvLanSearchInfo;
import com.taltalia.publico.entity.QvObservable;
import com.taltalia.publico.entity.QvResult;
import com.taltalia.publico.entity.QvUserToken;
import com.taltalia.publico.utils.Base64;
import com.taltalia.publico.utils.DataUtils;
import com.taltalia.publico.utils.LogUtil;
import com.taltalia.publico.utils.NetworkPortUtil;
import com.taltalia.publico.utils.QvBluetoothHelper;
import com.taltalia.publico.utils.QvDeviceHelper;
import com.taltalia.publico.utils.QvDevicePreConnectHelper;
import com.taltalia.publico.utils.QvEncrypt;
import com.taltalia.publico.utils.QvLanguageUtil;
import com.taltalia.publico.utils.QvTaskRevertManager;
import com.taltalia.qvnet.device.QvOnlineDeviceHelper;
import com.taltalia.qvplayer.jni.QvJniApi;
import com.taltalia.qvweb.Alarm.QvPushHelper;
import com.taltalia.qvweb.Alarm.QvPushServerManager;
import com.taltalia.qvweb.Alarm.bean.request.AlarmQueryDeviceContent;
import com.taltalia.qvweb.Alarm.bean.request.AlarmSetRecordStateReqContent;
import com.taltalia.qvweb.device.entity.QvAlarmPushStateInfo;
import com.taltalia.qvweb.device.entity.QvAlarmQueryDeviceConfig;
import com.taltalia.qvweb.device.entity.QvDeviceAttachmentInfo;
import com.taltalia.qvweb.publico.entity.QvUser;
import com.taltalia.qvweb.publico.utils.EncryptUtil;
import com.taltalia.qvweb.publico.utils.NetUtil;
import com.taltalia.qvweb.publico.utils.QvCacheSpUtil;
import com.taltalia.qvweb.publico.utils.RxJavaUtils;
import com.taltalia.qvweb.publico.utils.SpUtil;
import com.taltalia.qvweb.userauth.QvLocationManager;
import com.taltalia.qvweb.userauth.bean.json.request.IsAcceptShareRepContent;
import com.taltalia.qvweb.userauth.bean.json.response.GetShareApplyDeviceListResp;
import com.taltalia.qvweb.userauth.bean.response.ApplyVisitorAccountResp;
import com.taltalia.shadow.QvMqttDeviceShadowMessage;
import com.taltalia.shadow.QvShadowHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.Nullable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;

import kotlin.Pair;

/**
 * 在线sdk
 * 初始化流程：
 * 1. 获取OpenSDK实例
 * 2. 使用QvOpenSDK#setKey方法设置加密密钥串
 * 3. 使用QvOpenSDK#setService方法设置服务器地址
 * 4. 使用QvOpenSDK#setFilePath方法设置文件保存路径
 * 5. 使用QvOpenSDK#setLocalDeviceList设置离线设备(可选)
 * 6. 使用QvOpenSDK#start开启sdk
 */
public class QvOpenSDK extends QvBaseSDK {

    /**
     * Passed as the loginType argument of mQvAPI.userLogin; the shorter userLogin overload and
     * thirdSetToken both use LOGIN_TYPE_QV.
     */
    public static final int LOGIN_TYPE_QV = 0;        //sdk本身登录方式
    public static final int LOGIN_TYPE_THIRD = 1;     //第三方账号密码登录方式

    /**
     * setPushMode stores these values unchanged in SDKVariates.PUSH_TOKEN_TYPE, with no range
     * check.
     */
    public static final int PUSH_TYPE_GT = 0;        //GT推送
    public static final int PUSH_TYPE_FCM = 1;       //FCM推送

    /**
     * Holder idiom: the JVM creates the instance when the holder class is first used, inside
     * getInstance, and class initialization makes that creation thread-safe without locking.
     */
    private static class SingletonHolder {
        private static final QvOpenSDK instance = new QvOpenSDK();
    }

    public static QvOpenSDK getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * First field of the decoded key string from setKey; start refuses to run while it is empty
     * and otherwise passes it to QvCore.initParams.
     */
    private String id1;
    /**
     * Second key field, parsed as an int; the default of -1 makes start log "key error" and return
     * until setKey parses a value of zero or more.
     */
    private int id2 = -1;
    /**
     * Third key field; only thirdCreateToken reads it, as the first argument of the token request.
     */
    private String id3;
    /**
     * Set by setFishEyeKey; start initializes EapilRenderSDK with it only when it is non-empty.
     */
    private String id4; // 鱼眼密钥
    /**
     * The three paths are set together by setFilePath; start returns early if any of them is
     * empty, and the getters return them (null before setFilePath).
     */
    private String addressImg;
    private String addressVideo;
    private String addressThumbnailDir;
    /**
     * Address and port come from setService; the port default of -1 makes start reject the
     * configuration unless local mode is on.
     */
    private String serviceAddress;
    private int servicePort = -1;
    /**
     * Chosen in the constructor by SDKConfig.AUTH_MANAGER_V2, then replaced by QvApi2 in a
     * non-local start, so listeners handed to it earlier reach whichever instance was current at
     * that moment.
     */
    private QvApiInterface mQvAPI;
    private final QvAlarmApiInterface mQvAlarmAPI;
    /**
     * Called from the QvCore init listener that initData installs; sdkRelease sets it to null so
     * no completion reaches the app after release.
     */
    private QvCore.InitListener initListener;
    private OnDeviceInfoChangeListener mDeviceInfoChangeListener;

    /**
     * Single app-level network callback; setNetworkWatch calls it after the SDK has updated its
     * own port state.
     */
    private NetUtil.CallBack networkCallback;
    /**
     * Three states: null means the network has not been bound yet; TRUE and FALSE hold the last
     * reported availability, so a FALSE-to-TRUE change can be detected.
     */
    private Boolean isNetworkWatch = null;

    /**
     * The alarm API is fixed here, while the general API may be swapped again in start.
     */
    private QvOpenSDK() {
        mQvAPI = SDKConfig.AUTH_MANAGER_V2 ? QvApi2.getInstance() : QvApi.getInstance();
        mQvAlarmAPI = QvAlarmApi.getInstance();
    }

    private static String getSdCardPath() {
        boolean exist = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        if (exist) {
            return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
        }
        return null;
    }

    /**
     * Called as the last step of a non-local start; it loads the cache and IP devices, installs
     * the online listener, and links QvCore's init event to initListener.
     */
    private void initData() {
        LogUtil.i("initData");
        // The cache and the IP devices kept on the phone are loaded on an IO thread. Failures are
        // only logged and do not stop start.
        Observable.create((ObservableOnSubscribe<Integer>) emitter -> {
            QvVariates.initCache();
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onNext(Integer integer) {
            }

            @Override
            public void onError(Throwable throwable) {
                LogUtil.i(throwable.toString());
            }

            @Override
            public void onComplete() {
                LogUtil.i("data init complete");
            }
        });

        // Each status change for a device that is not P2P-online resets that device's network
        // ports, so the next connection does not reuse a stale port mapping.
        QvOnlineDeviceHelper.getInstance().addOnlineListener(deviceStatus -> {
            if (!QvOnlineDeviceHelper.getInstance().isP2pOnline(deviceStatus.getUid())) {
                LogUtil.i("reset port device offline:" + deviceStatus.getUid());
                NetworkPortUtil.resetPort(deviceStatus.getUid());
            }
        });

        // The listener removes itself before forwarding, so each registration yields at most one
        // onComplete; initListener is read at callback time, so setInitListener also works after
        // start.
        QvCore.getInstance().setInitListener(() -> {
            QvCore.getInstance().setInitListener(null);
            if (initListener != null) {
                initListener.onComplete();
            }
        });
    }

    /**
     * 监听网络状态变化
     */
    private void setNetworkWatch(Context context) {
        // isNetworkWatch is never set back to null, so the network state is bound at most once for
        // the life of this singleton, even across sdkRelease and start.
        if (isNetworkWatch != null) {
            return;
        }
        // Set before binding so that the first "available" event is not treated as a reconnect; it
        // also keeps the unboxing in the "!isNetworkWatch" test from meeting a null.
        isNetworkWatch = Boolean.TRUE;
        LogUtil.i("setNetworkWatch");
        NetUtil.bindNetState(context, available -> {
            LogUtil.i("network state: " + available);
            if (available) {
                // Only a transition from unavailable to available resets the native port server,
                // scheduled through RxJavaUtils.Wait with a delay argument of 0; with auto LAN
                // connect, the search time is set to 8 here, against 5 at start.
                if (!isNetworkWatch) {
                    RxJavaUtils.Wait(0, () -> {
                        LogUtil.i("ResetNetPortServer");
                        QvJniApi.ResetNetPortServer();
                        if (SDKConfig.SUPPORT_AUTO_LAN_CONNECT) {
                            QvOnlineDeviceHelper.getInstance().setLanSearchTime(8);
                        }
                    });
                }
                isNetworkWatch = Boolean.TRUE;
            } else {
                // On loss, all ports are cleared; they are also deleted first only when the P2P
                // manager reports version 1.
                isNetworkWatch = Boolean.FALSE;
                if (SDKVariates.getP2PManager().getVersion() == 1) {
                    NetworkPortUtil.deleteAllPort();
                }
                NetworkPortUtil.clearAllPort();
            }
            // The checked IP device list is emptied on every change, in either direction, so
            // devices are checked again under the new network.
            SDKVariates.clearCheckedIpDevUidList();
            if (networkCallback != null) {
                networkCallback.isAvailable(available);
            }
        });
    }

    /**
     * No-login mode only saves a QvDeviceBean row and reports success without calling the server;
     * otherwise the result depends on the server bind, and a non-zero code comes back as an
     * error-only QvResult.
     */
    private void addHsDevice(QvDevice device, LoadListener<QvDevice> listener) {
        if (SDKConfig.isNoLoginMode()) {
            QvDeviceBean deviceBean = new QvDeviceBean(device);
            deviceBean.save();
            listener.onResult(new QvResult<>(device));
        } else {
            bindHsDevice(device, ret -> {
                if (ret == 0) {
                    listener.onResult(new QvResult<>(device));
                } else {
                    listener.onResult(new QvResult<>(ret));
                }
            });
        }
    }

    /**
     * addType 5 is the same value that updateIpDeviceInfo and updateIpDeviceUid pass to
     * QvDeviceBean_Table.query, so IP devices saved here are the ones those methods can find; the
     * row is saved before the device is registered in memory.
     */
    private void addIpDevice(QvDevice device, LoadListener<QvDevice> listener) {
        QvDeviceBean deviceBean = new QvDeviceBean(device);
        deviceBean.setAddType(5);
        deviceBean.save();
        putIpDevice(device);
        listener.onResult(new QvResult<>(device));
    }

    /**
     * Gives an IP device its channels (or sub-devices) and puts it among the known devices; also
     * for the IP devices kept on the phone at the start (QvVariates.initCache).
     */
    static void putIpDevice(QvDevice device) {
        List<QvDevice.Channel> channels = QvDeviceHelper.getInstance().generateChannelInfo(device);
        device.setChannelList(channels);
        // With SUB_DEVICE_ALL, a device that yields attachment info loses its channel list, so it
        // is described by sub-devices instead of channels; if generation returns null, the channel
        // list stays.
        if (SDKConfig.SUB_DEVICE_ALL) {
            QvDeviceAttachmentInfo attachmentInfo = QvDeviceHelper.getInstance().generateDeviceAttachmentInfo(device);
            device.setQvDeviceAttachmentInfo(attachmentInfo);
            if (device.getQvDeviceAttachmentInfo() != null) {
                device.setChannelList(null);
            }
        }
        QvVariates.addDevice(device);
    }

    /**
     * Like addHsDevice, but the device is also put into QvVariates; in no-login mode push is set
     * up through compat manager 2, and when logged in it uses the same bindHsDevice server call
     * and registers the device only when that call returns 0.
     */
    private void addLtDevice(QvDevice device, LoadListener<QvDevice> listener) {
        if (SDKConfig.isNoLoginMode()) {
            QvDeviceBean deviceBean = new QvDeviceBean(device);
            deviceBean.save();
            QvVariates.addDevice(device);
            SDKVariates.getCompatManager2().initDevicePush(device);
            listener.onResult(new QvResult<>(device));
        } else {
            bindHsDevice(device, ret -> {
                if (ret == 0) {
                    QvVariates.addDevice(device);
                    listener.onResult(new QvResult<>(device));
                } else {
                    listener.onResult(new QvResult<>(ret));
                }
            });
        }
    }

    /**
     * Adapter for SimpleLoadListener callers: it reuses the generic check below and forwards only
     * the result code, which is non-zero whenever the check fails.
     */
    private void checkDevice(String uid, SimpleLoadListener listener, CheckCallBack callBack) {
        checkDevice(uid, (LoadListener<Object>) result -> listener.onResult(result.getCode()), callBack);
    }

    /**
     * The callback runs only when the base check returns code 0 and a non-null QvDevice; code 0
     * with no device becomes ERROR_DEVICE_NOT_FOUND, and any other code goes back to the listener
     * with a null result, without the callback.
     */
    private <T> void checkDevice(String uid, LoadListener<T> listener, CheckCallBack callBack) {
        checkDevice(uid, result -> {
            if (result.getCode() == 0) {
                QvDevice device = (QvDevice) result.getResult();
                if (device == null) {
                    listener.onResult(new QvResult<>(ERROR_DEVICE_NOT_FOUND, null));
                    return;
                }
                // The retry hook passed on reports a count of 0 and does nothing on retry, so
                // callers get one attempt per call.
                callBack.onCheck(QvDeviceSDK.getInstance().getDeviceApi(device), device,
                        new CheckCallBack.OnRetryCallBack() {
                            @Override
                            public int getCount() {
                                return 0;
                            }

                            @Override
                            public void onRetry(int count) {
                            }
                        });
            } else {
                listener.onResult(new QvResult<>(result.getCode(), null));
            }
        });
    }

    /**
     * 解析加密字符串并配置密钥信息
     *
     * @param encodeKey base64编码的字符串
     */
    public QvOpenSDK setKey(String encodeKey) {
        // An empty or null string leaves every key field unchanged and still returns this for
        // chaining.
        if (TextUtils.isEmpty(encodeKey)) {
            return this;
        } else {
            // The Base64 text is decoded as UTF-8 and split on '&'; for example "abc&12&xyz" gives
            // id1 "abc", id2 12 and id3 "xyz", and fields after the third are ignored.
            String s = new String(Base64.decode(encodeKey), StandardCharsets.UTF_8);
            String[] keys = s.split("&");

            // Fewer than three parts throws IllegalArgumentException; String.split drops trailing
            // empty strings, so "abc&12&" yields two parts and also throws.
            if (keys.length < 3) {
                throw new IllegalArgumentException();
            }

            id1 = keys[0];

            // A non-numeric second field is logged and ends the method: id1 is already
            // overwritten, id2 keeps its previous value (still -1 if never set, so start will
            // refuse), and id3 is not updated.
            try {
                id2 = Integer.parseInt(keys[1]);
            } catch (Exception e) {
                LogUtil.e(e.toString());
                return this;
            }
            id3 = keys[2];

            return this;
        }
    }

    /**
     * 启动sdk
     */
    public void start(Application application) {
        // Checks run in this order: server info (skipped in local mode), then file paths, then key
        // fields; each failure only logs and returns, before anything is initialized.
        if (!SDKVariates.localMode && (TextUtils.isEmpty(serviceAddress) || servicePort < 0)) {
            LogUtil.e("service info error!");
            return;
        }

        if (TextUtils.isEmpty(addressImg) || TextUtils.isEmpty(addressVideo) || TextUtils.isEmpty(addressThumbnailDir)) {
            LogUtil.e("address is null!");
            return;
        }

        if (TextUtils.isEmpty(id1) || id2 < 0) {
            LogUtil.e("key error!");
            return;
        }

        // With encryption not yet initialized, start throws unless AES_INIT_BY_SELF is set, in
        // which case it stores the application context and initializes AES itself; the exception
        // message points to setEncryptKey as the other way.
        if (!EncryptUtil.isIsInit()) {
            if (!SDKConfig.AES_INIT_BY_SELF) {
                throw new IllegalStateException("encrypt util is not initialized, please use QvOpenSDK#setEncryptKey to initialize encrypt util");
            }
            SDKVariates.applicationContext = application;
            EncryptUtil.initAes();
        }
        QvPushServerManager.getInstance().init();

        if (SDKConfig.SSO_ENABLE) {
            QvLocationManager.getInstance().addQueryServiceType(10, true);
        }
        // Core parameters are passed in both modes, so in local mode serviceAddress and
        // servicePort may still be empty or -1.
        QvCore.getInstance().initParams(application, serviceAddress, servicePort, id1, id2, addressImg, addressVideo, addressThumbnailDir);

        // Local mode returns here, so the pre-connect helper, alarm core, device shadow, network
        // watch, LAN search time, fisheye init, compat manager initSDK and initData all stay
        // unused; QvCore itself starts only when P2P_LOCAL_MODE is off.
        if (SDKVariates.localMode) {
            if (!SDKConfig.P2P_LOCAL_MODE) {
                QvCore.getInstance().start();
            }
            return;
        }
        QvDevicePreConnectHelper.getInstance().init();
        // A non-local start always switches to the V2 auth manager and QvApi2, whatever the
        // constructor picked.
        SDKConfig.AUTH_MANAGER_V2 = true;
        mQvAPI = QvApi2.getInstance();

        // The alarm core gets the client id, the fixed value 3, a unique id for this install and
        // the notification language.
        QvAlarmCore.getInstance().initParams(SDKVariates.CID, 3, DataUtils.getUniqueId(application), QvLanguageUtil.initMsgNotifyLang());

        if (SDKConfig.SUPPORT_DEVICE_SHADOW) {
            QvShadowHelper.INSTANCE.init();
        }

        // QvCore is started before the network watch is bound and before initData registers its
        // init listener.
        QvCore.getInstance().start();
        setNetworkWatch(application);
        if (SDKConfig.SUPPORT_AUTO_LAN_CONNECT) {
            QvOnlineDeviceHelper.getInstance().setLanSearchTime(5);
        }
        // The render library is initialized only when a fisheye key was set through setFishEyeKey
        // before start.
        if (!TextUtils.isEmpty(id4)) {
            EapilRenderSDK.getInstace().initEapilRenderSDK(application, id4, QvOpenSDK.this.eapilCallback);
        }
        SDKVariates.getCompatManager().initSDK();
        initData();
    }

    private EapilSDKCallback eapilCallback = new EapilSDKCallback() {//不能用lambda表达式
        @Override
        public void onRenderFirstFrameSuccess() {

        }

        @Override
        public void onAuthFailed() {

        }

        @Override
        public void onAuthSuccess() {

        }

        @Override
        public void onAppKeyExpired() {

        }

        @Override
        public void onAutoCalSuccess(String s) {

        }

        @Override
        public void onAutoCallFailed() {

        }

        @Override
        public void onMarkerPicCallback(Bitmap bitmap) {

        }

        @Override
        public void onLoadTemplateSuccess() {

        }

        @Override
        public void onLoadTemplateFailed() {

        }

        @Override
        public void onSaveFileSuccess() {

        }

        @Override
        public void onSaveFileSuccessWithBitmap(Bitmap bitmap) {

        }
    };

    /**
     * 释放sdk
     */
    public void sdkRelease() {
        // Releasing does not reset configuration fields or isNetworkWatch, so a later start reuses
        // the same key, paths and server settings and does not bind the network again.
        LogUtil.i("sdk release");
        initListener = null;
        QvCore.getInstance().release();
    }

    /**
     * Reflects whichever API instance is current, which is QvApi2 after a non-local start.
     */
    public boolean isLoginSuccess() {
        return mQvAPI.isLoginSuccess();
    }

    /**
     * 配置sdk回调监听
     *
     * @param mDeviceInfoChangeListener 在修改登录设备时会收到改监听
     */
    public QvOpenSDK setOnDeviceInfoChangeListener(OnDeviceInfoChangeListener mDeviceInfoChangeListener) {
        // Kept here for notifyDeviceInfoChange and also handed to mQvAPI; set it after start so
        // that it reaches the instance start selects.
        this.mDeviceInfoChangeListener = mDeviceInfoChangeListener;
        mQvAPI.setDeviceInfoChangeListener(mDeviceInfoChangeListener);
        return this;
    }

    /**
     * Does nothing without a listener; updateHsDevice in no-login mode and background parameter
     * correction in addDevice call it after changing a device.
     */
    public void notifyDeviceInfoChange(QvDevice device) {
        if (mDeviceInfoChangeListener != null) {
            mDeviceInfoChangeListener.onChange(device);
        }
    }

    /**
     * Besides storing the manager, it registers query service types 8 with false and 4 with true
     * in the location manager.
     */
    public QvOpenSDK setCloudDoorbellCompatManager(QvCloudDoorbellCompatManager mCloudDoorbellCompatManager) {
        SDKVariates.setQvCloudDoorbellCompatManager(mCloudDoorbellCompatManager);
        QvLocationManager.getInstance().addQueryServiceType(8, false);
        QvLocationManager.getInstance().addQueryServiceType(4, true);
        return this;
    }

    /**
     * 配置sdk账户回调
     *
     * @param onCheckAccountDeletedListener 用户账号被删除时回调，帮助开发者清理自己的数据
     */
    public QvOpenSDK setOnAccountDeletedListener(OnCheckAccountDeletedListener onCheckAccountDeletedListener) {
        // Not stored in this class; only the current mQvAPI holds it.
        mQvAPI.setCheckAccountDeletedListener(onCheckAccountDeletedListener);
        return this;
    }

    /**
     * Replaces any earlier callback; setNetworkWatch calls it after resetting ports and clearing
     * the checked device list.
     */
    public void setNetworkCallback(NetUtil.CallBack networkCallback) {
        this.networkCallback = networkCallback;
    }

    /**
     * 使用aes加密密钥开启sdk
     *
     * @param encryptKey 初始化ase的密钥
     */
    public QvOpenSDK setEncryptKey(byte[] encryptKey) {
        // The AES key goes to QvCore; start throws if encryption is still uninitialized and
        // AES_INIT_BY_SELF is off.
        QvCore.getInstance().setAesKey(encryptKey);
        return this;
    }

    /**
     * 设置服务器信息
     *
     * @param serviceAddress 服务器网址
     * @param servicePort    服务器端口
     */
    public QvOpenSDK setService(String serviceAddress, int servicePort) {
        // Checked only by start: the address must be non-empty and the port at least 0, unless
        // local mode is on.
        this.serviceAddress = serviceAddress;
        this.servicePort = servicePort;
        return this;
    }

    /**
     * 配置文件保存路径
     *
     * @param addressImg          图片保存路径
     * @param addressVideo        视频文件保存路径
     * @param addressThumbnailDir 缩略图保存路径
     */
    public QvOpenSDK setFilePath(String addressImg, String addressVideo, String addressThumbnailDir) {
        // All three must be non-empty or start refuses to run; they are passed to
        // QvCore.initParams unchanged.
        this.addressImg = addressImg;
        this.addressVideo = addressVideo;
        this.addressThumbnailDir = addressThumbnailDir;
        return this;
    }

    public QvOpenSDK setIotControl(IIotControl iotControl) {
        // A null argument is ignored, so any manager set earlier stays in place; the two compat
        // setters below follow the same rule.
        if (iotControl != null) {
            SDKVariates.setIotControl(iotControl);
        }
        return this;
    }

    public QvOpenSDK setCompatManager(QvCompatManager qvCompatManager) {
        if (qvCompatManager != null) {
            SDKVariates.setCompatManager(qvCompatManager);
        }
        return this;
    }

    public QvOpenSDK setCompatManager2(QvCompatManager2 compatManager2) {
        if (compatManager2 != null) {
            SDKVariates.setCompatManager2(compatManager2);
        }
        return this;
    }

    /**
     * @param mode 认证模式
     */
    public QvOpenSDK setAuthMode(int mode) {
        // Same as the two-argument form with no completion listener.
        return setAuthMode(mode, null);
    }

    public QvOpenSDK setAuthMode(int mode, @Nullable SimpleLoadListener listener) {
        QvUserHelper.getInstance().setAuthMode(mode, listener);
        return this;
    }

    /**
     * 是否给登录设置直接共享模式
     *
     * @param loginDirectConfigSharing 写入{@link SDKConfig#DIRECT_SHARE_DEVICE}
     */
    public QvOpenSDK setLoginDirectShareMode(boolean loginDirectConfigSharing) {
        // Writes a process-wide static flag, so it affects every later login, not just this
        // instance.
        SDKConfig.DIRECT_SHARE_DEVICE = loginDirectConfigSharing;
        return this;
    }

    /**
     * 设置是否为本地模式，本地模式下启动时不需要服务器信息
     *
     * @param localMode 是否本地模式
     * @return QvOpenSDK
     */
    public QvOpenSDK setLocalMode(boolean localMode) {
        // Must be called before start, which reads this flag to skip server checks and most
        // service setup.
        SDKVariates.localMode = localMode;
        return this;
    }

    /**
     * 设置Push模式
     *
     * @param pushMode {@link #PUSH_TYPE_GT} 或 {@link #PUSH_TYPE_FCM}
     */
    public QvOpenSDK setPushMode(int pushMode) {
        SDKVariates.PUSH_TOKEN_TYPE = pushMode;
        return this;
    }

    /**
     * Read only inside start, so a key set after start has no effect until the next start.
     */
    public QvOpenSDK setFishEyeKey(String key) {
        this.id4 = key;
        return this;
    }

    /**
     * The manager is stored and then given a connect listener, so it must not be null.
     */
    public QvOpenSDK setP2PManager(QvP2PManager p2pManager) {
        SDKVariates.setP2PManager(p2pManager);
        p2pManager.setDeviceConnectListener((uid, portType) -> {
            // The nested if has no braces: the main-thread device notice runs only when resetPort
            // reports a reset and the port type is not 1.
            if (NetworkPortUtil.resetPort(uid, portType))
                if (portType != 1) {
                    RxJavaUtils.RunOnMainThread(() -> {
                        QvDeviceHelper.getInstance().onDevicePortReset(uid);
                    });
                }
        });
        return this;
    }

    public QvOpenSDK setAuthVersionCode(int versionCode) {
        QvCore.getInstance().setAuthVersionCode(versionCode);
        return this;
    }
    /**
     * 设置sdk相关初始化监听
     */
    public void setInitListener(QvCore.InitListener initListener) {
        // Read when QvCore reports init completion, so it may be set before or after start, as
        // long as that is before completion.
        this.initListener = initListener;
    }

    /**
     * 是否显示sdk日志
     */
    public void showSDKLog(boolean show) {
        QvCore.getInstance().setLogShown(show);
    }

    /**
     * 离线重连
     */
    public void reconnect() {
        // Unlike a network loss, which deletes ports only for P2P version 1, reconnect always
        // deletes and then clears all ports before QvCore resets its connections.
        LogUtil.e("reconnect");
        NetworkPortUtil.deleteAllPort();
        NetworkPortUtil.clearAllPort();
        QvCore.getInstance().resetConnect();
    }

    /**
     * 获取版本信息
     *
     * @return 版本信息
     */
    public String getVersionInfo() {
        // UTC and an English locale make the build-time text the same on every device, whatever
        // the phone's time zone or language.
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date = new Date(1706165663353L);//发布时间
        String releaseUtcTime = utc.format(date);
        return "version: S19775 ," +
                "build time(UTC): " + releaseUtcTime + " ," +
                "sdk version: V1.0";
    }

    /**
     * 用户登录
     *
     * @param username 账户名
     * @param password 密码
     * @param listener 回调
     */
    public void userLogin(String username, String password, LoadListener<QvUser> listener) {
        // Uses LOGIN_TYPE_QV with no third-party source, which also sets
        // SDKVariates.thirdPartyAccountTag to null.
        userLogin(username, password, LOGIN_TYPE_QV, null, listener);
    }


    /**
     * 修改登录密码
     *
     * @param oldPwd   旧密码
     * @param newPwd   新密码
     * @param listener 回调
     */
    public void accountModifyPassword(String oldPwd, String newPwd, SimpleLoadListener listener) {
        // On success the cached user's password becomes the SHA-256 of the new one, so the stored
        // form stays hashed; the listener gets the code whether or not the call succeeded.
        checkUser(listener, user -> mQvAPI.accountModifyPassword(oldPwd, newPwd, ret -> {
            if (ret == 0) {
                QvVariates.getUser().setPwd(QvEncrypt.sha256(newPwd));
            }
            listener.onResult(ret);
        }), 0, 3);
    }

    /**
     * 修改用户昵称
     *
     * @param nick     新昵称
     * @param listener 回调
     */
    public void accountModifyNickName(String nick, SimpleLoadListener listener) {
        // The cached nickname changes only when the server returns 0.
        checkUser(listener, user -> mQvAPI.accountModifyNickName(nick, ret -> {
            if (ret == 0) {
                QvVariates.getUser().setNick(nick);
            }
            listener.onResult(ret);
        }), 0, 3);
    }

    /**
     * 邮箱重设密码
     *
     * @param email    邮箱
     * @param listener 回调
     */
    public void resetPasswordSendByEmail(String email, SimpleLoadListener listener) {
        checkUser(listener, user -> mQvAPI.resetPasswordSendByEmail(email, listener), false, 0, 3);
    }

    /**
     * 手机号重设密码
     *
     * @param phoneNum 手机号
     * @param listener 回调
     */
    public void resetPasswordSendByPhoneNum(String phoneNum, SimpleLoadListener listener) {
        // The first argument of resetPasswordBySendCode is 0 for a phone number here and 1 for an
        // email in the next method; the verify calls below use the same pairing.
        checkUser(listener, user -> mQvAPI.resetPasswordBySendCode(0, phoneNum, listener), false, 0, 3);
    }

    /**
     * 邮箱重设密码
     *
     * @param email    邮箱
     * @param listener 回调
     */
    public void resetPasswordSendByEmailVerifyCode(String email, SimpleLoadListener listener) {
        checkUser(listener, user -> mQvAPI.resetPasswordBySendCode(1, email, listener), false, 0, 3);
    }

    /**
     * 使用邮箱验证码进行密码设置
     *
     * @param email      邮箱
     * @param verifyCode 验证码
     * @param pwd        新设置的密码
     * @param listener   回调
     */
    public void resetPasswordSendByEmailVerify(String email, String verifyCode, String pwd, SimpleLoadListener listener) {
        checkUser(listener, user -> mQvAPI.resetPasswordBySendCodeVerify(1, email, verifyCode, pwd, listener), false, 0, 3);
    }

    /**
     * 使用手机验证码进行密码设置
     *
     * @param phoneNum   手机号
     * @param verifyCode 验证码
     * @param pwd        新设置的密码
     * @param listener   回调
     */
    public void resetPasswordByPhoneNumVerify(String phoneNum, String verifyCode, String pwd, SimpleLoadListener listener) {
        checkUser(listener, user -> mQvAPI.resetPasswordBySendCodeVerify(0, phoneNum, verifyCode, pwd, listener), false, 0, 3);
    }

    /**
     * Goes straight to the API without a user check.
     */
    public void visitorRegisterAccount(String retPassword, LoadListener<ApplyVisitorAccountResp> listener) {
        mQvAPI.visitorRegisterAccount(retPassword, listener);
    }

    /**
     * 使用邮箱进行账户注册
     *
     * @param email    邮箱
     * @param password 密码
     */
    public void accountRegisterByEmail(String email, String password, SimpleLoadListener listener) {
        // Overloads fan in to the six-argument form: the missing source becomes "", and the
        // missing verify code and HTTP status become "" and null.
        accountRegisterByEmail(email, password, "", listener);
    }

    /**
     * 使用邮箱进行账户注册
     *
     * @param email              邮箱
     * @param password           密码
     * @param thirdAccountSource 第三方账号来源
     */
    public void accountRegisterByEmail(String email, String password, String thirdAccountSource, SimpleLoadListener listener) {
        // This four-argument form passes "" as the verify code and thirdAccountSource as the
        // source, unlike the same-arity overload further down that takes a verify code.
        accountRegisterByEmail(email, password, "", thirdAccountSource, null, listener);
    }

    public void accountRegisterByEmail(String email, String password, String thirdAccountSource, Integer emailVerifyHttpStatus, SimpleLoadListener listener) {
        accountRegisterByEmail(email, password, "", thirdAccountSource, emailVerifyHttpStatus, listener);
    }

    /**
     * The literal "auth-email" selects email delivery; the next method uses "auth-mobile" for a
     * phone number.
     */
    public void accountRegisterSendEmailVerifyCode(String email, SimpleLoadListener listener) {
        checkUser(listener, user -> mQvAPI.accountRegisterSend(email, "auth-email", listener), false, 0, 3);
    }

    public void accountRegisterSendVerifyCode(String phoneNum, SimpleLoadListener listener) {
        checkUser(listener, user -> mQvAPI.accountRegisterSend(phoneNum, "auth-mobile", listener), false, 0, 3);
    }

    /**
     * 使用手机进行账户注册
     *
     * @param phoneNum   手机号
     * @param password   密码
     * @param smsVerify  手机验证码
     * @param listener   回调
     */
    public void accountRegisterByPhoneNum(String phoneNum, String password, String smsVerify, SimpleLoadListener listener) {
        // Same as the full form with a null verify-code HTTP status.
        accountRegisterByPhoneNum(phoneNum, password, smsVerify, null, listener);
    }

    /**
     * 使用手机进行账户注册
     *
     * @param phoneNum   手机号
     * @param password   密码
     * @param phoneVerify  手机验证码
     */
    public void accountRegisterByPhoneNum(String phoneNum, String password, String phoneVerify, Integer phoneVerifyHttpStatus, SimpleLoadListener listener) {
        checkUser(listener, user -> mQvAPI.accountRegisterByPhoneNum(phoneNum, password, phoneVerify, phoneVerifyHttpStatus, listener), false, 0, 3);
    }

    public void accountUnregisterSendVerifyCode(boolean isPhone, SimpleLoadListener listener) {
        // isPhone chooses between the same two channel strings used for registration codes.
        checkUser(listener, user -> mQvAPI.accountUnregisterSend(isPhone ? "auth-mobile" : "auth-email", listener),
            false, 0, 3);
    }


    /**
     * 用户注销
     *
     * @param password 密码
     * @param listener 回调
     */
    public void accountUnregister(String password, SimpleLoadListener listener) {
        // On success the device shadow is stopped before the listener hears about it; on failure
        // nothing local changes.
        checkUser(listener, user -> mQvAPI.accountUnregister(password, ret -> {
            if (ret == 0) {
                QvShadowHelper.INSTANCE.stopDeviceShadow();
            }
            listener.onResult(ret);
        }), false, 0, 3);
    }

    /**
     * 用户退出登录
     *
     * @param listener 回调
     */
    public void loginOut(SimpleLoadListener listener) {
        // In no-login mode with no saved user name, there is no server session to end, so local
        // state is cleared and 0 is reported at once.
        if(SDKConfig.isNoLoginMode() && TextUtils.isEmpty(SpUtil.getInstance().getNoLoginUserName())){
            clearLoginInfo();
            listener.onResult(0);
            return;
        }
        // Local login data is cleared only after the server confirms logout with 0; on failure the
        // SDK stays logged in and the code is passed on.
        checkUser(listener, user -> mQvAPI.loginOUt(ret -> {
            if (ret == 0) {
                clearLoginInfo();
            }
            listener.onResult(ret);
        }), false);
    }

    /**
     * Clears the user in both auth holders first, then the device registry, checked device list,
     * logout state, device state queries and the device SDK's cache.
     */
    private void clearLoginInfo() {
        QvUserAuthCore.getInstance().cleanQvUser();
        QvAuthManager.getInstance().cleanQvUser();
        QvVariates.cleanAll();
        SDKVariates.clearCheckedDevUidList();
        QvUserHelper.getInstance().setLogoutRet();
        QvCore.getInstance().clearDevStateQuery();
        QvDeviceSDK.getInstance().clean();
    }

    public void authorizeTokenLogin(String id, String password, LoadListener<QvUser> listener) {
        checkUser(listener, user -> mQvAPI.authorizeTokenLogin(id, password, listener),
            false,
            0, 3);
    }

    /**
     * 创建第三方token
     *
     * @param thirdUserName 第三方用户名
     * @param listener      回调
     */
    public void thirdCreateToken(String thirdUserName, LoadListener<QvUserToken> listener) {
        // An empty user name is rejected with ERROR_AUTH_MODE before any request; the name is
        // Base64-encoded from its platform-default bytes.
        checkUser(listener, user -> {
            if (TextUtils.isEmpty(thirdUserName)) {
                listener.onResult(new QvResult<>(ERROR_AUTH_MODE));
                return;
            }
            // A fresh random nonce is sent with the request and returned inside the QvUserToken,
            // together with the server's token and the plain user name.
            String nonce = UUID.randomUUID().toString();
            mQvAPI.thirdCreateToken(id3, Base64.encode(thirdUserName.getBytes()), nonce, ret -> {
                if (ret.getCode() == 0) {
                    QvResult<QvUserToken> result = new QvResult<>(ret.getCode());
                    result.setResult(new QvUserToken(ret.getResult(), nonce, thirdUserName));
                    listener.onResult(result);
                } else {
                    listener.onResult(new QvResult<>(ret.getCode()));
                }
            });
        }, false, 2);
    }

    /**
     * 使用第三方账号登录获取token
     *
     * @param username 第三方账户名
     * @param token    第三方token
     * @param password 密码
     * @param listener 回调
     */
    public void thirdSetToken(String username, String token, String password, LoadListener<QvUser> listener) {
        checkUser(listener, user -> {
            // All three values must be non-empty; the login itself then receives the
            // Base64-encoded user name, the password and LOGIN_TYPE_QV.
            if (TextUtils.isEmpty(username) || TextUtils.isEmpty(token) || TextUtils.isEmpty(password)) {
                listener.onResult(new QvResult<>(ERROR_AUTH_MODE));
                return;
            }
            mQvAPI.userLogin(Base64.encode(username.getBytes()), password, LOGIN_TYPE_QV, listener);
        }, 2);

    }

    /**
     * 获取当前用户信息
     */
    public QvUser getUserInfo() {
        // Returns the cached user object directly; changes made to it affect the SDK's own copy.
        return QvVariates.getUser();
    }

    /**
     * 用户登陆
     *
     * @param loginName          登录账号（邮箱、手机号、用户名）
     * @param pwd                密码
     * @param listener           回调
     * @param loginType          登录方式（QvOpenSDK#LOGIN_TYPE_QV或者QvOpenSDK#LOGIN_TYPE_THIRD）
     * @param thirdAccountSource 第三方账号来源，用于标记QvOpenSDK#LOGIN_TYPE_THIRD这种登录方式所属
     */
    public void userLogin(String loginName, String pwd, int loginType, String thirdAccountSource, LoadListener<QvUser> listener) {
        // The third-party tag is stored before checkUser is called, so it is replaced on every
        // login attempt.
        SDKVariates.thirdPartyAccountTag = thirdAccountSource;
        checkUser(listener, user -> mQvAPI.userLogin(loginName, pwd, loginType, listener), false,
                0, 3);
    }

    public void accountRegisterByEmail(String email, String password, String emailVerify, String thirdAccountSource, SimpleLoadListener listener) {
        accountRegisterByEmail(email, password, emailVerify, thirdAccountSource, null, listener);
    }

    public void accountRegisterByEmail(String email, String password, String emailVerify, String thirdAccountSource, Integer emailVerifyHttpStatus, SimpleLoadListener listener) {
        // The account type argument is 0 when no third-party source is given and 2 otherwise.
        checkUser(listener, user -> mQvAPI.accountRegisterByEmail(TextUtils.isEmpty(thirdAccountSource) ? 0 : 2, email, password, emailVerify, thirdAccountSource, emailVerifyHttpStatus, listener),
                false,
                0, 3);
    }


    /**
     * 免登录模式初始化
     *
     * @param listener 回调
     */
    public void noLoginInit(SimpleLoadListener listener) {
        // With no saved no-login user name, only the address query runs and 0 is reported;
        // otherwise the saved credentials log in and only the result code is forwarded.
        checkUser(listener, user -> {
            String userName = SpUtil.getInstance().getNoLoginUserName();
            String password = SpUtil.getInstance().getNoLoginPassword();
            if(TextUtils.isEmpty(userName)){
                SDKVariates.getCompatManager().queryAddress();
                listener.onResult(0);
            }else{
                mQvAPI.userLogin(userName, password, LOGIN_TYPE_QV, ret -> {
                    LogUtil.i("no login ret = " + ret.getCode());
                    listener.onResult(ret.getCode());
                });
            }
        }, false, 1);
    }

    /**
     * 绑定设备
     *
     * @param deviceId   设备id
     * @param name       设备名
     * @param verifyCode 验证码（注册后产生）
     * @param listener   回调
     */
    public void bindDevice(String deviceId, String name, String verifyCode, LoadListener<QvDevice> listener) {
        bindDevice(deviceId, name, verifyCode, "", listener);
    }

    public void bindDevice(String deviceId, String name, String verifyCode, String resetCode, LoadListener<QvDevice> listener) {
        // A successful bind marks the device as cloud type 1 and not shared, registers it and
        // subscribes its shadow; the listener always gets the server's result unchanged.
        mQvAPI.bindDevice(deviceId, name, verifyCode, resetCode, ret -> {
            if (ret.getCode() == 0) {
                QvDevice device = ret.getResult();
                device.setCloudType(1);
                device.setFromShare(0);
                QvVariates.addDevice(device);
                QvShadowHelper.INSTANCE.subscribeDeviceShadow(device);
            }
            listener.onResult(ret);
        });
    }

    /**
     * 绑定HS设备
     *
     * @param device   设备
     * @param listener 回调
     */
    public void bindHsDevice(QvDevice device, SimpleLoadListener listener) {
        checkUser(listener, user -> {
            // A channel count of 0 or less is sent as 1; for example a device created with
            // channelNum 0 binds with 1.
            if (device.getChannelNum() <= 0) {
                device.setChannelNum(1);
            }
            mQvAPI.bindHsDevice(device, listener);
        }, 0);
    }

    /**
     * 更新HS设备信息
     *
     * @param device   设备
     * @param listener 回调
     */
    public void updateHsDevice(QvDevice device, SimpleLoadListener listener) {
        // The same channel coercion runs in both modes, so the caller's device object is changed
        // before any save.
        if (device.getChannelNum() <= 0) {
            device.setChannelNum(1);
        }
        if (SDKConfig.isNoLoginMode()) {
            // No-login mode looks up the saved row by uid with type 1; with no row it reports -1
            // and changes nothing.
            QvDeviceBean deviceBean = QvDeviceBean_Table.query(device.getUmid(), 1);
            if (deviceBean == null) {
                LogUtil.e("not found device: " + device.getUmid());
                listener.onResult(-1);
            } else {
                deviceBean.setModel(device.getModel());
                deviceBean.setAbilityInfo(device.getTransparentBasedata());
                deviceBean.setUserName(device.getUsername());
                deviceBean.setPassword(device.getPassword());
                deviceBean.setChannelNum(device.getChannelNum());
                deviceBean.update();
                // After the row is saved, the registered copy is updated and the change listener
                // is told; the server path below updates the copy but does not notify.
                updateLocalHsDevice(device);
                notifyDeviceInfoChange(device);
                listener.onResult(0);
            }
        } else {
            checkUser(listener, user -> mQvAPI.updateHsDevice(device, ret -> {
                if (ret == 0) {
                    updateLocalHsDevice(device);
                }
                listener.onResult(ret);
            }), 0);
        }
    }

    /**
     * Does nothing when the device is not registered; the channel list is rebuilt only when the
     * channel count changed, so existing channel objects survive other edits.
     */
    private void updateLocalHsDevice(QvDevice device) {
        QvDevice localDevice = QvVariates.getDirectDevice(device.getUmid());
        if (localDevice != null) {
            LogUtil.d("update sdk device info: " + device.getUmid());
            localDevice.setModel(device.getModel());
            localDevice.setTransparentBasedata(device.getTransparentBasedata());
            localDevice.setUsername(device.getUsername());
            localDevice.setPassword(device.getPassword());
            if (localDevice.getChannelNum() != device.getChannelNum()) {
                localDevice.setChannelNum(device.getChannelNum());
                localDevice.setChannelList(QvDeviceHelper.getInstance().generateChannelInfo(localDevice));
            }
        }
    }

    /**
     * 添加设备(局域网)
     *
     * @param uid      设备uid
     * @param ip       设备地址，域名或IP
     * @param password 密码
     */
    public void setLocalDevice(String uid, String ip, String password) {
        // Default stream port 34567 and HTTP port 443.
        setLocalDevice(uid, ip, password, 34567, 443);
    }

    /**
     * 添加设备(局域网)
     *
     * @param uid      设备uid
     * @param ip       设备地址，域名或IP
     * @param password 密码
     * @param port     流端口
     * @param httpPort http端口
     */
    public void setLocalDevice(String uid, String ip, String password, int port, int httpPort) {
        // Uses an empty name, the IP as given, user name "adminapp2" and the IPD handling for the
        // password.
        setLocalDevice("", uid, ip, "adminapp2", true, password, port, httpPort);
    }

    public void setLocalDevice(QvDevice device) {
        if (device == null) {
            return;
        }
        // An IPD here is any non-HS device; its plain password comes from the auth code, while HS
        // devices pass their stored password.
        boolean isIpd = !device.isHsDevice();
        String password = isIpd ? device.getAuthCode() : device.getPassword();
        // The device's uid is passed for both the uid and the address, so its own IP field is not
        // used for these devices.
        setLocalDevice(device.getDevName(), device.getUmid(), device.getUmid(), device.getUsername(),
            isIpd, password, device.getPort(), device.getCgiPort(), device.getChannelNum(), device.getTransparentBasedata());
    }

    public void setLocalDeviceList(List<QvDevice> deviceList) {
        // A null list is ignored, and null entries are skipped by the single-device form.
        if (deviceList == null) {
            return;
        }
        for (QvDevice device : deviceList) {
            setLocalDevice(device);
        }
    }

    /**
     * 添加设备(局域网)
     *
     * @param devName  设备名称
     * @param uid      设备uid
     * @param ip       设备地址，域名或IP
     * @param username 用户名
     * @param isIpd    是否是ipd设备
     * @param password 密码
     * @param port     流端口(填写设备端口号，默认34567)
     * @param httpPort http端口
     */
    public void setLocalDevice(String devName, String uid, String ip, String username, boolean isIpd,
                               String password, int port, int httpPort) {
        // Defaults to one channel and empty ability data.
        setLocalDevice(devName, uid, ip, username, isIpd, password, port, httpPort, 1, "");
    }

    public void setLocalDevice(String devName, String uid, String ip, String username, boolean isIpd,
                               String password, int port, int httpPort, int channelNum, String transData) {
        QvDevice device = new QvDevice();
        device.setDevName(devName);
        device.setUmid(uid);
        device.setIp(ip);
        device.setUsername(username);
        // For an IPD, the plain password is kept as the auth code and the stored password is its
        // SHA-256 with the SHA flag set, under cloud type 1; other devices keep the password as
        // given, under cloud type 2.
        if (isIpd) {
            device.setAuthCode(password);
            password = QvEncrypt.sha256(password);
            device.setPasswordSHA256(1);
            device.setCloudType(1);
        } else {
            device.setCloudType(2);
        }
        device.setPassword(password);
        device.setPort(port);
        device.setCgiPort(httpPort);
        device.setChannelNum(channelNum);
        // A channel list is built only for two or more channels, numbered from 1; for example name
        // "Cam" with 3 channels gives "Cam:1", "Cam:2" and "Cam:3".
        if (channelNum > 1) {
            List<QvDevice.Channel> channelList = new ArrayList<>(channelNum);
            for (int i = 1; i <= channelNum; i++) {
                String name = devName + ":" + i;
                channelList.add(new QvDevice.Channel(i, name));
            }
            device.setChannelList(channelList);
        }
        device.setTransparentBasedata(transData);
        // Such devices are only registered in memory and marked local, with no QvDeviceBean row,
        // so they must be set again after each launch.
        device.setLocalMode(true);
        QvVariates.addDevice(device);
    }

    /**
     * 解绑设备
     *
     * @param deviceId 设备id
     * @param listener 回调
     */
    public void unbindDevice(String deviceId, SimpleLoadListener listener) {
        // An unknown uid fails inside checkDevice; after a successful unbind it clears the
        // device's ports, fisheye OSD cache, checked state, pending revert tasks and shadow
        // subscription before answering.
        checkDevice(deviceId, listener, (qdi, device, cb) -> {
            mQvAPI.unbindDevice(device, device.isShareDevice(), ret ->
            {
                if (ret == 0) {
                    NetworkPortUtil.resetPort(deviceId);
                    QvCacheSpUtil.getInstance().removeFishEyeOsd(deviceId);
                    SDKVariates.removeCheckedDevUid(deviceId);
                    QvTaskRevertManager.getInstance().cancel(deviceId);
                    QvShadowHelper.INSTANCE.unSubscribeDeviceShadow(device);
                }
                listener.onResult(ret);
            });
        });
    }

    /**
     * 设备获取绑定状态
     *
     * @param deviceId 设备id
     * @param listener 回调
     */
    public void getDeviceBindStatus(String deviceId, LoadListener<Integer> listener) {
        // Defaults to the per-user bind status, not the total.
        getDeviceBindStatus(deviceId, false, listener);
    }

    /**
     * 设备获取绑定状态
     *
     * @param deviceId 设备id
     * @param total    总绑定数
     * @param listener 回调
     */
    public void getDeviceBindStatus(String deviceId, boolean total, LoadListener<Integer> listener) {
        getDeviceBindStatusEx(deviceId, total, result -> {
            if (result.retSuccess()) {
                // The full bind info is reduced to 1 when the upper limit is reached and 0
                // otherwise; an error keeps its code with no value.
                listener.onResult(new QvResult<>(Integer.valueOf(result.getResult().isUpperLimit() ? 1 : 0)));
            } else {
                listener.onResult(new QvResult<>(result.getCode()));
            }
        });
    }

    /**
     * 设备获取绑定状态，返回完整绑定信息
     *
     * @param deviceId 设备id
     * @param total    总绑定数
     * @param listener 回调
     */
    public void getDeviceBindStatusEx(String deviceId, boolean total, LoadListener<QvDeviceBindInfo> listener) {
        // total selects query type 2, otherwise type 1.
        getDeviceBindStatusEx(deviceId, total ? 2 : 1, listener);
    }

    public void getDeviceBindStatusEx(String deviceId, int type, LoadListener<QvDeviceBindInfo> listener) {
        // No-login mode answers at once with fixed success info and makes no server call.
        if (SDKConfig.isNoLoginMode()) {
            //mock bind info
            QvDeviceBindInfo deviceBindInfo = new QvDeviceBindInfo(false, 0, 1, false);
            listener.onResult(new QvResult<>(0, deviceBindInfo));
        } else {
            mQvAPI.getDeviceBindStatus(deviceId, type, listener);
        }
    }

    /**
     * 修改设备名
     *
     * @param uid      设备id
     * @param devName  新设备名称
     * @param listener 回调
     */
    public void deviceModifyName(String uid, String devName, SimpleLoadListener listener) {
        checkDevice(uid, listener, (qdi, device, cb) -> {
            // Local devices, and HS or LT devices in no-login mode, are renamed without the
            // server: LT first through compat manager 2, with the local name changed only on 0;
            // the rest are renamed at once and report 0.
            if (device.isLocalMode() || (SDKConfig.isNoLoginMode() && (device.isHsDevice() || device.isLtDevice()))) {  //本地设备或免登录模式下只修改本地信息
                if (device.isLtDevice()) {
                    SDKVariates.getCompatManager2().modifyDeviceName(device, devName, ret -> {
                        if (ret == 0) {
                            modifyLocalName(device, devName);
                        }
                        listener.onResult(ret);
                    });
                } else {
                    modifyLocalName(device, devName);
                    listener.onResult(0);
                }
            } else {
                mQvAPI.deviceModifyName(uid, devName, device.isShareDevice(), device.getDeviceCloudTypeInfo(), listener);
            }
        });
    }

    /**
     * The in-memory name always changes; the saved row changes only if one exists, which is not
     * the case for devices added by setLocalDevice.
     */
    private void modifyLocalName(QvDevice device, String devName) {
        device.setDevName(devName);
        QvDeviceBean deviceBean = QvDeviceBean_Table.query(device);
        if (deviceBean != null) {
            deviceBean.setName(devName);
            deviceBean.update();
        }
    }


    /**
     * 获取设备动态秘钥
     *
     * @param deviceId 设备id
     * @param listener 回调
     */
    public void getDeviceDynamicPwd(String deviceId, SimpleLoadListener listener) {
        mQvAPI.getDeviceDynamicPwd(deviceId, listener);
    }

    /**
     * 获取设备列表
     *
     * @param listener 回调
     */
    public QvObservable getDeviceList(LoadListener<List<QvDevice>> listener) {
        // The observable is returned at once: if it is stopped before the user check finishes, no
        // request is sent; otherwise its stop is wired to the request handle's stop.
        QvObservable observable = new QvObservable();
        LoadListener<List<QvDevice>> merging = result -> {
            // The API's result (or a failed user check) comes here: local devices are merged into
            // it before it is cached. The cache is only replaced on success, but the listener is
            // answered either way.
            QvDeviceListHelper.dealWithLocalDevice(result);

            if (result.retSuccess()) {
                QvVariates.setDeviceList(result.getResult());
            }

            listener.onResult(result);

        };
        checkUser(merging, user -> {
            if (observable.isStop()) {
                return;
            }
            observable.setStopListener(mQvAPI.getDeviceList((result) -> dealWithCallback(merging, result))::stop);
        });
        return observable;
    }

    public QvObservable getDeviceListWithCloudDoorbell(LoadListener<Pair<List<QvDevice>, List<QvLicenseInfo>>> listener) {
        QvObservable observable = new QvObservable();
        LoadListener<List<QvDevice>> merging = result -> {
            QvDeviceListHelper.dealWithLocalDevice(result);

            if (result.retSuccess()) {
                QvVariates.setDeviceList(result.getResult());
            }

            // The merged list carries no license list, so the second part of the pair is null.
            listener.onResult(new QvResult<>(result.getCode(), new Pair<>(result.getResult(), null)));

        };
        checkUser(merging, user -> {
            if (observable.isStop()) {
                return;
            }
            // Only the first part of the API's pair, the device list, goes on to the merging
            // listener; a null result becomes a null list.
            observable.setStopListener(mQvAPI.getDeviceListWithCloudDoorbell(result -> dealWithCallback(merging,
                    new QvResult<>(result.getCode(), result.getResult() == null ? null : result.getResult().getFirst())))::stop);
        });
        return observable;
    }

    /**
     * 获取设备在线状态
     *
     * @param deviceId 设备id
     * @param listener 回调
     */
    public void getDeviceOnlineStatus(String deviceId, SimpleLoadListener listener) {
        mQvAPI.getDeviceOnlineStatus(deviceId, listener);
    }

    public void getDeviceStatusByShadow(String deviceId, LoadListener<QvMqttDeviceShadowMessage> listener) {
        QvShadowHelper.INSTANCE.getDeviceShadowInfo(deviceId, listener);
    }

    /**
     * 直接获取设备在线状态
     *
     * @param deviceId 设备id
     * @return 设备在线状态
     */
    public int getDeviceOnlineStatusDirect(String deviceId) {
        // Synchronous, unlike the callback-based status query above.
        return mQvAPI.getDeviceOnlineStatusDirect(deviceId);
    }

    /**
     * 获取局域网在线的设备
     *
     * @param listener 回调
     */
    public void getLanOnlineDevice(final LoadListener<List<QvDevice>> listener) {
        mQvAPI.getLanOnlineDevice(listener);
    }

    /**
     * 获取局域网在线设备信息
     *
     * @param listener 回调
     */
    public void getLanOnlineDeviceInfo(final LoadListener<List<QvLanSearchInfo>> listener) {
        mQvAPI.getLanOnlineDeviceInfo(listener);
    }

    /**
     * 获取局域网在线设备信息
     *
     * @param listener 回调
     */
    public void getItemLanOnlineDeviceInfo(final int searchType, final Set<String> searchSet, final LoadListener<List<QvLanSearchInfo>> listener) {
        mQvAPI.getItemLanOnlineDeviceInfo(searchType, searchSet, listener);
    }

    /**
     * 获取报警状态
     *
     * @param deviceId 设备id
     * @param listener 回调
     */
    public void getAlarmStatus(String deviceId, LoadListener<QvAlarmStatus> listener) {
        getAlarmStatus(deviceId, null, listener);
    }

    /**
     * 获取报警状态
     *
     * @param deviceId 设备id
     * @param listener 回调
     */
    public void getAlarmStatus(String deviceId, Integer channelNo, LoadListener<QvAlarmStatus> listener) {
        // LT devices in no-login mode are read through compat manager 2; everything else is read
        // from the alarm API by uid.
        checkDevice(deviceId, listener, (qdi, device, cb) -> {
            if (device.isLtDevice() && SDKConfig.isNoLoginMode()) {
                SDKVariates.getCompatManager2().getAlarmStatus(device, device.isShareDevice(), channelNo, listener);
            } else {
                mQvAlarmAPI.getAlarmStatus(deviceId, device.isShareDevice(), channelNo, listener);
            }
        });
    }

    /**
     * 设置报警状态
     *
     * @param deviceId    设备id
     * @param alarmStatus 报警状态
     * @param listener    回调
     */
    public void setAlarmStatus(String deviceId, QvAlarmStatus alarmStatus, SimpleLoadListener listener) {
        setAlarmStatus(deviceId, null, alarmStatus, listener);
    }

    /**
     * 设置报警状态
     *
     * @param deviceId    设备id
     * @param channelNo   设备通道号
     * @param alarmStatus 报警状态
     * @param listener    回调
     */
    public void setAlarmStatus(String deviceId, Integer channelNo, QvAlarmStatus alarmStatus, SimpleLoadListener listener) {
        // The setting path gives the alarm API the device object rather than its uid.
        checkDevice(deviceId, listener, (qdi, device, cb) ->
        {
            if (device.isLtDevice() && SDKConfig.isNoLoginMode()) {
                SDKVariates.getCompatManager2().setAlarmStatus(device, device.isShareDevice(), channelNo, alarmStatus, listener);
            } else {
                mQvAlarmAPI.setAlarmStatus(device, device.isShareDevice(), channelNo, alarmStatus, listener);
            }
        });
    }

    public void getSubDeviceAlarmStatus(String deviceId, Integer channelNo, String subUid, LoadListener<QvAlarmStatus> listener) {
        checkDevice(deviceId, listener, (qdi, device, cb) ->
                {
                    // The compat path queries only the parent device and channel; subUid is used
                    // only on the server path.
                    if (device.isLtDevice() && SDKConfig.isNoLoginMode()) {
                        SDKVariates.getCompatManager2().getAlarmStatus(device, device.isShareDevice(), channelNo, listener);
                    } else {
                        mQvAlarmAPI.getSubDeviceAlarmStatus(deviceId, device.isShareDevice(), channelNo, subUid, listener);
                    }
                }
        );
    }

    public void setSubDeviceAlarmStatus(String deviceId, Integer channelNo, String subUid, QvAlarmStatus alarmStatus, SimpleLoadListener listener) {
        checkDevice(deviceId, listener, (qdi, device, cb) ->
        {
            if (device.isLtDevice() && SDKConfig.isNoLoginMode()) {
                SDKVariates.getCompatManager2().setAlarmStatus(device, device.isShareDevice(), channelNo, alarmStatus, listener);
            } else {
                mQvAlarmAPI.setSubDeviceAlarmStatus(device, device.isShareDevice(), channelNo, subUid, alarmStatus, listener);
            }
        });
    }

    /**
     * 获得子设备列表
     *
     * @param uidList  父设备id
     * @param listener 回调
     */
    public void getSubDeviceList(List<String> uidList, LoadListener<List<QvDeviceAttachmentInfo>> listener) {
        // A null type list is passed on.
        getSubDeviceList(uidList, null, listener);
    }

    public void getSubDeviceList(List<String> uidList, List<Integer> subDeviceTypeList, LoadListener<List<QvDeviceAttachmentInfo>> listener) {
        // The API result goes through dealWithCallback before it reaches the caller.
        checkUser(listener, user -> mQvAPI.getSubDeviceList(uidList, subDeviceTypeList, (result) -> dealWithCallback(listener, result)));
    }

    /**
     * 设置子设备可见性
     *
     * @param uid        父设备
     * @param subDevices 子设备
     * @param listener   回调
     */
    public void setSubDeviceVisibility(String uid, List<QvDeviceAttachmentInfo.SubDevice> subDevices, SimpleLoadListener listener) {
        checkUser(listener, user -> mQvAPI.setSubDeviceVisibility(uid, subDevices, listener));
    }


    /**
     * 设备获取声光告警开关状态
     *
     * @param queryDeviceContent 查询内容
     * @param listener           回调
     */
    public void queryAlarmDeviceOpenStatus(AlarmQueryDeviceContent queryDeviceContent, LoadListener<QvAlarmQueryDeviceConfig> listener) {
        // Sent without a user check; the next method does the same.
        mQvAlarmAPI.queryAlarmDeviceStatus(queryDeviceContent, listener);
    }

    /**
     * 设备设置声光告警开关状态
     *
     * @param alarmDeviceContent 设置内容
     * @param listener           回调
     */
    public void settingAlarmDeviceOpenStatus(AlarmQueryDeviceContent alarmDeviceContent, LoadListener<Integer> listener) {
        mQvAlarmAPI.settingAlarmDeviceStatus(alarmDeviceContent, listener);
    }

    /**
     * 获取告警列表
     *
     * @param deviceUid 设备id
     * @param page      页码数
     * @param pageSize  页的长度
     * @param startTime 开始时间
     * @param endTime   结束时间
     * @param alarmType 告警类型
     * @param listener  回调
     */
    public void getAlarmList(String deviceUid, int page, int pageSize, String startTime, String endTime, String alarmType, LoadListener<QvAlarmMsg> listener) {
        // The same listener receives both a failed user check and the API result; with compat
        // manager 2 active, success is handed to handleAlarmList to be combined with compat
        // alarms.
        LoadListener<QvAlarmMsg> alarmListener = alarmResult -> {
            if (SDKVariates.getCompatManager2().isCompat()) {
                if (alarmResult.retSuccess()) {
                    SDKVariates.getCompatManager2().handleAlarmList(deviceUid, page, pageSize, startTime, endTime, alarmType, alarmResult.getResult(), listener);
                } else if (alarmResult.getCode() == -10014) {
                    QvAlarmMsg msg = new QvAlarmMsg();
                    msg.setList(new ArrayList<>());
                    msg.setMaxId("1");
                    SDKVariates.getCompatManager2().handleAlarmList(deviceUid, page, pageSize, startTime, endTime, alarmType, msg, listener);
                } else {
                    listener.onResult(alarmResult);
                }
            } else {
                listener.onResult(alarmResult);
            }
        };
        checkUser(alarmListener,
                user -> mQvAlarmAPI.getAlarmList(deviceUid, page, pageSize, startTime, endTime, alarmType, alarmListener));
    }

    /**
     * Same flow as the overload above, with a paging direction passed to the server query.
     */
    public void getAlarmList(String deviceUid, int page, int pageSize, String startTime, String endTime, String alarmType, Integer direction, LoadListener<QvAlarmMsg> listener) {
        LoadListener<QvAlarmMsg> alarmListener = alarmResult -> {
            if (SDKVariates.getCompatManager2().isCompat()) {
                if (alarmResult.retSuccess()) {
                    SDKVariates.getCompatManager2().handleAlarmList(deviceUid, page, pageSize, startTime, endTime, alarmType, alarmResult.getResult(), listener);
                } else if (alarmResult.getCode() == -10014) {
                    QvAlarmMsg msg = new QvAlarmMsg();
                    msg.setList(new ArrayList<>());
                    msg.setMaxId("1");
                    SDKVariates.getCompatManager2().handleAlarmList(deviceUid, page, pageSize, startTime, endTime, alarmType, msg, listener);
                } else {
                    listener.onResult(alarmResult);
                }
            } else {
                listener.onResult(alarmResult);
            }
        };
        checkUser(alarmListener,
                user -> mQvAlarmAPI.getAlarmList(deviceUid, page, pageSize, startTime, endTime, alarmType, direction, alarmListener));
    }

    public void getAlarmList(String uidGroup, int page, int rows, List<String> uidList, List<String> keywords, String alarmStartTime, String alarmEndTime, Integer direction, List<String> alarmTypes, LoadListener<QvAlarmMsg> listener) {
        // The grouped-query overloads go straight to the alarm API with no compat merging.
        checkUser(listener, user -> mQvAlarmAPI.getAlarmList(uidGroup, page, rows, uidList, keywords, alarmStartTime, alarmEndTime, direction, alarmTypes, listener));
    }

    public void getAlarmList(String uidGroup, int page, int rows, List<String> uidList, List<String> keywords, String alarmStartTime, String alarmEndTime, Integer direction, LoadListener<QvAlarmMsg> listener) {
        checkUser(listener, user -> mQvAlarmAPI.getAlarmList(uidGroup, page, rows, uidList, keywords, alarmStartTime, alarmEndTime, direction, listener));
    }

    public void getAlarmList(String uidGroup, int page, int rows, List<String> uidList, List<String> keywords, String alarmStartTime, String alarmEndTime, LoadListener<QvAlarmMsg> listener) {
        checkUser(listener, user -> mQvAlarmAPI.getAlarmList(uidGroup, page, rows, uidList, keywords, alarmStartTime, alarmEndTime, listener));
    }

    /**
     * 删除报警
     *
     * @param ids      告警id列表
     * @param listener 回调
     */
    public void deleteAlarmRecord(final List<String> ids, SimpleLoadListener listener) {
        // Deletes by id on the server only, without compat handling; deleteAlarmRecordEx splits
        // ids by cloud type.
        checkUser(listener, user -> mQvAlarmAPI.deleteAlarmRecord(ids, listener));
    }

    /**
     * With compat active, both 0 and -10014 are reported as 0, so a later compat step still runs.
     */
    private void deleteAlarmRecordFromService(List<String> itemIds, SimpleLoadListener listener) {
        if (SDKVariates.getCompatManager2().isCompat()) {
            SimpleLoadListener loadListener = ret -> {
                if (ret == -10014 || ret == 0) {
                    listener.onResult(0);
                } else {
                    listener.onResult(ret);
                }
            };
            checkUser(loadListener, user -> mQvAlarmAPI.deleteAlarmRecord(itemIds, loadListener));
        } else {
            checkUser(listener, user -> mQvAlarmAPI.deleteAlarmRecord(itemIds, listener));
        }
    }

    public void deleteAllAlarmRecord(SimpleLoadListener listener) {
        // Empty uid, start and end strings are passed to the server and, with compat, to compat
        // manager 2.
        deleteAllAlarmRecord("", "", "", listener);
    }

    public void deleteAllAlarmRecord(String deviceUid, String startTime, String endTime, SimpleLoadListener listener) {
        SimpleLoadListener deleteAlarmListener = res -> {
            if (SDKVariates.getCompatManager2().isCompat()) {
                // With compat active, a server result of 0 or -10014 passes the same filters to
                // compat manager 2, whose result then answers the caller; other codes end the
                // chain.
                if (res == 0 || res == -10014) {
                    SDKVariates.getCompatManager2().deleteAllAlarmRecord(deviceUid, startTime, endTime, listener);
                } else {
                    listener.onResult(res);
                }
            } else {
                listener.onResult(res);
            }
        };
        checkUser(deleteAlarmListener, user -> mQvAlarmAPI.deleteAllAlarmRecord(deviceUid, startTime, endTime, deleteAlarmListener));
    }

    /**
     * 删除告警记录
     *
     * @param alarmList 告警列表
     * @param listener  回调
     */
    public void deleteAlarmRecordEx(List<QvAlarmMsgItem> alarmList, SimpleLoadListener listener) {
        // With compat active, items with cloud type 3 are deleted by alarm id through compat
        // manager 2 and the rest by id on the server, server first; for example two type-3 items
        // and one other send one id to the server, then two alarm ids to compat.
        if (SDKVariates.getCompatManager2().isCompat()) {
            List<String> itemIdList = new ArrayList<>();
            List<String> itemAlarmIds = new ArrayList<>();
            for (QvAlarmMsgItem item : alarmList) {
                if (item.getCloudType() == 3) {
                    itemAlarmIds.add(item.getAlarmId());
                } else {
                    itemIdList.add(item.getId());
                }
            }
            if (!itemIdList.isEmpty()) {
                deleteAlarmRecordFromService(itemIdList, ret -> {
                    // The compat deletion runs only after the server part returns 0 and there are
                    // type-3 items; otherwise the server code is the answer.
                    if (ret == 0 && !itemAlarmIds.isEmpty()) {
                        SDKVariates.getCompatManager2().deleteAlarmRecord(itemAlarmIds, listener);
                    } else {
                        listener.onResult(ret);
                    }
                });
            } else {
                // With no server items, the compat deletion runs directly, even with an empty
                // alarm id list.
                SDKVariates.getCompatManager2().deleteAlarmRecord(itemAlarmIds, listener);
            }
        } else {
            // Without compat, every item is deleted on the server by its id.
            List<String> itemIdList = new ArrayList<>(alarmList.size());
            for (QvAlarmMsgItem item : alarmList) {
                itemIdList.add(item.getId());
            }
            deleteAlarmRecordFromService(itemIdList, listener);
        }
    }

    /**
     * 设置报警记录读状态
     *
     * @param idList   id列表
     * @param listener 回调
     */
    public void setAlarmReadList(List<String> idList, SimpleLoadListener listener) {
        // Read flags are sent to the server only; the push time and push state calls below follow
        // the same user check and pass-through.
        checkUser(listener, user -> mQvAlarmAPI.setAlarmReadList(idList, listener));
    }

    /**
     * 获取消息接收时间段
     *
     * @param listener 回调
     */
    public void getAlarmPushTime(LoadListener<List<String>> listener) {
        checkUser(listener, user -> mQvAlarmAPI.getAlarmPushTime(listener));
    }

    /**
     * 设置消息接收时间段
     *
     * @param begin    开始时间
     * @param end      结束时间
     * @param listener 回调
     */
    public void setAlarmPushTime(String begin, String end, SimpleLoadListener listener) {
        checkUser(listener, user -> mQvAlarmAPI.setAlarmPushTime(begin, end, listener));
    }

    /**
     * 设置消息接收状态
     *
     * @param downInfo 消息接收状态
     * @param listener 回调
     */
    public void setAlarmPushResState(QvAlarmPushStateInfo downInfo, SimpleLoadListener listener) {
        checkUser(listener, user -> mQvAlarmAPI.setAlarmPushResState(downInfo, listener));
    }

    /**
     * 获取消息接收状态
     *
     * @param listener 回调
     */
    public void getAlarmPushResState(LoadListener<QvAlarmPushStateInfo> listener) {
        checkUser(listener, user -> mQvAlarmAPI.getAlarmPushResState(listener));
    }

    /**
     * 设置录像告警状态值
     *
     * @param state    录像状态
     * @param list     状态列表
     * @param listener 回调
     */
    public void setAlarmRecordState(int state, List<AlarmSetRecordStateReqContent.Record> list, SimpleLoadListener listener) {
        if (SDKVariates.getCompatManager2().isCompat()) {
            List<AlarmSetRecordStateReqContent.Record> recordList = new ArrayList<>();
            // Records with cloud type 3 are removed from the caller's list through its iterator,
            // so the list must be mutable, and after the call it holds only the server records.
            ListIterator<AlarmSetRecordStateReqContent.Record> it = list.listIterator();
            while (it.hasNext()) {
                AlarmSetRecordStateReqContent.Record record = it.next();
                if (record.getCloudType() == 3) {
                    recordList.add(record);
                    it.remove();
                }
            }
            // Server records are updated first; compat records follow only when the server returns
            // 0, and with no server records compat is called directly.
            if (!list.isEmpty()) {
                setServiceAlarmRecordState(state, list, ret -> {
                    if (ret == 0 && !recordList.isEmpty()) {
                        SDKVariates.getCompatManager2().setAlarmRecordState(state, recordList, listener);
                    } else {
                        listener.onResult(ret);
                    }
                });
            } else {
                SDKVariates.getCompatManager2().setAlarmRecordState(state, recordList, listener);
            }
        } else {
            setServiceAlarmRecordState(state, list, listener);
        }
    }

    private void setServiceAlarmRecordState(int state, List<AlarmSetRecordStateReqContent.Record> list, SimpleLoadListener listener) {
        // With compat active, 0 and -10014 both become 0, as in deleteAlarmRecordFromService.
        if (SDKVariates.getCompatManager2().isCompat()) {
            SimpleLoadListener loadListener = ret -> {
                if (ret != 0 && ret != -10014) {
                    listener.onResult(ret);
                } else {
                    listener.onResult(0);
                }
            };
            checkUser(loadListener, user -> mQvAlarmAPI.setAlarmRecordState(state, list, loadListener));
        } else {
            checkUser(listener, user -> mQvAlarmAPI.setAlarmRecordState(state, list, listener));
        }
    }

    /**
     * 获取视频文件保存路径
     */
    public String getAddressVideo() {
        // Returns the value given to setFilePath, or null if it was never called; the two getters
        // below behave the same.
        return addressVideo;
    }

    /**
     * 获取缩略图保存路径
     */
    public String getAddressThumbnailDir() {
        return addressThumbnailDir;
    }

    /**
     * 获取图片保存路径
     */
    public String getAddressImg() {
        return addressImg;
    }

    /**
     * 创建播放核心
     *
     * @param uid 设备id
     * @return 播放核心
     * @see QvPlayerCore
     */
    public QvPlayerCore createPlayCore(String uid) {
        // Uses channel 1.
        return createPlayCore(uid, 1);
    }

    public QvPlayerCore createPlayCore(String uid, int channelNo) {
        QvDevice device = getDevice(uid);
        if (device == null) {    //内存中无此设备时尝试使用缓存
            LogUtil.i("try to use cache");
            // A device built from the cache carries only the password, data key, password expiry,
            // auth code and protocol type, and is not registered in QvVariates.
            QvDeviceCache deviceCache = QvVariates.getDeviceCache(uid);
            if (deviceCache != null) {    //缓存存在时生成一个device对象
                device = new QvDevice();
                device.setPassword(deviceCache.getPassword());
                device.setDataEncodeKey(deviceCache.getDataEncodeKey());
                device.setPwdExpiredTime(deviceCache.getPasswordExpired());
                device.setAuthCode(deviceCache.getAuthCode());
                device.setProtocolType(deviceCache.getProtocolType());
            }
        }
        QvPlayerCore core;
        // Local devices get a direct-address core: HS devices use the user name and the channel's
        // sub-device password, other devices use the auth code; all others get a core that
        // connects by uid.
        if (device != null && device.isLocalMode()) {
            if (device.isHsDevice()) {
                core = new QvPlayerCore(device.getUmid(), device.getIp(),
                        device.getUsername(), device.getSubDevicePassword(channelNo), device.getPort(), device.getCgiPort(), channelNo);
            } else {
                String pwd = device.getAuthCode();
                core = new QvPlayerCore(device.getUmid(), device.getIp(),
                        pwd, device.getPort(), device.getCgiPort(), channelNo);
            }
        } else {
            core = new QvPlayerCore(uid, channelNo);
        }
        if (device != null) {
            int ptzProtocol;
            // HS devices use PTZ protocol 3 and skip pre-connecting talk; others use 2 when
            // protocolType is 1 and 1 otherwise, so protocolType 0 gives 1.
            if (device.isHsDevice()) {
                ptzProtocol = 3;
                core.setPreConnectTalkConnect(false);
            } else {
                ptzProtocol = device.getProtocolType() == 1 ? 2 : 1;
            }
            core.setUserName(device.getUsername());
            // The channel's password is set even on a direct-address core, and data encryption is
            // on for every non-HS device.
            core.setPassword(device.getSubDevicePassword(channelNo));
            core.setPtzProtocol(ptzProtocol);
            core.setCloudType(device.getCloudType());
            core.setIsEncryptData(!device.isHsDevice());
        }
        return core;
    }

    /**
     * 配置播放相关参数
     *
     * @param core      播放核心
     * @param uid       设备id
     * @param channelNo 通道id
     * @param stream    码流ID
     */
    public void updatePlayCore(QvPlayerCore core, String uid, int channelNo, int stream) {
        // The uid and channel are applied before the lookup, so a missing device still leaves them
        // changed on the core.
        core.setCid(uid);
        core.setChannelNo(channelNo);
        QvDevice device = getDevice(uid);
        if (device == null) {
            LogUtil.e("device not exist");
            return;
        }

        if (device.isLocalMode()) {
            // For HS devices, a saved uid field holding the text "false" selects the user-name and
            // password form of initPlayParam; otherwise the auth code is used.
            boolean noLogin = device.isHsDevice() && QvDeviceBean_Table.getUid(device.getUmid()) != null && QvDeviceBean_Table.getUid(device.getUmid()).equals("false");
            if (noLogin) {
                core.initPlayParam(true, device.getUmid(), device.getIp(),
                        device.getUsername(), device.getPassword(), device.getPort(), device.getCgiPort(), channelNo, stream);
            } else {
                String pwd = device.getAuthCode();
                core.initPlayParam(true, device.getUmid(), device.getIp(),
                        pwd, device.getPort(), device.getCgiPort(), channelNo, stream);
            }
        } else {
            // Non-local devices have IP connect mode switched off.
            core.setIsIpConnectMode(false);
        }

        int ptzProtocol;
        if (device.isHsDevice()) {
            ptzProtocol = 3;
            // HS devices get the plain device password here, not the per-channel sub-device
            // password used by createPlayCore.
            core.setUserName(device.getUsername());
            core.setPassword(device.getPassword());
            core.setPreConnectTalkConnect(false);
        } else {
            ptzProtocol = device.getProtocolType() == 1 ? 2 : 1;
        }
        core.setPtzProtocol(ptzProtocol);
        core.setCloudType(device.getCloudType());
        core.setIsEncryptData(!device.isHsDevice());
        core.setDataEncodeKey(device.getDataEncodeKey());
        core.setStream(stream);
    }

    @Deprecated
    public void updatePlayCore(QvPlayerCore core, String uid) {
        // Only the cid, password and data key are updated; the channel, stream and PTZ settings
        // are left as they are.
        QvDevice device = getDevice(uid);
        if (device == null) {
            LogUtil.e("device not exist");
            return;
        }
        core.setCid(uid);
        core.setPassword(device.getPassword());
        core.setDataEncodeKey(device.getDataEncodeKey());
    }

    /**
     * 添加设备
     *
     * @param listener 回调
     */
    public void addDevice(QvDeviceAddParam param, LoadListener<QvDevice> listener) {
        // The parameter subclass chooses the path; an unknown subclass answers ERROR_AUTH_MODE.
        if (param instanceof QvDeviceAddParam.Cloud) {
            QvDeviceAddParam.Cloud cloud = ((QvDeviceAddParam.Cloud) param);
            bindDevice(cloud.getUid(), cloud.getDeviceName(), cloud.getAuthCode(), cloud.getResetCode(), (res) -> {
                // When auto-close-push is asked for and the bind succeeds, a revert task with
                // value 1 is queued for the uid; the listener gets the bind result either way.
                if (cloud.isAutoClosePush() && res.retSuccess()) {
                    QvTaskRevertManager.getInstance().addRevertTask(cloud.getUid(), 1);
                }
                listener.onResult(res);
            });
        } else if (param instanceof QvDeviceAddParam.CloudHs) {
            QvDeviceAddParam.CloudHs hs = ((QvDeviceAddParam.CloudHs) param);
            // HS devices are built as cloud type 2, and their channel count is probed before
            // adding; a failed probe keeps the given count, and a count of 0 or less becomes 1.
            QvDevice device = new QvDevice();
            device.setUmid(hs.getUid());
            device.setDevName(hs.getDeviceName());
            device.setUsername(hs.getUserName());
            device.setPassword(hs.getPassword());
            device.setChannelNum(hs.getChannelNum());
            device.setModel(hs.getModel());
            device.setTransparentBasedata(hs.getAbilityInfo());
            device.setCloudType(2);
            QvDeviceHelper.getInstance().getChannelNum(device, channelResult -> {
                if (channelResult.getCode() == 0) {
                    LogUtil.d("getChannelNum success cgiScheme = " + device.getCgiScheme()
                            + ", cgiType = " + device.getCgiType() + ", transparentData = " + device.getTransparentBasedata()
                            + ", channelNum = " + channelResult.getResult());
                    device.getQvDeviceAbility().showInfo();
                    device.setChannelNum(channelResult.getResult());
                } else {
                    LogUtil.d("getChannelNum fail ret = " + channelResult.getCode());
                }
                if (device.getChannelNum() <= 0) {
                    device.setChannelNum(1);
                }
                addHsDevice(device, listener);
            });
        } else if (param instanceof QvDeviceAddParam.Ip) {
            QvDeviceAddParam.Ip ip = (QvDeviceAddParam.Ip) param;
            QvDevice device = new QvDevice();
            device.setDevName(ip.getDeviceName());
            if (SDKConfig.SUPPORT_IP_DEVICE_DUPLICATE_IP) {
                device.setUmid(ip.getUid() + "_" + System.currentTimeMillis());
            } else {
                device.setUmid(ip.getUid());
            }
            device.setIp(ip.getUid());
            device.setUsername(ip.getUserName());
            device.setPort(ip.getStreamPort());
            device.setHttpPort(ip.getHttpPort());
            device.setHttpsPort(ip.getHttpsPort());
            device.setChannelNum(ip.getChannelNum());
            device.setLocalMode(true);
            device.setDeviceModel(ip.getDeviceModel());
            device.setDeviceCategory(ip.getDeviceCategory());
            // Encrypted-data devices use cloud type 1, keep the plain password as the auth code,
            // force the user name "adminapp2" and store an encoded password.
            if (ip.isEncryptData()) {
                device.setCloudType(1);
                device.setAuthCode(ip.getPassword());
                device.setUsername("adminapp2");
                device.setPassword(QvEncrypt.EncodeDevicePassword(ip.getPassword()));
                addIpDevice(device, result -> {
                    if (result.retSuccess()) {
                        // After a successful add, all device info is fetched before answering, and
                        // the original add result is returned whatever that fetch gives.
                        QvDeviceSDK.getInstance().getDeviceAllInfo(device.getUmid(), allInfoResult -> {
                            listener.onResult(result);
                        });
                    } else {
                        listener.onResult(result);
                    }
                });
            } else {
                device.setCloudType(2);
                device.setPassword(ip.getPassword());
                // With background correction, the device is saved and the caller answered before
                // the probe, which may then update the saved device.
                if (ip.isBackgroundCorrectParam()) {
                    if (device.getChannelNum() <= 0) {
                        device.setChannelNum(1);
                    }
                    addIpDevice(device, listener);
                }
                QvDeviceHelper.getInstance().getChannelNum(device, channelResult -> {
                    if (channelResult.getCode() == 0) {
                        LogUtil.d("getChannelNum success cgiScheme = " + device.getCgiScheme()
                                + ", cgiType = " + device.getCgiType() + ", transparentData = " + device.getTransparentBasedata()
                                + ", channelNum = " + channelResult.getResult());
                        device.getQvDeviceAbility().showInfo();
                        device.setChannelNum(channelResult.getResult());
                    } else {
                        LogUtil.d("getChannelNum fail ret = " + channelResult.getCode());
                    }
                    if (device.getChannelNum() <= 0) {
                        device.setChannelNum(1);
                    }

                    if (ip.isBackgroundCorrectParam()) {
                        // The probed count is compared with the parameter's count, not the coerced
                        // one: a parameter of 0 with a failed probe gives 1, which differs from 0
                        // and triggers an update without further correction, plus a change notice.
                        if (device.getChannelNum() != ip.getChannelNum()) {
                            updateIpDeviceInfo(device, false, null);
                            getInstance().notifyDeviceInfoChange(device);
                        }
                    } else {
                        // Without background correction, the device is saved only after the probe,
                        // with the probed or coerced channel count.
                        addIpDevice(device, listener);
                    }
                });
            }
        } else if (param instanceof QvDeviceAddParam.CloudLt) {
            QvDeviceAddParam.CloudLt ltParam = (QvDeviceAddParam.CloudLt) param;
            // LT devices use cloud type 3; with no ability info, it is fetched with attachment
            // info from compat manager 2, and a failure answers with the code and adds nothing.
            QvDevice device = new QvDevice();
            device.setUmid(ltParam.getUid());
            device.setDevName(ltParam.getDeviceName());
            device.setUsername(ltParam.getUserName());
            device.setPassword(ltParam.getPassword());
            device.setChannelNum(ltParam.getChannelNum());
            device.setModel(ltParam.getModel());
            device.setTransparentBasedata(ltParam.getAbilityInfo());
            device.setCloudType(3);
            if (TextUtils.isEmpty(ltParam.getAbilityInfo())) {
                SDKVariates.getCompatManager2().getDeviceInfo(device, true, result -> {
                    if (result.retSuccess()) {
                        device.setTransparentBasedata(result.getResult().getDevAbility());
                        device.setQvDeviceAttachmentInfo(result.getResult().getAttachmentInfo());
                        addLtDevice(device, listener);
                    } else {
                        listener.onResult(new QvResult<>(result.getCode()));
                    }
                });
            } else {
                addLtDevice(device, listener);
            }
        } else {
            listener.onResult(new QvResult<>(ERROR_AUTH_MODE));
        }
    }

    public void updateIpDeviceInfo(QvDevice device, LoadListener<QvDevice> listener) {
        // Defaults to correcting parameters when they need it.
        updateIpDeviceInfo(device, true, listener);
    }

    public void updateIpDeviceInfo(QvDevice device, boolean isCorrectParam, LoadListener<QvDevice> listener) {
        if (device.getChannelNum() <= 0) {
            device.setChannelNum(1);
        }
        // Only devices saved with type 5 by addIpDevice can be updated; the channel count is
        // already coerced to at least 1 before this lookup.
        QvDeviceBean oldBean = QvDeviceBean_Table.query(device.getUmid(), 5);
        if (oldBean == null) {
            LogUtil.e("not found local ip device: " + device.getUmid());
            if (listener != null)
                listener.onResult(new QvResult<>(ERROR_DEVICE_NOT_FOUND));
            return;
        }
        String umid = device.getUmid();
        // Whether correction is needed is decided before the CGI fields are reset below, so it
        // reflects the values the caller passed in.
        boolean correctParam = isCorrectParam && isNeedCorrectDeviceParam(oldBean, device);
        int httpPort = device.getHttpPort();
        int httpsPort = device.getHttpsPort();
        // With the CGI scheme just set to -1, the "== 0" test below is false and the CGI port
        // always becomes the HTTPS port; for example HTTP 80 and HTTPS 443 give 443.
        device.setCgiType(-1);
        device.setUseOldApi(false);
        device.setCgiScheme(-1);
        device.setCgiPort(device.getCgiScheme() == 0 ? httpPort : httpsPort);
        oldBean.setName(device.getDevName());
        oldBean.setUserName(device.getUsername());
        oldBean.setPassword(device.getPassword());
        oldBean.setAuthCode(device.getAuthCode());
        oldBean.setStreamPort(device.getPort());
        oldBean.setCgiPort(device.getCgiPort());
        // The HTTP and HTTPS ports are saved in the generic int fields that
        // isNeedCorrectDeviceParam compares on later updates.
        oldBean.setIntValue1(httpPort);
        oldBean.setIntValue2(httpsPort);
        oldBean.setChannelNum(device.getChannelNum());
        oldBean.setAbilityInfo(device.getTransparentBasedata());
        oldBean.setStringValue1(device.getIsSupportConfig());
        oldBean.setStringValue2(device.getIpAddUid());
        oldBean.update();
        QvDevice localDevice = QvVariates.getDirectDevice(umid);
        // If the row exists but the registered copy does not, the row stays updated and the caller
        // still gets ERROR_DEVICE_NOT_FOUND.
        if (localDevice == null) {
            if (listener != null)
                listener.onResult(new QvResult<>(ERROR_DEVICE_NOT_FOUND));
            return;
        }

        localDevice.setCgiType(-1);
        localDevice.setUseOldApi(false);
        localDevice.setCgiScheme(-1);
        localDevice.setDevName(device.getDevName());
        localDevice.setUsername(device.getUsername());
        localDevice.setPassword(device.getPassword());
        localDevice.setAuthCode(device.getAuthCode());
        localDevice.setPort(device.getPort());
        localDevice.setCgiPort(device.getCgiPort());
        localDevice.setHttpPort(device.getHttpPort());
        localDevice.setHttpsPort(device.getHttpsPort());
        localDevice.setChannelNum(device.getChannelNum());
        localDevice.setChannelList(QvDeviceHelper.getInstance().generateChannelInfo(localDevice));
        localDevice.setIsSupportConfig(device.getIsSupportConfig());
        localDevice.setIpAddUid(device.getIpAddUid());
        // Sub-device handling mirrors putIpDevice: generated attachment info replaces the channel
        // list.
        if (SDKConfig.SUB_DEVICE_ALL) {
            QvDeviceAttachmentInfo attachmentInfo = QvDeviceHelper.getInstance().generateDeviceAttachmentInfo(localDevice);
            localDevice.setQvDeviceAttachmentInfo(attachmentInfo);
            if (localDevice.getQvDeviceAttachmentInfo() != null) {
                localDevice.setChannelList(null);
            }
        }

        // With correction, the caller is answered after correctDeviceParam finishes, whatever its
        // result; otherwise the device is dropped from the checked list so it is checked again,
        // and the caller is answered at once.
        if (correctParam) {
            QvDeviceHelper.getInstance().correctDeviceParam(localDevice, correctResult -> {
                if (listener != null) {
                    listener.onResult(new QvResult<>(localDevice));
                }
            });
        } else {
            SDKVariates.removeCheckedDevUid(device.getUmid());
            if (listener != null) {
                listener.onResult(new QvResult<>(localDevice));
            }
        }
    }

    private boolean isNeedCorrectDeviceParam(QvDeviceBean oldBean, QvDevice device) {
        // Correction is needed when the ability data is empty, the CGI scheme is -1 or the CGI
        // type is 0, or when the user name, password or any of the three ports differ from the
        // saved row; the saved user name and password must be non-null.
        boolean formatError = TextUtils.isEmpty(device.getTransparentBasedata()) ||
                device.getCgiScheme() == -1 || device.getCgiType() == 0;
        boolean parameterChanged = !oldBean.getUserName().equals(device.getUsername())
                || !oldBean.getPassword().equals(device.getPassword())
                || oldBean.getStreamPort() != device.getPort()
                || oldBean.getIntValue1() != device.getHttpPort()
                || oldBean.getIntValue2() != device.getHttpsPort();
        return formatError || parameterChanged;
    }

    /**
     * 更新ip设备的地址
     *
     * @param oldUid   原设备id
     * @param newIp    新地址
     * @param listener 回调
     */
    public void updateIpDeviceUid(String oldUid, String newIp, LoadListener<QvDevice> listener) {
        // Both the registered device and its type-5 row must exist; the new key is the new IP,
        // with a time suffix under duplicate-IP support.
        QvDevice localDevice = QvVariates.getDirectDevice(oldUid);
        if (localDevice == null) {
            listener.onResult(new QvResult<>(ERROR_DEVICE_NOT_FOUND));
            return;
        }
        QvDeviceBean oldBean = QvDeviceBean_Table.query(oldUid, 5);
        if (oldBean == null) {
            listener.onResult(new QvResult<>(ERROR_DEVICE_NOT_FOUND));
            return;
        }
        String oldDeviceUmid = oldBean.getUid();
        String desUid;
        if (SDKConfig.SUPPORT_IP_DEVICE_DUPLICATE_IP) {
            desUid = newIp + "_" + System.currentTimeMillis();
        } else {
            desUid = newIp;
        }
        // The device is put in the registry under the new key and the row is saved with it before
        // the device's own uid and IP change; clearing the parsed IP drops the old resolved
        // address.
        QvVariates.getmDeviceMap().put(desUid, localDevice);
        oldBean.setUid(desUid);
        oldBean.update();
        localDevice.setUmid(desUid);
        localDevice.setIp(newIp);
        localDevice.setParsedIp("");
        QvDeviceHelper.getInstance().correctDeviceParam(localDevice, correctResult -> {
            // When correction fails, the device falls back to one channel, in memory and in the
            // row, with its attachment info rebuilt; the caller gets the device in both cases.
            if (!correctResult.retSuccess()) {
                localDevice.setChannelNum(1);
                localDevice.clearChannelList();
                localDevice.setQvDeviceAttachmentInfo(QvDeviceHelper.getInstance().generateDeviceAttachmentInfo(localDevice));
                oldBean.setChannelNum(1);
                oldBean.update();
            }
            listener.onResult(new QvResult<>(localDevice));
        });
        // This runs right after correction starts, so the old uid may leave the checked list
        // before the callback arrives.
        SDKVariates.removeCheckedDevUid(oldDeviceUmid);
    }

    public void updateIpDeviceUid(QvDevice device, String oldUid, String newUid, LoadListener<QvDevice> listener) {
        QvDevice localDevice = QvVariates.getDirectDevice(oldUid);
        if (localDevice == null) {
            listener.onResult(new QvResult<>(ERROR_DEVICE_NOT_FOUND));
            return;
        }
        QvDeviceBean oldBean = QvDeviceBean_Table.query(oldUid, 5);
        if (oldBean == null) {
            listener.onResult(new QvResult<>(ERROR_DEVICE_NOT_FOUND));
            return;
        }
        String oldDeviceUmid = oldBean.getUid();
        // A new key is made only when the new address differs from the current IP; otherwise the
        // uid, registry entry and checked state stay as they are.
        if (!TextUtils.equals(newUid, localDevice.getIp())) {   //IP变化时以新IP生成新的UID
            String desUid = newUid;
            if (SDKConfig.SUPPORT_IP_DEVICE_DUPLICATE_IP && !Objects.equals(newUid, localDevice.getIp())) {
                desUid = newUid + "_" + System.currentTimeMillis();
            }
            oldBean.setUid(desUid);
            localDevice.setUmid(desUid);
            QvVariates.getmDeviceMap().put(desUid, localDevice);
            SDKVariates.removeCheckedDevUid(oldDeviceUmid);
        }
        // As in updateIpDeviceInfo, the CGI scheme of -1 makes the next step pick the HTTPS port
        // from the passed device.
        localDevice.setCgiType(-1);
        localDevice.setUseOldApi(false);
        localDevice.setCgiScheme(-1);
        oldBean.setAuthCode(localDevice.getAuthCode());
        localDevice.setCgiPort(localDevice.getCgiScheme() == 0 ? device.getHttpPort() : device.getHttpsPort());
        oldBean.setStreamPort(device.getPort());
        oldBean.setUserName(device.getUsername());
        oldBean.setName(device.getDevName());
        oldBean.setIntValue1(device.getHttpPort());
        oldBean.setIntValue2(device.getHttpsPort());
        oldBean.setCgiPort(localDevice.getCgiPort());
        oldBean.setPassword(device.getPassword());
        // The row is saved before the in-memory device takes the new address, ports and
        // credentials.
        oldBean.update();
        localDevice.setIp(newUid);
        localDevice.setAuthCode(localDevice.getAuthCode());
        localDevice.setPort(device.getPort());
        localDevice.setUsername(device.getUsername());
        localDevice.setDevName(device.getDevName());
        localDevice.setHttpPort(device.getHttpPort());
        localDevice.setHttpsPort(device.getHttpsPort());
        localDevice.setPassword(device.getPassword());
        localDevice.setParsedIp("");
        localDevice.setChannelList(QvDeviceHelper.getInstance().generateChannelInfo(localDevice));

        {
            // Correction runs on every call; on failure it falls back to one channel in memory and
            // in the row, and the caller always receives the device.
            QvDeviceHelper.getInstance().correctDeviceParam(localDevice, correctResult -> {
                if (!correctResult.retSuccess()) {
                    localDevice.setChannelNum(1);
                    localDevice.clearChannelList();
                    localDevice.setQvDeviceAttachmentInfo(QvDeviceHelper.getInstance().generateDeviceAttachmentInfo(localDevice));
                    oldBean.setChannelNum(1);
                    oldBean.update();
                }
                listener.onResult(new QvResult<>(localDevice));
            });
        }
    }

    /**
     * 获取设备能力集
     *
     * @param device 设备
     * @return 设备能力集
     * @see QvDeviceAbility
     */
    public QvDeviceAbility getDeviceAbility(QvDevice device) {
        // The device must not be null; its own ability object is returned.
        return device.getQvDeviceAbility();
    }

    /**
     * 获取此设备对象
     *
     * @param deviceId 设备id
     * @return 设备对象, 可能为空
     */
    public QvDevice getDevice(String deviceId) {
        // Looks up the registry directly and returns null for unknown ids.
        return QvVariates.getDirectDevice(deviceId);
    }

    /**
     * 获取离线设备列表
     *
     * @return 离线设备列表
     */
    public List<QvDevice> getIpAddDeviceList() {
        return this.getIpAddDeviceList(false);
    }

    public List<QvDevice> getIpAddDeviceList(boolean asyncQueryDomain) {
        List<QvDevice> allIpAddDevice = QvVariates.getIpAddDeviceList();
        // When asked, domain resolution is only started for each device's IP; the list is returned
        // without waiting for it.
        if (asyncQueryDomain && allIpAddDevice.size() > 0) {
            for (QvDevice qvDevice : allIpAddDevice) {
                NetworkPortUtil.asyncQueryDomainParsedIp(qvDevice.getIp(), true, true, true);
            }
        }
        return allIpAddDevice;
    }

    /**
     * 删除设备
     *
     * @param uid      设备id
     * @param listener 回调
     */
    public void deleteDevice(String uid, SimpleLoadListener listener) {
        QvDevice device = QvVariates.getDirectDevice(uid);
        // An unregistered uid triggers a list refresh and a second lookup; if it is still missing,
        // no-login mode reports 0 and other modes -10004, while a failed refresh passes on its
        // code.
        if (device == null) {
            if (SDKVariates.checkSupportCloudDoorbell()) {
                getInstance().getDeviceListWithCloudDoorbell(deviceListResult -> {
                    if (deviceListResult.retSuccess()) {
                        QvDevice qvDevice = QvVariates.getDirectDevice(uid);
                        if (qvDevice == null) {
                            listener.onResult(SDKConfig.isNoLoginMode() ? 0 : -10004);
                            return;
                        }
                        startDeleteDevice(qvDevice, listener);
                    } else {
                        listener.onResult(deviceListResult.getCode());
                    }
                });
            } else {
                getDeviceList(deviceListResult -> {
                    if (deviceListResult.retSuccess()) {
                        QvDevice qvDevice = QvVariates.getDirectDevice(uid);
                        if (qvDevice == null) {
                            listener.onResult(SDKConfig.isNoLoginMode() ? 0 : -10004);
                            return;
                        }
                        startDeleteDevice(qvDevice, listener);
                    } else {
                        listener.onResult(deviceListResult.getCode());
                    }
                });
            }
        } else {
            startDeleteDevice(device, listener);
        }
    }

    private void startDeleteDevice(QvDevice device, SimpleLoadListener listener) {
        // Local devices and no-login HS devices are removed from the checked list and deleted on
        // the phone only.
        if (device.isLocalMode()) {
            SDKVariates.removeCheckedDevUid(device.getUmid());
            deleteLocalDeviceInfo(device, listener);
            return;
        }
        if (SDKConfig.isNoLoginMode()) {
            if (device.isHsDevice()) {
                SDKVariates.removeCheckedDevUid(device.getUmid());
                deleteLocalDeviceInfo(device, listener);
                return;
            }
            if (device.isLtDevice()) {
                // A no-login LT device whose cached alarm status has neither bit 18 nor bit 19 set
                // is deleted at once; otherwise its alarm status is set to 0 through compat
                // manager 2, and the local delete waits for that call to return 0.
                long cacheAlarmStatus = SDKVariates.getCompatManager2().getCacheAlarmStatus(device);
                if (!DataUtils.bitGet(cacheAlarmStatus, 18) && !DataUtils.bitGet(cacheAlarmStatus, 19)) {
                    LogUtil.i("don't need close push");
                    deleteLocalDeviceInfo(device, listener);
                    return;
                }
                // 先关闭推送再删除本地信息
                SDKVariates.getCompatManager2().setAlarmStatus(device, device.isShareDevice(), null,
                        new QvAlarmStatus(0L, device.isShareDevice(), true), ret -> {
                            if (ret == 0) {
                                deleteLocalDeviceInfo(device, listener);
                            } else {
                                listener.onResult(ret);
                            }
                        });
                return;
            }
        }
        // All other devices are unbound on the server, which also clears their port and shadow
        // state.
        unbindDevice(device.getUmid(), listener);
    }

    /**
     * Removes the saved row and the registry entry, and always reports 0.
     */
    private void deleteLocalDeviceInfo(QvDevice device, SimpleLoadListener listener) {
        QvDeviceBean_Table.delete(device);
        QvVariates.deleteDevice(device);
        listener.onResult(0);
    }

    /**
     * 发送分享请求
     *
     * @param deviceUid      分享设备id
     * @param shareDevName   分享设备名
     * @param shareValidTime 分享有效期
     * @param listener       回调
     */
    public void sendShareRequest(String deviceUid, String shareDevName, int shareValidTime, SimpleLoadListener listener) {
        // Sent after the user check; the list and accept calls below follow the same pattern.
        checkUser(listener, user -> mQvAPI.sendShareRequest(deviceUid, shareDevName, shareValidTime, listener));
    }

    /**
     * 读取分享申请列表，
     *
     * @param listener 回调
     */
    public void getShareApplyList(LoadListener<List<GetShareApplyDeviceListResp.Content.DataBean>> listener) {
        // The API result goes through dealWithCallback before it reaches the caller.
        checkUser(listener, user -> mQvAPI.getShareApplyList(result -> dealWithCallback(listener, result)));
    }


    public void isApplyShare(IsAcceptShareRepContent acceptShareRepContent, List<IsAcceptShareRepContent.ItemsBean> itemsBeanList, SimpleLoadListener listener) {
        checkUser(listener, user -> mQvAPI.isApplyShare(acceptShareRepContent, itemsBeanList, listener::onResult));
    }

    /**
     * 设置是否显示蓝牙抓拍图片
     *
     * @param qvUid  设备uid
     * @param enable 是否显示
     */
    public void setBluetoothEnable(String qvUid, boolean enable) {
        // Does nothing unless Bluetooth talk support is switched on.
        if (SDKConfig.SUPPORT_BLUETOOTH_TALK) {
            QvBluetoothHelper.getInstance().setBluetoothEnable(qvUid, enable);
        }
    }


    /**
     * Called by notifyDeviceInfoChange and also handed to mQvAPI through
     * setOnDeviceInfoChangeListener.
     */
    public interface OnDeviceInfoChangeListener {
        /**
         * 修改登录设备信息时调用
         *
         * @param deviceBean 当前登录设备
         */
        void onChange(QvDevice deviceBean);
    }

    /**
     * 账户注销回调
     */
    public interface OnCheckAccountDeletedListener {
        /**
         * 用户账号被删除时回调此方法
         */
        void onDeleted();
    }

    /**
     * onChange receives single shadow updates, and onSubscribe receives the list delivered on
     * subscription.
     */
    public interface OnDeviceStatusChangeByShadowListener {
        void onChange(QvMqttDeviceShadowMessage message);

        void onSubscribe(List<QvMqttDeviceShadowMessage> list);
    }

    /**
     * Unlike setPushMode, which only stores the type, this switches push mode right away through
     * the push helper.
     */
    public void switchPushMode(int pushMode) {
        QvPushHelper.PushModeSwitch(pushMode);
    }

    /**
     * 设置通过订阅设备影子获取设备状态的回调
     */
    public void setOnDeviceStatusChangeByShadow(@NonNull OnDeviceStatusChangeByShadowListener listener) {
        // The shadow helper takes Kotlin function types, so each Java lambda returns null to
        // satisfy the Unit return value.
        QvShadowHelper.INSTANCE.setOnDeviceShadowStateChange(message -> {
            listener.onChange(message);
            return null;
        });
        QvShadowHelper.INSTANCE.setOnDeviceShadowSubscribe(messages -> {
            listener.onSubscribe(messages);
            return null;
        });
    }

}
