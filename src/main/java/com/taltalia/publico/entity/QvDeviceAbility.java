package com.taltalia.publico.entity;

/**
 * The abilities a device reports, as the text it sends.
 */
public class QvDeviceAbility {
    private final String uid;
    private final String abilityInfo;

    public QvDeviceAbility(String uid, String abilityInfo) {
        this.uid = uid;
        this.abilityInfo = abilityInfo;
    }
}
