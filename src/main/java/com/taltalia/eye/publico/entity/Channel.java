package com.taltalia.eye.publico.entity;

/**
 * One channel of a device: the device's cid, the channel's number (from 1) and the name shown.
 * isSupportAlarmVoice / isUploadSiren are the channel's alarm voice abilities (1 = yes).
 */
public class Channel {
    private String cid;
    private int channelNo;
    private String chanName;
    public int isSupportAlarmVoice;
    public int isUploadSiren;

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
}
