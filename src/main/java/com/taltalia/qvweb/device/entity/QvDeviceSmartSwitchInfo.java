/*
 * Holds rooms of smart switches: each room has a number, a name and its switches, and each switch
 * has a number, a name, an online flag, a channel total, and its channels with their on/off state.
 * The lists start empty and have no setters, so they are filled through the lists their getters
 * return. Every scalar field is write-only.
 */
package com.taltalia.qvweb.device.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Rooms and their smart switches.
 */
public class QvDeviceSmartSwitchInfo {
    /**
     * Set only through setAddStatus; nothing in this class reads it.
     */
    private int addStatus;
    private List<Room> roomList = new ArrayList<>();

    public void setAddStatus(int addStatus) {
        this.addStatus = addStatus;
    }

    public List<Room> getRoomList() {
        return roomList;
    }

    public static class Room {
        private int number;
        private String name;
        private List<Switch> switchList = new ArrayList<>();

        public void setNumber(int number) {
            this.number = number;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<Switch> getSwitchList() {
            return switchList;
        }
    }

    public static class Switch {
        private int number;
        private String name;
        private boolean online;
        /**
         * Stored apart from switchChannelList, and nothing here keeps the two in step. For
         * example, a total of 3 with two listed channels is accepted.
         */
        private int switchChannelTotal;
        private List<SwitchChannel> switchChannelList = new ArrayList<>();

        public void setNumber(int number) {
            this.number = number;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOnline(boolean online) {
            this.online = online;
        }

        public void setSwitchChannelTotal(int switchChannelTotal) {
            this.switchChannelTotal = switchChannelTotal;
        }

        public List<SwitchChannel> getSwitchChannelList() {
            return switchChannelList;
        }
    }

    public static class SwitchChannel {
        private int number;
        private String name;
        private boolean state;

        public void setNumber(int number) {
            this.number = number;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setState(boolean state) {
            this.state = state;
        }
    }
}
