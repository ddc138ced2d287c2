package com.taltalia.eye.publico.entity;

/**
 * A device of the local device table (Device_Table, tb_device_4).
 * deviceModel: 1 HS device, 2 LT device, 3 QV device.
 */
public class Device {
    public static final int DEVICE_MODEL_LT = 2;

    private long no;
    public String cid;
    public int deviceModel;
    public int cloudType;
    private DeviceAbility deviceAbility = new DeviceAbility();

    public long getNo() {
        return no;
    }

    public void setNo(long no) {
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

    public boolean isLtDevice() {
        return deviceModel == DEVICE_MODEL_LT;
    }

    public DeviceAbility getDeviceAbility() {
        return deviceAbility;
    }

    public void setDeviceAbility(DeviceAbility deviceAbility) {
        this.deviceAbility = deviceAbility;
    }
}
