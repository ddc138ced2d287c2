/*
 * Stand-in for the player's native utility functions (JNI, which cannot be had here): the
 * security code a device challenge is answered with, and the decryption of data a VSU device
 * sends for password retrieval. Both are computed in Java with the same inputs.
 */
package com.taltalia.qvplayer.jni.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class QvJniUntil {

    /**
     * The first length hex digits of SHA-256(challenge + password).
     */
    public static String MakeSecurityCode(int length, String challenge, String password) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest((challenge + password).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.substring(0, Math.max(0, Math.min(length, hex.length())));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * AES-256 decryption of the Base64 data (its first length bytes) with SHA-256(key) as the
     * key; null when it does not decrypt.
     */
    public static String sslAes256DecryptForVSU(String data, int length, String key) {
        try {
            byte[] encrypted = Base64.decode(data, Base64.DEFAULT);
            byte[] keyBytes = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyBytes, "AES"));
            return new String(cipher.doFinal(encrypted, 0, Math.min(length, encrypted.length)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
