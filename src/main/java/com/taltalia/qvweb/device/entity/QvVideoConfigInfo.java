package com.taltalia.qvweb.device.entity;

/**
 * Video settings of a device's channels (getVideoConfigurationInfo); Channel is the settings of
 * one channel, as setVideoConfigurationInfo sends them.
 */
public class QvVideoConfigInfo {

    public static class Channel {
        private String id;

        public String getId() {
            return id;
        }
    }
}
