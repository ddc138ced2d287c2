package com.taltalia.shadow;

/**
 * Stand-in for a message of the MQTT device shadow (the broker cannot be had here): the shadow
 * state of one device.
 */
public class QvMqttDeviceShadowMessage {
    private final String uid;

    public QvMqttDeviceShadowMessage(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }
}
