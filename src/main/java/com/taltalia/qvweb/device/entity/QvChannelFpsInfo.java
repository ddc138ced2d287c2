package com.taltalia.qvweb.device.entity;

/**
 * Frame rate settings of a channel's streams (getVideoConfigurationFPSInfo); Content says which
 * channel and stream are asked for.
 */
public class QvChannelFpsInfo {

    public static class Content {
    }
}
