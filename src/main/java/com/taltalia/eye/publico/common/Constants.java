package com.taltalia.eye.publico.common;

/**
 * Facts about the running device.
 */
public class Constants {
    /** The app runs on a TV. */
    public static boolean isTvDevice = false;
}
