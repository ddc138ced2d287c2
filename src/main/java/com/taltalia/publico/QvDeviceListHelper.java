package com.taltalia.publico;

import com.taltalia.openapi.QvVariates;
import com.taltalia.publico.entity.QvDevice;
import com.taltalia.publico.entity.QvResult;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Keeps the devices stored on the phone in the device list: the cloud's list does not hold them,
 * and the SDK caches the merged list in place of the old one.
 */
public class QvDeviceListHelper {
    /** How many devices the app's list shows in detail. */
    public static int DEVICE_SHOW_DETAIL_SIZE = 4;

    /** Adds to a successful list the IP-added devices it lacks (by uid). */
    public static void dealWithLocalDevice(QvResult<List<QvDevice>> result) {
        List<QvDevice> devices = result.getResult();
        if (!result.retSuccess() || devices == null) {
            return;
        }
        Set<String> uids = new HashSet<>();
        for (QvDevice device : devices) {
            uids.add(device.getUmid());
        }
        for (QvDevice local : QvVariates.getIpAddDeviceList()) {
            if (uids.add(local.getUmid())) {
                devices.add(local);
            }
        }
    }
}
