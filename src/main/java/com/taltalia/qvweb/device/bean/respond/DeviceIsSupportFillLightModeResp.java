package com.taltalia.qvweb.device.bean.respond;

/**
 * Reply to the fill light ability query of a channel (getIsSupportFillLightModeInfo).
 */
public class DeviceIsSupportFillLightModeResp {
    public static class Body {
        public static class Content {
            public Channel channel;

            /** A channel with a fill light (its number). */
            public static class Channel {
                public String id;
            }
        }
    }
}
