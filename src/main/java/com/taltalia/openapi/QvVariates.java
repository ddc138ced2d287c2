package com.taltalia.openapi;

import com.taltalia.publico.db.entity.QvDeviceBean;
import com.taltalia.publico.db.entity.QvDeviceBean_Table;
import com.taltalia.publico.entity.QvDevice;
import com.taltalia.publico.entity.QvDeviceCache;
import com.taltalia.qvweb.publico.entity.QvUser;
import com.taltalia.qvweb.publico.utils.QvCacheSpUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The SDK's memory: the devices it knows by uid (the account's devices and the IP-added ones),
 * and the cache of their connection data, kept in QvCacheSpUtil so that a device of the last
 * account can be reached before the device list is loaded again.
 */
public class QvVariates {
    private static final Map<String, QvDevice> mDeviceMap = new ConcurrentHashMap<>();
    private static final Map<String, QvDeviceCache> deviceCacheMap = new ConcurrentHashMap<>();

    /**
     * Loads the cached connection data, and puts the IP-added devices kept on the phone
     * (tb_qv_device, addType 5) back among the known devices, as QvOpenSDK.addDevice put them there.
     */
    public static void initCache() {
        for (QvDeviceCache cache : QvCacheSpUtil.getInstance().getDeviceCacheList()) {
            deviceCacheMap.put(cache.getUid(), cache);
        }
        for (QvDeviceBean bean : QvDeviceBean_Table.query(5)) {
            QvOpenSDK.putIpDevice(bean.toIpDevice());
        }
    }

    /**
     * Replaces the known devices by the list and caches their connection data.
     */
    public static void setDeviceList(List<QvDevice> deviceList) {
        mDeviceMap.clear();
        deviceCacheMap.clear();
        if (deviceList != null) {
            for (QvDevice device : deviceList) {
                mDeviceMap.put(device.getUmid(), device);
                deviceCacheMap.put(device.getUmid(), new QvDeviceCache(device));
            }
        }
        saveCache();
    }

    public static void addDevice(QvDevice device) {
        mDeviceMap.put(device.getUmid(), device);
    }

    public static void deleteDevice(QvDevice device) {
        mDeviceMap.remove(device.getUmid());
        if (deviceCacheMap.remove(device.getUmid()) != null) {
            saveCache();
        }
    }

    public static QvDevice getDirectDevice(String uid) {
        return uid == null ? null : mDeviceMap.get(uid);
    }

    public static QvDeviceCache getDeviceCache(String uid) {
        return uid == null ? null : deviceCacheMap.get(uid);
    }

    /**
     * The protocol type of the device, from memory or else from the cache; 0 when unknown.
     */
    public static int getDeviceProtocol(String uid) {
        QvDevice device = getDirectDevice(uid);
        if (device != null) {
            return device.getProtocolType();
        }
        QvDeviceCache cache = getDeviceCache(uid);
        return cache != null ? cache.getProtocolType() : 0;
    }

    /**
     * The IP-added devices (local mode) among the known devices.
     */
    public static List<QvDevice> getIpAddDeviceList() {
        List<QvDevice> list = new ArrayList<>();
        for (QvDevice device : mDeviceMap.values()) {
            if (device.isLocalMode()) {
                list.add(device);
            }
        }
        return list;
    }

    /**
     * The logged-in user, null when nobody is logged in.
     */
    public static QvUser getUser() {
        return QvUserHelper.getInstance().getUser();
    }

    public static Map<String, QvDevice> getmDeviceMap() {
        return mDeviceMap;
    }

    /**
     * Forgets every device and the cached connection data (logout).
     */
    public static void cleanAll() {
        mDeviceMap.clear();
        deviceCacheMap.clear();
        saveCache();
    }

    private static void saveCache() {
        QvCacheSpUtil.getInstance().setDeviceCacheList(new ArrayList<>(deviceCacheMap.values()));
    }
}
