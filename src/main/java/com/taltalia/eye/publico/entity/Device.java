package com.taltalia.eye.publico.entity;

import com.raizlabs.android.dbflow.structure.BaseModel;
import com.taltalia.publico.entity.QvDeviceOnlineStatus;
import com.taltalia.eye.publico.entity.subDevices.SubChannel;
import com.taltalia.eye.publico.entity.subDevices.SubDeviceBean;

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

    private int channelNum = 1;
    private final List<Channel> channelList = new ArrayList<>();
    private final List<SubChannel> subChannelList = new ArrayList<>();
    private boolean fishDevice;
    private String deviceCurrentTime;

    public int getChannelNum() {
        return channelNum;
    }

    /** Sets the count and the channels 1..channelNum, each with a sub-channel row of the same id. */
    public void setChannelNum(int channelNum) {
        this.channelNum = channelNum;
        channelList.clear();
        subChannelList.clear();
        for (int no = 1; no <= channelNum; no++) {
            Channel channel = new Channel();
            channel.setCid(cid);
            channel.setChannelNo(no);
            channel.setChanName(deviceName + ":" + no);
            channelList.add(channel);
            SubDeviceBean bean = new SubDeviceBean();
            bean.setId(no);
            bean.setParentCode(cid);
            bean.setName(channel.getChanName());
            subChannelList.add(new SubChannel(bean));
        }
    }

    public List<Channel> getChannelList() {
        return channelList;
    }

    public List<SubChannel> getSubChannelList() {
        return subChannelList;
    }

    /** A camera: one channel of its own (an NVR has several). */
    public boolean isIpcDevice() {
        return channelNum <= 1;
    }

    public boolean isFishDevice() {
        return fishDevice;
    }

    public void setFishDevice(boolean fishDevice) {
        this.fishDevice = fishDevice;
    }

    /** The device's clock as last read ("yyyy-MM-dd HH:mm:ss"). */
    public String getDeviceCurrentTime() {
        return deviceCurrentTime;
    }

    public void setDeviceCurrentTime(String deviceCurrentTime) {
        this.deviceCurrentTime = deviceCurrentTime;
    }
}
