/*
 * Holds rooms, each with a number, a name and its lights; each light has a number, a name, and a
 * status and brightness kept as ints. Neither list has a setter and both start empty, so they are
 * filled through the lists that getRoomList and getLightList return.
 */
package com.taltalia.qvweb.device.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Rooms and their lights.
 */
public class QvDeviceLightInfo {
    private List<Room> roomList = new ArrayList<>();

    public List<Room> getRoomList() {
        return roomList;
    }

    public static class Room {
        private int number;
        private String name;
        /**
         * Starts empty and is never null, even for a room with no lights.
         */
        private List<Light> lightList = new ArrayList<>();

        public void setNumber(int number) {
            this.number = number;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<Light> getLightList() {
            return lightList;
        }
    }

    public static class Light {
        private int number;
        private String name;
        private int status;
        private int brightness;

        public void setNumber(int number) {
            this.number = number;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setBrightness(int brightness) {
            this.brightness = brightness;
        }
    }
}
