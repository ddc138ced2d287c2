package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for DBFlow's FlowManager: holds the app's databases and finds a model's adapter.
 * getTableName(Class) is the table-name lookup the table classes use.
 */
public final class FlowManager {
    private static final List<DatabaseDefinition> databases = new ArrayList<>();

    private FlowManager() {
    }

    /** Opens the given databases, creating their tables on first use; closes any opened before. */
    public static void init(Context context, DatabaseDefinition... definitions) {
        for (DatabaseDefinition database : databases) {
            database.close();
        }
        databases.clear();
        for (DatabaseDefinition definition : definitions) {
            databases.add(definition);
            definition.open(context.getApplicationContext());
        }
    }

    public static <T> ModelAdapter<T> getModelAdapter(Class<T> table) {
        for (DatabaseDefinition database : databases) {
            ModelAdapter<T> adapter = database.getModelAdapterForTable(table);
            if (adapter != null) {
                return adapter;
            }
        }
        throw new IllegalArgumentException("No table for " + table.getName() + ": was FlowManager.init called?");
    }

    /** The database that holds a model's table. */
    public static DatabaseDefinition getDatabaseForTable(Class<?> table) {
        for (DatabaseDefinition database : databases) {
            if (database.getModelAdapterForTable(table) != null) {
                return database;
            }
        }
        throw new IllegalArgumentException("No table for " + table.getName() + ": was FlowManager.init called?");
    }

    /** The quoted table name of a model class. */
    public static String getTableName(Class<?> table) {
        return getModelAdapter(table).getTableName();
    }
}
