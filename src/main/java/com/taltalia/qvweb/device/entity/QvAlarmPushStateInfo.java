package com.taltalia.qvweb.device.entity;

/**
 * Whether the account receives alarm pushes at all (1 yes, 0 no).
 */
public class QvAlarmPushStateInfo {
    private int state;
}
