package com.taltalia.eye.publico.entity;

import java.util.HashMap;
import java.util.Map;

/**
 * A video channel of a device, with the share permissions it lacks (by power code) marked for
 * display.
 */
public class Channel {
    private int channelNo;
    private final Map<String, Boolean> showNoPermission = new HashMap<>();

    public int getChannelNo() {
        return channelNo;
    }

    public void setShowNoPermission(String permissionType, Boolean noPermission) {
        showNoPermission.put(permissionType, noPermission);
    }

    /** Whether the channel was marked as lacking the permission (false when never marked). */
    public boolean getShowNoPermissionValue(String permissionType) {
        return Boolean.TRUE.equals(showNoPermission.get(permissionType));
    }
}
