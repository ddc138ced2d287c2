package com.taltalia.qvweb.device.bean.json.respond;

/**
 * Reply content of get.reset.code.
 */
public class GetResetCodeContent {
    private String code;

    public String getCode() {
        return code;
    }
}
