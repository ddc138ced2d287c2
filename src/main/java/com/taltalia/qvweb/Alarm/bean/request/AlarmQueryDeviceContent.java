package com.taltalia.qvweb.Alarm.bean.request;

import java.util.List;

/**
 * The devices (and channels) whose alarm push switch is queried or set. ifpush (1 on, 0 off) is
 * only read when setting.
 */
public class AlarmQueryDeviceContent {
    private List<Device> deviceList;

    public AlarmQueryDeviceContent(List<Device> deviceList) {
        this.deviceList = deviceList;
    }

    public static class Device {
        private String devid;
        private Integer ifpush;
        private List<Channel> channel;

        /** ifpush null when querying; channel null for the device's own switch only. */
        public Device(String devid, Integer ifpush, List<Channel> channel) {
            this.devid = devid;
            this.ifpush = ifpush;
            this.channel = channel;
        }
    }

    public static class Channel {
        private int channel;
        private Integer ifpush;

        public Channel(int channel, Integer ifpush) {
            this.channel = channel;
            this.ifpush = ifpush;
        }
    }
}
