package com.taltalia.qvweb.device.bean.json.request;

/**
 * Content of set.facepic.create, sent with the picture of a face upload: where the face may
 * unlock, its name and validity.
 */
public class CreateFaceUploadInfoContentReq {
    private String building;
    private String apartment;
    private String name;
    private String starttime;
    private String endtime;

    public CreateFaceUploadInfoContentReq(String building, String apartment, String name, String starttime, String endtime) {
        this.building = building;
        this.apartment = apartment;
        this.name = name;
        this.starttime = starttime;
        this.endtime = endtime;
    }
}
