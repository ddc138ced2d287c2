package com.taltalia.qvweb.device.bean.json.request;

/**
 * Content of get.private.pwd: the apartment and household whose password is asked for.
 */
public class GetPrivatePasswordContentReq {
    private String apartment;
    private String household;

    public GetPrivatePasswordContentReq(String apartment, String household) {
        this.apartment = apartment;
        this.household = household;
    }
}
