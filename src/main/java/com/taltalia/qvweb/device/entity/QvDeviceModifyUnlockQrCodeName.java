package com.taltalia.qvweb.device.entity;

/**
 * A new name for the unlock QR code called name.
 */
public class QvDeviceModifyUnlockQrCodeName {
    public String name;
    public String newname;
}
