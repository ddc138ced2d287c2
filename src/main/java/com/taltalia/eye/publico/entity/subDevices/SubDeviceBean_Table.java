/*
 * Maps SubDeviceBean objects onto the SQLite table `tb_sub_device_2` for DBFlow. It holds one
 * typed Property per column for building queries, fills beans from cursor rows, and binds bean
 * fields into the insert, update and delete statements whose SQL it also supplies. The
 * autoincrement key `no` is left out of the plain insert so SQLite assigns it, and
 * updateAutoIncrement copies the new value back into the bean. The statement bind methods fill
 * placeholders by position, so the column order in each query string, in ALL_COLUMN_PROPERTIES and
 * in those methods must stay the same when a column is added or moved.
 */
package com.taltalia.eye.publico.entity.subDevices;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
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
import com.taltalia.eye.publico.entity.Device;

public final class SubDeviceBean_Table extends ModelAdapter<SubDeviceBean> {
  /** Primary Key */
  public static final Property<Long> no = new Property<>(SubDeviceBean.class, "no");

  public static final Property<Long> deviceNo = new Property<>(SubDeviceBean.class, "deviceNo");

  public static final Property<String> uid = new Property<>(SubDeviceBean.class, "uid");

  public static final Property<String> code = new Property<>(SubDeviceBean.class, "code");

  public static final Property<String> parentCode = new Property<>(SubDeviceBean.class, "parentCode");

  public static final Property<String> name = new Property<>(SubDeviceBean.class, "name");

  public static final Property<Integer> authMode = new Property<>(SubDeviceBean.class, "authMode");

  public static final Property<Boolean> visibility = new Property<>(SubDeviceBean.class, "visibility");

  public static final Property<Integer> id = new Property<>(SubDeviceBean.class, "id");

  public static final Property<Integer> type = new Property<>(SubDeviceBean.class, "type");

  public static final Property<Integer> subType = new Property<>(SubDeviceBean.class, "subType");

  public static final Property<Boolean> enable = new Property<>(SubDeviceBean.class, "enable");

  public static final Property<Integer> source = new Property<>(SubDeviceBean.class, "source");

  public static final Property<String> powers = new Property<>(SubDeviceBean.class, "powers");

  public static final Property<String> weekdays = new Property<>(SubDeviceBean.class, "weekdays");

  public static final Property<String> periods = new Property<>(SubDeviceBean.class, "periods");

  public static final Property<Long> deviceSwitchState = new Property<>(SubDeviceBean.class, "deviceSwitchState");

  public static final Property<String> ability = new Property<>(SubDeviceBean.class, "ability");

  public static final Property<Integer> intArg1 = new Property<>(SubDeviceBean.class, "intArg1");

  public static final Property<Integer> intArg2 = new Property<>(SubDeviceBean.class, "intArg2");

  public static final Property<Integer> intArg3 = new Property<>(SubDeviceBean.class, "intArg3");

  public static final Property<Integer> intArg4 = new Property<>(SubDeviceBean.class, "intArg4");

  public static final Property<Integer> intArg5 = new Property<>(SubDeviceBean.class, "intArg5");

  public static final Property<String> stringArg1 = new Property<>(SubDeviceBean.class, "stringArg1");

  public static final Property<String> stringArg2 = new Property<>(SubDeviceBean.class, "stringArg2");

  public static final Property<String> stringArg3 = new Property<>(SubDeviceBean.class, "stringArg3");

  public static final Property<Double> doubleArg1 = new Property<>(SubDeviceBean.class, "doubleArg1");

  public static final Property<Double> doubleArg2 = new Property<>(SubDeviceBean.class, "doubleArg2");

  public static final Property<Double> doubleArg3 = new Property<>(SubDeviceBean.class, "doubleArg3");

  /**
   * Column order here follows the creation and compiled insert queries. A new column must be added
   * here as well as to every query string and bind method below, keeping the same order.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {no,deviceNo,uid,code,parentCode,name,authMode,visibility,id,type,subType,enable,source,powers,weekdays,periods,deviceSwitchState,ability,intArg1,intArg2,intArg3,intArg4,intArg5,stringArg1,stringArg2,stringArg3,doubleArg1,doubleArg2,doubleArg3};

  public SubDeviceBean_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<SubDeviceBean> getModelClass() {
    return SubDeviceBean.class;
  }

  @Override
  public final String getTableName() {
    return "`tb_sub_device_2`";
  }

  @Override
  public final SubDeviceBean newInstance() {
    return new SubDeviceBean();
  }

  /**
   * Returns the bean's `no`, which may be null for a bean not yet inserted.
   */
  @Override
  public final Number getAutoIncrementingId(SubDeviceBean object) {
    return object.getNo();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "no";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, SubDeviceBean model) {
    int index;
    // `no` and `deviceNo` are read as boxed Long with an explicit null default, so a missing or
    // NULL column leaves them null rather than a number.
    model.setNo(cursor.getLongOrDefault("no", null));
    model.setDeviceNo(cursor.getLongOrDefault("deviceNo", null));
    model.setUid(cursor.getStringOrDefault("uid"));
    model.setCode(cursor.getStringOrDefault("code"));
    model.setParentCode(cursor.getStringOrDefault("parentCode"));
    model.setName(cursor.getStringOrDefault("name"));
    model.setAuthMode(cursor.getIntOrDefault("authMode"));
    // Booleans are stored as INTEGER 1 or 0. A column absent from the cursor (index -1) or holding
    // NULL reads as false.
    index = cursor.getColumnIndex("visibility");
    if (index != -1 && !cursor.isNull(index)) {
      model.setVisibility(cursor.getBoolean(index));
    } else {
      model.setVisibility(false);
    }
    model.setId(cursor.getIntOrDefault("id"));
    model.setType(cursor.getIntOrDefault("type"));
    model.setSubType(cursor.getIntOrDefault("subType"));
    index = cursor.getColumnIndex("enable");
    if (index != -1 && !cursor.isNull(index)) {
      model.setEnable(cursor.getBoolean(index));
    } else {
      model.setEnable(false);
    }
    model.setSource(cursor.getIntOrDefault("source"));
    model.setPowers(cursor.getStringOrDefault("powers"));
    model.setWeekdays(cursor.getStringOrDefault("weekdays"));
    model.setPeriods(cursor.getStringOrDefault("periods"));
    model.setDeviceSwitchState(cursor.getLongOrDefault("deviceSwitchState"));
    model.setAbility(cursor.getStringOrDefault("ability"));
    model.setIntArg1(cursor.getIntOrDefault("intArg1"));
    model.setIntArg2(cursor.getIntOrDefault("intArg2"));
    model.setIntArg3(cursor.getIntOrDefault("intArg3"));
    model.setIntArg4(cursor.getIntOrDefault("intArg4"));
    model.setIntArg5(cursor.getIntOrDefault("intArg5"));
    model.setStringArg1(cursor.getStringOrDefault("stringArg1"));
    model.setStringArg2(cursor.getStringOrDefault("stringArg2"));
    model.setStringArg3(cursor.getStringOrDefault("stringArg3"));
    model.setDoubleArg1(cursor.getDoubleOrDefault("doubleArg1"));
    model.setDoubleArg2(cursor.getDoubleOrDefault("doubleArg2"));
    model.setDoubleArg3(cursor.getDoubleOrDefault("doubleArg3"));
  }

  @Override
  public final boolean exists(SubDeviceBean model, DatabaseWrapper wrapper) {
    // The guard is false only when `no` is set and not positive. For example, no = 0 or -3 returns
    // false without touching the database, while no = 7 runs a SELECT on `no` = 7 and reports
    // whether any row came back. A null `no` also falls through to the query.
    return ((model.getNo() != null && model.getNo() > 0) || model.getNo() == null) && SQLite.select().from(SubDeviceBean.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final Property getProperty(String columnName) {
    // quoteIfNeeded wraps a bare name in backticks, so both name and `name` resolve to the same
    // Property. Any other name throws.
    String quotedName = QueryBuilder.quoteIfNeeded(columnName);
    switch (quotedName) {
      case "`no`":
        return no;
      case "`deviceNo`":
        return deviceNo;
      case "`uid`":
        return uid;
      case "`code`":
        return code;
      case "`parentCode`":
        return parentCode;
      case "`name`":
        return name;
      case "`authMode`":
        return authMode;
      case "`visibility`":
        return visibility;
      case "`id`":
        return id;
      case "`type`":
        return type;
      case "`subType`":
        return subType;
      case "`enable`":
        return enable;
      case "`source`":
        return source;
      case "`powers`":
        return powers;
      case "`weekdays`":
        return weekdays;
      case "`periods`":
        return periods;
      case "`deviceSwitchState`":
        return deviceSwitchState;
      case "`ability`":
        return ability;
      case "`intArg1`":
        return intArg1;
      case "`intArg2`":
        return intArg2;
      case "`intArg3`":
        return intArg3;
      case "`intArg4`":
        return intArg4;
      case "`intArg5`":
        return intArg5;
      case "`stringArg1`":
        return stringArg1;
      case "`stringArg2`":
        return stringArg2;
      case "`stringArg3`":
        return stringArg3;
      case "`doubleArg1`":
        return doubleArg1;
      case "`doubleArg2`":
        return doubleArg2;
      case "`doubleArg3`":
        return doubleArg3;
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  /**
   * Binds the 28 non-key columns at start+1 to start+28, in the column order of
   * getInsertStatementQuery. With start = 0 this fills that query's 28 placeholders, and
   * bindToStatement passes start = 1 to fill positions 2 to 29 after the key. Booleans become 1 or
   * 0.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, SubDeviceBean model,
                                    int start) {
    // Fields bound with the OrNull binders store a null getter result as SQL NULL. The remaining
    // fields go through bindLong and bindDouble, which take a plain value.
    statement.bindNumberOrNull(start + 1, model.getDeviceNo());
    statement.bindStringOrNull(start + 2, model.getUid());
    statement.bindStringOrNull(start + 3, model.getCode());
    statement.bindStringOrNull(start + 4, model.getParentCode());
    statement.bindStringOrNull(start + 5, model.getName());
    statement.bindLong(start + 6, model.getAuthMode());
    statement.bindLong(start + 7, model.isVisibility()?1L:0L);
    statement.bindLong(start + 8, model.getId());
    statement.bindLong(start + 9, model.getType());
    statement.bindLong(start + 10, model.getSubType());
    statement.bindLong(start + 11, model.isEnable()?1L:0L);
    statement.bindLong(start + 12, model.getSource());
    statement.bindStringOrNull(start + 13, model.getPowers());
    statement.bindStringOrNull(start + 14, model.getWeekdays());
    statement.bindStringOrNull(start + 15, model.getPeriods());
    statement.bindLong(start + 16, model.getDeviceSwitchState());
    statement.bindStringOrNull(start + 17, model.getAbility());
    statement.bindLong(start + 18, model.getIntArg1());
    statement.bindLong(start + 19, model.getIntArg2());
    statement.bindLong(start + 20, model.getIntArg3());
    statement.bindLong(start + 21, model.getIntArg4());
    statement.bindLong(start + 22, model.getIntArg5());
    statement.bindStringOrNull(start + 23, model.getStringArg1());
    statement.bindStringOrNull(start + 24, model.getStringArg2());
    statement.bindStringOrNull(start + 25, model.getStringArg3());
    statement.bindDouble(start + 26, model.getDoubleArg1());
    statement.bindDouble(start + 27, model.getDoubleArg2());
    statement.bindDouble(start + 28, model.getDoubleArg3());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, SubDeviceBean model) {
    // The key goes first, matching `no` as the first column of getCompiledStatementQuery. A null
    // `no` binds NULL, which makes SQLite assign the next id for an INTEGER PRIMARY KEY column.
    statement.bindNumberOrNull(1, model.getNo());
    bindToInsertStatement(statement, model, 1);
  }

  /**
   * Positions 1 to 29 fill the SET list in the order of getUpdateStatementQuery. Position 30
   * repeats `no` for its WHERE clause, so the row updated is the one whose key the bean already
   * holds.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, SubDeviceBean model) {
    statement.bindNumberOrNull(1, model.getNo());
    statement.bindNumberOrNull(2, model.getDeviceNo());
    statement.bindStringOrNull(3, model.getUid());
    statement.bindStringOrNull(4, model.getCode());
    statement.bindStringOrNull(5, model.getParentCode());
    statement.bindStringOrNull(6, model.getName());
    statement.bindLong(7, model.getAuthMode());
    statement.bindLong(8, model.isVisibility()?1L:0L);
    statement.bindLong(9, model.getId());
    statement.bindLong(10, model.getType());
    statement.bindLong(11, model.getSubType());
    statement.bindLong(12, model.isEnable()?1L:0L);
    statement.bindLong(13, model.getSource());
    statement.bindStringOrNull(14, model.getPowers());
    statement.bindStringOrNull(15, model.getWeekdays());
    statement.bindStringOrNull(16, model.getPeriods());
    statement.bindLong(17, model.getDeviceSwitchState());
    statement.bindStringOrNull(18, model.getAbility());
    statement.bindLong(19, model.getIntArg1());
    statement.bindLong(20, model.getIntArg2());
    statement.bindLong(21, model.getIntArg3());
    statement.bindLong(22, model.getIntArg4());
    statement.bindLong(23, model.getIntArg5());
    statement.bindStringOrNull(24, model.getStringArg1());
    statement.bindStringOrNull(25, model.getStringArg2());
    statement.bindStringOrNull(26, model.getStringArg3());
    statement.bindDouble(27, model.getDoubleArg1());
    statement.bindDouble(28, model.getDoubleArg2());
    statement.bindDouble(29, model.getDoubleArg3());
    statement.bindNumberOrNull(30, model.getNo());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, SubDeviceBean model) {
    statement.bindNumberOrNull(1, model.getNo());
  }

  /**
   * Keys carry backticks to match the quoted column names. `no` is left out so an insert through
   * these values lets SQLite assign the key.
   */
  @Override
  public final void bindToInsertValues(ContentValues values,
                                 SubDeviceBean model) {
    values.put("`deviceNo`", model.getDeviceNo());
    values.put("`uid`", model.getUid());
    values.put("`code`", model.getCode());
    values.put("`parentCode`", model.getParentCode());
    values.put("`name`", model.getName());
    values.put("`authMode`", model.getAuthMode());
    values.put("`visibility`", model.isVisibility()?1:0);
    values.put("`id`", model.getId());
    values.put("`type`", model.getType());
    values.put("`subType`", model.getSubType());
    values.put("`enable`", model.isEnable()?1:0);
    values.put("`source`", model.getSource());
    values.put("`powers`", model.getPowers());
    values.put("`weekdays`", model.getWeekdays());
    values.put("`periods`", model.getPeriods());
    values.put("`deviceSwitchState`", model.getDeviceSwitchState());
    values.put("`ability`", model.getAbility());
    values.put("`intArg1`", model.getIntArg1());
    values.put("`intArg2`", model.getIntArg2());
    values.put("`intArg3`", model.getIntArg3());
    values.put("`intArg4`", model.getIntArg4());
    values.put("`intArg5`", model.getIntArg5());
    values.put("`stringArg1`", model.getStringArg1());
    values.put("`stringArg2`", model.getStringArg2());
    values.put("`stringArg3`", model.getStringArg3());
    values.put("`doubleArg1`", model.getDoubleArg1());
    values.put("`doubleArg2`", model.getDoubleArg2());
    values.put("`doubleArg3`", model.getDoubleArg3());
  }

  @Override
  public final void bindToContentValues(ContentValues values, SubDeviceBean model) {
    // The key is added ahead of the other columns for callers that need the full row, including
    // `no`.
    values.put("`no`", model.getNo());
    bindToInsertValues(values, model);
  }

  /**
   * Rows are identified by `no` alone; the UNIQUE column group in the creation query plays no part
   * in this clause.
   */
  @Override
  public final OperatorGroup getPrimaryConditionClause(SubDeviceBean model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(no.eq(model.getNo()));
    return clause;
  }

  @Override
  public final String getInsertStatementQuery() {
    // Omits `no` so SQLite assigns it, leaving 28 placeholders that bindToInsertStatement fills
    // with start = 0.
    return "INSERT INTO `tb_sub_device_2`(`deviceNo`,`uid`,`code`,`parentCode`,`name`,`authMode`,`visibility`,`id`,`type`,`subType`,`enable`,`source`,`powers`,`weekdays`,`periods`,`deviceSwitchState`,`ability`,`intArg1`,`intArg2`,`intArg3`,`intArg4`,`intArg5`,`stringArg1`,`stringArg2`,`stringArg3`,`doubleArg1`,`doubleArg2`,`doubleArg3`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * Writes the id SQLite assigned after an insert back into the bean, so later update, delete and
   * exists calls target the new row.
   */
  @Override
  public final void updateAutoIncrement(SubDeviceBean model, Number id) {
    model.setNo(id.longValue());
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Same as the insert query but with `no` first, giving 29 placeholders filled by
    // bindToStatement.
    return "INSERT INTO `tb_sub_device_2`(`no`,`deviceNo`,`uid`,`code`,`parentCode`,`name`,`authMode`,`visibility`,`id`,`type`,`subType`,`enable`,`source`,`powers`,`weekdays`,`periods`,`deviceSwitchState`,`ability`,`intArg1`,`intArg2`,`intArg3`,`intArg4`,`intArg5`,`stringArg1`,`stringArg2`,`stringArg3`,`doubleArg1`,`doubleArg2`,`doubleArg3`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // A new row whose deviceNo, id, type, subType and source all equal an existing row's replaces
    // that row instead of failing, so saving the same sub-device twice leaves one row. Because
    // REPLACE deletes the old row, an insert without `no` gives the surviving row a new key.
    // deviceNo refers to the `no` column of the table FlowManager reports for Device, looked up
    // each time this string is built.
    return "CREATE TABLE IF NOT EXISTS `tb_sub_device_2`(`no` INTEGER PRIMARY KEY AUTOINCREMENT, `deviceNo` INTEGER, `uid` TEXT, `code` TEXT, `parentCode` TEXT, `name` TEXT, `authMode` INTEGER, `visibility` INTEGER, `id` INTEGER, `type` INTEGER, `subType` INTEGER, `enable` INTEGER, `source` INTEGER, `powers` TEXT, `weekdays` TEXT, `periods` TEXT, `deviceSwitchState` INTEGER, `ability` TEXT, `intArg1` INTEGER, `intArg2` INTEGER, `intArg3` INTEGER, `intArg4` INTEGER, `intArg5` INTEGER, `stringArg1` TEXT, `stringArg2` TEXT, `stringArg3` TEXT, `doubleArg1` REAL, `doubleArg2` REAL, `doubleArg3` REAL, UNIQUE(`deviceNo`,`id`,`type`,`subType`,`source`) ON CONFLICT REPLACE, FOREIGN KEY(`deviceNo`) REFERENCES " + FlowManager.getTableName(Device.class) + "(`no`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final ModelSaver<SubDeviceBean> createSingleModelSaver() {
    // AutoIncrementModelSaver relies on getAutoIncrementingId and updateAutoIncrement above to
    // handle the `no` key on insert.
    return new AutoIncrementModelSaver<>();
  }

  @Override
  public final String getDeleteStatementQuery() {
    // Deletes by key only; bindToDeleteStatement supplies `no` as the single parameter.
    return "DELETE FROM `tb_sub_device_2` WHERE `no`=?";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // `no` is both set and matched, so binding the same value at positions 1 and 30 leaves the key
    // unchanged.
    return "UPDATE `tb_sub_device_2` SET `no`=?,`deviceNo`=?,`uid`=?,`code`=?,`parentCode`=?,`name`=?,`authMode`=?,`visibility`=?,`id`=?,`type`=?,`subType`=?,`enable`=?,`source`=?,`powers`=?,`weekdays`=?,`periods`=?,`deviceSwitchState`=?,`ability`=?,`intArg1`=?,`intArg2`=?,`intArg3`=?,`intArg4`=?,`intArg5`=?,`stringArg1`=?,`stringArg2`=?,`stringArg3`=?,`doubleArg1`=?,`doubleArg2`=?,`doubleArg3`=? WHERE `no`=?";
  }
}
