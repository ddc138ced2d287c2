package com.taltalia.qvweb.device.entity;

/**
 * A created unlock QR code and the address of its picture.
 */
public class QvDeviceCreateUnlockQrCodeInfoResp {
    private String qrCodeInfo;
    private String url;

    public void setQrCodeInfo(String qrCodeInfo) {
        this.qrCodeInfo = qrCodeInfo;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
