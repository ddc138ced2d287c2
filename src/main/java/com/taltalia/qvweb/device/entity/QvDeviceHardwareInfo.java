/*
 * Holds battery readings as a write-only object: each field has a setter and none has a getter.
 */
package com.taltalia.qvweb.device.entity;

/**
 * Battery state: level, temperature in degrees, charging (1) or not (0), charge source 0 to 3 (-1
 * unknown).
 */
public class QvDeviceHardwareInfo {
    private int batQuality;
    /**
     * A double, so a fractional temperature such as 36.5 is kept whole.
     */
    private double voltmeterTemp;
    private int chargeStatus;
    private int chargeSource;

    public void setBatQuality(int batQuality) {
        this.batQuality = batQuality;
    }

    public void setVoltmeterTemp(double voltmeterTemp) {
        this.voltmeterTemp = voltmeterTemp;
    }

    public void setChargeStatus(int chargeStatus) {
        this.chargeStatus = chargeStatus;
    }

    public void setChargeSource(int chargeSource) {
        this.chargeSource = chargeSource;
    }
}
