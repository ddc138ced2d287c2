package com.taltalia.qvweb.device.bean.json.respond;

/**
 * Reply without the body envelope, just the code: {@code {"error": 0}} (s.alm.disarm, voice file
 * uploads).
 */
public class QvCommonNoBodyJsonResp {
    public int error;

    public int getError() {
        return error;
    }
}
