package com.taltalia.qvweb.device.bean.json.request;

/**
 * Content of get.facepic.info: the building and apartment whose faces are listed.
 */
public class GetFaceUnlockInfoContentReq {
    private String building;
    private String apartment;

    public GetFaceUnlockInfoContentReq(String building, String apartment) {
        this.building = building;
        this.apartment = apartment;
    }
}
