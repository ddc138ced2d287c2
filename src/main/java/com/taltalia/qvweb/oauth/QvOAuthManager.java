package com.taltalia.qvweb.oauth;

/**
 * The access token of the account's third-party services (OAuth 2).
 */
public class QvOAuthManager {
    private static final QvOAuthManager instance = new QvOAuthManager();
    private String accessToken;

    public static QvOAuthManager getInstance() {
        return instance;
    }

    /** Starts without a token: one is asked for when a service first needs it. */
    public void init() {
        accessToken = null;
    }
}
