package com.taltalia.qvweb.device.entity;

/**
 * One entry of a channel's recording schedule (setVideoProgram).
 */
public class QvDeviceVideoProgramInfo {
}
