package com.taltalia.qvweb.publico.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.taltalia.publico.common.SDKVariates;
import com.taltalia.publico.entity.QvDeviceCache;
import com.taltalia.qvweb.device.entity.QvDeviceTimeTitleInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's cache in SharedPreferences: the devices' connection data, each fisheye device's OSD
 * titles, and the data kept for an IP-added device under its address and password.
 */
public class QvCacheSpUtil {
    private static final String NAME = "qv_sdk_cache";
    private static final String KEY_DEVICE_CACHE = "device_cache";
    private static final String KEY_FISH_EYE_OSD = "fish_eye_osd_";
    private static final String KEY_IP_DATA = "ip_data_";
    private static final Gson GSON = new Gson();

    private final SharedPreferences sp;

    private QvCacheSpUtil(Context context) {
        sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    private static volatile QvCacheSpUtil instance;

    /**
     * Needs SDKVariates.applicationContext, which the SDK sets when it starts.
     */
    public static QvCacheSpUtil getInstance() {
        if (instance == null) {
            synchronized (QvCacheSpUtil.class) {
                if (instance == null) {
                    instance = new QvCacheSpUtil(SDKVariates.applicationContext);
                }
            }
        }
        return instance;
    }

    public List<QvDeviceCache> getDeviceCacheList() {
        List<QvDeviceCache> list = GSON.fromJson(sp.getString(KEY_DEVICE_CACHE, "[]"),
                new TypeToken<List<QvDeviceCache>>() {
                }.getType());
        return list != null ? list : new ArrayList<>();
    }

    public void setDeviceCacheList(List<QvDeviceCache> list) {
        sp.edit().putString(KEY_DEVICE_CACHE, GSON.toJson(list)).apply();
    }

    public void setFishEyeOsd(String uid, List<QvDeviceTimeTitleInfo> osd) {
        sp.edit().putString(KEY_FISH_EYE_OSD + uid, GSON.toJson(osd)).apply();
    }

    public void removeFishEyeOsd(String uid) {
        sp.edit().remove(KEY_FISH_EYE_OSD + uid).apply();
    }

    /**
     * Drops what is kept for the IP device at ip under the (encoded) password, e.g. after the
     * password changed.
     */
    public void removeAppDeviceIpDataCache(String ip, String encodedPassword) {
        sp.edit().remove(KEY_IP_DATA + ip + "_" + encodedPassword).apply();
    }
}
