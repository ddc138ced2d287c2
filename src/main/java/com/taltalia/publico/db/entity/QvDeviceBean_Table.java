package com.taltalia.publico.db.entity;

import android.content.ContentValues;

import c1.l_2;
import c1.n_2;

import com.raizlabs.android.dbflow.config.c_2;
import com.raizlabs.android.dbflow.structure.g_2;

import com.taltalia.publico.entity.QvDevice;

import d1.a_2;
import d1.b_2;

import i1.i_2;
import i1.j_2;

import java.util.List;

/**
 * DBFlow adapter that maps QvDeviceBean to table `tb_qv_device` (QvSdkDatabase), with the lookups
 * the SDK uses on it. The SQL strings, the bind index offsets and the column list below keep the
 * same column order; every value goes in as a bound parameter.
 */
public final class QvDeviceBean_Table extends g_2<QvDeviceBean> {
  public static final b_2<Long> no = new b_2<>(QvDeviceBean.class, "no");

  public static final b_2<String> uid = new b_2<>(QvDeviceBean.class, "uid");

  public static final b_2<Integer> addType = new b_2<>(QvDeviceBean.class, "addType");

  public static final b_2<String> name = new b_2<>(QvDeviceBean.class, "name");

  public static final b_2<String> model = new b_2<>(QvDeviceBean.class, "model");

  public static final b_2<String> abilityInfo = new b_2<>(QvDeviceBean.class, "abilityInfo");

  public static final b_2<String> userName = new b_2<>(QvDeviceBean.class, "userName");

  public static final b_2<String> password = new b_2<>(QvDeviceBean.class, "password");

  public static final b_2<String> authCode = new b_2<>(QvDeviceBean.class, "authCode");

  public static final b_2<Integer> channelNum = new b_2<>(QvDeviceBean.class, "channelNum");

  public static final b_2<Integer> streamPort = new b_2<>(QvDeviceBean.class, "streamPort");

  public static final b_2<Integer> cgiPort = new b_2<>(QvDeviceBean.class, "cgiPort");

  public static final b_2<Integer> intValue1 = new b_2<>(QvDeviceBean.class, "intValue1");

  public static final b_2<Integer> intValue2 = new b_2<>(QvDeviceBean.class, "intValue2");

  public static final b_2<String> stringValue1 = new b_2<>(QvDeviceBean.class, "stringValue1");

  public static final b_2<String> stringValue2 = new b_2<>(QvDeviceBean.class, "stringValue2");

  public static final b_2<Integer> deviceModel = new b_2<>(QvDeviceBean.class, "deviceModel");

  public static final b_2<Integer> cloudType = new b_2<>(QvDeviceBean.class, "cloudType");

  public static final a_2[] ALL_COLUMN_PROPERTIES = {no,uid,addType,name,model,abilityInfo,userName,password,authCode,channelNum,streamPort,cgiPort,intValue1,intValue2,stringValue1,stringValue2,deviceModel,cloudType};

  /**
   * A change to a stored row, applied by updateDeviceBeanInfo.
   */
  public interface BeanUpdater {
    void update(QvDeviceBean bean);
  }

  public QvDeviceBean_Table(c_2 databaseDefinition) {
    super(databaseDefinition);
  }

  /**
   * The row of the device with this uid that was added this way (addType), or null.
   */
  public static QvDeviceBean query(String uid, int addType) {
    return n_2.d().b(QvDeviceBean.class).u(l_2.p().n(QvDeviceBean_Table.uid.b(uid)).n(QvDeviceBean_Table.addType.b(addType))).querySingle();
  }

  /**
   * The rows of the devices that were added this way (addType).
   */
  public static List<QvDeviceBean> query(int addType) {
    return n_2.d().b(QvDeviceBean.class).u(l_2.p().n(QvDeviceBean_Table.addType.b(addType))).queryList();
  }

  /**
   * The row of the device, however it was added, or null.
   */
  public static QvDeviceBean query(QvDevice device) {
    return n_2.d().b(QvDeviceBean.class).u(l_2.p().n(uid.b(device.getUmid()))).querySingle();
  }

  /**
   * The stored "supports configuration" flag (stringValue1, "true"/"false") of the device with
   * this uid; null when there is no row.
   */
  public static String getUid(String deviceUid) {
    QvDeviceBean bean = n_2.d().b(QvDeviceBean.class).u(l_2.p().n(uid.b(deviceUid))).querySingle();
    return bean == null ? null : bean.getStringValue1();
  }

  /**
   * Removes the device's rows.
   */
  public static void delete(QvDevice device) {
    n_2.delete(QvDeviceBean.class).u(l_2.p().n(uid.b(device.getUmid()))).execute();
  }

  /**
   * Applies the change to the device's row and stores it; nothing when there is no row.
   */
  public static void updateDeviceBeanInfo(QvDevice device, BeanUpdater updater) {
    QvDeviceBean bean = query(device);
    if (bean != null) {
      updater.update(bean);
      bean.update();
    }
  }

  @Override
  public final Class<QvDeviceBean> getModelClass() {
    return QvDeviceBean.class;
  }

  @Override
  public final String getTableName() {
    return "`tb_qv_device`";
  }

  @Override
  public final QvDeviceBean newInstance() {
    return new QvDeviceBean();
  }

  @Override
  public final Number getAutoIncrementingId(QvDeviceBean object) {
    return object.getNo();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "no";
  }

  @Override
  public final a_2[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void loadFromCursor(j_2 cursor, QvDeviceBean model) {
    model.setNo(cursor.N("no", null));
    model.setUid(cursor.R("uid"));
    model.setAddType(cursor.l("addType"));
    model.setName(cursor.R("name"));
    model.setModel(cursor.R("model"));
    model.setAbilityInfo(cursor.R("abilityInfo"));
    model.setUserName(cursor.R("userName"));
    model.setPassword(cursor.R("password"));
    model.setAuthCode(cursor.R("authCode"));
    model.setChannelNum(cursor.l("channelNum"));
    model.setStreamPort(cursor.l("streamPort"));
    model.setCgiPort(cursor.l("cgiPort"));
    model.setIntValue1(cursor.l("intValue1"));
    model.setIntValue2(cursor.l("intValue2"));
    model.setStringValue1(cursor.R("stringValue1"));
    model.setStringValue2(cursor.R("stringValue2"));
    model.setDeviceModel(cursor.l("deviceModel"));
    model.setCloudType(cursor.l("cloudType"));
  }

  @Override
  public final boolean exists(QvDeviceBean model, i_2 wrapper) {
    return model.getNo() != null && model.getNo() > 0 && n_2.d().b(QvDeviceBean.class).u(getPrimaryConditionClause(model)).i(wrapper);
  }

  @Override
  public final b_2 getProperty(String columnName) {
    String quotedName = com.raizlabs.android.dbflow.sql.c_2.o(columnName);
    switch (quotedName) {
      case "`no`":
        return no;
      case "`uid`":
        return uid;
      case "`addType`":
        return addType;
      case "`name`":
        return name;
      case "`model`":
        return model;
      case "`abilityInfo`":
        return abilityInfo;
      case "`userName`":
        return userName;
      case "`password`":
        return password;
      case "`authCode`":
        return authCode;
      case "`channelNum`":
        return channelNum;
      case "`streamPort`":
        return streamPort;
      case "`cgiPort`":
        return cgiPort;
      case "`intValue1`":
        return intValue1;
      case "`intValue2`":
        return intValue2;
      case "`stringValue1`":
        return stringValue1;
      case "`stringValue2`":
        return stringValue2;
      case "`deviceModel`":
        return deviceModel;
      case "`cloudType`":
        return cloudType;
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final void bindToInsertStatement(i1.g_2 statement, QvDeviceBean model, int start) {
    statement.i(start + 1, model.getUid());
    statement.h(start + 2, model.getAddType());
    statement.i(start + 3, model.getName());
    statement.i(start + 4, model.getModel());
    statement.i(start + 5, model.getAbilityInfo());
    statement.i(start + 6, model.getUserName());
    statement.i(start + 7, model.getPassword());
    statement.i(start + 8, model.getAuthCode());
    statement.h(start + 9, model.getChannelNum());
    statement.h(start + 10, model.getStreamPort());
    statement.h(start + 11, model.getCgiPort());
    statement.h(start + 12, model.getIntValue1());
    statement.h(start + 13, model.getIntValue2());
    statement.i(start + 14, model.getStringValue1());
    statement.i(start + 15, model.getStringValue2());
    statement.h(start + 16, model.getDeviceModel());
    statement.h(start + 17, model.getCloudType());
  }

  @Override
  public final void bindToStatement(i1.g_2 statement, QvDeviceBean model) {
    statement.d(1, model.getNo());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(i1.g_2 statement, QvDeviceBean model) {
    statement.d(1, model.getNo());
    statement.i(2, model.getUid());
    statement.h(3, model.getAddType());
    statement.i(4, model.getName());
    statement.i(5, model.getModel());
    statement.i(6, model.getAbilityInfo());
    statement.i(7, model.getUserName());
    statement.i(8, model.getPassword());
    statement.i(9, model.getAuthCode());
    statement.h(10, model.getChannelNum());
    statement.h(11, model.getStreamPort());
    statement.h(12, model.getCgiPort());
    statement.h(13, model.getIntValue1());
    statement.h(14, model.getIntValue2());
    statement.i(15, model.getStringValue1());
    statement.i(16, model.getStringValue2());
    statement.h(17, model.getDeviceModel());
    statement.h(18, model.getCloudType());
    statement.d(19, model.getNo());
  }

  @Override
  public final void bindToDeleteStatement(i1.g_2 statement, QvDeviceBean model) {
    statement.d(1, model.getNo());
  }

  @Override
  public final void bindToInsertValues(ContentValues values, QvDeviceBean model) {
    values.put("`uid`", model.getUid());
    values.put("`addType`", model.getAddType());
    values.put("`name`", model.getName());
    values.put("`model`", model.getModel());
    values.put("`abilityInfo`", model.getAbilityInfo());
    values.put("`userName`", model.getUserName());
    values.put("`password`", model.getPassword());
    values.put("`authCode`", model.getAuthCode());
    values.put("`channelNum`", model.getChannelNum());
    values.put("`streamPort`", model.getStreamPort());
    values.put("`cgiPort`", model.getCgiPort());
    values.put("`intValue1`", model.getIntValue1());
    values.put("`intValue2`", model.getIntValue2());
    values.put("`stringValue1`", model.getStringValue1());
    values.put("`stringValue2`", model.getStringValue2());
    values.put("`deviceModel`", model.getDeviceModel());
    values.put("`cloudType`", model.getCloudType());
  }

  @Override
  public final void bindToContentValues(ContentValues values, QvDeviceBean model) {
    values.put("`no`", model.getNo());
    bindToInsertValues(values, model);
  }

  @Override
  public final l_2 getPrimaryConditionClause(QvDeviceBean model) {
    l_2 clause = l_2.p();
    clause.n(no.b(model.getNo()));
    return clause;
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `tb_qv_device`(`uid`,`addType`,`name`,`model`,`abilityInfo`,`userName`,`password`,`authCode`,`channelNum`,`streamPort`,`cgiPort`,`intValue1`,`intValue2`,`stringValue1`,`stringValue2`,`deviceModel`,`cloudType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final void updateAutoIncrement(QvDeviceBean model, Number id) {
    model.setNo(id.longValue());
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `tb_qv_device`(`no`,`uid`,`addType`,`name`,`model`,`abilityInfo`,`userName`,`password`,`authCode`,`channelNum`,`streamPort`,`cgiPort`,`intValue1`,`intValue2`,`stringValue1`,`stringValue2`,`deviceModel`,`cloudType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `tb_qv_device`(`no` INTEGER PRIMARY KEY AUTOINCREMENT, `uid` TEXT, `addType` INTEGER, `name` TEXT, `model` TEXT, `abilityInfo` TEXT, `userName` TEXT, `password` TEXT, `authCode` TEXT, `channelNum` INTEGER, `streamPort` INTEGER, `cgiPort` INTEGER, `intValue1` INTEGER, `intValue2` INTEGER, `stringValue1` TEXT, `stringValue2` TEXT, `deviceModel` INTEGER, `cloudType` INTEGER);";
  }

  @Override
  public final g1.c_2<QvDeviceBean> createSingleModelSaver() {
    return new g1.a_2<>();
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `tb_qv_device` WHERE `no`=?";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `tb_qv_device` SET `no`=?,`uid`=?,`addType`=?,`name`=?,`model`=?,`abilityInfo`=?,`userName`=?,`password`=?,`authCode`=?,`channelNum`=?,`streamPort`=?,`cgiPort`=?,`intValue1`=?,`intValue2`=?,`stringValue1`=?,`stringValue2`=?,`deviceModel`=?,`cloudType`=? WHERE `no`=?";
  }
}
