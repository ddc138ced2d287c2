/*
 * Holds one alarm message as a plain mutable bean: each getter returns what its setter stored,
 * with no checks, copying or link between fields. In particular, section is not computed from time
 * here, so whoever fills an item must set both and keep them in step, since items with equal
 * section values are grouped as one day. Fields left unset read as null for the text ones and 0
 * for the numeric ones.
 */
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
    /**
     * Kept as the text the cloud sent; QvDateUtil.getStringToUtcDate turns this format into epoch
     * milliseconds and gives 0 when the text does not parse.
     */
    private String time;
    private int alarmState;
    private String alarmInfo;
    /**
     * An int, so an item built without a call to setMsgState reads 0 and does not count as read.
     */
    private int msgState;
    private int msgSaveType;
    private int sensorChannel;
    private String sensorId;
    private String sensorName;
    private String source;
    private String sourceName;
    private int cloudType;
    /** The date of the alarm as the number yyyyMMdd: alarms of one day share a section. */
    private int section;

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

    /**
     * A yyyyMMdd number fits an int, since the largest, 99991231, is far below 2147483647.
     * Comparing two sections as numbers gives the same order as comparing their dates.
     */
    public int getSection() {
        return section;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setAlarmId(String alarmId) {
        this.alarmId = alarmId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setChNum(int chNum) {
        this.chNum = chNum;
    }

    public void setChName(String chName) {
        this.chName = chName;
    }

    public void setEvent(int event) {
        this.event = event;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setAlarmState(int alarmState) {
        this.alarmState = alarmState;
    }

    public void setAlarmInfo(String alarmInfo) {
        this.alarmInfo = alarmInfo;
    }

    public void setMsgState(int msgState) {
        this.msgState = msgState;
    }

    public void setMsgSaveType(int msgSaveType) {
        this.msgSaveType = msgSaveType;
    }

    public void setSection(int section) {
        this.section = section;
    }

    public void setSensorChannel(int sensorChannel) {
        this.sensorChannel = sensorChannel;
    }

    public void setSensorId(String sensorId) {
        this.sensorId = sensorId;
    }

    public void setSensorName(String sensorName) {
        this.sensorName = sensorName;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public void setCloudType(int cloudType) {
        this.cloudType = cloudType;
    }
}
