package com.taltalia.qvweb.userauth;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Which cloud services (by type) the SDK looks up the serving address of, and whether each is
 * required for the SDK to work.
 */
public class QvLocationManager {
    private static final QvLocationManager INSTANCE = new QvLocationManager();
    private final Map<Integer, Boolean> queryServiceTypes = new ConcurrentHashMap<>();

    public static QvLocationManager getInstance() {
        return INSTANCE;
    }

    public void addQueryServiceType(int type, boolean required) {
        queryServiceTypes.put(type, required);
    }
}
