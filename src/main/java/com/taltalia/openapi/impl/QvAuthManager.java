package com.taltalia.openapi.impl;

/**
 * Holds the session of the second auth version: the token the cloud returned at login, sent with
 * every call until it is cleared at logout.
 */
public class QvAuthManager {
    private static final QvAuthManager INSTANCE = new QvAuthManager();
    private volatile String token;

    public static QvAuthManager getInstance() {
        return INSTANCE;
    }

    String getToken() {
        return token;
    }

    void setToken(String token) {
        this.token = token;
    }

    public void cleanQvUser() {
        token = null;
    }
}
