/*
 * Holds the push switches per device: each device has its own ifpush and a list of channel
 * switches, all read through getters.
 */
package com.taltalia.qvweb.device.entity;

import java.util.List;

/**
 * The alarm push switches of devices and their channels (ifpush 1 on, 0 off).
 */
public class QvAlarmQueryDeviceConfig {
    private List<Device> deviceList;

    public List<Device> getDeviceList() {
        return deviceList;
    }

    public static class Device {
        private String devid;
        private int ifpush;
        private List<Channel> channel;

        public String getDevid() {
            return devid;
        }

        public int getIfpush() {
            return ifpush;
        }

        public List<Channel> getChannel() {
            return channel;
        }
    }

    public static class Channel {
        /**
         * The channel number has no getter, so only a channel's ifpush can be read from outside.
         */
        private int channel;
        private int ifpush;

        public int getIfpush() {
            return ifpush;
        }
    }
}
