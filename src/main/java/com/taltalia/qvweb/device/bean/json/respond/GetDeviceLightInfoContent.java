/*
 * Holds a two-level tree that callers read through getters: a list of rooms, each with a number, a
 * name and its own list of lights. Nothing in these classes sets a field, so every value, and
 * whether a list is null, depends on what fills the object.
 */
package com.taltalia.qvweb.device.bean.json.respond;

import java.util.List;

/**
 * Rooms and their lights, reply content of the light query.
 */
public class GetDeviceLightInfoContent {
    private List<RoomBean> room;

    public List<RoomBean> getRoom() {
        return room;
    }

    public static class RoomBean {
        private int number;
        private String name;
        private List<LightsBean> lights;

        public int getNumber() {
            return number;
        }

        public String getName() {
            return name;
        }

        public List<LightsBean> getLights() {
            return lights;
        }

        public static class LightsBean {
            private int number;
            private String name;
            /**
             * status and brightness are plain ints, and the code gives them no meaning or range;
             * if nothing sets them they read 0.
             */
            private int status;
            private int brightness;

            public int getNumber() {
                return number;
            }

            public String getName() {
                return name;
            }

            public int getStatus() {
                return status;
            }

            public int getBrightness() {
                return brightness;
            }
        }
    }
}
