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
 * Maps FavoritesChannel to tb_favorites_channel, keyed by the auto-increment column id. Unlike the
 * device table there is no UNIQUE constraint, so the same favoritesId, uid and channelNo can be
 * stored more than once.
 */
public final class FavoritesChannel_Table extends g_2<FavoritesChannel> {
  public static final b_2<Long> id = new b_2<Long>(FavoritesChannel.class, "id");

  public static final b_2<Long> favoritesId = new b_2<Long>(FavoritesChannel.class, "favoritesId");

  public static final b_2<String> userId = new b_2<String>(FavoritesChannel.class, "userId");

  public static final b_2<String> uid = new b_2<String>(FavoritesChannel.class, "uid");

  public static final b_2<Integer> channelNo = new b_2<Integer>(FavoritesChannel.class, "channelNo");

  public static final a_2[] ALL_COLUMN_PROPERTIES = new a_2[]{id, favoritesId, userId, uid, channelNo};

  public FavoritesChannel_Table(c_2 databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final b_2 getProperty(String columnName) {
    String __columnName = com.raizlabs.android.dbflow.sql.c_2.o(columnName);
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
  public final a_2[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  /**
   * Binds the four non-key columns to slots start+1 through start+4, in the order of
   * getInsertStatementQuery; id is left for AUTOINCREMENT to assign. bindToStatement calls this
   * with start 1 after putting id in slot 1, which fills the five placeholders of
   * getCompiledStatementQuery.
   */
  @Override
  public final void bindToInsertStatement(i1.g_2 statement, FavoritesChannel model, int start) {
    statement.d(start + 1, model.getFavoritesId());
    statement.i(start + 2, model.getUserId());
    statement.i(start + 3, model.getUid());
    statement.h(start + 4, model.getChannelNo());
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues, FavoritesChannel model) {
    contentValues.put("`id`", model.getId());
    contentValues.put("`favoritesId`", model.getFavoritesId());
    contentValues.put("`userId`", model.getUserId());
    contentValues.put("`uid`", model.getUid());
    contentValues.put("`channelNo`", model.getChannelNo());
  }

  /**
   * Leaves out id, whereas bindToContentValues includes it.
   */
  @Override
  public final void bindToInsertValues(ContentValues contentValues, FavoritesChannel model) {
    contentValues.put("`favoritesId`", model.getFavoritesId());
    contentValues.put("`userId`", model.getUserId());
    contentValues.put("`uid`", model.getUid());
    contentValues.put("`channelNo`", model.getChannelNo());
  }

  @Override
  public final void bindToStatement(i1.g_2 statement, FavoritesChannel model) {
    statement.d(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  /**
   * Uses six slots: the five SET columns with id first, then id again for the WHERE clause.
   */
  @Override
  public final void bindToUpdateStatement(i1.g_2 statement, FavoritesChannel model) {
    statement.d(1, model.getId());
    statement.d(2, model.getFavoritesId());
    statement.i(3, model.getUserId());
    statement.i(4, model.getUid());
    statement.h(5, model.getChannelNo());
    statement.d(6, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(i1.g_2 statement, FavoritesChannel model) {
    statement.d(1, model.getId());
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `tb_favorites_channel`(`id`,`favoritesId`,`userId`,`uid`,`channelNo`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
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
  public final g1.c_2<FavoritesChannel> createSingleModelSaver() {
    return new g1.a_2<FavoritesChannel>();
  }

  @Override
  public final Class<FavoritesChannel> getModelClass() {
    return FavoritesChannel.class;
  }

  /**
   * An id of zero or less returns false without a query. A null or positive id is looked up
   * through getPrimaryConditionClause, which matches on id alone.
   */
  @Override
  public final boolean exists(FavoritesChannel model, i_2 wrapper) {
    return (model.getId() != null && model.getId() > 0L || model.getId() == null)
        && n_2.d().b(FavoritesChannel.class).u(getPrimaryConditionClause(model)).i(wrapper);
  }

  @Override
  public final l_2 getPrimaryConditionClause(FavoritesChannel model) {
    l_2 clause = l_2.p();
    clause.n(id.b(model.getId()));
    return clause;
  }

  /**
   * Columns are read by name, so the cursor's column order does not matter.
   */
  @Override
  public final void loadFromCursor(j_2 cursor, FavoritesChannel model) {
    model.setId(cursor.N("id", null));
    model.setFavoritesId(cursor.N("favoritesId", null));
    model.setUserId(cursor.R("userId"));
    model.setUid(cursor.R("uid"));
    model.setChannelNo(cursor.l("channelNo"));
  }

  @Override
  public final FavoritesChannel newInstance() {
    return new FavoritesChannel();
  }
}
