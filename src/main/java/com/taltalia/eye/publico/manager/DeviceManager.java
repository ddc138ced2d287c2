package com.taltalia.eye.publico.manager;

import com.taltalia.eye.publico.entity.Device;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The devices the app shows: the account's devices and the ones added by IP, by cid.
 */
public class DeviceManager {
    private static final Map<String, Device> deviceMap = new LinkedHashMap<>();

    public static synchronized void clearDeviceList() {
        deviceMap.clear();
    }

    public static synchronized void addDeviceList(List<Device> devices) {
        for (Device device : devices) {
            deviceMap.put(device.getCid(), device);
        }
    }

    public static synchronized Device getDevice(String cid) {
        return deviceMap.get(cid);
    }

    public static synchronized List<Device> getDeviceList() {
        return new ArrayList<>(deviceMap.values());
    }
}
