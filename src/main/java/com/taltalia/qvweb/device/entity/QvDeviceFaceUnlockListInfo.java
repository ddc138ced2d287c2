/*
 * Holds the face-unlock entries as a tree: each face picture (picid, a name, and a start and end
 * time kept as strings) lists the channels it may open, and each channel lists its locks by number
 * and name. The top list is created empty and has no setter, so entries are added through the list
 * getFacepics returns. The inner lists start null and are handed in whole with setChannels and
 * setLocks.
 */
package com.taltalia.qvweb.device.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * The face pictures that unlock doors of a device.
 */
public class QvDeviceFaceUnlockListInfo {
    /**
     * Never null: it is made with the object and reached only through getFacepics, so callers add
     * to this very list.
     */
    private List<Facepics> facepics = new ArrayList<>();

    public List<Facepics> getFacepics() {
        return facepics;
    }

    public static class Facepics {
        private String name;
        private String startTime;
        private String endTime;
        private String picid;
        /**
         * Null until setChannels is called, so readers must check it before walking it.
         */
        private List<Channels> channels;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getPicid() {
            return picid;
        }

        public void setPicid(String picid) {
            this.picid = picid;
        }

        public List<Channels> getChannels() {
            return channels;
        }

        public void setChannels(List<Channels> channels) {
            this.channels = channels;
        }

        public static class Channels {
            private int channelNumber;
            private String name;
            /**
             * Null until setLocks is called; a channel can carry no lock list at all.
             */
            private List<Locks> locks;

            public int getChannelNumber() {
                return channelNumber;
            }

            public void setChannelNumber(int channelNumber) {
                this.channelNumber = channelNumber;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<Locks> getLocks() {
                return locks;
            }

            public void setLocks(List<Locks> locks) {
                this.locks = locks;
            }

            /**
             * One lock of a channel, known by its number and name.
             */
            public static class Locks {
                private int lockNumber;
                private String name;

                public int getLockNumber() {
                    return lockNumber;
                }

                public void setLockNumber(int lockNumber) {
                    this.lockNumber = lockNumber;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }
    }
}
