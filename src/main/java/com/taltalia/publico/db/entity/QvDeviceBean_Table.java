/*
 * Maps device rows between QvDeviceBean objects and SQLite, and gives the SDK static lookups that
 * build DBFlow queries on the uid and addType columns. A new bean has no `no`; inserting it lets
 * SQLite assign the key, and updateAutoIncrement writes that key back into the bean. Later
 * updates, deletes and exists checks find the row by that `no` alone. updateDeviceBeanInfo
 * connects the two sides: it loads a row through query(QvDevice), lets the caller change it, and
 * writes it back through the update statement bound here. The column order is repeated by hand in
 * several places, so a new column must be added to every one of them.
 */
package com.taltalia.publico.db.entity;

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
import com.taltalia.publico.entity.QvDevice;

import java.util.List;

/**
 * DBFlow adapter that maps QvDeviceBean to table `tb_qv_device` (QvSdkDatabase), with the lookups
 * the SDK uses on it. The SQL strings, the bind index offsets and the column list below keep the
 * same column order; every value goes in as a bound parameter.
 */
public final class QvDeviceBean_Table extends ModelAdapter<QvDeviceBean> {
  /**
   * The autoincrement primary key. It stays null until the row is inserted, and only the row-level
   * statements (update, delete, exists) use it.
   */
  public static final Property<Long> no = new Property<>(QvDeviceBean.class, "no");

  public static final Property<String> uid = new Property<>(QvDeviceBean.class, "uid");

  public static final Property<Integer> addType = new Property<>(QvDeviceBean.class, "addType");

  public static final Property<String> name = new Property<>(QvDeviceBean.class, "name");

  public static final Property<String> model = new Property<>(QvDeviceBean.class, "model");

  public static final Property<String> abilityInfo = new Property<>(QvDeviceBean.class, "abilityInfo");

  public static final Property<String> userName = new Property<>(QvDeviceBean.class, "userName");

  public static final Property<String> password = new Property<>(QvDeviceBean.class, "password");

  public static final Property<String> authCode = new Property<>(QvDeviceBean.class, "authCode");

  public static final Property<Integer> channelNum = new Property<>(QvDeviceBean.class, "channelNum");

  public static final Property<Integer> streamPort = new Property<>(QvDeviceBean.class, "streamPort");

  public static final Property<Integer> cgiPort = new Property<>(QvDeviceBean.class, "cgiPort");

  public static final Property<Integer> intValue1 = new Property<>(QvDeviceBean.class, "intValue1");

  public static final Property<Integer> intValue2 = new Property<>(QvDeviceBean.class, "intValue2");

  public static final Property<String> stringValue1 = new Property<>(QvDeviceBean.class, "stringValue1");

  public static final Property<String> stringValue2 = new Property<>(QvDeviceBean.class, "stringValue2");

  public static final Property<Integer> deviceModel = new Property<>(QvDeviceBean.class, "deviceModel");

  public static final Property<Integer> cloudType = new Property<>(QvDeviceBean.class, "cloudType");

  /**
   * The array order matches the creation query. Adding a column means adding it here, to both
   * INSERT strings, the UPDATE string, both statement binders, both ContentValues binders,
   * loadFromCursor and getProperty.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {no,uid,addType,name,model,abilityInfo,userName,password,authCode,channelNum,streamPort,cgiPort,intValue1,intValue2,stringValue1,stringValue2,deviceModel,cloudType};

  /**
   * A change to a stored row, applied by updateDeviceBeanInfo.
   */
  public interface BeanUpdater {
    /**
     * Receives the row as loaded from the table. Whatever fields it changes are written back with
     * the rest of the row.
     */
    void update(QvDeviceBean bean);
  }

  public QvDeviceBean_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  /**
   * The row of the device with this uid that was added this way (addType), or null.
   */
  public static QvDeviceBean query(String uid, int addType) {
    // One uid can have rows under different addTypes, so this matches on both uid and addType. If
    // several rows still match, querySingle yields only one of them.
    return SQLite.select().from(QvDeviceBean.class).where(OperatorGroup.clause().and(QvDeviceBean_Table.uid.eq(uid)).and(QvDeviceBean_Table.addType.eq(addType))).querySingle();
  }

  /**
   * The rows of the devices that were added this way (addType).
   */
  public static List<QvDeviceBean> query(int addType) {
    // Filters on addType alone. For example, 5 returns every IP-added device row, whatever its
    // uid.
    return SQLite.select().from(QvDeviceBean.class).where(OperatorGroup.clause().and(QvDeviceBean_Table.addType.eq(addType))).queryList();
  }

  /**
   * The row of the device, however it was added, or null.
   */
  public static QvDeviceBean query(QvDevice device) {
    // Matches on uid only and ignores addType. When a uid has rows under two addTypes, only one of
    // them comes back.
    return SQLite.select().from(QvDeviceBean.class).where(OperatorGroup.clause().and(uid.eq(device.getUmid()))).querySingle();
  }

  /**
   * The stored "supports configuration" flag (stringValue1, "true"/"false") of the device with
   * this uid; null when there is no row.
   */
  public static String getUid(String deviceUid) {
    // Like query(QvDevice), this ignores addType. A row whose stringValue1 was never set also
    // gives null, so a null result does not prove that no row exists.
    QvDeviceBean bean = SQLite.select().from(QvDeviceBean.class).where(OperatorGroup.clause().and(uid.eq(deviceUid))).querySingle();
    return bean == null ? null : bean.getStringValue1();
  }

  /**
   * Removes the device's rows.
   */
  public static void delete(QvDevice device) {
    // Deletes every row with this uid, whatever its addType, unlike the single-row delete keyed by
    // `no`.
    SQLite.delete(QvDeviceBean.class).where(OperatorGroup.clause().and(uid.eq(device.getUmid()))).execute();
  }

  /**
   * Applies the change to the device's row and stores it; nothing when there is no row.
   */
  public static void updateDeviceBeanInfo(QvDevice device, BeanUpdater updater) {
    // The row is found by uid alone through query(QvDevice), so the updater may receive a row of
    // either addType.
    QvDeviceBean bean = query(device);
    if (bean != null) {
      updater.update(bean);
      // The write is keyed by the bean's loaded `no`, so it overwrites the same row. The updater
      // runs first, so its change is part of what gets written.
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
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, QvDeviceBean model) {
    // A null key stays null instead of becoming 0, which lets exists() treat the bean as unsaved.
    model.setNo(cursor.getLongOrDefault("no", null));
    model.setUid(cursor.getStringOrDefault("uid"));
    model.setAddType(cursor.getIntOrDefault("addType"));
    model.setName(cursor.getStringOrDefault("name"));
    model.setModel(cursor.getStringOrDefault("model"));
    model.setAbilityInfo(cursor.getStringOrDefault("abilityInfo"));
    model.setUserName(cursor.getStringOrDefault("userName"));
    model.setPassword(cursor.getStringOrDefault("password"));
    model.setAuthCode(cursor.getStringOrDefault("authCode"));
    model.setChannelNum(cursor.getIntOrDefault("channelNum"));
    model.setStreamPort(cursor.getIntOrDefault("streamPort"));
    model.setCgiPort(cursor.getIntOrDefault("cgiPort"));
    model.setIntValue1(cursor.getIntOrDefault("intValue1"));
    model.setIntValue2(cursor.getIntOrDefault("intValue2"));
    model.setStringValue1(cursor.getStringOrDefault("stringValue1"));
    model.setStringValue2(cursor.getStringOrDefault("stringValue2"));
    model.setDeviceModel(cursor.getIntOrDefault("deviceModel"));
    model.setCloudType(cursor.getIntOrDefault("cloudType"));
  }

  @Override
  public final boolean exists(QvDeviceBean model, DatabaseWrapper wrapper) {
    // A bean whose no is null or not above 0 has never been inserted, so the check returns false
    // without querying. Otherwise it looks for a row with that primary key through the given
    // wrapper.
    return model.getNo() != null && model.getNo() > 0 && SQLite.select().from(QvDeviceBean.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final Property getProperty(String columnName) {
    // Bare and backticked names both resolve, because "uid" and "`uid`" both become "`uid`" here.
    // Any name that is not a column throws.
    String quotedName = QueryBuilder.quoteIfNeeded(columnName);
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
  public final void bindToInsertStatement(DatabaseStatement statement, QvDeviceBean model, int start) {
    // Every index is start plus the column's position. With start 0 they fill the 17 placeholders
    // of getInsertStatementQuery, which has no `no`. With start 1, bindToStatement puts `no` at 1
    // and these at 2 to 18.
    statement.bindStringOrNull(start + 1, model.getUid());
    statement.bindLong(start + 2, model.getAddType());
    statement.bindStringOrNull(start + 3, model.getName());
    statement.bindStringOrNull(start + 4, model.getModel());
    statement.bindStringOrNull(start + 5, model.getAbilityInfo());
    statement.bindStringOrNull(start + 6, model.getUserName());
    statement.bindStringOrNull(start + 7, model.getPassword());
    statement.bindStringOrNull(start + 8, model.getAuthCode());
    statement.bindLong(start + 9, model.getChannelNum());
    statement.bindLong(start + 10, model.getStreamPort());
    statement.bindLong(start + 11, model.getCgiPort());
    statement.bindLong(start + 12, model.getIntValue1());
    statement.bindLong(start + 13, model.getIntValue2());
    statement.bindStringOrNull(start + 14, model.getStringValue1());
    statement.bindStringOrNull(start + 15, model.getStringValue2());
    statement.bindLong(start + 16, model.getDeviceModel());
    statement.bindLong(start + 17, model.getCloudType());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, QvDeviceBean model) {
    // `no` goes first and the other 17 columns follow at 2 to 18, matching the 18 placeholders of
    // getCompiledStatementQuery.
    statement.bindNumberOrNull(1, model.getNo());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, QvDeviceBean model) {
    // The UPDATE string has 19 placeholders: 18 SET values, then `no` again for the WHERE clause.
    // SET `no`=? rewrites the key with its own value.
    statement.bindNumberOrNull(1, model.getNo());
    statement.bindStringOrNull(2, model.getUid());
    statement.bindLong(3, model.getAddType());
    statement.bindStringOrNull(4, model.getName());
    statement.bindStringOrNull(5, model.getModel());
    statement.bindStringOrNull(6, model.getAbilityInfo());
    statement.bindStringOrNull(7, model.getUserName());
    statement.bindStringOrNull(8, model.getPassword());
    statement.bindStringOrNull(9, model.getAuthCode());
    statement.bindLong(10, model.getChannelNum());
    statement.bindLong(11, model.getStreamPort());
    statement.bindLong(12, model.getCgiPort());
    statement.bindLong(13, model.getIntValue1());
    statement.bindLong(14, model.getIntValue2());
    statement.bindStringOrNull(15, model.getStringValue1());
    statement.bindStringOrNull(16, model.getStringValue2());
    statement.bindLong(17, model.getDeviceModel());
    statement.bindLong(18, model.getCloudType());
    // This fills the WHERE `no`=? placeholder. With a null key the condition matches no row.
    statement.bindNumberOrNull(19, model.getNo());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, QvDeviceBean model) {
    // A single-row delete is keyed only by `no`, the one placeholder in getDeleteStatementQuery.
    statement.bindNumberOrNull(1, model.getNo());
  }

  @Override
  public final void bindToInsertValues(ContentValues values, QvDeviceBean model) {
    // `no` is left out so that SQLite assigns it on insert. bindToContentValues adds it for writes
    // that carry the existing key.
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
  public final OperatorGroup getPrimaryConditionClause(QvDeviceBean model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Rows are identified by the key alone. Two rows with the same uid and addType are still
    // separate rows.
    clause.and(no.eq(model.getNo()));
    return clause;
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `tb_qv_device`(`uid`,`addType`,`name`,`model`,`abilityInfo`,`userName`,`password`,`authCode`,`channelNum`,`streamPort`,`cgiPort`,`intValue1`,`intValue2`,`stringValue1`,`stringValue2`,`deviceModel`,`cloudType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final void updateAutoIncrement(QvDeviceBean model, Number id) {
    // Stores the new row's id so that later update, delete and exists calls on this bean address
    // the inserted row.
    model.setNo(id.longValue());
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `tb_qv_device`(`no`,`uid`,`addType`,`name`,`model`,`abilityInfo`,`userName`,`password`,`authCode`,`channelNum`,`streamPort`,`cgiPort`,`intValue1`,`intValue2`,`stringValue1`,`stringValue2`,`deviceModel`,`cloudType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS leaves an existing table and its rows untouched when this runs again.
    return "CREATE TABLE IF NOT EXISTS `tb_qv_device`(`no` INTEGER PRIMARY KEY AUTOINCREMENT, `uid` TEXT, `addType` INTEGER, `name` TEXT, `model` TEXT, `abilityInfo` TEXT, `userName` TEXT, `password` TEXT, `authCode` TEXT, `channelNum` INTEGER, `streamPort` INTEGER, `cgiPort` INTEGER, `intValue1` INTEGER, `intValue2` INTEGER, `stringValue1` TEXT, `stringValue2` TEXT, `deviceModel` INTEGER, `cloudType` INTEGER);";
  }

  @Override
  public final ModelSaver<QvDeviceBean> createSingleModelSaver() {
    // Works with getAutoIncrementingId and updateAutoIncrement, so saving a bean without a key
    // inserts it and takes the generated id.
    return new AutoIncrementModelSaver<>();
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
