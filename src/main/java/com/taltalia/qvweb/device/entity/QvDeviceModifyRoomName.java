package com.taltalia.qvweb.device.entity;

/**
 * A new name for a room.
 */
public class QvDeviceModifyRoomName {
    public int number;
    public String name;
}
