package com.taltalia.qvweb.device.bean.json.respond;

/**
 * Reply content of the QR code create call: the new code and the address of its picture.
 */
public class CreateUnlockQrCodeInfoContent {
    private String newqrcode;
    private String url;

    public String getNewqrcode() {
        return newqrcode;
    }

    public String getUrl() {
        return url;
    }
}
