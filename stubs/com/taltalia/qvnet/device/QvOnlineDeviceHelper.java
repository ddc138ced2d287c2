/*
 * Stand-in for the native online-state helper (the P2P client's online reports and the LAN
 * search, which cannot be had here). No search runs and no P2P report arrives, so every device
 * reads as neither P2P nor LAN online, and a listener added is kept but never told of a change.
 * The LAN search time the SDK sets is kept.
 */
package com.taltalia.qvnet.device;

import com.taltalia.publico.entity.QvDeviceOnlineStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class QvOnlineDeviceHelper {

    public interface OnlineListener {
        void onStatusChange(QvDeviceOnlineStatus status);
    }

    /** The listener of a screen that shows devices' online states. */
    public interface DeviceOnlineStatusListener extends OnlineListener {
    }

    private static final QvOnlineDeviceHelper INSTANCE = new QvOnlineDeviceHelper();

    private final List<OnlineListener> listeners = new CopyOnWriteArrayList<>();
    /** What the P2P client and the LAN search reported, by uid: nothing here. */
    private final Map<String, QvDeviceOnlineStatus> statuses = new ConcurrentHashMap<>();
    private volatile int lanSearchTime;

    public static QvOnlineDeviceHelper getInstance() {
        return INSTANCE;
    }

    public void addOnlineListener(OnlineListener listener) {
        listeners.add(listener);
    }

    public void removeOnlineListener(OnlineListener listener) {
        listeners.remove(listener);
    }

    public boolean isP2pOnline(String uid) {
        return getOnlineStatus(uid).isP2pOnline();
    }

    /**
     * The device's last reported state, or one that is neither P2P nor LAN online.
     */
    public QvDeviceOnlineStatus getOnlineStatus(String uid) {
        QvDeviceOnlineStatus status = statuses.get(uid);
        return status != null ? status : new QvDeviceOnlineStatus(uid, false, false, 0, null, 0);
    }

    /**
     * The devices the LAN search found online.
     */
    public List<QvDeviceOnlineStatus> getLanOnlineStatusList() {
        List<QvDeviceOnlineStatus> list = new ArrayList<>();
        for (QvDeviceOnlineStatus status : statuses.values()) {
            if (status.isLanOnline()) {
                list.add(status);
            }
        }
        return list;
    }

    public void setLanSearchTime(int seconds) {
        lanSearchTime = seconds;
    }

    /**
     * Forgets what the LAN search found, so it starts over.
     */
    public void lanSearchReset() {
        statuses.clear();
    }
}
