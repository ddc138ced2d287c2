package com.raizlabs.android.dbflow.structure;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.c_2;

import c1.l_2;
import d1.a_2;
import d1.b_2;
import i1.i_2;
import i1.j_2;

/**
 * Stand-in for DBFlow's ModelAdapter (obfuscated as structure.g_2): the generated table class of a
 * model fills in the SQL and the bindings; this class runs save, insert, update, delete and exists
 * through its model saver on the database it belongs to.
 */
public abstract class g_2<T> {
    private final c_2 databaseDefinition;
    private g1.c_2<T> modelSaver;

    public g_2(c_2 databaseDefinition) {
        this.databaseDefinition = databaseDefinition;
    }

    public abstract b_2 getProperty(String columnName);

    public abstract String getTableName();

    public abstract void updateAutoIncrement(T model, Number id);

    public abstract Number getAutoIncrementingId(T model);

    public abstract String getAutoIncrementingColumnName();

    public abstract a_2[] getAllColumnProperties();

    public abstract void bindToInsertStatement(i1.g_2 statement, T model, int start);

    public abstract void bindToContentValues(ContentValues contentValues, T model);

    public abstract void bindToInsertValues(ContentValues contentValues, T model);

    public abstract void bindToStatement(i1.g_2 statement, T model);

    public abstract void bindToUpdateStatement(i1.g_2 statement, T model);

    public abstract void bindToDeleteStatement(i1.g_2 statement, T model);

    public abstract String getCompiledStatementQuery();

    public abstract String getCreationQuery();

    public abstract String getDeleteStatementQuery();

    public abstract String getInsertStatementQuery();

    public abstract String getUpdateStatementQuery();

    public abstract g1.c_2<T> createSingleModelSaver();

    public abstract Class<T> getModelClass();

    public abstract boolean exists(T model, i_2 wrapper);

    public abstract l_2 getPrimaryConditionClause(T model);

    public abstract void loadFromCursor(j_2 cursor, T model);

    public abstract T newInstance();

    private g1.c_2<T> getModelSaver() {
        if (modelSaver == null) {
            modelSaver = createSingleModelSaver();
            modelSaver.setModelAdapter(this);
        }
        return modelSaver;
    }

    private i_2 database() {
        return databaseDefinition.getWritableDatabase();
    }

    public boolean save(T model) {
        return getModelSaver().save(model, database());
    }

    public long insert(T model) {
        return getModelSaver().insert(model, database());
    }

    public boolean update(T model) {
        return getModelSaver().update(model, database());
    }

    public boolean delete(T model) {
        return getModelSaver().delete(model, database());
    }

    public boolean exists(T model) {
        return exists(model, database());
    }
}
