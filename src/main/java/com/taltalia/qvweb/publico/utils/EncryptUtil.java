package com.taltalia.qvweb.publico.utils;

import com.taltalia.core.QvCore;
import com.taltalia.publico.common.SDKVariates;
import com.taltalia.publico.utils.DataUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

/**
 * The AES key the core encrypts stored secrets with: set by the app (QvOpenSDK#setEncryptKey) or,
 * when the SDK initialises it itself, derived from this phone's unique id.
 */
public class EncryptUtil {
    public static boolean isIsInit() {
        return QvCore.getInstance().getAesKey() != null;
    }

    /** A 128-bit key: the first 16 bytes of SHA-256 of the phone's unique id. */
    public static void initAes() {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest(DataUtils.getUniqueId(SDKVariates.applicationContext).getBytes(StandardCharsets.UTF_8));
            QvCore.getInstance().setAesKey(Arrays.copyOf(digest, 16));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
