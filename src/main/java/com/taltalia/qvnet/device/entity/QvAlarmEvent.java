package com.taltalia.qvnet.device.entity;

/**
 * One alarm event type of a channel and whether it is switched on (getAlarmEventList / setAlarmEventList).
 */
public class QvAlarmEvent {
}
