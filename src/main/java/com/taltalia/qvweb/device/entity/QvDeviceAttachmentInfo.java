package com.taltalia.qvweb.device.entity;

/**
 * The attachments a device reports (locks, elevators, smart switches, smart lights).
 */
public class QvDeviceAttachmentInfo {

    public static class SubDevice {
        private int id;
        private String name;
        private String code;
        private int subType;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }

        public int getSubType() {
            return subType;
        }
    }

    public static class SmartLight extends SubDevice {
    }

    public static class SmartSwitch extends SubDevice {
        private int total;
        private int room;

        public int getTotal() {
            return total;
        }

        public int getRoom() {
            return room;
        }
    }
}
