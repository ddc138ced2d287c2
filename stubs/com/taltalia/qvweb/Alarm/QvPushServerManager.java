package com.taltalia.qvweb.Alarm;

import com.taltalia.publico.utils.LogUtil;

/**
 * Stand-in for the push-server registration (GeTui/FCM cannot be reached here). It records that the
 * SDK set it up.
 */
public class QvPushServerManager {
    private static final QvPushServerManager INSTANCE = new QvPushServerManager();
    private boolean initialized;

    public static QvPushServerManager getInstance() {
        return INSTANCE;
    }

    public void init() {
        initialized = true;
        LogUtil.i("push server manager initialized");
    }
}
