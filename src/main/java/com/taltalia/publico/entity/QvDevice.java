/*
 * Describes one camera or NVR for the rest of the SDK: mostly stored fields with paired accessors,
 * plus a few reads that derive a value. Abilities are parsed lazily: getQvDeviceAbility builds a
 * QvDeviceAbility from umid and transparentBasedata on its first call and caches it, and
 * setTransparentBasedata drops the cache so the next call parses the new text. The cached object
 * keeps the umid it was built with, and setUmid leaves the cache as it is. getUseIp prefers the
 * resolved address over ip, and the model checks compare deviceModel with the private constants.
 */
package com.taltalia.publico.entity;

import com.taltalia.qvweb.device.entity.QvDeviceAttachmentInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * A camera or NVR as the SDK keeps it: its address and ports, credentials, kind and abilities.
 * deviceModel: 1 HS device, 2 LT device, 3 QV device, 4 VSU device. cgiScheme: -1 not known yet,
 * 0 http, 1 https. cgiType: 0 not known yet.
 */
public class QvDevice {
    private static final int DEVICE_MODEL_HS = 1;
    private static final int DEVICE_MODEL_LT = 2;
    private static final int DEVICE_MODEL_VSU = 4;
    private String umid;
    private String ip;
    private String parsedIp;
    private String devName;
    private String username;
    private String password;
    private String authCode;
    private String dataEncodeKey;
    private long pwdExpiredTime;
    private int port;
    private int cgiPort;
    private int httpPort;
    private int httpsPort;
    /**
     * Starts at -1 rather than Java's default 0, because 0 already means http. Without this
     * initializer every new device would look as if it had been found to use http.
     */
    private int cgiScheme = -1;
    private int cgiType;
    private boolean useOldApi;
    private int channelNum;
    private int cloudType;
    private int fromShare;
    private boolean localMode;
    private boolean lanConnect;
    private String model;
    private int deviceModel;
    private int deviceCategory;
    private int protocolType;
    private String transparentBasedata;
    /**
     * Holds the cached parse of transparentBasedata; null means the next getQvDeviceAbility call
     * parses it again.
     */
    private QvDeviceAbility qvDeviceAbility;
    private QvDeviceAttachmentInfo qvDeviceAttachmentInfo;
    private String ipAddUid;
    private String isSupportConfig;
    private int passwordSHA256;
    private boolean canIotControl;
    /**
     * Starts as an empty list, not null. setChannelList stores whatever list it is given, null
     * included, and clearChannelList empties that same list in place, so the caller's list is
     * emptied too.
     */
    private List<Channel> channelList = new ArrayList<>();

    public QvDevice() {
    }

    /**
     * A device known only by its credentials, e.g. to build one request with a given CGI type.
     */
    public QvDevice(int cloudType, String username, String password, int cgiType) {
        // Only these four fields are set. umid, ip and the ports stay null or 0, so getUseIp
        // returns null, and cgiScheme keeps -1.
        this.cloudType = cloudType;
        this.username = username;
        this.password = password;
        this.cgiType = cgiType;
    }

    /**
     * Number and name of one channel, both final and fixed at construction.
     */
    public static class Channel {
        private final int no;
        private final String name;

        public Channel(int no, String name) {
            this.no = no;
            this.name = name;
        }
    }

    public String getUmid() {
        return umid;
    }

    public void setUmid(String umid) {
        this.umid = umid;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setParsedIp(String parsedIp) {
        this.parsedIp = parsedIp;
    }

    public String getDevName() {
        return devName;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getDataEncodeKey() {
        return dataEncodeKey;
    }

    public void setDataEncodeKey(String dataEncodeKey) {
        this.dataEncodeKey = dataEncodeKey;
    }

    public long getPwdExpiredTime() {
        return pwdExpiredTime;
    }

    public void setPwdExpiredTime(long pwdExpiredTime) {
        this.pwdExpiredTime = pwdExpiredTime;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public int getCgiPort() {
        return cgiPort;
    }

    public void setCgiPort(int cgiPort) {
        this.cgiPort = cgiPort;
    }

    public int getHttpPort() {
        return httpPort;
    }

    public void setHttpPort(int httpPort) {
        this.httpPort = httpPort;
    }

    public int getHttpsPort() {
        return httpsPort;
    }

    public void setHttpsPort(int httpsPort) {
        this.httpsPort = httpsPort;
    }

    public int getCgiScheme() {
        return cgiScheme;
    }

    public void setCgiScheme(int cgiScheme) {
        this.cgiScheme = cgiScheme;
    }

    public int getCgiType() {
        return cgiType;
    }

    public void setCgiType(int cgiType) {
        this.cgiType = cgiType;
    }

    public void setUseOldApi(boolean useOldApi) {
        this.useOldApi = useOldApi;
    }

    public int getChannelNum() {
        return channelNum;
    }

    public void setChannelNum(int channelNum) {
        this.channelNum = channelNum;
    }

    public int getCloudType() {
        return cloudType;
    }

    public void setCloudType(int cloudType) {
        this.cloudType = cloudType;
    }

    public void setFromShare(int fromShare) {
        this.fromShare = fromShare;
    }

    public void setLocalMode(boolean localMode) {
        this.localMode = localMode;
    }

    public void setLanConnect(boolean lanConnect) {
        this.lanConnect = lanConnect;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public int getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(int deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setDeviceCategory(int deviceCategory) {
        this.deviceCategory = deviceCategory;
    }

    public int getProtocolType() {
        return protocolType;
    }

    public void setProtocolType(int protocolType) {
        this.protocolType = protocolType;
    }

    public String getTransparentBasedata() {
        return transparentBasedata;
    }

    /**
     * The ability text the device reported; the abilities are read from it again.
     */
    public void setTransparentBasedata(String transparentBasedata) {
        // Clearing the cache here keeps getQvDeviceAbility from answering with abilities parsed
        // from the previous text.
        this.transparentBasedata = transparentBasedata;
        this.qvDeviceAbility = null;
    }

    /**
     * The abilities set with setQvDeviceAbility, else those of the transparent base data.
     */
    public QvDeviceAbility getQvDeviceAbility() {
        // Built on the first read and kept. Null base data still gives an object whose
        // getSupportStatus and isOpenHttpsEnable both answer false, so this getter never returns
        // null, even after setQvDeviceAbility(null).
        if (qvDeviceAbility == null) {
            qvDeviceAbility = new QvDeviceAbility(umid, transparentBasedata);
        }
        return qvDeviceAbility;
    }

    /**
     * An object set here wins over the base data until setTransparentBasedata or another set
     * replaces it. Setting null makes the next read parse the text again.
     */
    public void setQvDeviceAbility(QvDeviceAbility qvDeviceAbility) {
        this.qvDeviceAbility = qvDeviceAbility;
    }

    public QvDeviceAttachmentInfo getQvDeviceAttachmentInfo() {
        return qvDeviceAttachmentInfo;
    }

    public void setQvDeviceAttachmentInfo(QvDeviceAttachmentInfo qvDeviceAttachmentInfo) {
        this.qvDeviceAttachmentInfo = qvDeviceAttachmentInfo;
    }

    public String getIpAddUid() {
        return ipAddUid;
    }

    public void setIpAddUid(String ipAddUid) {
        this.ipAddUid = ipAddUid;
    }

    public String getIsSupportConfig() {
        return isSupportConfig;
    }

    public void setIsSupportConfig(String isSupportConfig) {
        this.isSupportConfig = isSupportConfig;
    }

    public void setPasswordSHA256(int passwordSHA256) {
        this.passwordSHA256 = passwordSHA256;
    }

    /**
     * The address to call: the resolved address of a domain name when there is one, else the IP.
     */
    public String getUseIp() {
        // An empty parsedIp counts as absent, just like null. For example, with parsedIp "" and ip
        // set, ip is returned, and when both are absent ip is returned as it is.
        return parsedIp != null && !parsedIp.isEmpty() ? parsedIp : ip;
    }

    /**
     * The password of a channel's sub-device; the channels share the device's password.
     */
    public String getSubDevicePassword(int channel) {
        return password;
    }

    /**
     * Returns the same field as getCloudType.
     */
    public int getDeviceCloudTypeInfo() {
        return cloudType;
    }

    public void setChannelList(List<Channel> channelList) {
        this.channelList = channelList;
    }

    /**
     * The null check is needed because setChannelList accepts null. Clearing in place keeps the
     * same list object rather than replacing it.
     */
    public void clearChannelList() {
        if (channelList != null) {
            channelList.clear();
        }
    }

    /**
     * An unset deviceModel of 0 matches none of the three checks, and neither does 3, which has no
     * check here.
     */
    public boolean isHsDevice() {
        return deviceModel == DEVICE_MODEL_HS;
    }

    public boolean isLtDevice() {
        return deviceModel == DEVICE_MODEL_LT;
    }

    public boolean isVsuDevice() {
        return deviceModel == DEVICE_MODEL_VSU;
    }

    public boolean isLocalMode() {
        return localMode;
    }

    /**
     * Any nonzero fromShare counts as shared, not just 1.
     */
    public boolean isShareDevice() {
        return fromShare != 0;
    }

    public boolean isUseOldApi() {
        return useOldApi;
    }

    public boolean isCanIotControl() {
        return canIotControl;
    }
}
