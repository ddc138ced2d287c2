package com.taltalia.qvweb.device.bean.json.respond;

/**
 * Reply of g.alm.disarm.number, without the body envelope.
 */
public class GetAlarmDisarmChannelContent {
    public int error;
    /** The channels that can be armed and disarmed, as "1,2,4". */
    public String channel;
}
