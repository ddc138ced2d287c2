package com.taltalia.qvweb.device.bean.json.respond;

/**
 * Reply of g.alm.disarm.number, without the body envelope.
 */
public class GetAlarmDisarmChannelContent {
    public int error;
}
