/*
 * Turns a device's ability record into three support flags, read once in the constructor using the
 * ids in the constants. The no-login-share flag is never read from the record: it stays false
 * until its setter is called. The no-argument constructor leaves every flag false.
 */
package com.taltalia.eye.publico.entity;

import com.taltalia.publico.entity.QvDeviceAbility;

/**
 * What a device supports, as the app reads it. From the device's ability ids (QvDeviceAbility):
 * 12 alarm input, 31 playback, 112 alarm forwarding to Telegram.
 */
public class DeviceAbility {
    public static final int ABILITY_ALARM_IN = 12;
    public static final int ABILITY_PLAYBACK = 31;
    public static final int ABILITY_TELEGRAM_ALARM = 112;

    private boolean supportNoLoginShare;
    private boolean supportAlarmIn;
    private boolean supportPlayback;
    private boolean supportTelegramAlarm;

    public DeviceAbility() {
    }

    /**
     * The record must not be null. Each flag is copied into a primitive at construction, so later
     * changes to the record are not seen.
     */
    public DeviceAbility(QvDeviceAbility ability) {
        supportAlarmIn = ability.getSupportStatus(ABILITY_ALARM_IN);
        supportPlayback = ability.getSupportStatus(ABILITY_PLAYBACK);
        supportTelegramAlarm = ability.getSupportStatus(ABILITY_TELEGRAM_ALARM);
    }

    public boolean isSupportNoLoginShare() {
        return supportNoLoginShare;
    }

    public void setSupportNoLoginShare(boolean supportNoLoginShare) {
        this.supportNoLoginShare = supportNoLoginShare;
    }

    public boolean isSupportAlarmIn() {
        return supportAlarmIn;
    }

    public boolean isSupportPlayback() {
        return supportPlayback;
    }

    public boolean isSupportTelegramAlarm() {
        return supportTelegramAlarm;
    }
}
