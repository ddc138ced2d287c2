package com.taltalia.eye.publico.entity;

import android.text.TextUtils;

import com.raizlabs.android.dbflow.structure.BaseModel;
import com.taltalia.eye.publico.entity.subDevices.SubChannel;
import com.taltalia.eye.publico.entity.subDevices.SubDeviceBean;
import com.taltalia.publico.entity.QvDeviceOnlineStatus;
import com.taltalia.eye.publico.entity.subDevices.SubChannel;
import com.taltalia.eye.publico.entity.subDevices.SubDeviceBean;

import java.util.ArrayList;
import java.util.List;

import java.util.ArrayList;
import java.util.List;

/**
 * A device of the local device table (Device_Table, tb_device_4), keyed by no; one row for each
 * cid and addType.
 * deviceModel: 1 HS device, 2 LT device, 3 QV device.
 */
public class Device extends BaseModel {
    public static final int DEVICE_MODEL_LT = 2;
    /** addType: added on the LAN, added by IP address (as the SDK marks its IP devices). */
    public static final int ADD_TYPE_LAN = 4;
    public static final int ADD_TYPE_IP = 5;
    /** cloudType 1: bound to the account on the cloud server. */
    public static final int CLOUD_TYPE_BOUND = 1;
    /** deviceCategory 3: a battery camera, which sleeps and is not kept connected. */
    public static final int DEVICE_CATEGORY_BATTERY = 3;
    /** deviceModel 1: an HS device, reached through the HS cloud. */
    public static final int DEVICE_MODEL_HS = 1;
    /** deviceCategory 6: a fish-eye camera; 10: a door phone (VDP). */
    public static final int DEVICE_CATEGORY_FISH_EYE = 6;
    public static final int DEVICE_CATEGORY_VDP = 10;
    /** Online state 1: the device is online. */
    public static final int ONLINE = 1;

    /** The device is in a pending transfer to another account (device-transfer screens). */
    public boolean isTransfer;

    private Long no;
    public String cid;
    public int deviceModel;
    public int cloudType;
    public int addType;
    private String screenPlaybackInfo;
    private String deviceName;
    private String deviceType;
    private String transparentBaseData;
    private String defaultOutAuthCode;
    private String authCode;
    private Integer deviceCategory;
    private String permission;
    private String userId;
    private Long devicePropertyStatus;
    private long deviceConfigState;
    private Long deviceSwitchState;
    private String unlockPassword;
    private String screenInfo;
    private long alarmState;
    private String channelsInfo;
    private String attachmentShowInfo;
    private DeviceAbility deviceAbility = new DeviceAbility();
    private QvDeviceOnlineStatus status;
    private int channelNum = 1;
    private int devOnlineState;
    private boolean shareDevice;
    private boolean alarmOpenSwitch;
    private String weekdays;
    private String periods;
    private List<SubChannel> subChannelList;

    public Long getNo() {
        return no;
    }

    public void setNo(Long no) {
        this.no = no;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public int getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(int deviceModel) {
        this.deviceModel = deviceModel;
    }

    public int getCloudType() {
        return cloudType;
    }

    public void setCloudType(int cloudType) {
        this.cloudType = cloudType;
    }

    public String getScreenPlaybackInfo() {
        return screenPlaybackInfo;
    }

    public void setScreenPlaybackInfo(String screenPlaybackInfo) {
        this.screenPlaybackInfo = screenPlaybackInfo;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getTransparentBaseData() {
        return transparentBaseData;
    }

    public void setTransparentBaseData(String transparentBaseData) {
        this.transparentBaseData = transparentBaseData;
    }

    public String getDefaultOutAuthCode() {
        return defaultOutAuthCode;
    }

    public void setDefaultOutAuthCode(String defaultOutAuthCode) {
        this.defaultOutAuthCode = defaultOutAuthCode;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public Integer getDeviceCategory() {
        return deviceCategory;
    }

    public void setDeviceCategory(Integer deviceCategory) {
        this.deviceCategory = deviceCategory;
    }

    public String getPermission() {
        return permission;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Long getDevicePropertyStatus() {
        return devicePropertyStatus;
    }

    public void setDevicePropertyStatus(Long devicePropertyStatus) {
        this.devicePropertyStatus = devicePropertyStatus;
    }

    public long getDeviceConfigState() {
        return deviceConfigState;
    }

    public void setDeviceConfigState(long deviceConfigState) {
        this.deviceConfigState = deviceConfigState;
    }

    public Long getDeviceSwitchState() {
        return deviceSwitchState;
    }

    public void setDeviceSwitchState(Long deviceSwitchState) {
        this.deviceSwitchState = deviceSwitchState;
    }

    public String getUnlockPassword() {
        return unlockPassword;
    }

    public void setUnlockPassword(String unlockPassword) {
        this.unlockPassword = unlockPassword;
    }

    public String getScreenInfo() {
        return screenInfo;
    }

    public void setScreenInfo(String screenInfo) {
        this.screenInfo = screenInfo;
    }

    public long getAlarmState() {
        return alarmState;
    }

    public void setAlarmState(long alarmState) {
        this.alarmState = alarmState;
    }

    public String getChannelsInfo() {
        return channelsInfo;
    }

    public void setChannelsInfo(String channelsInfo) {
        this.channelsInfo = channelsInfo;
    }

    public String getAttachmentShowInfo() {
        return attachmentShowInfo;
    }

    public void setAttachmentShowInfo(String attachmentShowInfo) {
        this.attachmentShowInfo = attachmentShowInfo;
    }

    public void setStatus(QvDeviceOnlineStatus status) {
        this.status = status;
    }

    public boolean isIpOrBindToServer() {
        return addType == ADD_TYPE_IP || cloudType == CLOUD_TYPE_BOUND;
    }

    public boolean isLanAddType() {
        return addType == ADD_TYPE_LAN;
    }

    public boolean isBatterDevice() {
        return deviceCategory != null && deviceCategory == DEVICE_CATEGORY_BATTERY;
    }

    public boolean isLtDevice() {
        return deviceModel == DEVICE_MODEL_LT;
    }

    public DeviceAbility getDeviceAbility() {
        return deviceAbility;
    }

    public void setDeviceAbility(DeviceAbility deviceAbility) {
        this.deviceAbility = deviceAbility;
    }

    private List<Channel> channelList;
    private String deviceCurrentTime;

    public int getChannelNum() {
        return channelNum;
    }

    /** A new channel count also makes the channel lists anew. */
    public void setChannelNum(int channelNum) {
        if (channelNum != this.channelNum) {
            subChannelList = null;
            channelList = null;
        }
        this.channelNum = channelNum;
    }

    /** The channels 1..channelNum, named "device name:number". */
    public synchronized List<Channel> getChannelList() {
        if (channelList == null) {
            channelList = new ArrayList<>();
            for (int no = 1; no <= channelNum; no++) {
                Channel channel = new Channel();
                channel.setCid(cid);
                channel.setChannelNo(no);
                channel.setChanName(deviceName + ":" + no);
                channelList.add(channel);
            }
        }
        return channelList;
    }

    /** 1 online, else offline (as the cloud last said). */
    public int getDevOnlineState() {
        return devOnlineState;
    }

    public void setDevOnlineState(int devOnlineState) {
        this.devOnlineState = devOnlineState;
    }

    public boolean isShowOnline() {
        return devOnlineState == ONLINE;
    }

    /** Shared with the account by its owner. */
    public boolean isShareDevice() {
        return shareDevice;
    }

    public void setShareDevice(boolean shareDevice) {
        this.shareDevice = shareDevice;
    }

    /** Shared by channel: the share gives no device-wide powers, each channel has its own. */
    public boolean isSubShareDevice() {
        return shareDevice && TextUtils.isEmpty(getPermission());
    }

    public boolean isHsCloudDevice() {
        return deviceModel == DEVICE_MODEL_HS;
    }

    public boolean isFishDevice() {
        return getDeviceCategory() != null && getDeviceCategory() == DEVICE_CATEGORY_FISH_EYE;
    }

    public boolean isVdpDevice() {
        return getDeviceCategory() != null && getDeviceCategory() == DEVICE_CATEGORY_VDP;
    }

    /** A camera of its own (one channel), not a recorder of several. */
    public boolean isIpcDevice() {
        return channelNum <= 1;
    }

    /** The device's clock as last read ("yyyy-MM-dd HH:mm:ss"). */
    public String getDeviceCurrentTime() {
        return deviceCurrentTime;
    }

    public void setDeviceCurrentTime(String deviceCurrentTime) {
        this.deviceCurrentTime = deviceCurrentTime;
    }

    /** A camera or fish-eye camera without attached sub-devices. */
    public boolean isIpcOrIotOrFishEyeNoAttachDevice() {
        return (isIpcDevice() || isFishDevice()) && TextUtils.isEmpty(getAttachmentShowInfo());
    }

    /** The device's alarm push switch, as the alarm screens last read or set it. */
    public boolean isAlarmOpenSwitch() {
        return alarmOpenSwitch;
    }

    public void setAlarmOpenSwitch(boolean alarmOpenSwitch) {
        this.alarmOpenSwitch = alarmOpenSwitch;
    }

    /** The weekdays a share allows (0 Sunday .. 6 Saturday, comma separated), "" for per channel. */
    public String getWeekdays() {
        return weekdays == null ? "" : weekdays;
    }

    /** The times of day a share allows ("HH:mm:ss-HH:mm:ss", comma separated), "" for per channel. */
    public String getPeriods() {
        return periods == null ? "" : periods;
    }

    public PermissionInfo getDevicePermissionInfo() {
        return new PermissionInfo(getPermission());
    }

    /**
     * The device's channels, 1 to channelNum, each named after the device (with its number on a
     * device of several channels).
     */
    public synchronized List<SubChannel> getSubChannelList() {
        if (subChannelList == null) {
            subChannelList = new ArrayList<>();
            for (int i = 1; i <= channelNum; i++) {
                SubDeviceBean bean = new SubDeviceBean();
                bean.setParentCode(cid);
                bean.setId(i);
                bean.setType(SubChannel.DEVICE_TYPE_CHANNEL);
                bean.setName(channelNum > 1 ? getDeviceName() + " CH" + i : getDeviceName());
                subChannelList.add(new SubChannel(bean));
            }
        }
        return subChannelList;
    }

    /** The channel of the device's alarm input, put before its video channels in alarm lists. */
    public SubChannel generateAlarmInSubChannel() {
        SubDeviceBean bean = new SubDeviceBean();
        bean.setParentCode(cid);
        bean.setId(0);
        bean.setType(SubChannel.DEVICE_TYPE_CHANNEL);
        bean.setSubType(SubChannel.SUB_TYPE_ALARM_IN);
        bean.setName(getDeviceName());
        return new SubChannel(bean);
    }
}
