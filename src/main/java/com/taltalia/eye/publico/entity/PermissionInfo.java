package com.taltalia.eye.publico.entity;

/**
 * What a shared device or channel lets its guest do, from the share's power codes (comma
 * separated): 0 live preview, 1 playback, 4 alarms, 9999 everything. A device of the account's own
 * (no powers given) allows everything.
 */
public class PermissionInfo {
    public static final String POWER_PREVIEW = "0";
    public static final String POWER_PLAYBACK = "1";
    public static final String POWER_ALARM = "4";
    public static final String POWER_ALL = "9999";

    private final String powers;

    public PermissionInfo(String powers) {
        this.powers = powers;
    }

    private boolean allows(String power) {
        if (powers == null || powers.isEmpty()) {
            return true;
        }
        for (String p : powers.split(",")) {
            if (p.trim().equals(power) || p.trim().equals(POWER_ALL)) {
                return true;
            }
        }
        return false;
    }

    public boolean allowPreview() {
        return allows(POWER_PREVIEW);
    }

    public boolean allowPlayback() {
        return allows(POWER_PLAYBACK);
    }

    public boolean allowAlarm() {
        return allows(POWER_ALARM);
    }
}
