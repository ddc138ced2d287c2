package com.taltalia.test;

import com.taltalia.publico.utils.QvEncrypt;
import com.taltalia.stubs.cloud.CloudStandIn;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Registers an account on the cloud stand-in as another phone would (send the code, register with
 * it; the SDK sends the SHA-256 of the password), for tests whose app must find the account there.
 */
public final class CloudAccounts {
    private CloudAccounts() {
    }

    public static void register(CloudStandIn cloud, String email, String password) {
        post(cloud, "user/register/send-code", "{\"target\":\"" + email + "\",\"type\":\"auth-email\"}");
        String code = cloud.getVerifyCode(email);
        post(cloud, "user/register/email", "{\"accountType\":0,\"email\":\"" + email + "\",\"password\":\""
                + QvEncrypt.sha256(password) + "\",\"verifyCode\":\"" + code + "\"}");
    }

    private static void post(CloudStandIn cloud, String call, String json) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL("http://127.0.0.1:" + cloud.getPort() + "/" + call).openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            try (OutputStream out = conn.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = conn.getInputStream()) {
                String reply = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                if (!reply.contains("\"code\":0")) {
                    throw new IllegalStateException(call + ": " + reply);
                }
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(call, e);
        }
    }
}
