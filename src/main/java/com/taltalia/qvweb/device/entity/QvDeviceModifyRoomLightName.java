package com.taltalia.qvweb.device.entity;

/**
 * A new name for a light, by its room and its number.
 */
public class QvDeviceModifyRoomLightName {
    public int room;
    public int number;
    public String name;
}
