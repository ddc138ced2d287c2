package com.taltalia.eye.publico.entity;

import android.content.ContentValues;

import c1.l_2;
import c1.n_2;

import com.raizlabs.android.dbflow.config.c_2;
import com.raizlabs.android.dbflow.structure.g_2;

import d1.a_2;
import d1.b_2;

import i1.i_2;
import i1.j_2;

/**
 * Maps Device to table tb_device_4. Rows are keyed by the auto-increment column no, and the table
 * holds at most one row for each cid and addType pair.
 */
public final class Device_Table extends g_2<Device> {
  public static final b_2<String> screenPlaybackInfo = new b_2<String>(Device.class, "screenPlaybackInfo");

  public static final b_2<Long> no = new b_2<Long>(Device.class, "no");

  public static final b_2<String> cid = new b_2<String>(Device.class, "cid");

  public static final b_2<String> deviceName = new b_2<String>(Device.class, "deviceName");

  public static final b_2<String> deviceType = new b_2<String>(Device.class, "deviceType");

  public static final b_2<String> transparentBaseData = new b_2<String>(Device.class, "transparentBaseData");

  public static final b_2<String> defaultOutAuthCode = new b_2<String>(Device.class, "defaultOutAuthCode");

  public static final b_2<Integer> deviceModel = new b_2<Integer>(Device.class, "deviceModel");

  public static final b_2<String> authCode = new b_2<String>(Device.class, "authCode");

  public static final b_2<Integer> deviceCategory = new b_2<Integer>(Device.class, "deviceCategory");

  public static final b_2<String> permission = new b_2<String>(Device.class, "permission");

  public static final b_2<Integer> cloudType = new b_2<Integer>(Device.class, "cloudType");

  public static final b_2<String> userId = new b_2<String>(Device.class, "userId");

  public static final b_2<Long> devicePropertyStatus = new b_2<Long>(Device.class, "devicePropertyStatus");

  public static final b_2<Long> deviceConfigState = new b_2<Long>(Device.class, "deviceConfigState");

  public static final b_2<Long> deviceSwitchState = new b_2<Long>(Device.class, "deviceSwitchState");

  public static final b_2<Integer> addType = new b_2<Integer>(Device.class, "addType");

  public static final b_2<String> unlockPassword = new b_2<String>(Device.class, "unlockPassword");

  public static final b_2<String> screenInfo = new b_2<String>(Device.class, "screenInfo");

  public static final b_2<Long> alarmState = new b_2<Long>(Device.class, "alarmState");

  public static final b_2<String> channelsInfo = new b_2<String>(Device.class, "channelsInfo");

  public static final b_2<String> attachmentShowInfo = new b_2<String>(Device.class, "attachmentShowInfo");

  /**
   * Keep this in the same order as the column lists in getCompiledStatementQuery and
   * getCreationQuery. The bind methods hard-code their slot numbers in that order, so moving a
   * column here means renumbering every bind method and editing every query string.
   */
  public static final a_2[] ALL_COLUMN_PROPERTIES = new a_2[]{screenPlaybackInfo, no, cid, deviceName, deviceType, transparentBaseData, defaultOutAuthCode, deviceModel, authCode, deviceCategory, permission, cloudType, userId, devicePropertyStatus, deviceConfigState, deviceSwitchState, addType, unlockPassword, screenInfo, alarmState, channelsInfo, attachmentShowInfo};

  public Device_Table(c_2 databaseDefinition) {
    super(databaseDefinition);
  }

  /**
   * The case labels are backtick-quoted, so matching depends on the incoming name being brought to
   * that quoted form first. A name that matches no label throws IllegalArgumentException instead
   * of returning null.
   */
  @Override
  public final b_2 getProperty(String columnName) {
    String __columnName = com.raizlabs.android.dbflow.sql.c_2.o(columnName);
    switch (__columnName) {
      case "`screenPlaybackInfo`": {
        return screenPlaybackInfo;
      }
      case "`no`": {
        return no;
      }
      case "`cid`": {
        return cid;
      }
      case "`deviceName`": {
        return deviceName;
      }
      case "`deviceType`": {
        return deviceType;
      }
      case "`transparentBaseData`": {
        return transparentBaseData;
      }
      case "`defaultOutAuthCode`": {
        return defaultOutAuthCode;
      }
      case "`deviceModel`": {
        return deviceModel;
      }
      case "`authCode`": {
        return authCode;
      }
      case "`deviceCategory`": {
        return deviceCategory;
      }
      case "`permission`": {
        return permission;
      }
      case "`cloudType`": {
        return cloudType;
      }
      case "`userId`": {
        return userId;
      }
      case "`devicePropertyStatus`": {
        return devicePropertyStatus;
      }
      case "`deviceConfigState`": {
        return deviceConfigState;
      }
      case "`deviceSwitchState`": {
        return deviceSwitchState;
      }
      case "`addType`": {
        return addType;
      }
      case "`unlockPassword`": {
        return unlockPassword;
      }
      case "`screenInfo`": {
        return screenInfo;
      }
      case "`alarmState`": {
        return alarmState;
      }
      case "`channelsInfo`": {
        return channelsInfo;
      }
      case "`attachmentShowInfo`": {
        return attachmentShowInfo;
      }
      default:
         {
          throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }
  }

  @Override
  public final String getTableName() {
    return "`tb_device_4`";
  }

  /**
   * Narrows any Number to long through longValue(). For example, an Integer 7 is stored as 7L in
   * no.
   */
  @Override
  public final void updateAutoIncrement(Device model, Number id) {
    model.setNo(id.longValue());
  }

  @Override
  public final Number getAutoIncrementingId(Device model) {
    return model.getNo();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "no";
  }

  @Override
  public final a_2[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  /**
   * Binds 21 values to slots start+1 through start+21, in the column order of
   * getInsertStatementQuery. That query leaves out no, so SQLite assigns it. With start 0 this
   * fills the insert query. With start 1 it fills slots 2 to 22 of the compiled query, after no.
   */
  @Override
  public final void bindToInsertStatement(i1.g_2 statement, Device model, int start) {
    statement.i(start + 1, model.getScreenPlaybackInfo());
    statement.i(start + 2, model.cid);
    statement.i(start + 3, model.getDeviceName());
    statement.i(start + 4, model.getDeviceType());
    statement.i(start + 5, model.getTransparentBaseData());
    statement.i(start + 6, model.getDefaultOutAuthCode());
    statement.h(start + 7, model.deviceModel);
    statement.i(start + 8, model.getAuthCode());
    statement.d(start + 9, model.getDeviceCategory());
    statement.i(start + 10, model.getPermission());
    statement.h(start + 11, model.cloudType);
    statement.i(start + 12, model.getUserId());
    statement.d(start + 13, model.getDevicePropertyStatus());
    statement.h(start + 14, model.getDeviceConfigState());
    statement.d(start + 15, model.getDeviceSwitchState());
    statement.h(start + 16, model.addType);
    statement.i(start + 17, model.getUnlockPassword());
    statement.i(start + 18, model.getScreenInfo());
    statement.h(start + 19, model.getAlarmState());
    statement.i(start + 20, model.getChannelsInfo());
    statement.i(start + 21, model.getAttachmentShowInfo());
  }

  /**
   * Includes no, unlike bindToInsertValues, so the values carry the key of an existing row.
   */
  @Override
  public final void bindToContentValues(ContentValues contentValues, Device model) {
    contentValues.put("`screenPlaybackInfo`", model.getScreenPlaybackInfo());
    contentValues.put("`no`", model.getNo());
    contentValues.put("`cid`", model.cid);
    contentValues.put("`deviceName`", model.getDeviceName());
    contentValues.put("`deviceType`", model.getDeviceType());
    contentValues.put("`transparentBaseData`", model.getTransparentBaseData());
    contentValues.put("`defaultOutAuthCode`", model.getDefaultOutAuthCode());
    contentValues.put("`deviceModel`", model.deviceModel);
    contentValues.put("`authCode`", model.getAuthCode());
    contentValues.put("`deviceCategory`", model.getDeviceCategory());
    contentValues.put("`permission`", model.getPermission());
    contentValues.put("`cloudType`", model.cloudType);
    contentValues.put("`userId`", model.getUserId());
    contentValues.put("`devicePropertyStatus`", model.getDevicePropertyStatus());
    contentValues.put("`deviceConfigState`", model.getDeviceConfigState());
    contentValues.put("`deviceSwitchState`", model.getDeviceSwitchState());
    contentValues.put("`addType`", model.addType);
    contentValues.put("`unlockPassword`", model.getUnlockPassword());
    contentValues.put("`screenInfo`", model.getScreenInfo());
    contentValues.put("`alarmState`", model.getAlarmState());
    contentValues.put("`channelsInfo`", model.getChannelsInfo());
    contentValues.put("`attachmentShowInfo`", model.getAttachmentShowInfo());
  }

  /**
   * Leaves out no so that AUTOINCREMENT picks the key on insert.
   */
  @Override
  public final void bindToInsertValues(ContentValues contentValues, Device model) {
    contentValues.put("`screenPlaybackInfo`", model.getScreenPlaybackInfo());
    contentValues.put("`cid`", model.cid);
    contentValues.put("`deviceName`", model.getDeviceName());
    contentValues.put("`deviceType`", model.getDeviceType());
    contentValues.put("`transparentBaseData`", model.getTransparentBaseData());
    contentValues.put("`defaultOutAuthCode`", model.getDefaultOutAuthCode());
    contentValues.put("`deviceModel`", model.deviceModel);
    contentValues.put("`authCode`", model.getAuthCode());
    contentValues.put("`deviceCategory`", model.getDeviceCategory());
    contentValues.put("`permission`", model.getPermission());
    contentValues.put("`cloudType`", model.cloudType);
    contentValues.put("`userId`", model.getUserId());
    contentValues.put("`devicePropertyStatus`", model.getDevicePropertyStatus());
    contentValues.put("`deviceConfigState`", model.getDeviceConfigState());
    contentValues.put("`deviceSwitchState`", model.getDeviceSwitchState());
    contentValues.put("`addType`", model.addType);
    contentValues.put("`unlockPassword`", model.getUnlockPassword());
    contentValues.put("`screenInfo`", model.getScreenInfo());
    contentValues.put("`alarmState`", model.getAlarmState());
    contentValues.put("`channelsInfo`", model.getChannelsInfo());
    contentValues.put("`attachmentShowInfo`", model.getAttachmentShowInfo());
  }

  /**
   * Slot 1 takes no, and the other 21 values shift up by one. Together they fill all 22
   * placeholders of getCompiledStatementQuery.
   */
  @Override
  public final void bindToStatement(i1.g_2 statement, Device model) {
    statement.d(1, model.getNo());
    bindToInsertStatement(statement, model, 1);
  }

  /**
   * Uses 23 slots. The first 22 are the SET columns in table order, no among them at slot 2, and
   * slot 23 is no again for the WHERE clause. An update therefore rewrites no with the same value
   * it matches on.
   */
  @Override
  public final void bindToUpdateStatement(i1.g_2 statement, Device model) {
    statement.i(1, model.getScreenPlaybackInfo());
    statement.d(2, model.getNo());
    statement.i(3, model.cid);
    statement.i(4, model.getDeviceName());
    statement.i(5, model.getDeviceType());
    statement.i(6, model.getTransparentBaseData());
    statement.i(7, model.getDefaultOutAuthCode());
    statement.h(8, model.deviceModel);
    statement.i(9, model.getAuthCode());
    statement.d(10, model.getDeviceCategory());
    statement.i(11, model.getPermission());
    statement.h(12, model.cloudType);
    statement.i(13, model.getUserId());
    statement.d(14, model.getDevicePropertyStatus());
    statement.h(15, model.getDeviceConfigState());
    statement.d(16, model.getDeviceSwitchState());
    statement.h(17, model.addType);
    statement.i(18, model.getUnlockPassword());
    statement.i(19, model.getScreenInfo());
    statement.h(20, model.getAlarmState());
    statement.i(21, model.getChannelsInfo());
    statement.i(22, model.getAttachmentShowInfo());
    statement.d(23, model.getNo());
  }

  /**
   * Deletes by no alone, matching the single placeholder of getDeleteStatementQuery.
   */
  @Override
  public final void bindToDeleteStatement(i1.g_2 statement, Device model) {
    statement.d(1, model.getNo());
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `tb_device_4`(`screenPlaybackInfo`,`no`,`cid`,`deviceName`,`deviceType`,`transparentBaseData`,`defaultOutAuthCode`,`deviceModel`,`authCode`,`deviceCategory`,`permission`,`cloudType`,`userId`,`devicePropertyStatus`,`deviceConfigState`,`deviceSwitchState`,`addType`,`unlockPassword`,`screenInfo`,`alarmState`,`channelsInfo`,`attachmentShowInfo`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * ON CONFLICT REPLACE means that inserting a second row with the same cid and addType deletes
   * the first row instead of failing. The new row keeps the no it was given or gets a fresh one,
   * so any stored reference to the old no stops matching. SQLite treats NULLs in a UNIQUE
   * constraint as distinct, so rows where cid or addType is null never clash.
   */
  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `tb_device_4`(`screenPlaybackInfo` TEXT, `no` INTEGER PRIMARY KEY AUTOINCREMENT, `cid` TEXT, `deviceName` TEXT, `deviceType` TEXT, `transparentBaseData` TEXT, `defaultOutAuthCode` TEXT, `deviceModel` INTEGER, `authCode` TEXT, `deviceCategory` INTEGER, `permission` TEXT, `cloudType` INTEGER, `userId` TEXT, `devicePropertyStatus` INTEGER, `deviceConfigState` INTEGER, `deviceSwitchState` INTEGER, `addType` INTEGER, `unlockPassword` TEXT, `screenInfo` TEXT, `alarmState` INTEGER, `channelsInfo` TEXT, `attachmentShowInfo` TEXT, UNIQUE(`cid`,`addType`) ON CONFLICT REPLACE)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `tb_device_4` WHERE `no`=?";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `tb_device_4`(`screenPlaybackInfo`,`cid`,`deviceName`,`deviceType`,`transparentBaseData`,`defaultOutAuthCode`,`deviceModel`,`authCode`,`deviceCategory`,`permission`,`cloudType`,`userId`,`devicePropertyStatus`,`deviceConfigState`,`deviceSwitchState`,`addType`,`unlockPassword`,`screenInfo`,`alarmState`,`channelsInfo`,`attachmentShowInfo`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `tb_device_4` SET `screenPlaybackInfo`=?,`no`=?,`cid`=?,`deviceName`=?,`deviceType`=?,`transparentBaseData`=?,`defaultOutAuthCode`=?,`deviceModel`=?,`authCode`=?,`deviceCategory`=?,`permission`=?,`cloudType`=?,`userId`=?,`devicePropertyStatus`=?,`deviceConfigState`=?,`deviceSwitchState`=?,`addType`=?,`unlockPassword`=?,`screenInfo`=?,`alarmState`=?,`channelsInfo`=?,`attachmentShowInfo`=? WHERE `no`=?";
  }

  @Override
  public final g1.c_2<Device> createSingleModelSaver() {
    return new g1.a_2<Device>();
  }

  @Override
  public final Class<Device> getModelClass() {
    return Device.class;
  }

  /**
   * A non-null no of zero or less returns false without touching the database. A null or positive
   * no goes on to a lookup by getPrimaryConditionClause.
   */
  @Override
  public final boolean exists(Device model, i_2 wrapper) {
    return (model.getNo() != null && model.getNo() > 0L || model.getNo() == null)
        && n_2.d().b(Device.class).u(getPrimaryConditionClause(model)).i(wrapper);
  }

  /**
   * Matches on no only; cid and addType play no part. A model with the right cid and addType but a
   * different no is therefore not found through this clause.
   */
  @Override
  public final l_2 getPrimaryConditionClause(Device model) {
    l_2 clause = l_2.p();
    clause.n(no.b(model.getNo()));
    return clause;
  }

  /**
   * Every column is read by name, so the cursor's column order does not matter. cid, deviceModel,
   * cloudType and addType are written straight to fields instead of through setters.
   */
  @Override
  public final void loadFromCursor(j_2 cursor, Device model) {
    model.setScreenPlaybackInfo(cursor.R("screenPlaybackInfo"));
    model.setNo(cursor.N("no", null));
    model.cid = cursor.R("cid");
    model.setDeviceName(cursor.R("deviceName"));
    model.setDeviceType(cursor.R("deviceType"));
    model.setTransparentBaseData(cursor.R("transparentBaseData"));
    model.setDefaultOutAuthCode(cursor.R("defaultOutAuthCode"));
    model.deviceModel = cursor.l("deviceModel");
    model.setAuthCode(cursor.R("authCode"));
    model.setDeviceCategory(cursor.v("deviceCategory", null));
    model.setPermission(cursor.R("permission"));
    model.cloudType = cursor.l("cloudType");
    model.setUserId(cursor.R("userId"));
    model.setDevicePropertyStatus(cursor.N("devicePropertyStatus", null));
    model.setDeviceConfigState(cursor.E("deviceConfigState"));
    model.setDeviceSwitchState(cursor.N("deviceSwitchState", null));
    model.addType = cursor.l("addType");
    model.setUnlockPassword(cursor.R("unlockPassword"));
    model.setScreenInfo(cursor.R("screenInfo"));
    model.setAlarmState(cursor.E("alarmState"));
    model.setChannelsInfo(cursor.R("channelsInfo"));
    model.setAttachmentShowInfo(cursor.R("attachmentShowInfo"));
  }

  @Override
  public final Device newInstance() {
    return new Device();
  }
}
