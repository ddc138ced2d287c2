/*
 * Nothing here connects or plays. Each constructor and setter only stores its arguments in fields,
 * and no member reads them back.
 */
package com.taltalia.core;

/**
 * Stand-in for the native live/playback player core (decoding and streaming run in a native library
 * that cannot be had here). It keeps the connection and play parameters the SDK sets on it.
 */
public class QvPlayerCore {
    private String cid;
    private String ip;
    private String userName;
    private String password;
    private int port;
    private int cgiPort;
    private int channelNo;
    private int stream;
    private int ptzProtocol;
    private int cloudType;
    private boolean encryptData;
    private boolean ipConnectMode;
    private boolean preConnectTalkConnect = true;
    private String dataEncodeKey;

    public QvPlayerCore(String uid, int channelNo) {
        this.cid = uid;
        this.channelNo = channelNo;
    }

    public QvPlayerCore(String umid, String ip, String userName, String password, int port, int cgiPort, int channelNo) {
        this(umid, ip, password, port, cgiPort, channelNo);
        this.userName = userName;
    }

    public QvPlayerCore(String umid, String ip, String password, int port, int cgiPort, int channelNo) {
        initPlayParam(true, umid, ip, password, port, cgiPort, channelNo, 0);
    }

    public void initPlayParam(boolean ipConnectMode, String umid, String ip, String userName, String password,
                              int port, int cgiPort, int channelNo, int stream) {
        initPlayParam(ipConnectMode, umid, ip, password, port, cgiPort, channelNo, stream);
        this.userName = userName;
    }

    public void initPlayParam(boolean ipConnectMode, String umid, String ip, String password,
                              int port, int cgiPort, int channelNo, int stream) {
        this.ipConnectMode = ipConnectMode;
        this.cid = umid;
        this.ip = ip;
        this.password = password;
        this.port = port;
        this.cgiPort = cgiPort;
        this.channelNo = channelNo;
        this.stream = stream;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setChannelNo(int channelNo) {
        this.channelNo = channelNo;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPtzProtocol(int ptzProtocol) {
        this.ptzProtocol = ptzProtocol;
    }

    public void setCloudType(int cloudType) {
        this.cloudType = cloudType;
    }

    public void setIsEncryptData(boolean encryptData) {
        this.encryptData = encryptData;
    }

    public void setIsIpConnectMode(boolean ipConnectMode) {
        this.ipConnectMode = ipConnectMode;
    }

    public void setPreConnectTalkConnect(boolean preConnectTalkConnect) {
        this.preConnectTalkConnect = preConnectTalkConnect;
    }

    public void setDataEncodeKey(String dataEncodeKey) {
        this.dataEncodeKey = dataEncodeKey;
    }

    public void setStream(int stream) {
        this.stream = stream;
    }
}
