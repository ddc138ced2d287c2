package com.raizlabs.android.dbflow.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.structure.g_2;

import i1.i_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for DBFlow's DatabaseDefinition (obfuscated as config.c_2 in the table classes): one
 * SQLite database and the model adapters of its tables, backed by Android's SQLiteOpenHelper.
 * A subclass names the database and registers its tables' adapters.
 */
public abstract class c_2 {
    private final Map<Class<?>, g_2<?>> modelAdapters = new LinkedHashMap<>();
    private SQLiteOpenHelper helper;
    private i_2 wrapper;

    public abstract String getDatabaseName();

    public abstract int getDatabaseVersion();

    protected <T> void addModelAdapter(g_2<T> adapter) {
        modelAdapters.put(adapter.getModelClass(), adapter);
    }

    @SuppressWarnings("unchecked")
    public <T> g_2<T> getModelAdapterForTable(Class<T> table) {
        return (g_2<T>) modelAdapters.get(table);
    }

    public List<g_2<?>> getModelAdapters() {
        return new ArrayList<>(modelAdapters.values());
    }

    void open(Context context) {
        helper = new SQLiteOpenHelper(context, getDatabaseName() + ".db", null, getDatabaseVersion()) {
            @Override
            public void onConfigure(SQLiteDatabase db) {
                db.setForeignKeyConstraintsEnabled(true);
            }

            @Override
            public void onCreate(SQLiteDatabase db) {
                for (g_2<?> adapter : modelAdapters.values()) {
                    db.execSQL(adapter.getCreationQuery());
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                onCreate(db);
            }
        };
        wrapper = new i_2(helper.getWritableDatabase());
    }

    public i_2 getWritableDatabase() {
        return wrapper;
    }

    void close() {
        if (helper != null) {
            helper.close();
        }
        helper = null;
        wrapper = null;
    }
}
