package com.taltalia.eye.publico.event;

/**
 * Posted on the EventBus when the unread-alarm mark changes: true when a new alarm came in, false
 * once the alarm list has been looked at.
 */
public class AlarmPushEvent {
    private final boolean hasNewAlarm;

    public AlarmPushEvent(boolean hasNewAlarm) {
        this.hasNewAlarm = hasNewAlarm;
    }

    public boolean isHasNewAlarm() {
        return hasNewAlarm;
    }
}
