package com.taltalia.publico.utils;

import com.taltalia.qvnet.device.QvOnlineDeviceHelper;

import java.util.LinkedHashSet;
import java.util.Set;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * Remembers which devices were connected lately, so that the app can have the P2P client open
 * their tunnels ahead of time (preConnect) when it starts.
 */
public class QvDevicePreConnectHelper {
    /** How many devices are remembered; the oldest is dropped first. */
    private static final int MAX_RECORDS = 10;

    private final Set<String> records = new LinkedHashSet<>();

    private QvDevicePreConnectHelper() {
    }

    private static class SingletonHolder {
        private static final QvDevicePreConnectHelper instance = new QvDevicePreConnectHelper();
    }

    public static QvDevicePreConnectHelper getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Starts with no record (the SDK starts).
     */
    public synchronized void init() {
        records.clear();
    }

    public synchronized void clean() {
        records.clear();
    }

    /**
     * Notes that the device is being connected; it becomes the newest record.
     */
    public synchronized void saveConnectRecord(String uid) {
        records.remove(uid);
        records.add(uid);
        while (records.size() > MAX_RECORDS) {
            records.remove(records.iterator().next());
        }
    }

    /**
     * Asks for the ports of a device connected lately, on an io thread, so they are ready when
     * the device is opened; other devices are left alone.
     */
    public void preConnect(String uid) {
        synchronized (this) {
            if (!records.contains(uid)) {
                return;
            }
        }
        Observable.fromCallable(() -> {
            boolean p2pOnline = QvOnlineDeviceHelper.getInstance().isP2pOnline(uid);
            Integer port = NetworkPortUtil.getDevicePort(uid, p2pOnline);
            LogUtil.i("preConnect " + uid + " port: " + port);
            return uid;
        }).subscribeOn(Schedulers.io()).subscribe(u -> {
        }, LogUtil::printStackTrace);
    }
}
