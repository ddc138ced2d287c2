package com.taltalia.core;

import com.taltalia.publico.utils.LogUtil;

/**
 * Stand-in for the native alarm-push core (it registers the phone for alarm pushes in a native
 * library that cannot be had here). It keeps the parameters the SDK sets.
 */
public class QvAlarmCore {
    private static final QvAlarmCore INSTANCE = new QvAlarmCore();
    private String cid;
    private int type;
    private String uniqueId;
    private String language;

    public static QvAlarmCore getInstance() {
        return INSTANCE;
    }

    public void initParams(String cid, int type, String uniqueId, String language) {
        this.cid = cid;
        this.type = type;
        this.uniqueId = uniqueId;
        this.language = language;
        LogUtil.i("alarm core params: " + cid + ", " + type + ", " + uniqueId + ", " + language);
    }
}
