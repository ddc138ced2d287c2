package com.taltalia.qvweb.device.bean.json.respond;

import com.taltalia.qvweb.device.bean.json.request.SetAlarmDisarmRequest;

/**
 * Reply of g.alm.disarm, without the body envelope: the error code and the arming settings that
 * s.alm.disarm sets.
 */
public class GetAlarmDisarmContent extends SetAlarmDisarmRequest {
    public int error;
}
