package com.taltalia.qvweb.device.entity;

import java.util.List;

/**
 * Frame rates to set on a device's streams (setFps): one Channel entry per stream.
 */
public class QvDeviceFpsInfo {
    private List<Channel> channelList;

    public void setChannelList(List<Channel> channelList) {
        this.channelList = channelList;
    }

    /**
     * The frame rate of one stream of a channel (channel -1: every channel).
     */
    public static class Channel {
        private final int channel;
        private final int stream;
        private final int frameRate;

        public Channel(int channel, int stream, int frameRate) {
            this.channel = channel;
            this.stream = stream;
            this.frameRate = frameRate;
        }
    }
}
