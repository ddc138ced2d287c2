/*
 * Holds temporary unlock passwords and the minimum and maximum password length. Each password
 * (Bean) has an id, a name, its value, a start time, times, a validity in minutes and the channels
 * it opens, and each channel lists its locks. All lists start empty and have no setters, so they
 * are filled through their getters. Of the password's scalars, only startTime and times can be
 * read back.
 */
package com.taltalia.qvweb.device.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Temporary unlock passwords of a device and the allowed password length.
 */
public class QvDeviceTempPwdUnlockInfo {
    /**
     * The length limits are only stored: nothing here checks any pwd against them.
     */
    private int max;
    private int min;
    private List<Bean> pwdList = new ArrayList<>();

    public void setMax(int max) {
        this.max = max;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public List<Bean> getPwdList() {
        return pwdList;
    }

    /**
     * A temporary password; validTime is the minutes it stays valid.
     */
    public static class Bean {
        private String pwdId;
        private String name;
        private String pwd;
        private String startTime;
        /**
         * Read back by getTimes, unlike most fields of Bean.
         */
        private int times;
        /**
         * A long with no getter. For example, 1440 means 24 hours.
         */
        private long validTime;
        private List<Channel> channelList = new ArrayList<>();

        public void setPwdId(String pwdId) {
            this.pwdId = pwdId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPwd(String pwd) {
            this.pwd = pwd;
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
        /**
         * numbers is a write-only int kept for each lock.
         */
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
