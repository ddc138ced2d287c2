package com.taltalia.qvweb.device.bean.respond;

/**
 * Reply to the fill light mode query of a channel (getDeviceFillLightModeState).
 */
public class DeviceFillLightModeResp {
    public static class Body {
        public static class Content {
            public Channel channel;

            public static class Channel {
            }
        }
    }
}
