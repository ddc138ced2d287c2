/*
 * A DBFlow row with one getter and setter per column and no logic of its own. SubDevice wraps one
 * and fills it from an attachment record: parent code, channel index in intArg3, id, name, code,
 * subType and type. SubChannel reads powers, weekdays and periods from it and maps null to "".
 * Saving and deleting come from BaseModel.
 */
package com.taltalia.eye.publico.entity.subDevices;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * One row of the sub-device table (SubDeviceBean_Table, tb_sub_device_2): a channel or an attachment
 * (lock, elevator, smart switch, smart light) of a device. The int, string and double arguments
 * are generic columns whose meaning depends on the sub-device type.
 */
public class SubDeviceBean extends BaseModel {
    /**
     * no and deviceNo are boxed, so both can be null. SubDevice copies the owning Device's no into
     * deviceNo when built from a Device, and leaves it null when built from a parent code alone.
     */
    private Long no;
    private Long deviceNo;
    private String uid;
    private String code;
    /**
     * SubDevice sets this to the owning device's cid when it builds the row, which links a
     * sub-device to its parent.
     */
    private String parentCode;
    private String name;
    private int authMode;
    /**
     * visibility and enable start true, so a new row counts as visible and enabled until a setter
     * changes it.
     */
    private boolean visibility = true;
    /**
     * The sub-device's own id from the attachment record; it is separate from the table key no.
     */
    private int id;
    /**
     * SubDevice writes this from the subclass's getDeviceType, so a row's kind follows the class
     * that built it; SubChannel gives 0.
     */
    private int type;
    private int subType;
    private boolean enable = true;
    private int source;
    /**
     * powers, weekdays and periods stay null when never set. SubChannel's getters then return "",
     * and PermissionInfo treats null or empty powers as allowing every action.
     */
    private String powers;
    private String weekdays;
    private String periods;
    private long deviceSwitchState;
    private String ability;
    private int intArg1;
    private int intArg2;
    /**
     * SubDevice stores the channel index here when it builds the row; intArg1 and intArg2 are read
     * and written through SubDevice's own getters and setters.
     */
    private int intArg3;
    private int intArg4;
    private int intArg5;
    private String stringArg1;
    private String stringArg2;
    private String stringArg3;
    private double doubleArg1;
    private double doubleArg2;
    private double doubleArg3;

    public Long getNo() { return no; }
    public void setNo(Long no) { this.no = no; }
    public Long getDeviceNo() { return deviceNo; }
    public void setDeviceNo(Long deviceNo) { this.deviceNo = deviceNo; }
    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getParentCode() { return parentCode; }
    public void setParentCode(String parentCode) { this.parentCode = parentCode; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getAuthMode() { return authMode; }
    public void setAuthMode(int authMode) { this.authMode = authMode; }
    public boolean isVisibility() { return visibility; }
    public void setVisibility(boolean visibility) { this.visibility = visibility; }
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public int getSubType() { return subType; }
    public void setSubType(int subType) { this.subType = subType; }
    public boolean isEnable() { return enable; }
    public void setEnable(boolean enable) { this.enable = enable; }
    public int getSource() { return source; }
    public void setSource(int source) { this.source = source; }
    public String getPowers() { return powers; }
    public void setPowers(String powers) { this.powers = powers; }
    public String getWeekdays() { return weekdays; }
    public void setWeekdays(String weekdays) { this.weekdays = weekdays; }
    public String getPeriods() { return periods; }
    public void setPeriods(String periods) { this.periods = periods; }
    public long getDeviceSwitchState() { return deviceSwitchState; }
    public void setDeviceSwitchState(long deviceSwitchState) { this.deviceSwitchState = deviceSwitchState; }
    public String getAbility() { return ability; }
    public void setAbility(String ability) { this.ability = ability; }
    public int getIntArg1() { return intArg1; }
    public void setIntArg1(int intArg1) { this.intArg1 = intArg1; }
    public int getIntArg2() { return intArg2; }
    public void setIntArg2(int intArg2) { this.intArg2 = intArg2; }
    public int getIntArg3() { return intArg3; }
    public void setIntArg3(int intArg3) { this.intArg3 = intArg3; }
    public int getIntArg4() { return intArg4; }
    public void setIntArg4(int intArg4) { this.intArg4 = intArg4; }
    public int getIntArg5() { return intArg5; }
    public void setIntArg5(int intArg5) { this.intArg5 = intArg5; }
    public String getStringArg1() { return stringArg1; }
    public void setStringArg1(String stringArg1) { this.stringArg1 = stringArg1; }
    public String getStringArg2() { return stringArg2; }
    public void setStringArg2(String stringArg2) { this.stringArg2 = stringArg2; }
    public String getStringArg3() { return stringArg3; }
    public void setStringArg3(String stringArg3) { this.stringArg3 = stringArg3; }
    public double getDoubleArg1() { return doubleArg1; }
    public void setDoubleArg1(double doubleArg1) { this.doubleArg1 = doubleArg1; }
    public double getDoubleArg2() { return doubleArg2; }
    public void setDoubleArg2(double doubleArg2) { this.doubleArg2 = doubleArg2; }
    public double getDoubleArg3() { return doubleArg3; }
    public void setDoubleArg3(double doubleArg3) { this.doubleArg3 = doubleArg3; }
}
