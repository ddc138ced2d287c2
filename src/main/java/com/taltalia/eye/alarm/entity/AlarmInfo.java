/*
 * Holds one alarm notification as plain fields, overriding the QvAlarmMsgItem accessors so reads
 * and writes go to the fields declared here instead of calling super. Objects come from the no-arg
 * constructor plus setters, from the full constructor, or from the copy constructor. The copy
 * constructor also derives the day-grouping section from the time text and shifts the channel
 * number for one cloud type. getSource and getTime turn a null field into an empty string and
 * store it, so those two never return null.
 */
package com.taltalia.eye.alarm.entity;

import com.taltalia.publico.entity.QvAlarmMsgItem;

/**
 * 消息通知的详情相关信息
 */
public class AlarmInfo extends QvAlarmMsgItem {

    /**
     * These are values of msgState. The adapter treats a message as read only when msgState equals
     * MSG_STATE_READ, so any other value, including those below, is drawn as unread.
     */
    public static final int MSG_STATE_READ = 1;
    public static final int MSG_STATE_UNREAD = 0;

    public static final int MESSAGE_STATE_READ = 1;
    public static final int MESSAGE_STATE_UNREAD_CALL_ACCEPT = 10;
    public static final int MESSAGE_STATE_READ_CALL_ACCEPT = 11;

    /**
     * Only the copy constructor and the setters fill these three fields; the full constructor
     * leaves them at 0 and null.
     */
    private int cloudType;  //设备来源
    private String source;  //来源，看哪个app推送了视频呼叫消息
    private String sourceName;    //来源名称



    private String id;
    private String alarmId;
    private String devId;
    private int chNum;
    private String chName;
    private int event;
    private String time;
    private int section;//报警日期，yyyyMMdd 形式的数字，用于分组

    private int alarmState;
    private String alarmInfo;
    private int msgState;
    private int msgSaveType;

    private int sensorChannel;
    private String sensorId;
    private String sensorName;

    /**
     * Leaves every string null and every int 0; only getSource and getTime guard against the null.
     */
    public AlarmInfo(){}

    @Override
    public String getAlarmId() {
        return alarmId;
    }

    @Override
    public String getAlarmInfo() {
        return alarmInfo;
    }

    @Override
    public int getAlarmState() {
        return alarmState;
    }

    @Override
    public String getChName() {
        return chName;
    }

    @Override
    public int getChNum() {
        return chNum;
    }

    @Override
    public int getCloudType() {
        return cloudType;
    }

    @Override
    public String getDevId() {
        return devId;
    }

    @Override
    public int getEvent() {
        return event;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public int getMsgSaveType() {
        return msgSaveType;
    }

    @Override
    public int getMsgState() {
        return msgState;
    }

    @Override
    public int getSection() {
        return section;
    }

    @Override
    public int getSensorChannel() {
        return sensorChannel;
    }

    @Override
    public String getSensorId() {
        return sensorId;
    }

    @Override
    public String getSensorName() {
        return sensorName;
    }

    @Override
    public String getSource() {
        // Storing "" back in the field lets callers show or compare the source without a null
        // check.
        if(source == null) source = "";
        return source;
    }

    @Override
    public String getSourceName() {
        return sourceName;
    }

    @Override
    public String getTime() {
        // The adapter splits this value on a space and reads both parts, so time is expected as a
        // date part, a space, then a clock part; the empty string has no second part.
        if(time == null) time = "";
        return time;
    }

    @Override
    public void setAlarmId(String alarmId) {
        this.alarmId = alarmId;
    }

    @Override
    public void setAlarmInfo(String alarmInfo) {
        this.alarmInfo = alarmInfo;
    }

    @Override
    public void setAlarmState(int alarmState) {
        this.alarmState = alarmState;
    }

    @Override
    public void setChName(String chName) {
        this.chName = chName;
    }

    @Override
    public void setChNum(int chNum) {
        this.chNum = chNum;
    }

    @Override
    public void setCloudType(int cloudType) {
        this.cloudType = cloudType;
    }

    @Override
    public void setDevId(String devId) {
        this.devId = devId;
    }

    @Override
    public void setEvent(int event) {
        this.event = event;
    }

    @Override
    public void setId(String id) {
        this.id = id;
    }

    @Override
    public void setMsgSaveType(int msgSaveType) {
        this.msgSaveType = msgSaveType;
    }

    @Override
    public void setMsgState(int msgState) {
        this.msgState = msgState;
    }

    @Override
    public void setSection(int section) {
        this.section = section;
    }

    @Override
    public void setSensorChannel(int sensorChannel) {
        this.sensorChannel = sensorChannel;
    }

    @Override
    public void setSensorId(String sensorId) {
        this.sensorId = sensorId;
    }

    @Override
    public void setSensorName(String sensorName) {
        this.sensorName = sensorName;
    }

    @Override
    public void setSource(String source) {
        this.source = source;
    }

    @Override
    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    @Override
    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Does not set cloudType, source or sourceName and does no channel shift; a caller that needs
     * them sets them afterwards, as the copy constructor does.
     */
    public AlarmInfo(String id, String alarmId, String devId, int chNum, String chName,
                     int event, String time, int alarmState, String alarmInfo, int msgState, int msgSaveType,
                     int section, int sensorChannel, String sensorId, String sensorName){
        this.id = id;
        this.alarmId = alarmId;
        this.devId = devId;
        this.chNum = chNum;
        this.chName = chName;
        this.event = event;
        this.time = time;
        this.alarmState = alarmState;
        this.alarmInfo = alarmInfo;
        this.msgState = msgState;
        this.msgSaveType = msgSaveType;
        this.section = section;
        this.sensorChannel = sensorChannel;
        this.sensorId = sensorId;
        this.sensorName = sensorName;
    }

    public AlarmInfo(QvAlarmMsgItem item){
        // section is built from the text before the first space with dashes removed, so a date
        // written as yyyy-MM-dd becomes the eight-digit int yyyyMMdd. item.getTime() must not be
        // null, and parseInt throws NumberFormatException if that part is empty or holds other
        // characters.
        this(item.getId(), item.getAlarmId(), item.getDevId(), item.getChNum(), item.getChName(),
                item.getEvent(), item.getTime(), item.getAlarmState(), item.getAlarmInfo(),
                item.getMsgState(), item.getMsgSaveType(), Integer.parseInt(item.getTime().split(" ")[0].replace("-", "")),
                item.getSensorChannel(), item.getSensorId(), item.getSensorName());
        // These are copied after this(...) because the full constructor has no parameters for
        // them.
        source = item.getSource();
        sourceName = item.getSourceName();
        // cloudType must be assigned before the channel check below, which reads this field rather
        // than item.
        cloudType = item.getCloudType();
        // 该云类型的通道号从 0 开始，显示时加 1
        if(cloudType == 1)
            chNum+=1;
    }
}
