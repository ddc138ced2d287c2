/*
 * execute() deletes the matching rows even when the chain began with select(); in DBFlow, execute
 * on a select only runs the query.
 */
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for DBFlow's SQLite query builder: select() starts a select, from(Class) names the
 * table, where(group) adds the WHERE conditions, hasData(wrapper) tells whether a row matches.
 * queryList/querySingle load the matching rows; delete removes them.
 */
public final class SQLite {
    private SQLite() {
    }

    public static Select select() {
        return new Select();
    }

    public static <T> From<T> delete(Class<T> table) {
        return new From<>(table);
    }

    public static final class Select {
        public <T> From<T> from(Class<T> table) {
            return new From<>(table);
        }
    }

    public static final class From<T> {
        private final Class<T> table;

        From(Class<T> table) {
            this.table = table;
        }

        public Where<T> where(OperatorGroup group) {
            return new Where<>(table, group);
        }

        public List<T> queryList() {
            return where(OperatorGroup.clause()).queryList();
        }

        public int execute() {
            return where(OperatorGroup.clause()).execute();
        }
    }

    public static final class Where<T> {
        private final Class<T> table;
        private final OperatorGroup group;

        Where(Class<T> table, OperatorGroup group) {
            this.table = table;
            this.group = group;
        }

        private String whereClause() {
            String query = group.getQuery();
            return query.isEmpty() ? "" : " WHERE " + query;
        }

        public boolean hasData(DatabaseWrapper wrapper) {
            ModelAdapter<T> adapter = FlowManager.getModelAdapter(table);
            try (FlowCursor cursor = wrapper.rawQuery("SELECT 1 FROM " + adapter.getTableName() + whereClause(), group.getArgs())) {
                return cursor.moveToFirst();
            }
        }

        public List<T> queryList() {
            ModelAdapter<T> adapter = FlowManager.getModelAdapter(table);
            List<T> list = new ArrayList<>();
            try (FlowCursor cursor = FlowManager.getDatabaseForTable(table).getWritableDatabase()
                    .rawQuery("SELECT * FROM " + adapter.getTableName() + whereClause(), group.getArgs())) {
                while (cursor.moveToNext()) {
                    T model = adapter.newInstance();
                    adapter.loadFromCursor(cursor, model);
                    list.add(model);
                }
            }
            return list;
        }

        /**
         * Loads every matching row and keeps the first; DBFlow adds LIMIT 1 to read a single row.
         */
        public T querySingle() {
            List<T> list = queryList();
            return list.isEmpty() ? null : list.get(0);
        }

        public int execute() {
            ModelAdapter<T> adapter = FlowManager.getModelAdapter(table);
            String query = group.getQuery();
            return FlowManager.getDatabaseForTable(table).getWritableDatabase()
                    .delete(adapter.getTableName(), query.isEmpty() ? null : query, group.getArgs());
        }
    }
}
