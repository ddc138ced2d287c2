package com.taltalia.qvweb.device.bean.json.request;

/**
 * Content of get.qrcode.info: the building and apartment whose unlock QR codes are listed.
 */
public class GetUnlockQrCodeInfoRequest {
    private String building;
    private String apartment;

    public GetUnlockQrCodeInfoRequest(String building, String apartment) {
        this.building = building;
        this.apartment = apartment;
    }
}
