package com.taltalia.core;

/**
 * Stand-in for the native user-auth core that holds the session of the first auth version (the
 * native library cannot be had here). It keeps the token the cloud API hands it until it is
 * cleared.
 */
public class QvUserAuthCore {
    private static final QvUserAuthCore INSTANCE = new QvUserAuthCore();
    private volatile String token;

    public static QvUserAuthCore getInstance() {
        return INSTANCE;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public void cleanQvUser() {
        token = null;
    }
}
