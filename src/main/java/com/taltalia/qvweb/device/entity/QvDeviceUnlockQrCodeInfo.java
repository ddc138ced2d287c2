/*
 * Holds unlock QR codes and one url shared by their pictures. Each code has a name, its info
 * string, a start time, times, a validity in minutes, and the channels and locks it opens. The
 * lists start empty and have no setters, so they are filled through their getters. Only startTime,
 * times and the lists can be read back.
 */
package com.taltalia.qvweb.device.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlock QR codes of a device and the address of their pictures.
 */
public class QvDeviceUnlockQrCodeInfo {
    /**
     * One url for the whole list, not one per code.
     */
    private String url;
    private List<QrCode> qrCodeList = new ArrayList<>();

    public void setUrl(String url) {
        this.url = url;
    }

    public List<QrCode> getQrCodeList() {
        return qrCodeList;
    }

    /**
     * An unlock QR code; validTime is the minutes it stays valid.
     */
    public static class QrCode {
        private String qrCodeName;
        private String qrCodeInfo;
        private String startTime;
        private int times;
        /**
         * Minutes as a long with no getter. For example, 60 is one hour.
         */
        private long validTime;
        private List<Channel> channelList = new ArrayList<>();

        public void setQrCodeName(String qrCodeName) {
            this.qrCodeName = qrCodeName;
        }

        public void setQrCodeInfo(String qrCodeInfo) {
            this.qrCodeInfo = qrCodeInfo;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public int getTimes() {
            return times;
        }

        public void setTimes(int times) {
            this.times = times;
        }

        public void setValidTime(long validTime) {
            this.validTime = validTime;
        }

        public List<Channel> getChannelList() {
            return channelList;
        }
    }

    /**
     * Has the same fields as the channel of temporary passwords, but it is a separate type, so the
     * two cannot be swapped.
     */
    public static class Channel {
        private int channelNum;
        private String channelName;
        private List<Lock> lockList = new ArrayList<>();

        public void setChannelNum(int channelNum) {
            this.channelNum = channelNum;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public List<Lock> getLockList() {
            return lockList;
        }
    }

    public static class Lock {
        private int lockNum;
        private String lockDescribe;
        private int numbers;

        public void setLockNum(int lockNum) {
            this.lockNum = lockNum;
        }

        public void setLockDescribe(String lockDescribe) {
            this.lockDescribe = lockDescribe;
        }

        public void setNumbers(int numbers) {
            this.numbers = numbers;
        }
    }
}
