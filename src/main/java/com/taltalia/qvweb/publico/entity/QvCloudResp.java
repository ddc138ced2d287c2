package com.taltalia.qvweb.publico.entity;

import com.google.gson.JsonElement;

/**
 * The envelope of every cloud reply: code 0 is success, else an SDK error code; data holds the
 * call's result, read by the caller into its own type.
 */
public class QvCloudResp {
    private int code;
    private JsonElement data;

    public int getCode() {
        return code;
    }

    public JsonElement getData() {
        return data;
    }
}
