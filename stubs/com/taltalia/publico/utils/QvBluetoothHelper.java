package com.taltalia.publico.utils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the Bluetooth talk helper (no Bluetooth here): it keeps, per device, whether the
 * Bluetooth snapshot is shown.
 */
public class QvBluetoothHelper {
    private static final QvBluetoothHelper INSTANCE = new QvBluetoothHelper();
    private final Map<String, Boolean> enabled = new ConcurrentHashMap<>();

    public static QvBluetoothHelper getInstance() {
        return INSTANCE;
    }

    public void setBluetoothEnable(String uid, boolean enable) {
        enabled.put(uid, enable);
    }
}
