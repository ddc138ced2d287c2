package com.taltalia.qvweb.device.entity;

/**
 * Video-loss or video-blind detection settings of a channel.
 */
public class QvAlarmVideoLostInfo {
}
