package com.taltalia.qvweb.device.bean.json.respond;

/**
 * Content of set.hdr.config.
 */
public class SetHdrConfigStateContent {
    public int state;
}
