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

    /**
     * Binds a device to the account, as its owner's other phone would (the device's uid, name,
     * channel count and ability ids, e.g. "112" for Telegram forwarding).
     */
    public static void bindDevice(CloudStandIn cloud, String email, String password, String uid, String name,
                                  int channelNum, String ability) {
        call(cloud, email, password, "device/bind-hs", "{\"uid\":\"" + uid + "\",\"name\":\"" + name
                + "\",\"channelNum\":" + channelNum + ",\"ability\":\"" + ability + "\",\"cloudType\":1,\"model\":\"IPC\"}");
    }

    /** A call the account makes from another phone (logged in there); the reply's data. */
    public static String call(CloudStandIn cloud, String email, String password, String call, String json) {
        String login = post(cloud, null, "user/login", "{\"username\":\"" + email + "\",\"password\":\""
                + QvEncrypt.sha256(password) + "\",\"loginType\":0}");
        String token = com.google.gson.JsonParser.parseString(login).getAsJsonObject()
                .getAsJsonObject("data").get("token").getAsString();
        return post(cloud, token, call, json);
    }

    private static void post(CloudStandIn cloud, String call, String json) {
        post(cloud, null, call, json);
    }

    private static String post(CloudStandIn cloud, String token, String call, String json) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL("https://127.0.0.1:" + cloud.getPort() + "/" + call).openConnection();
            conn.setRequestMethod("POST");
            if (token != null) {
                conn.setRequestProperty("X-Token", token);
            }
            conn.setDoOutput(true);
            try (OutputStream out = conn.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = conn.getInputStream()) {
                String reply = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                if (!reply.contains("\"code\":0")) {
                    throw new IllegalStateException(call + ": " + reply);
                }
                return reply;
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(call, e);
        }
    }
}
