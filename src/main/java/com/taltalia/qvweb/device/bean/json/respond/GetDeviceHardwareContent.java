package com.taltalia.qvweb.device.bean.json.respond;

/**
 * Battery state, reply content of the hardware query; voltameterTemp is in tenths of a degree.
 */
public class GetDeviceHardwareContent {
    private int batQuantity;
    private int voltameterTemp;
    private int chargeStatus;
    private int chargeSource;

    public int getBatQuantity() {
        return batQuantity;
    }

    public int getVoltameterTemp() {
        return voltameterTemp;
    }

    public int getChargeStatus() {
        return chargeStatus;
    }

    public int getChargeSource() {
        return chargeSource;
    }
}
