package com.taltalia.qvweb.Alarm.bean.request;

import java.util.List;

/**
 * The devices (and channels) whose alarm push switch is queried or set. ifpush (1 on, 0 off) is
 * only read when setting.
 */
public class AlarmQueryDeviceContent {
    private List<Device> deviceList;

    public static class Device {
        private String devid;
        private Integer ifpush;
        private List<Channel> channel;
    }

    public static class Channel {
        private int channel;
        private Integer ifpush;
    }
}
