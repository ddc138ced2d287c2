/*
 * Maps FavoritesChannel objects to and from the `tb_favorites_channel` SQLite table for the DBFlow
 * library, following the same pattern as the Device adapter in this package. Each row holds a
 * favorites id, a user id, a uid and a channel number, keyed by the autoincrement `id` column. The
 * bind methods fill statement placeholders in the column order of the matching SQL strings, and
 * loadFromCursor reads a row back into an object from newInstance.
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

public final class FavoritesChannel_Table extends ModelAdapter<FavoritesChannel> {
  public static final Property<Long> id = new Property<Long>(FavoritesChannel.class, "id");

  public static final Property<Long> favoritesId = new Property<Long>(FavoritesChannel.class, "favoritesId");

  public static final Property<String> userId = new Property<String>(FavoritesChannel.class, "userId");

  public static final Property<String> uid = new Property<String>(FavoritesChannel.class, "uid");

  public static final Property<Integer> channelNo = new Property<Integer>(FavoritesChannel.class, "channelNo");

  /**
   * Column order here matches the table definition and the SQL strings; keep them in step when
   * adding a column.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, favoritesId, userId, uid, channelNo};

  public FavoritesChannel_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Property getProperty(String columnName) {
    // Bare names are quoted first, so "uid" and "`uid`" select the same property; unknown names
    // throw below.
    String __columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (__columnName) {
      case "`id`": {
        return id;
      }
      case "`favoritesId`": {
        return favoritesId;
      }
      case "`userId`": {
        return userId;
      }
      case "`uid`": {
        return uid;
      }
      case "`channelNo`": {
        return channelNo;
      }
      default:
         {
          throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }
  }

  @Override
  public final String getTableName() {
    return "`tb_favorites_channel`";
  }

  @Override
  public final void updateAutoIncrement(FavoritesChannel model, Number id) {
    // Stores the row id SQLite assigned after an insert back into the model.
    model.setId(id.longValue());
  }

  @Override
  public final Number getAutoIncrementingId(FavoritesChannel model) {
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, FavoritesChannel model, int start) {
    // With start 0 these fill placeholders 1 to 4 of getInsertStatementQuery. With start 1 from
    // bindToStatement they fill 2 to 5, after `id`. channelNo is bound with bindLong, so it is
    // always stored as a number, while favoritesId may be stored as NULL.
    statement.bindNumberOrNull(start + 1, model.getFavoritesId());
    statement.bindStringOrNull(start + 2, model.getUserId());
    statement.bindStringOrNull(start + 3, model.getUid());
    statement.bindLong(start + 4, model.getChannelNo());
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues, FavoritesChannel model) {
    // Includes `id`; bindToInsertValues below repeats the list without it, so SQLite assigns the
    // key.
    contentValues.put("`id`", model.getId());
    contentValues.put("`favoritesId`", model.getFavoritesId());
    contentValues.put("`userId`", model.getUserId());
    contentValues.put("`uid`", model.getUid());
    contentValues.put("`channelNo`", model.getChannelNo());
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, FavoritesChannel model) {
    contentValues.put("`favoritesId`", model.getFavoritesId());
    contentValues.put("`userId`", model.getUserId());
    contentValues.put("`uid`", model.getUid());
    contentValues.put("`channelNo`", model.getChannelNo());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, FavoritesChannel model) {
    // Placeholder 1 is `id` in getCompiledStatementQuery; the other four values follow at 2 to 5.
    statement.bindNumberOrNull(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, FavoritesChannel model) {
    // Placeholders 1 to 5 are the SET values and 6 is the WHERE key; the current `id` is both
    // rewritten and used to find the row.
    statement.bindNumberOrNull(1, model.getId());
    statement.bindNumberOrNull(2, model.getFavoritesId());
    statement.bindStringOrNull(3, model.getUserId());
    statement.bindStringOrNull(4, model.getUid());
    statement.bindLong(5, model.getChannelNo());
    statement.bindNumberOrNull(6, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, FavoritesChannel model) {
    statement.bindNumberOrNull(1, model.getId());
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `tb_favorites_channel`(`id`,`favoritesId`,`userId`,`uid`,`channelNo`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // Unlike the device table, this table has no uniqueness constraint besides `id`. Inserting the
    // same favorites id, uid and channel twice therefore stores two rows.
    return "CREATE TABLE IF NOT EXISTS `tb_favorites_channel`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `favoritesId` INTEGER, `userId` TEXT, `uid` TEXT, `channelNo` INTEGER)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `tb_favorites_channel` WHERE `id`=?";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `tb_favorites_channel`(`favoritesId`,`userId`,`uid`,`channelNo`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `tb_favorites_channel` SET `id`=?,`favoritesId`=?,`userId`=?,`uid`=?,`channelNo`=? WHERE `id`=?";
  }

  @Override
  public final ModelSaver<FavoritesChannel> createSingleModelSaver() {
    return new AutoIncrementModelSaver<FavoritesChannel>();
  }

  @Override
  public final Class<FavoritesChannel> getModelClass() {
    return FavoritesChannel.class;
  }

  @Override
  public final boolean exists(FavoritesChannel model, DatabaseWrapper wrapper) {
    // Returns false without a query when `id` is zero or negative; otherwise it looks up a row
    // using getPrimaryConditionClause.
    return (model.getId() != null && model.getId() > 0L || model.getId() == null)
        && SQLite.select().from(FavoritesChannel.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(FavoritesChannel model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Identifies the row by `id` only.
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, FavoritesChannel model) {
    // id and favoritesId get null when the column is NULL or absent. channelNo is read without a
    // fallback argument, so it gets the library default instead.
    model.setId(cursor.getLongOrDefault("id", null));
    model.setFavoritesId(cursor.getLongOrDefault("favoritesId", null));
    model.setUserId(cursor.getStringOrDefault("userId"));
    model.setUid(cursor.getStringOrDefault("uid"));
    model.setChannelNo(cursor.getIntOrDefault("channelNo"));
  }

  @Override
  public final FavoritesChannel newInstance() {
    return new FavoritesChannel();
  }
}
