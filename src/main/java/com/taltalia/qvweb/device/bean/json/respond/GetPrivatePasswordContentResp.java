package com.taltalia.qvweb.device.bean.json.respond;

/**
 * Reply content of get.private.pwd: the password and its allowed length.
 */
public class GetPrivatePasswordContentResp {
    private String pwd;
    private int min;
    private int max;

    public String getPwd() {
        return pwd;
    }

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }
}
