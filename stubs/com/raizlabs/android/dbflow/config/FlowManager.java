package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.structure.g_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for DBFlow's FlowManager: holds the app's databases and finds a model's adapter.
 * l(Class) is the table-name lookup the table classes use.
 */
public final class FlowManager {
    private static final List<c_2> databases = new ArrayList<>();

    private FlowManager() {
    }

    /** Opens the given databases, creating their tables on first use; closes any opened before. */
    public static void init(Context context, c_2... definitions) {
        for (c_2 database : databases) {
            database.close();
        }
        databases.clear();
        for (c_2 definition : definitions) {
            databases.add(definition);
            definition.open(context.getApplicationContext());
        }
    }

    public static <T> g_2<T> getModelAdapter(Class<T> table) {
        for (c_2 database : databases) {
            g_2<T> adapter = database.getModelAdapterForTable(table);
            if (adapter != null) {
                return adapter;
            }
        }
        throw new IllegalArgumentException("No table for " + table.getName() + ": was FlowManager.init called?");
    }

    /** The database that holds a model's table. */
    public static c_2 getDatabaseForTable(Class<?> table) {
        for (c_2 database : databases) {
            if (database.getModelAdapterForTable(table) != null) {
                return database;
            }
        }
        throw new IllegalArgumentException("No table for " + table.getName() + ": was FlowManager.init called?");
    }

    /** The quoted table name of a model class. */
    public static String l(Class<?> table) {
        return getModelAdapter(table).getTableName();
    }
}
