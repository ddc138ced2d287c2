package com.taltalia.eye.publico.entity;

import java.util.HashMap;
import java.util.Map;

/**
 * One video channel of a device: the device's cid, the channel's number (from 1) and the name shown;
 * isSupportAlarmVoice / isUploadSiren are the channel's alarm voice abilities (1 = yes); the share
 * permissions it lacks (by power code) are marked for display.
 */
public class Channel {
    private String cid;
    private int channelNo;
    private String chanName;
    public int isSupportAlarmVoice;
    public int isUploadSiren;
    private final Map<String, Boolean> showNoPermission = new HashMap<>();

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public int getChannelNo() {
        return channelNo;
    }

    public void setChannelNo(int channelNo) {
        this.channelNo = channelNo;
    }

    public String getChanName() {
        return chanName;
    }

    public void setChanName(String chanName) {
        this.chanName = chanName;
    }

    public void setShowNoPermission(String permissionType, Boolean noPermission) {
        showNoPermission.put(permissionType, noPermission);
    }

    /** Whether the channel was marked as lacking the permission (false when never marked). */
    public boolean getShowNoPermissionValue(String permissionType) {
        return Boolean.TRUE.equals(showNoPermission.get(permissionType));
    }
}
