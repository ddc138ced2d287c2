package com.taltalia.publico.entity;

/**
 * One alarm message as the cloud lists it. time is "yyyy-MM-dd HH:mm:ss"; msgState 1 is read.
 */
public class QvAlarmMsgItem {
    private String id;
    private String alarmId;
    private String devId;
    private int chNum;
    private String chName;
    private int event;
    private String time;
    private int alarmState;
    private String alarmInfo;
    private int msgState;
    private int msgSaveType;
    private int sensorChannel;
    private String sensorId;
    private String sensorName;
    private String source;
    private String sourceName;
    private int cloudType;

    public String getId() {
        return id;
    }

    public String getAlarmId() {
        return alarmId;
    }

    public String getDevId() {
        return devId;
    }

    public int getChNum() {
        return chNum;
    }

    public String getChName() {
        return chName;
    }

    public int getEvent() {
        return event;
    }

    public String getTime() {
        return time;
    }

    public int getAlarmState() {
        return alarmState;
    }

    public String getAlarmInfo() {
        return alarmInfo;
    }

    public int getMsgState() {
        return msgState;
    }

    public int getMsgSaveType() {
        return msgSaveType;
    }

    public int getSensorChannel() {
        return sensorChannel;
    }

    public String getSensorId() {
        return sensorId;
    }

    public String getSensorName() {
        return sensorName;
    }

    public String getSource() {
        return source;
    }

    public String getSourceName() {
        return sourceName;
    }

    public int getCloudType() {
        return cloudType;
    }
}
