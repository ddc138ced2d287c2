package com.taltalia.eye.publico.manager;

import com.taltalia.eye.publico.entity.Device;
import com.taltalia.eye.publico.entity.subDevices.SubChannel;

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

    /** A device of the account's cloud, not one added by IP address or on the LAN. */
    private static boolean isCloudDevice(Device device) {
        return device.addType != Device.ADD_TYPE_IP && !device.isLanAddType();
    }

    /** The devices whose alarms the cloud keeps (the account's devices), with the shared ones or not. */
    public static synchronized List<Device> getSupportAlarmDeviceList(boolean withShared) {
        List<Device> list = new ArrayList<>();
        for (Device device : deviceMap.values()) {
            if (isCloudDevice(device) && (withShared || !device.isShareDevice())) {
                list.add(device);
            }
        }
        return list;
    }

    /** The uids of the account's cloud devices (the ones the alarm list asks about). */
    public static synchronized List<String> getQvP2pDeviceUidList() {
        List<String> list = new ArrayList<>();
        for (Device device : deviceMap.values()) {
            if (isCloudDevice(device)) {
                list.add(device.getCid());
            }
        }
        return list;
    }

    /**
     * The devices the account may give to another account (its own cloud devices), each marked
     * isTransfer when its uid is in inTransfer (a pending transfer has it already).
     */
    public static synchronized List<Device> getSupportTransferDeviceList(List<String> inTransfer) {
        List<Device> list = new ArrayList<>();
        for (Device device : deviceMap.values()) {
            if (isCloudDevice(device) && !device.isShareDevice()) {
                device.isTransfer = inTransfer != null && inTransfer.contains(device.getCid());
                list.add(device);
            }
        }
        return list;
    }

    /** A new list of the device's channels (empty for an unknown device), for the caller to change. */
    public static synchronized List<SubChannel> getSubChannelList(String cid) {
        Device device = deviceMap.get(cid);
        return device == null ? new ArrayList<>() : new ArrayList<>(device.getSubChannelList());
    }

    /** The device's channel of that number, or null. */
    public static synchronized SubChannel getSubChannel(String cid, int channelNo) {
        Device device = deviceMap.get(cid);
        if (device != null) {
            for (SubChannel channel : device.getSubChannelList()) {
                if (channel.getId() == channelNo) {
                    return channel;
                }
            }
        }
        return null;
    }
}
