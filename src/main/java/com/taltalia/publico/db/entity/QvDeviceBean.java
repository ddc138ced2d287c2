package com.taltalia.publico.db.entity;

import com.raizlabs.android.dbflow.structure.BaseModel;
import com.taltalia.publico.common.SDKConfig;
import com.taltalia.publico.entity.QvDevice;

/**
 * One row of the SDK's device table (QvDeviceBean_Table, tb_qv_device): a device kept on the
 * phone, by uid and how it was added (addType 1 an account device kept without login, 5 an
 * IP-added device). intValue1/2 hold the HTTP and HTTPS ports, stringValue1/2 whether the device
 * supports configuration and the uid found behind an IP device; deviceModel and cloudType are the
 * device's own.
 */
public class QvDeviceBean extends BaseModel {
    private Long no;
    private String uid;
    private int addType = 1;
    private String name;
    private String model;
    private String abilityInfo;
    private String userName;
    private String password;
    private String authCode;
    private int channelNum;
    private int streamPort;
    private int cgiPort;
    private int intValue1;
    private int intValue2;
    private String stringValue1;
    private String stringValue2;
    private int deviceModel;
    private int cloudType;

    public QvDeviceBean() {
    }

    public QvDeviceBean(QvDevice device) {
        uid = device.getUmid();
        name = device.getDevName();
        model = device.getModel();
        abilityInfo = device.getTransparentBasedata();
        userName = device.getUsername();
        password = device.getPassword();
        authCode = device.getAuthCode();
        channelNum = device.getChannelNum();
        streamPort = device.getPort();
        cgiPort = device.getCgiPort();
        intValue1 = device.getHttpPort();
        intValue2 = device.getHttpsPort();
        stringValue1 = device.getIsSupportConfig();
        stringValue2 = device.getIpAddUid();
        deviceModel = device.getDeviceModel();
        cloudType = device.getCloudType();
    }

    /**
     * The IP-added device this row keeps, as QvOpenSDK.addDevice made it. Its address is the uid,
     * without the "_" and the time of the add where one address may be added more than once. The
     * CGI scheme and type are found again on the first call.
     */
    public QvDevice toIpDevice() {
        QvDevice device = new QvDevice();
        device.setUmid(uid);
        device.setIp(SDKConfig.SUPPORT_IP_DEVICE_DUPLICATE_IP && uid.lastIndexOf('_') >= 0 ? uid.substring(0, uid.lastIndexOf('_')) : uid);
        device.setDevName(name);
        device.setModel(model);
        device.setTransparentBasedata(abilityInfo);
        device.setUsername(userName);
        device.setPassword(password);
        device.setAuthCode(authCode);
        device.setChannelNum(channelNum);
        device.setPort(streamPort);
        device.setCgiPort(cgiPort);
        device.setHttpPort(intValue1);
        device.setHttpsPort(intValue2);
        device.setIsSupportConfig(stringValue1);
        device.setIpAddUid(stringValue2);
        device.setDeviceModel(deviceModel);
        device.setCloudType(cloudType);
        device.setLocalMode(true);
        return device;
    }

    public Long getNo() { return no; }
    public void setNo(Long no) { this.no = no; }
    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
    public int getAddType() { return addType; }
    public void setAddType(int addType) { this.addType = addType; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getModel() { return model; }
    public void setModel(String model) { this.model = model; }
    public String getAbilityInfo() { return abilityInfo; }
    public void setAbilityInfo(String abilityInfo) { this.abilityInfo = abilityInfo; }
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }
    public String getAuthCode() { return authCode; }
    public void setAuthCode(String authCode) { this.authCode = authCode; }
    public int getChannelNum() { return channelNum; }
    public void setChannelNum(int channelNum) { this.channelNum = channelNum; }
    public int getStreamPort() { return streamPort; }
    public void setStreamPort(int streamPort) { this.streamPort = streamPort; }
    public int getCgiPort() { return cgiPort; }
    public void setCgiPort(int cgiPort) { this.cgiPort = cgiPort; }
    public int getIntValue1() { return intValue1; }
    public void setIntValue1(int intValue1) { this.intValue1 = intValue1; }
    public int getIntValue2() { return intValue2; }
    public void setIntValue2(int intValue2) { this.intValue2 = intValue2; }
    public String getStringValue1() { return stringValue1; }
    public void setStringValue1(String stringValue1) { this.stringValue1 = stringValue1; }
    public String getStringValue2() { return stringValue2; }
    public void setStringValue2(String stringValue2) { this.stringValue2 = stringValue2; }
    public int getDeviceModel() { return deviceModel; }
    public void setDeviceModel(int deviceModel) { this.deviceModel = deviceModel; }
    public int getCloudType() { return cloudType; }
    public void setCloudType(int cloudType) { this.cloudType = cloudType; }
}
