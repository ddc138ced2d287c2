package com.taltalia.openapi.impl;

import com.taltalia.publico.utils.QvEncrypt;

import java.util.Map;
import java.util.UUID;

import static com.taltalia.openapi.impl.QvCloudCaller.body;

/**
 * The cloud account server, second auth version. The login proves the password without sending its
 * hash: it sends a fresh nonce, the time and sign = SHA-256(SHA-256(password) + nonce + time). The
 * session token is kept by QvAuthManager and sent as "Authorization: Bearer". Every other call is
 * the first version's.
 */
public class QvApi2 extends QvApi {
    private static final QvApi2 INSTANCE = new QvApi2();

    public static QvApi2 getInstance() {
        return INSTANCE;
    }

    private QvApi2() {
    }

    @Override
    protected String getToken() {
        return QvAuthManager.getInstance().getToken();
    }

    @Override
    protected void setToken(String token) {
        QvAuthManager.getInstance().setToken(token);
    }

    @Override
    protected String loginCall() {
        return "v2/user/login";
    }

    @Override
    protected Map<String, Object> loginBody(String loginName, String pwdHash, int loginType) {
        String nonce = UUID.randomUUID().toString();
        long time = System.currentTimeMillis();
        return body("username", loginName, "loginType", loginType, "nonce", nonce, "time", time,
                "sign", QvEncrypt.sha256(pwdHash + nonce + time));
    }
}
