package com.taltalia.qvweb.device.entity;

/**
 * One time title (OSD) of a channel (getDeviceTimeTitle, fisheye OSD).
 */
public class QvDeviceTimeTitleInfo {
}
