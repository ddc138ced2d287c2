package com.taltalia.qvweb.device.bean.json.respond;

/**
 * Reply of get.hdr.config, without the body envelope: the error code and the HDR state.
 */
public class HdrConfig {
    public int error;
    public int state;
}
