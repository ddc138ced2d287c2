/*
 * Maps Device objects to and from rows of the `tb_device_4` SQLite table for the DBFlow library,
 * which calls these adapter methods itself. The column properties are used to build typed queries.
 * The SQL strings define the table and its statements, and the bind methods fill each statement's
 * placeholders in the same column order the SQL lists. The `no` column is the autoincrement
 * primary key: one insert form leaves it out so SQLite assigns it, and updateAutoIncrement writes
 * the assigned value back to the model. Rows are read back through loadFromCursor into an object
 * made by newInstance.
 */
package com.taltalia.eye.publico.entity;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class Device_Table extends ModelAdapter<Device> {
  /**
   * Each Property names one column of the table and is used to build typed conditions, such as
   * no.eq(...) in getPrimaryConditionClause.
   */
  public static final Property<String> screenPlaybackInfo = new Property<String>(Device.class, "screenPlaybackInfo");

  public static final Property<Long> no = new Property<Long>(Device.class, "no");

  public static final Property<String> cid = new Property<String>(Device.class, "cid");

  public static final Property<String> deviceName = new Property<String>(Device.class, "deviceName");

  public static final Property<String> deviceType = new Property<String>(Device.class, "deviceType");

  public static final Property<String> transparentBaseData = new Property<String>(Device.class, "transparentBaseData");

  public static final Property<String> defaultOutAuthCode = new Property<String>(Device.class, "defaultOutAuthCode");

  public static final Property<Integer> deviceModel = new Property<Integer>(Device.class, "deviceModel");

  public static final Property<String> authCode = new Property<String>(Device.class, "authCode");

  public static final Property<Integer> deviceCategory = new Property<Integer>(Device.class, "deviceCategory");

  public static final Property<String> permission = new Property<String>(Device.class, "permission");

  public static final Property<Integer> cloudType = new Property<Integer>(Device.class, "cloudType");

  public static final Property<String> userId = new Property<String>(Device.class, "userId");

  public static final Property<Long> devicePropertyStatus = new Property<Long>(Device.class, "devicePropertyStatus");

  public static final Property<Long> deviceConfigState = new Property<Long>(Device.class, "deviceConfigState");

  public static final Property<Long> deviceSwitchState = new Property<Long>(Device.class, "deviceSwitchState");

  public static final Property<Integer> addType = new Property<Integer>(Device.class, "addType");

  public static final Property<String> unlockPassword = new Property<String>(Device.class, "unlockPassword");

  public static final Property<String> screenInfo = new Property<String>(Device.class, "screenInfo");

  public static final Property<Long> alarmState = new Property<Long>(Device.class, "alarmState");

  public static final Property<String> channelsInfo = new Property<String>(Device.class, "channelsInfo");

  public static final Property<String> attachmentShowInfo = new Property<String>(Device.class, "attachmentShowInfo");

  /**
   * Lists every column in table order and is returned by getAllColumnProperties. A column added to
   * the table must also be added here, in each bind method, in the SQL strings and in
   * loadFromCursor.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{screenPlaybackInfo, no, cid, deviceName, deviceType, transparentBaseData, defaultOutAuthCode, deviceModel, authCode, deviceCategory, permission, cloudType, userId, devicePropertyStatus, deviceConfigState, deviceSwitchState, addType, unlockPassword, screenInfo, alarmState, channelsInfo, attachmentShowInfo};

  public Device_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Property getProperty(String columnName) {
    // quoteIfNeeded wraps a bare name in backticks, so both "cid" and "`cid`" reach the `cid` case
    // below; matching against the quoted form is case-sensitive.
    String __columnName = QueryBuilder.quoteIfNeeded(columnName);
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
          // Any name not in this table, including a column that belongs to another table's
          // adapter, ends here.
          throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }
  }

  @Override
  public final String getTableName() {
    // The backtick-quoted name is also repeated literally in each SQL string below, so renaming
    // the table means changing all of them.
    return "`tb_device_4`";
  }

  @Override
  public final void updateAutoIncrement(Device model, Number id) {
    // Called after an insert with the row id SQLite assigned; longValue converts whichever Number
    // type the caller passes.
    model.setNo(id.longValue());
  }

  @Override
  public final Number getAutoIncrementingId(Device model) {
    // Returns the model's current key, which is null for a model that has not yet been given one.
    return model.getNo();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    // Unquoted here, unlike the names used in the SQL strings and content values.
    return "no";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Device model, int start) {
    // Indexes are offset by start. With start 0 this fills placeholders 1 to 21 of
    // getInsertStatementQuery, which has no `no` column. bindToStatement passes 1, so the same
    // values land at 2 to 22 after `no`. The order must match the column lists in those queries
    // exactly. Columns bound with bindNumberOrNull may be stored as NULL, while those bound with
    // bindLong always receive a number.
    statement.bindStringOrNull(start + 1, model.getScreenPlaybackInfo());
    statement.bindStringOrNull(start + 2, model.cid);
    statement.bindStringOrNull(start + 3, model.getDeviceName());
    statement.bindStringOrNull(start + 4, model.getDeviceType());
    statement.bindStringOrNull(start + 5, model.getTransparentBaseData());
    statement.bindStringOrNull(start + 6, model.getDefaultOutAuthCode());
    statement.bindLong(start + 7, model.deviceModel);
    statement.bindStringOrNull(start + 8, model.getAuthCode());
    statement.bindNumberOrNull(start + 9, model.getDeviceCategory());
    statement.bindStringOrNull(start + 10, model.getPermission());
    statement.bindLong(start + 11, model.cloudType);
    statement.bindStringOrNull(start + 12, model.getUserId());
    statement.bindNumberOrNull(start + 13, model.getDevicePropertyStatus());
    statement.bindLong(start + 14, model.getDeviceConfigState());
    statement.bindNumberOrNull(start + 15, model.getDeviceSwitchState());
    statement.bindLong(start + 16, model.addType);
    statement.bindStringOrNull(start + 17, model.getUnlockPassword());
    statement.bindStringOrNull(start + 18, model.getScreenInfo());
    statement.bindLong(start + 19, model.getAlarmState());
    statement.bindStringOrNull(start + 20, model.getChannelsInfo());
    statement.bindStringOrNull(start + 21, model.getAttachmentShowInfo());
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues, Device model) {
    // Writes every column including `no`, keyed by quoted names; bindToInsertValues below is the
    // same list without `no`, so SQLite can assign it.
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

  @Override
  public final void bindToStatement(DatabaseStatement statement, Device model) {
    // Placeholder 1 is `no` in getCompiledStatementQuery; the remaining 21 values follow through
    // bindToInsertStatement with start 1.
    statement.bindNumberOrNull(1, model.getNo());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Device model) {
    // Placeholders 1 to 22 are the SET values, in the column order of getUpdateStatementQuery.
    // Placeholder 23 is the WHERE key, so the row is found by its current `no`, which is also
    // written back unchanged.
    statement.bindStringOrNull(1, model.getScreenPlaybackInfo());
    statement.bindNumberOrNull(2, model.getNo());
    statement.bindStringOrNull(3, model.cid);
    statement.bindStringOrNull(4, model.getDeviceName());
    statement.bindStringOrNull(5, model.getDeviceType());
    statement.bindStringOrNull(6, model.getTransparentBaseData());
    statement.bindStringOrNull(7, model.getDefaultOutAuthCode());
    statement.bindLong(8, model.deviceModel);
    statement.bindStringOrNull(9, model.getAuthCode());
    statement.bindNumberOrNull(10, model.getDeviceCategory());
    statement.bindStringOrNull(11, model.getPermission());
    statement.bindLong(12, model.cloudType);
    statement.bindStringOrNull(13, model.getUserId());
    statement.bindNumberOrNull(14, model.getDevicePropertyStatus());
    statement.bindLong(15, model.getDeviceConfigState());
    statement.bindNumberOrNull(16, model.getDeviceSwitchState());
    statement.bindLong(17, model.addType);
    statement.bindStringOrNull(18, model.getUnlockPassword());
    statement.bindStringOrNull(19, model.getScreenInfo());
    statement.bindLong(20, model.getAlarmState());
    statement.bindStringOrNull(21, model.getChannelsInfo());
    statement.bindStringOrNull(22, model.getAttachmentShowInfo());
    statement.bindNumberOrNull(23, model.getNo());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Device model) {
    // Sole placeholder of getDeleteStatementQuery, so a delete removes only the row with this
    // `no`.
    statement.bindNumberOrNull(1, model.getNo());
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Insert that includes `no`, with 22 placeholders bound by bindToStatement.
    return "INSERT INTO `tb_device_4`(`screenPlaybackInfo`,`no`,`cid`,`deviceName`,`deviceType`,`transparentBaseData`,`defaultOutAuthCode`,`deviceModel`,`authCode`,`deviceCategory`,`permission`,`cloudType`,`userId`,`devicePropertyStatus`,`deviceConfigState`,`deviceSwitchState`,`addType`,`unlockPassword`,`screenInfo`,`alarmState`,`channelsInfo`,`attachmentShowInfo`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // UNIQUE(`cid`,`addType`) ON CONFLICT REPLACE makes SQLite delete an existing row with the
    // same cid and addType before inserting the new one. For example, inserting cid "A" with
    // addType 1 twice leaves a single row, and that row can receive a new `no`. IF NOT EXISTS
    // leaves an existing table untouched, so column changes here do not alter a table already on
    // disk.
    return "CREATE TABLE IF NOT EXISTS `tb_device_4`(`screenPlaybackInfo` TEXT, `no` INTEGER PRIMARY KEY AUTOINCREMENT, `cid` TEXT, `deviceName` TEXT, `deviceType` TEXT, `transparentBaseData` TEXT, `defaultOutAuthCode` TEXT, `deviceModel` INTEGER, `authCode` TEXT, `deviceCategory` INTEGER, `permission` TEXT, `cloudType` INTEGER, `userId` TEXT, `devicePropertyStatus` INTEGER, `deviceConfigState` INTEGER, `deviceSwitchState` INTEGER, `addType` INTEGER, `unlockPassword` TEXT, `screenInfo` TEXT, `alarmState` INTEGER, `channelsInfo` TEXT, `attachmentShowInfo` TEXT, UNIQUE(`cid`,`addType`) ON CONFLICT REPLACE)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `tb_device_4` WHERE `no`=?";
  }

  @Override
  public final String getInsertStatementQuery() {
    // Insert without `no`, with 21 placeholders bound by bindToInsertStatement at start 0, so
    // SQLite assigns the key.
    return "INSERT INTO `tb_device_4`(`screenPlaybackInfo`,`cid`,`deviceName`,`deviceType`,`transparentBaseData`,`defaultOutAuthCode`,`deviceModel`,`authCode`,`deviceCategory`,`permission`,`cloudType`,`userId`,`devicePropertyStatus`,`deviceConfigState`,`deviceSwitchState`,`addType`,`unlockPassword`,`screenInfo`,`alarmState`,`channelsInfo`,`attachmentShowInfo`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `tb_device_4` SET `screenPlaybackInfo`=?,`no`=?,`cid`=?,`deviceName`=?,`deviceType`=?,`transparentBaseData`=?,`defaultOutAuthCode`=?,`deviceModel`=?,`authCode`=?,`deviceCategory`=?,`permission`=?,`cloudType`=?,`userId`=?,`devicePropertyStatus`=?,`deviceConfigState`=?,`deviceSwitchState`=?,`addType`=?,`unlockPassword`=?,`screenInfo`=?,`alarmState`=?,`channelsInfo`=?,`attachmentShowInfo`=? WHERE `no`=?";
  }

  @Override
  public final ModelSaver<Device> createSingleModelSaver() {
    // The saver works with getAutoIncrementingId and updateAutoIncrement above to handle the `no`
    // key on save.
    return new AutoIncrementModelSaver<Device>();
  }

  @Override
  public final Class<Device> getModelClass() {
    return Device.class;
  }

  @Override
  public final boolean exists(Device model, DatabaseWrapper wrapper) {
    // The query runs only when `no` is null or positive. A model whose `no` is zero or negative is
    // reported as absent without touching the database; otherwise a row matching
    // getPrimaryConditionClause must exist.
    return (model.getNo() != null && model.getNo() > 0L || model.getNo() == null)
        && SQLite.select().from(Device.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Device model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Matches on `no` alone; the unique cid and addType pair takes no part in identifying the row
    // here.
    clause.and(no.eq(model.getNo()));
    return clause;
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Device model) {
    // Columns are read by name, so the order of these reads does not matter. Two-argument reads
    // pass null as the fallback, which leaves `no`, deviceCategory, devicePropertyStatus and
    // deviceSwitchState null when the column is NULL or absent. One-argument reads fall back to
    // the library's default value instead.
    model.setScreenPlaybackInfo(cursor.getStringOrDefault("screenPlaybackInfo"));
    model.setNo(cursor.getLongOrDefault("no", null));
    model.cid = cursor.getStringOrDefault("cid");
    model.setDeviceName(cursor.getStringOrDefault("deviceName"));
    model.setDeviceType(cursor.getStringOrDefault("deviceType"));
    model.setTransparentBaseData(cursor.getStringOrDefault("transparentBaseData"));
    model.setDefaultOutAuthCode(cursor.getStringOrDefault("defaultOutAuthCode"));
    model.deviceModel = cursor.getIntOrDefault("deviceModel");
    model.setAuthCode(cursor.getStringOrDefault("authCode"));
    model.setDeviceCategory(cursor.getIntOrDefault("deviceCategory", null));
    model.setPermission(cursor.getStringOrDefault("permission"));
    model.cloudType = cursor.getIntOrDefault("cloudType");
    model.setUserId(cursor.getStringOrDefault("userId"));
    model.setDevicePropertyStatus(cursor.getLongOrDefault("devicePropertyStatus", null));
    model.setDeviceConfigState(cursor.getLongOrDefault("deviceConfigState"));
    model.setDeviceSwitchState(cursor.getLongOrDefault("deviceSwitchState", null));
    model.addType = cursor.getIntOrDefault("addType");
    model.setUnlockPassword(cursor.getStringOrDefault("unlockPassword"));
    model.setScreenInfo(cursor.getStringOrDefault("screenInfo"));
    model.setAlarmState(cursor.getLongOrDefault("alarmState"));
    model.setChannelsInfo(cursor.getStringOrDefault("channelsInfo"));
    model.setAttachmentShowInfo(cursor.getStringOrDefault("attachmentShowInfo"));
  }

  @Override
  public final Device newInstance() {
    // Empty object that loadFromCursor then fills.
    return new Device();
  }
}
