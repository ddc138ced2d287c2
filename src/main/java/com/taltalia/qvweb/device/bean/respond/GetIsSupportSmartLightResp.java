package com.taltalia.qvweb.device.bean.respond;

/**
 * Reply to the smart light support query of a channel (getIsSupportSmartLight).
 */
public class GetIsSupportSmartLightResp {
}
