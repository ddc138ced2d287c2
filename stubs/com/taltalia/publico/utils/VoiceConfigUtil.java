/*
 * Stand-in for the sound-wave Wi-Fi pairing player (the vendor's tone encoder and the phone's
 * speaker cannot be had here): Play keeps what it is asked to send until Stop.
 */
package com.taltalia.publico.utils;

public class VoiceConfigUtil {
    private static String playingCoding;
    private static String playingPayload;

    public static synchronized void Play(String coding, String payload) {
        playingCoding = coding;
        playingPayload = payload;
    }

    public static synchronized void Stop() {
        playingCoding = null;
        playingPayload = null;
    }
}
