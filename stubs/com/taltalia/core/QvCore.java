package com.taltalia.core;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.taltalia.publico.common.SDKVariates;
import com.taltalia.publico.utils.LogUtil;
import com.taltalia.qvnet.device.QvOnlineDeviceHelper;

/**
 * Stand-in for the native client core (connection, P2P port server and device state queries run in
 * a native library that cannot be had here). It keeps the parameters and keys the SDK sets, and
 * start() brings the core up on its own thread and then reports completion on the main thread, as
 * the native core does once it is running.
 */
public class QvCore {
    public interface InitListener {
        void onComplete();
    }

    private static final QvCore INSTANCE = new QvCore();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile InitListener initListener;
    private String serviceAddress;
    private int servicePort = -1;
    private byte[] aesKey;
    private int authVersionCode;
    private boolean running;
    private boolean[] audioParam;

    public static QvCore getInstance() {
        return INSTANCE;
    }

    public void initParams(Application application, String serviceAddress, int servicePort, String id1, int id2,
                           String imgDir, String videoDir, String thumbnailDir) {
        this.serviceAddress = serviceAddress;
        this.servicePort = servicePort;
        // the core holds the app for the SDK's parts that need a context
        SDKVariates.applicationContext = application;
        LogUtil.i("core params: " + serviceAddress + ":" + servicePort + ", id " + id1 + "/" + id2);
    }

    /** The address and port of the cloud server the core was given. */
    public String getServiceAddress() {
        return serviceAddress;
    }

    public int getServicePort() {
        return servicePort;
    }

    public void start() {
        new Thread(() -> {
            synchronized (this) {
                running = true;
            }
            // the listener is read when the core is up, so one set after start() is still told
            mainHandler.post(() -> {
                InitListener listener = initListener;
                if (listener != null) {
                    listener.onComplete();
                }
            });
        }, "qv-core-start").start();
    }

    public synchronized void release() {
        running = false;
    }

    public void setInitListener(InitListener initListener) {
        this.initListener = initListener;
    }

    public void setAesKey(byte[] aesKey) {
        this.aesKey = aesKey;
    }

    public byte[] getAesKey() {
        return aesKey;
    }

    public void setAuthVersionCode(int authVersionCode) {
        this.authVersionCode = authVersionCode;
    }

    /** The device online states, as the core's online helper reports them. */
    public void addOnlineListener(QvOnlineDeviceHelper.OnlineListener listener) {
        QvOnlineDeviceHelper.getInstance().addOnlineListener(listener);
    }

    public void removeOnlineListener(QvOnlineDeviceHelper.OnlineListener listener) {
        QvOnlineDeviceHelper.getInstance().removeOnlineListener(listener);
    }

    /** Keeps the audio settings the player would use (no audio device here). */
    public void setAudioParam(boolean echoCancel, boolean noiseSuppress, boolean autoGain) {
        audioParam = new boolean[]{echoCancel, noiseSuppress, autoGain};
    }

    public void setLogShown(boolean shown) {
        LogUtil.i("core log shown: " + shown);
    }

    public void resetConnect() {
        LogUtil.i("core reset connect, running: " + running);
    }

    /** Forgets the server address it was given; the next start gives it again (initParams). */
    public void clearLocalServerAddress() {
        serviceAddress = null;
        LogUtil.i("core server address cleared");
    }

    public void clearDevStateQuery() {
        LogUtil.i("core device state query cleared");
    }
}
