/*
 * Describes a device's attachments as one uid with a list of sub-devices. SmartLight and
 * SmartSwitch extend the common SubDevice, and SmartSwitch adds a total and a room. The outer
 * class and SubDevice each offer a no-argument constructor and a full constructor.
 */
package com.taltalia.qvweb.device.entity;

import java.util.List;

/**
 * The attachments a device reports (locks, elevators, smart switches, smart lights).
 */
public class QvDeviceAttachmentInfo {
    private String uid;
    private List<SubDevice> subDevices;

    public QvDeviceAttachmentInfo() {
    }

    /**
     * Keeps the given list reference, so later changes the caller makes to that list are visible
     * here; uid and subDevices have no getters in this class.
     */
    public QvDeviceAttachmentInfo(String uid, List<SubDevice> subDevices) {
        this.uid = uid;
        this.subDevices = subDevices;
    }

    public static class SubDevice {
        private int id;
        private String name;
        private String code;
        private int subType;

        public SubDevice() {
        }

        public SubDevice(int id, String name, String code, int subType) {
            this.id = id;
            this.name = name;
            this.code = code;
            this.subType = subType;
        }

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
        /**
         * total and room have no setter or constructor here, so they stay 0 unless something
         * outside this class sets them.
         */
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
