package com.taltalia.publico.entity;

/**
 * A token the cloud issued for a third-party user, with the nonce it was asked with.
 */
public class QvUserToken {
    private final String token;
    private final String nonce;
    private final String userName;

    public QvUserToken(String token, String nonce, String userName) {
        this.token = token;
        this.nonce = nonce;
        this.userName = userName;
    }
}
