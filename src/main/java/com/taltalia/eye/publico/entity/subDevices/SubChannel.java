package com.taltalia.eye.publico.entity.subDevices;

import com.taltalia.eye.device.manage.entity.card.ChannelCard;
import com.taltalia.eye.publico.entity.PermissionInfo;

/**
 * A channel of a device (a camera of an NVR, or the camera itself), kept as a SubDeviceBean row.
 */
public class SubChannel extends SubDevice {
    /** Type code of channels; the attachment kinds use 1, 2, 4 and 5. */
    public static final int DEVICE_TYPE_CHANNEL = 0;

    /** The channel's alarm switch is on (as the device's arming settings say). */
    public boolean isOpenStatus;

    /** subType of a device's alarm-input channel. */
    public static final int SUB_TYPE_ALARM_IN = 7;

    /** The channel is shown with the fish-eye view. */
    public boolean isFishEyeEnable;

    public SubChannel(SubDeviceBean subDeviceBean) {
        super(subDeviceBean);
    }

    @Override
    protected int getDeviceType() {
        return DEVICE_TYPE_CHANNEL;
    }

    public int getId() {
        return getBean().getId();
    }

    public int getSubType() {
        return getBean().getSubType();
    }

    /** The share's power codes for this channel ("" for a channel of the account's own device). */
    public String getPowers() {
        return getBean().getPowers() == null ? "" : getBean().getPowers();
    }

    /** The weekdays (0 Sunday .. 6 Saturday, comma separated) the share allows, "" for any. */
    public String getWeekdays() {
        return getBean().getWeekdays() == null ? "" : getBean().getWeekdays();
    }

    /** The times of day ("HH:mm:ss-HH:mm:ss", comma separated) the share allows, "" for any. */
    public String getPeriods() {
        return getBean().getPeriods() == null ? "" : getBean().getPeriods();
    }

    public PermissionInfo getSubDevicePermissionInfo() {
        return new PermissionInfo(getBean().getPowers());
    }

    public ChannelCard convertChannelCard() {
        return new ChannelCard(this);
    }
}
