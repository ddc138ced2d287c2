package com.taltalia.openapi;

import com.taltalia.publico.common.SimpleLoadListener;
import com.taltalia.qvweb.publico.entity.QvUser;

/**
 * The SDK's account state: the auth mode the app chose and the user of the last successful login,
 * until logout.
 */
public class QvUserHelper {
    private static final QvUserHelper INSTANCE = new QvUserHelper();
    private volatile int authMode;
    private volatile QvUser user;

    public static QvUserHelper getInstance() {
        return INSTANCE;
    }

    /**
     * The mode the following calls are checked against; the listener, when given, gets 0.
     */
    public void setAuthMode(int authMode, SimpleLoadListener listener) {
        this.authMode = authMode;
        if (listener != null) {
            listener.onResult(0);
        }
    }

    public int getAuthMode() {
        return authMode;
    }

    public void setLoginRet(QvUser user) {
        this.user = user;
    }

    public void setLogoutRet() {
        user = null;
    }

    public QvUser getUser() {
        return user;
    }
}
