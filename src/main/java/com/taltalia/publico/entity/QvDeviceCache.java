package com.taltalia.publico.entity;

/**
 * What the SDK keeps of a device between runs to connect it before the device list is loaded:
 * credentials, data key, protocol and abilities.
 */
public class QvDeviceCache {
    private String uid;
    private String password;
    private String dataEncodeKey;
    private long passwordExpired;
    private String authCode;
    private int protocolType;
    private String abilityInfo;

    public QvDeviceCache(QvDevice device) {
        uid = device.getUmid();
        password = device.getPassword();
        dataEncodeKey = device.getDataEncodeKey();
        passwordExpired = device.getPwdExpiredTime();
        authCode = device.getAuthCode();
        protocolType = device.getProtocolType();
        abilityInfo = device.getTransparentBasedata();
    }

    public String getUid() {
        return uid;
    }

    public String getPassword() {
        return password;
    }

    public String getDataEncodeKey() {
        return dataEncodeKey;
    }

    public long getPasswordExpired() {
        return passwordExpired;
    }

    public String getAuthCode() {
        return authCode;
    }

    public int getProtocolType() {
        return protocolType;
    }

    public String getAbilityInfo() {
        return abilityInfo;
    }
}
