package com.taltalia.qvweb.device.entity;

/**
 * Frame rates a channel's stream can be set to, as the device reports them (getFpsRangeInfo).
 */
public class FpsRangeInfo {
}
