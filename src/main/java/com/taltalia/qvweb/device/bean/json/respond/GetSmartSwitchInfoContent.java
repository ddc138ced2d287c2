/*
 * Models the smart switch reply as a three-level tree that callers read through getters: rooms,
 * the switches in each room, and the channels of each switch with their state. addStatus sits
 * beside the room list at the top level. No field is set inside these classes, so every value
 * depends on what fills the object.
 */
package com.taltalia.qvweb.device.bean.json.respond;

import java.util.List;

/**
 * Rooms and their smart switches, reply content of the smart switch query.
 */
public class GetSmartSwitchInfoContent {
    private int addStatus;
    private List<RoomBean> room;

    public int getAddStatus() {
        return addStatus;
    }

    public List<RoomBean> getRoom() {
        return room;
    }

    public static class RoomBean {
        private int number;
        private String name;
        private List<SwitchsBean> switchs;

        public int getNumber() {
            return number;
        }

        public String getName() {
            return name;
        }

        public List<SwitchsBean> getSwitchs() {
            return switchs;
        }

        public static class SwitchsBean {
            private int number;
            private String name;
            /**
             * online and state are ints, and the code gives them no meaning; if nothing sets them
             * they read 0.
             */
            private int online;
            /**
             * switchchntotal is reported apart from the switchchn list, and nothing here ties it
             * to the list's size, so loops that walk the channels should use the list itself
             * rather than this count.
             */
            private int switchchntotal;
            private List<SwitchchnBean> switchchn;

            public int getNumber() {
                return number;
            }

            public String getName() {
                return name;
            }

            public int getOnline() {
                return online;
            }

            public int getSwitchchntotal() {
                return switchchntotal;
            }

            public List<SwitchchnBean> getSwitchchn() {
                return switchchn;
            }

            public static class SwitchchnBean {
                private int number;
                private String name;
                private int state;

                public int getNumber() {
                    return number;
                }

                public String getName() {
                    return name;
                }

                public int getState() {
                    return state;
                }
            }
        }
    }
}
