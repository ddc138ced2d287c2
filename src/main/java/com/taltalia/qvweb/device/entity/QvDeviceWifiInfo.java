package com.taltalia.qvweb.device.entity;

/**
 * A Wi-Fi network the device sees (getWifiList): its name, signal quality (0-100), whether it
 * needs a password, and whether the device is on it now.
 */
public class QvDeviceWifiInfo {
    private String ssid;
    private int quality;
    private boolean encrypt;
    private boolean current;

    public String getSsid() {
        return ssid;
    }

    public int getQuality() {
        return quality;
    }

    public boolean isEncrypt() {
        return encrypt;
    }

    public boolean isCurrent() {
        return current;
    }

    @Override
    public String toString() {
        return "QvDeviceWifiInfo{ssid=" + ssid + ", quality=" + quality + ", encrypt=" + encrypt + ", current=" + current + "}";
    }
}
