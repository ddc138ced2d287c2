package com.taltalia.eye.publico.entity.subDevices;

/**
 * A channel of a device (a camera of an NVR, or the camera itself), kept as a SubDeviceBean row.
 */
public class SubChannel extends SubDevice {
    /** Type code of channels; the attachment kinds use 1, 2, 4 and 5. */
    public static final int DEVICE_TYPE_CHANNEL = 0;

    /** The channel's alarm switch is on (as the device's arming settings say). */
    public boolean isOpenStatus;

    public SubChannel(SubDeviceBean subDeviceBean) {
        super(subDeviceBean);
    }

    @Override
    protected int getDeviceType() {
        return DEVICE_TYPE_CHANNEL;
    }

    public int getId() {
        return getBean().getId();
    }
}
