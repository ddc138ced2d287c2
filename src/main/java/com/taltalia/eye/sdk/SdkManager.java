/*
 * Sets up the device SDK once per process and starts the login flow. init() picks storage folders
 * by Android version, builds the service key and server address, configures and starts QvOpenSDK,
 * and then registers an init listener. When the SDK reports that it is ready, that listener logs
 * in with saved credentials or rebuilds the device list from locally stored IP devices. A
 * main-looper handler retries the login, up to RETRY_MAX times, each time the login callback
 * returns -10012, and it counts the retries in the static RETRY_COUNT. Device online-status and
 * network callbacks update each Device and forward changes over EventBus.
 */
package com.taltalia.eye.sdk;

import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.taltalia.core.QvCore;
import com.taltalia.core.R;
import com.taltalia.core.ktx.download.DownloadManager;
import com.taltalia.eye.publico.base.SimpleObserver;
import com.taltalia.eye.publico.common.AppConfig;
import com.taltalia.eye.publico.common.AppVariate;
import com.taltalia.eye.publico.database.AppDatabase;
import com.taltalia.eye.publico.entity.AppInfo;
import com.taltalia.eye.publico.entity.Device;
import com.taltalia.eye.publico.entity.DeviceList;
import com.taltalia.eye.publico.entity.User;
import com.taltalia.eye.publico.event.MessageLoginChangeEvent;
import com.taltalia.eye.publico.event.MessageNetworkChange;
import com.taltalia.eye.publico.helper.DeviceHelper;
import com.taltalia.eye.publico.helper.UserHelper;
import com.taltalia.eye.publico.manager.AppManager;
import com.taltalia.eye.publico.manager.DeviceManager;
import com.taltalia.eye.publico.util.SpUtil;
import com.taltalia.eye.push.AlarmPushManager;
import com.taltalia.eye.push.PushHelper;
import com.taltalia.eye.sdk.base.entity.param.SdkInitParam;
import com.taltalia.eye.sdk.core.helper.SdkDeviceCoreHelper;
import com.taltalia.eye.sdk.qv.processor.QvClientCoreProcessor;
import com.taltalia.openapi.QvDeviceSDK;
import com.taltalia.openapi.QvOpenSDK;
import com.taltalia.p2pv2.QvP2PClientV2;
import com.taltalia.publico.QvDeviceListHelper;
import com.taltalia.publico.entity.QvDeviceOnlineStatus;
import com.taltalia.publico.entity.QvDeviceOsdInfo;
import com.taltalia.qvlib.base.QvBaseApp;
import com.taltalia.qvlib.util.LogUtil;
import com.taltalia.qvlib.util.QvBase64;
import com.taltalia.qvlib.util.QvEncryptKeyStoreUtil;
import com.taltalia.qvlib.util.QvFileUtils;
import com.taltalia.qvlib.util.QvMediaStoreUtil;
import com.taltalia.qvlib.util.QvSystemUtil;
import com.taltalia.qvweb.oauth.QvOAuthManager;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

public class SdkManager {
    /**
     * Counts retries, not the first login attempt. It is static, so all retry chains share it, and
     * it is reset by init() and when the retry budget runs out.
     */
    public static int RETRY_COUNT = 0;
    public static final int RETRY_LOGIN = 100;
    public static final int RETRY_MAX = 3;

    /**
     * Set before any setup work, so a second init() call returns at once even if the first call's
     * setup did not finish.
     */
    private boolean initState = false;
    private int checkTime = 0;

    private SdkManager() {}
    /**
     * The holder class is loaded on the first getInstance() call, which creates the single
     * instance lazily and thread-safely through class initialisation.
     */
    private static class SingletonHolder {
        private static final SdkManager instance = new SdkManager();
    }

    public static SdkManager getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Bound to the main looper, so retries start on the main thread whatever thread the login
     * callback runs on.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            int type = msg.what;
            // msg.obj must be a String[] of {userName, pwd}.
            String[] str = (String[]) msg.obj;
            String userName = str[0];
            String pwd = str[1];
            if (type == RETRY_LOGIN) {
                // Example trace: the first login fails with -10012 and RETRY_COUNT is 0. Retries
                // raise it to 1, 2 and 3. The next message sees 3 < 3 as false and only resets the
                // counter, so one chain makes at most three retries.
                if (RETRY_COUNT < RETRY_MAX) {
                    ++RETRY_COUNT;
                    // Uses the same login mode as the first attempt in initLogin, so a retry
                    // matches the original request.
                    UserHelper.getInstance().userLogin(userName, pwd, false, AppConfig.IS_SUPPORT_VISITOR_UPGRADE_ACCOUNT ? 2 : 0, ret -> {
                        LogUtil.i("retry user login ret: " + ret);
                        // Each retry that fails with the same code queues another message, which
                        // loops back through this handler until the cap is reached.
                        if (ret == -10012) {
                            Message message = handler.obtainMessage();
                            message.what = RETRY_LOGIN;
                            message.obj = new String[]{userName, pwd};
                            handler.sendMessage(message);
                        }
                    });
                } else {
                    // Resetting gives a later failure chain the full retry budget again.
                    RETRY_COUNT = 0;
                }
            }
        }
    };

    private void initLogin() {
        // Runs the account migration once on the first start after an overlay install, then clears
        // the flag. When merged visitor mode is supported, the auth mode is also switched to 1.
        if (SpUtil.getInstance().isFirstCoverInstall()) {
            if (AppConfig.IS_SUPPORT_MERGE_VISITORMODE) AppVariate.setAuthMode(1);
            SpUtil.getInstance().setIsFirstCoverInstall(false);
            AppManager.getInstance().migrationAccountInfo();
        }

        // In no-login mode an empty User is marked as logged in right away, before the SDK
        // finishes starting.
        if (AppVariate.isNoLoginMode()) {
            AppVariate.setUser(new User());
            AppVariate.setIsLoginSuccess(true);
        }

        // The callback fires when QvOpenSDK completes its start and chooses the login path at that
        // moment.
        QvOpenSDK.getInstance().setInitListener(() -> {
            LogUtil.i("onComplete");
            // Login is skipped unless the app is still in its start phase.
            if (!AppVariate.isInStart) {
                LogUtil.e("not in start");
                return;
            }
            if (AppVariate.isNoLoginMode()) {
                UserHelper.getInstance().noLoginInit(false, ret -> LogUtil.i("no login ret: " + ret));
            } else {
                String userName = AppInfo.getInstance().getAccount();
                String pwd = AppInfo.getInstance().getPassword();
                // Auto-login needs a non-empty account, a non-empty password and the
                // remember-password setting. If any of these is missing, the else branch runs
                // instead.
                if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(pwd) && SpUtil.getInstance().getRememberPwd()) {
                    UserHelper.getInstance().userLogin(userName, pwd, false, AppConfig.IS_SUPPORT_VISITOR_UPGRADE_ACCOUNT ? 2 : 0, ret -> {
                        LogUtil.i("user login ret: " + ret);
                        if (ret == -10012) {
                            Message message = handler.obtainMessage();
                            message.what = RETRY_LOGIN;
                            message.obj = new String[]{userName, pwd};
                            handler.sendMessage(message);
                        }
                    });
                } else {
                    // Without credentials, the device list holds only the IP devices kept in the
                    // local database. A login-change event is posted once those devices are
                    // initialised.
                    DeviceManager.clearDeviceList();
                    DeviceManager.addDeviceList(AppDatabase.getIpDeviceInfoList());
                    SdkDeviceCoreHelper.getInstance().initDeviceList(false, ret -> sendLoginState(false));
                }
            }
        });
    }

    private void preConnect() {
        LogUtil.i("preConnect");
        // Reads all stored devices on an io thread and replaces DeviceList.mList. Clearing first
        // keeps an earlier load from leaving duplicates behind. The emitted 0 only signals
        // completion on the main thread.
        Observable.create((ObservableOnSubscribe<Integer>) emitter -> {
                    List<Device> list = AppDatabase.getDeviceAllInfoList();
                    DeviceList.mList.clear();
                    DeviceList.mList.addAll(list);
                    emitter.onNext(0);
                    emitter.onComplete();
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Integer>() {
                    @Override
                    public void onNext(Integer integer) {
                        LogUtil.i("preConnect success");
                    }
                });
    }

    /**
     * autoLogin is only logged. The posted event carries no data.
     */
    private void sendLoginState(boolean autoLogin) {
        LogUtil.i("sendLoginState : " + autoLogin);
        EventBus.getDefault().post(new MessageLoginChangeEvent());
    }

    private void setDeviceOnlineStatusListener() {
        // Status updates for ids with no matching Device are ignored.
        QvCore.getInstance().addOnlineListener(status -> {
            String did = status.getUid();
            Device device = DeviceManager.getDevice(did);
            if (device == null) return;
            device.setStatus(status);
            // A P2P pre-connect is started only for devices that are P2P-online, IP-added or bound
            // to the server, and not battery powered.
            if (status.isP2pOnline() && device.isIpOrBindToServer()
                && !device.isBatterDevice()) {
                QvDeviceSDK.getInstance().preConnect(did);
            }
            // Devices added over the LAN that report LAN-online get their LAN connection set from
            // this status.
            if (device.isLanAddType() && status.isLanOnline()) {
                DeviceHelper.getInstance().setLanConnectDevice(device, status);
            }
        });
    }

    private void setNetChangeListener() {
        // Each network change from the SDK is posted as a MessageNetworkChange that carries the
        // SDK's boolean.
        QvOpenSDK.getInstance().setNetworkCallback(b -> EventBus.getDefault().post(new MessageNetworkChange(b)));
    }

    public void init() {
        if (initState) return;
        RETRY_COUNT = 0;
        initState = true;
        LogUtil.i("init sdk");
        // The device-list detail size comes from app config before any SDK work starts.
        QvDeviceListHelper.DEVICE_SHOW_DETAIL_SIZE = AppConfig.SHOW_DEVICE_INFO_SIZE;
        QvBaseApp app = QvBaseApp.getInstance();
        PushHelper.InitPush(app);
        AlarmPushManager.getInstance().initialize(AppConfig.PUSH_MODE);
        QvCore.getInstance().setAudioParam(false, true, true);
        QvOpenSDK.getInstance().setEncryptKey(QvEncryptKeyStoreUtil.get());
        SdkInitParam initParam = QvClientCoreProcessor.getInstance().getSdkInitParam();
        setDeviceOnlineStatusListener();

        // Media saved through the MediaStore goes into a folder named after the app.
        QvMediaStoreUtil.setPath(app.getString(R.string.app_name));
        initParam.getAlbumPath();
        initParam.getVideoPath();
        // Thumbnails always live under the internal files directory, whatever the Android version.
        String fileName = String.valueOf(app.getFilesDir());
        String thumbnailPath = fileName + File.separator + "thumbnail" + File.separator;
        String deviceImagePath;
        String deviceVideoPath;
        // Below Android 10, images and video go to an app-named folder on the shared SD card.
        // Android 10 uses the app-specific external Pictures and Movies folders. Android 11 and
        // above use filesDir/img and filesDir/mov. Device thumbnails are stored as a subfolder of
        // the image folder in each case.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            deviceImagePath = QvSystemUtil.getSdCardPath() + app.getString(R.string.app_name) +
                    File.separator + "image" + File.separator;
            deviceVideoPath = QvSystemUtil.getSdCardPath() + app.getString(R.string.app_name) +
                    File.separator + "video" + File.separator;
            AppVariate.deviceThumbnailDir = QvSystemUtil.getSdCardPath() + app.getString(R.string.app_name) +
                    File.separator + "image" + File.separator + "device_thumbnail" + File.separator;
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            deviceImagePath = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + File.separator;
            deviceVideoPath = app.getExternalFilesDir(Environment.DIRECTORY_MOVIES) + File.separator;
            AppVariate.deviceThumbnailDir = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + File.separator + "device_thumbnail" + File.separator;
        } else {
            deviceImagePath = app.getFilesDir() + File.separator + "img" + File.separator;
            deviceVideoPath = app.getFilesDir() + File.separator + "mov" + File.separator;
            AppVariate.deviceThumbnailDir = app.getFilesDir() + File.separator + "img" + File.separator + "device_thumbnail" + File.separator;
        }
        // These preset, record, channel-thumbnail, QR-code and download caches are internal and do
        // not depend on the Android version.
        AppVariate.presetPath = app.getFilesDir() + File.separator + "presetSnapShot" + File.separator;
        AppVariate.recordCachePath = app.getFilesDir().getAbsolutePath() + File.separatorChar + "record" + File.separator;
        AppVariate.channelThumbnailDir = app.getFilesDir().getAbsolutePath() + File.separator + "channel_thumbnail" + File.separator;
        AppVariate.qrCodeCachePath = (app.getCacheDir() + File.separator + "qrcode" + File.separator);
        AppVariate.remoteVideoDownloadCachePath = QvSystemUtil.getInternalCachePath(app) + "download" + File.separator + "video" + File.separator;
        AppVariate.recordCachePath = app.getFilesDir().getAbsolutePath() + File.separatorChar + "record" + File.separator;
        // The QR code, device thumbnail and download folders are created first. delAllFile is then
        // run on the record, QR code and download cache folders at every init.
        QvFileUtils.mkdir(AppVariate.qrCodeCachePath);
        QvFileUtils.mkdir(AppVariate.deviceThumbnailDir);
        QvFileUtils.mkdir(AppVariate.remoteVideoDownloadCachePath);
        QvFileUtils.delAllFile(AppVariate.recordCachePath);
        QvFileUtils.delAllFile(AppVariate.qrCodeCachePath);
        QvFileUtils.delAllFile(AppVariate.remoteVideoDownloadCachePath);

        int port;
        // The service id comes from preferences, or from AppConfig.QV_OEM_IDS when empty. The key
        // is Base64 of "serviceId&appId&0". For example, serviceId "A" and app id "B" give "A&B&0"
        // before encoding.
        String serverIps = SpUtil.getInstance().getServiceId();
        String serviceId = TextUtils.isEmpty(serverIps) ? AppConfig.QV_OEM_IDS : serverIps;
        String oemKey = serviceId + "&" + AppConfig.QV_APP_ID + "&0";
        String key = QvBase64.encode(oemKey.getBytes());

        String ip = SpUtil.getInstance().getAppServiceIp();
        // The stored port is overwritten with the config port at every init. Only the server IP
        // can come from preferences, and an empty IP falls back to the default address.
        SpUtil.getInstance().setAppServicePort(AppConfig.QV_SERVER_PORT);
        port = AppConfig.QV_SERVER_PORT;
        String address = TextUtils.isEmpty(ip) ? AppConfig.QV_SERVER_ADDRESS : ip;

        QvOpenSDK.getInstance().setEncryptKey(QvEncryptKeyStoreUtil.get());
        // The paths, server address, key, auth mode and P2P client must be set on the builder
        // before start() so the SDK starts with them.
        QvOpenSDK.getInstance().setFilePath(deviceImagePath, deviceVideoPath, thumbnailPath)
            .setService(address, port)
            .setKey(key)
            .setAuthMode(AppVariate.getAuthMode())
            .setAuthVersionCode(2)
            .setP2PManager(QvP2PClientV2.getInstance())
            .setLoginDirectShareMode(true);

        QvOpenSDK.getInstance().start(app);

        LogUtil.i("start");

        // Login setup runs after start(). Its listener acts only when the SDK reports that init is
        // complete.
        initLogin();
        preConnect();
        setNetChangeListener();
        QvDeviceOsdInfo.supportFixSize = true;
        QvOAuthManager.getInstance().init();
        DownloadManager.INSTANCE.init();
    }

    /**
     * Becomes true on the first init() call and is never cleared anywhere in this class.
     */
    public boolean isInitState() {
        return initState;
    }

    /**
     * Hands reconnection of the P2P connections to QvOpenSDK.
     */
    public void reconnectP2p() {
        QvOpenSDK.getInstance().reconnect();
    }
}
