package com.taltalia.qvweb.device.bean.respond;

/**
 * Reply to the fisheye settings query (queryDeviceFisheyeState).
 */
public class DeviceFishEyeSettingResp {
    public static class Body {
        public static class Content {
            public Channel channel;

            public static class Channel {
            }
        }
    }
}
