package com.taltalia.publico.entity;

/**
 * The on-screen display of a device's picture.
 */
public class QvDeviceOsdInfo {
    /** The OSD text is drawn at a fixed size whatever the picture's size. */
    public static boolean supportFixSize = false;
}
