package com.taltalia.qvweb.device.bean.json.request;

/**
 * Content of set.private.pwd: the password of an apartment and household.
 */
public class SetPrivatePasswordContentReq {
    private String apartment;
    private String household;
    private String pwd;

    public SetPrivatePasswordContentReq(String apartment, String household, String pwd) {
        this.apartment = apartment;
        this.household = household;
        this.pwd = pwd;
    }
}
