package com.taltalia.eye.publico.entity.subDevices;

import android.content.ContentValues;

import c1.l_2;
import c1.n_2;

import com.taltalia.eye.publico.entity.Device;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.config.c_2;
import com.raizlabs.android.dbflow.structure.g_2;

import d1.a_2;
import d1.b_2;

import i1.i_2;
import i1.j_2;

/**
 * DBFlow adapter that maps SubDeviceBean to table `tb_sub_device_2`. The hand-written SQL strings,
 * the bind index offsets and the column list below must all stay in the same column order.
 */
public final class SubDeviceBean_Table extends g_2<SubDeviceBean> {
  /** Primary Key */
  public static final b_2<Long> no = new b_2<>(SubDeviceBean.class, "no");

  public static final b_2<Long> deviceNo = new b_2<>(SubDeviceBean.class, "deviceNo");

  public static final b_2<String> uid = new b_2<>(SubDeviceBean.class, "uid");

  public static final b_2<String> code = new b_2<>(SubDeviceBean.class, "code");

  public static final b_2<String> parentCode = new b_2<>(SubDeviceBean.class, "parentCode");

  public static final b_2<String> name = new b_2<>(SubDeviceBean.class, "name");

  public static final b_2<Integer> authMode = new b_2<>(SubDeviceBean.class, "authMode");

  public static final b_2<Boolean> visibility = new b_2<>(SubDeviceBean.class, "visibility");

  public static final b_2<Integer> id = new b_2<>(SubDeviceBean.class, "id");

  public static final b_2<Integer> type = new b_2<>(SubDeviceBean.class, "type");

  public static final b_2<Integer> subType = new b_2<>(SubDeviceBean.class, "subType");

  public static final b_2<Boolean> enable = new b_2<>(SubDeviceBean.class, "enable");

  public static final b_2<Integer> source = new b_2<>(SubDeviceBean.class, "source");

  public static final b_2<String> powers = new b_2<>(SubDeviceBean.class, "powers");

  public static final b_2<String> weekdays = new b_2<>(SubDeviceBean.class, "weekdays");

  public static final b_2<String> periods = new b_2<>(SubDeviceBean.class, "periods");

  public static final b_2<Long> deviceSwitchState = new b_2<>(SubDeviceBean.class, "deviceSwitchState");

  public static final b_2<String> ability = new b_2<>(SubDeviceBean.class, "ability");

  public static final b_2<Integer> intArg1 = new b_2<>(SubDeviceBean.class, "intArg1");

  public static final b_2<Integer> intArg2 = new b_2<>(SubDeviceBean.class, "intArg2");

  public static final b_2<Integer> intArg3 = new b_2<>(SubDeviceBean.class, "intArg3");

  public static final b_2<Integer> intArg4 = new b_2<>(SubDeviceBean.class, "intArg4");

  public static final b_2<Integer> intArg5 = new b_2<>(SubDeviceBean.class, "intArg5");

  public static final b_2<String> stringArg1 = new b_2<>(SubDeviceBean.class, "stringArg1");

  public static final b_2<String> stringArg2 = new b_2<>(SubDeviceBean.class, "stringArg2");

  public static final b_2<String> stringArg3 = new b_2<>(SubDeviceBean.class, "stringArg3");

  public static final b_2<Double> doubleArg1 = new b_2<>(SubDeviceBean.class, "doubleArg1");

  public static final b_2<Double> doubleArg2 = new b_2<>(SubDeviceBean.class, "doubleArg2");

  public static final b_2<Double> doubleArg3 = new b_2<>(SubDeviceBean.class, "doubleArg3");

  /**
   * Keep this in the same order as the columns in the creation and compiled queries; `no` comes
   * first.
   */
  public static final a_2[] ALL_COLUMN_PROPERTIES = {no,deviceNo,uid,code,parentCode,name,authMode,visibility,id,type,subType,enable,source,powers,weekdays,periods,deviceSwitchState,ability,intArg1,intArg2,intArg3,intArg4,intArg5,stringArg1,stringArg2,stringArg3,doubleArg1,doubleArg2,doubleArg3};

  public SubDeviceBean_Table(c_2 databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<SubDeviceBean> getModelClass() {
    return SubDeviceBean.class;
  }

  @Override
  public final String getTableName() {
    // The SQL strings below repeat this backtick-quoted name, so renaming the table means changing
    // every query as well.
    return "`tb_sub_device_2`";
  }

  @Override
  public final SubDeviceBean newInstance() {
    return new SubDeviceBean();
  }

  @Override
  public final Number getAutoIncrementingId(SubDeviceBean object) {
    return object.getNo();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    // `no` is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns it on insert and
    // updateAutoIncrement copies it back.
    return "no";
  }

  @Override
  public final a_2[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void loadFromCursor(j_2 cursor, SubDeviceBean model) {
    int index;
    model.setNo(cursor.N("no", null));
    model.setDeviceNo(cursor.N("deviceNo", null));
    model.setUid(cursor.R("uid"));
    model.setCode(cursor.R("code"));
    model.setParentCode(cursor.R("parentCode"));
    model.setName(cursor.R("name"));
    model.setAuthMode(cursor.l("authMode"));
    // An index of -1 means the cursor has no such column, so it is checked before isNull to avoid
    // a bad index.
    index = cursor.getColumnIndex("visibility");
    if (index != -1 && !cursor.isNull(index)) {
      model.setVisibility(cursor.f(index));
    } else {
      model.setVisibility(false);
    }
    model.setId(cursor.l("id"));
    model.setType(cursor.l("type"));
    model.setSubType(cursor.l("subType"));
    index = cursor.getColumnIndex("enable");
    if (index != -1 && !cursor.isNull(index)) {
      model.setEnable(cursor.f(index));
    } else {
      model.setEnable(false);
    }
    model.setSource(cursor.l("source"));
    model.setPowers(cursor.R("powers"));
    model.setWeekdays(cursor.R("weekdays"));
    model.setPeriods(cursor.R("periods"));
    model.setDeviceSwitchState(cursor.E("deviceSwitchState"));
    model.setAbility(cursor.R("ability"));
    model.setIntArg1(cursor.l("intArg1"));
    model.setIntArg2(cursor.l("intArg2"));
    model.setIntArg3(cursor.l("intArg3"));
    model.setIntArg4(cursor.l("intArg4"));
    model.setIntArg5(cursor.l("intArg5"));
    model.setStringArg1(cursor.R("stringArg1"));
    model.setStringArg2(cursor.R("stringArg2"));
    model.setStringArg3(cursor.R("stringArg3"));
    model.setDoubleArg1(cursor.j("doubleArg1"));
    model.setDoubleArg2(cursor.j("doubleArg2"));
    model.setDoubleArg3(cursor.j("doubleArg3"));
  }

  @Override
  public final boolean exists(SubDeviceBean model, i_2 wrapper) {
    // A non-null `no` of zero or less counts as not existing and skips the query. A null `no`
    // still runs the query on the primary key.
    return ((model.getNo() != null && model.getNo() > 0) || model.getNo() == null) && n_2.d().b(SubDeviceBean.class).u(getPrimaryConditionClause(model)).i(wrapper);
  }

  @Override
  public final b_2 getProperty(String columnName) {
    // The cases use backtick-quoted names. Any name that matches no case throws
    // IllegalArgumentException instead of returning null.
    String quotedName = com.raizlabs.android.dbflow.sql.c_2.o(columnName);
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

  @Override
  public final void bindToInsertStatement(i1.g_2 statement, SubDeviceBean model,
                                    int start) {
    // `no` is not bound here, so 28 values fill offsets start+1 to start+28. With start=0 this
    // matches the 28 placeholders of the insert query. With start=1 it fills 2 to 29 of the
    // compiled query.
    statement.d(start + 1, model.getDeviceNo());
    statement.i(start + 2, model.getUid());
    statement.i(start + 3, model.getCode());
    statement.i(start + 4, model.getParentCode());
    statement.i(start + 5, model.getName());
    statement.h(start + 6, model.getAuthMode());
    // The boolean is written as 1L/0L to match the INTEGER column and the read-back in
    // loadFromCursor.
    statement.h(start + 7, model.isVisibility()?1L:0L);
    statement.h(start + 8, model.getId());
    statement.h(start + 9, model.getType());
    statement.h(start + 10, model.getSubType());
    statement.h(start + 11, model.isEnable()?1L:0L);
    statement.h(start + 12, model.getSource());
    statement.i(start + 13, model.getPowers());
    statement.i(start + 14, model.getWeekdays());
    statement.i(start + 15, model.getPeriods());
    statement.h(start + 16, model.getDeviceSwitchState());
    statement.i(start + 17, model.getAbility());
    statement.h(start + 18, model.getIntArg1());
    statement.h(start + 19, model.getIntArg2());
    statement.h(start + 20, model.getIntArg3());
    statement.h(start + 21, model.getIntArg4());
    statement.h(start + 22, model.getIntArg5());
    statement.i(start + 23, model.getStringArg1());
    statement.i(start + 24, model.getStringArg2());
    statement.i(start + 25, model.getStringArg3());
    statement.b(start + 26, model.getDoubleArg1());
    statement.b(start + 27, model.getDoubleArg2());
    statement.b(start + 28, model.getDoubleArg3());
  }

  @Override
  public final void bindToStatement(i1.g_2 statement, SubDeviceBean model) {
    // `no` takes index 1, then the other 28 columns are shifted by one (start=1), giving the 29
    // placeholders of the compiled query.
    statement.d(1, model.getNo());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(i1.g_2 statement, SubDeviceBean model) {
    // Indices 1 to 29 fill the SET list in column order. Index 30 is the WHERE `no`=? placeholder.
    statement.d(1, model.getNo());
    statement.d(2, model.getDeviceNo());
    statement.i(3, model.getUid());
    statement.i(4, model.getCode());
    statement.i(5, model.getParentCode());
    statement.i(6, model.getName());
    statement.h(7, model.getAuthMode());
    statement.h(8, model.isVisibility()?1L:0L);
    statement.h(9, model.getId());
    statement.h(10, model.getType());
    statement.h(11, model.getSubType());
    statement.h(12, model.isEnable()?1L:0L);
    statement.h(13, model.getSource());
    statement.i(14, model.getPowers());
    statement.i(15, model.getWeekdays());
    statement.i(16, model.getPeriods());
    statement.h(17, model.getDeviceSwitchState());
    statement.i(18, model.getAbility());
    statement.h(19, model.getIntArg1());
    statement.h(20, model.getIntArg2());
    statement.h(21, model.getIntArg3());
    statement.h(22, model.getIntArg4());
    statement.h(23, model.getIntArg5());
    statement.i(24, model.getStringArg1());
    statement.i(25, model.getStringArg2());
    statement.i(26, model.getStringArg3());
    statement.b(27, model.getDoubleArg1());
    statement.b(28, model.getDoubleArg2());
    statement.b(29, model.getDoubleArg3());
    // The WHERE clause uses the same `no` that SET writes, so this update never moves a row to a
    // different key.
    statement.d(30, model.getNo());
  }

  @Override
  public final void bindToDeleteStatement(i1.g_2 statement, SubDeviceBean model) {
    // Deletion matches on `no` alone; the other columns play no part.
    statement.d(1, model.getNo());
  }

  @Override
  public final void bindToInsertValues(ContentValues values,
                                 SubDeviceBean model) {
    // `no` is left out so the database assigns it; bindToContentValues adds it when it is needed.
    values.put("`deviceNo`", model.getDeviceNo());
    values.put("`uid`", model.getUid());
    values.put("`code`", model.getCode());
    values.put("`parentCode`", model.getParentCode());
    values.put("`name`", model.getName());
    values.put("`authMode`", model.getAuthMode());
    // Stored as 1/0 to match the INTEGER column, like the statement bindings.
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
    values.put("`no`", model.getNo());
    bindToInsertValues(values, model);
  }

  @Override
  public final l_2 getPrimaryConditionClause(SubDeviceBean model) {
    // The row identity is `no` alone, used by exists, update and delete.
    l_2 clause = l_2.p();
    clause.n(no.b(model.getNo()));
    return clause;
  }

  @Override
  public final String getInsertStatementQuery() {
    // This query has no `no` column, so it takes 28 placeholders and the database generates the
    // key.
    return "INSERT INTO `tb_sub_device_2`(`deviceNo`,`uid`,`code`,`parentCode`,`name`,`authMode`,`visibility`,`id`,`type`,`subType`,`enable`,`source`,`powers`,`weekdays`,`periods`,`deviceSwitchState`,`ability`,`intArg1`,`intArg2`,`intArg3`,`intArg4`,`intArg5`,`stringArg1`,`stringArg2`,`stringArg3`,`doubleArg1`,`doubleArg2`,`doubleArg3`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final void updateAutoIncrement(SubDeviceBean model, Number id) {
    // After an insert the generated key is written back, so later updates and deletes find the
    // row.
    model.setNo(id.longValue());
  }

  @Override
  public final String getCompiledStatementQuery() {
    // This query includes `no` explicitly and takes 29 placeholders, bound by bindToStatement.
    return "INSERT INTO `tb_sub_device_2`(`no`,`deviceNo`,`uid`,`code`,`parentCode`,`name`,`authMode`,`visibility`,`id`,`type`,`subType`,`enable`,`source`,`powers`,`weekdays`,`periods`,`deviceSwitchState`,`ability`,`intArg1`,`intArg2`,`intArg3`,`intArg4`,`intArg5`,`stringArg1`,`stringArg2`,`stringArg3`,`doubleArg1`,`doubleArg2`,`doubleArg3`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // UNIQUE(deviceNo,id,type,subType,source) ON CONFLICT REPLACE means a second row with the same
    // five values deletes the old row. The new row gets a new `no`. deviceNo references `no` of
    // Device's table, with no action on update or delete.
    return "CREATE TABLE IF NOT EXISTS `tb_sub_device_2`(`no` INTEGER PRIMARY KEY AUTOINCREMENT, `deviceNo` INTEGER, `uid` TEXT, `code` TEXT, `parentCode` TEXT, `name` TEXT, `authMode` INTEGER, `visibility` INTEGER, `id` INTEGER, `type` INTEGER, `subType` INTEGER, `enable` INTEGER, `source` INTEGER, `powers` TEXT, `weekdays` TEXT, `periods` TEXT, `deviceSwitchState` INTEGER, `ability` TEXT, `intArg1` INTEGER, `intArg2` INTEGER, `intArg3` INTEGER, `intArg4` INTEGER, `intArg5` INTEGER, `stringArg1` TEXT, `stringArg2` TEXT, `stringArg3` TEXT, `doubleArg1` REAL, `doubleArg2` REAL, `doubleArg3` REAL, UNIQUE(`deviceNo`,`id`,`type`,`subType`,`source`) ON CONFLICT REPLACE, FOREIGN KEY(`deviceNo`) REFERENCES " + FlowManager.l(Device.class) + "(`no`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final g1.c_2<SubDeviceBean> createSingleModelSaver() {
    return new g1.a_2<>();
  }

  @Override
  public final String getDeleteStatementQuery() {
    // Deletion uses one placeholder, bound by bindToDeleteStatement with `no`.
    return "DELETE FROM `tb_sub_device_2` WHERE `no`=?";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // `no` appears both in SET and in WHERE; the two must carry the same value, as
    // bindToUpdateStatement does.
    return "UPDATE `tb_sub_device_2` SET `no`=?,`deviceNo`=?,`uid`=?,`code`=?,`parentCode`=?,`name`=?,`authMode`=?,`visibility`=?,`id`=?,`type`=?,`subType`=?,`enable`=?,`source`=?,`powers`=?,`weekdays`=?,`periods`=?,`deviceSwitchState`=?,`ability`=?,`intArg1`=?,`intArg2`=?,`intArg3`=?,`intArg4`=?,`intArg5`=?,`stringArg1`=?,`stringArg2`=?,`stringArg3`=?,`doubleArg1`=?,`doubleArg2`=?,`doubleArg3`=? WHERE `no`=?";
  }
}
