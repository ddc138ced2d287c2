package com.taltalia.publico.entity;

import com.taltalia.publico.utils.LogUtil;

/**
 * The abilities a device reports, as the text it sends: the ids of its abilities, comma
 * separated, an id optionally with a value ("84:1"). Ids the SDK reads: 15 time zone with
 * separate daylight saving, 26 fisheye, 84 HTTPS switch (value 1: HTTPS on), 89 record search
 * over CGI.
 */
public class QvDeviceAbility {
    private static final int ABILITY_HTTPS = 84;

    private final String uid;
    private final String abilityInfo;

    public QvDeviceAbility(String uid, String abilityInfo) {
        this.uid = uid;
        this.abilityInfo = abilityInfo;
    }

    /**
     * Whether the device has the ability.
     */
    public boolean getSupportStatus(int id) {
        return value(id) != null;
    }

    /**
     * Whether the device has HTTPS switched on (ability 84 with value 1).
     */
    public Boolean isOpenHttpsEnable() {
        return "1".equals(value(ABILITY_HTTPS));
    }

    /** The value of the ability ("" when it has none), null when the device lacks it. */
    private String value(int id) {
        if (abilityInfo == null) {
            return null;
        }
        for (String entry : abilityInfo.split(",")) {
            String[] parts = entry.trim().split(":", 2);
            if (parts[0].equals(String.valueOf(id))) {
                return parts.length > 1 ? parts[1] : "";
            }
        }
        return null;
    }

    /** Logs the ability text of the device. */
    public void showInfo() {
        LogUtil.d("device " + uid + " ability: " + abilityInfo);
    }
}
