package c1;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.g_2;

import i1.i_2;
import i1.j_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for DBFlow's SQLite query builder (obfuscated as c1.n_2): d() starts a select,
 * b(Class) names the table, u(group) adds the WHERE conditions, i(wrapper) tells whether a row
 * matches. queryList/querySingle load the matching rows; delete removes them.
 */
public final class n_2 {
    private n_2() {
    }

    public static Select d() {
        return new Select();
    }

    public static <T> From<T> delete(Class<T> table) {
        return new From<>(table);
    }

    public static final class Select {
        public <T> From<T> b(Class<T> table) {
            return new From<>(table);
        }
    }

    public static final class From<T> {
        private final Class<T> table;

        From(Class<T> table) {
            this.table = table;
        }

        public Where<T> u(l_2 group) {
            return new Where<>(table, group);
        }

        public List<T> queryList() {
            return u(l_2.p()).queryList();
        }

        public int execute() {
            return u(l_2.p()).execute();
        }
    }

    public static final class Where<T> {
        private final Class<T> table;
        private final l_2 group;

        Where(Class<T> table, l_2 group) {
            this.table = table;
            this.group = group;
        }

        private String where() {
            String query = group.getQuery();
            return query.isEmpty() ? "" : " WHERE " + query;
        }

        public boolean i(i_2 wrapper) {
            g_2<T> adapter = FlowManager.getModelAdapter(table);
            try (j_2 cursor = wrapper.rawQuery("SELECT 1 FROM " + adapter.getTableName() + where(), group.getArgs())) {
                return cursor.moveToFirst();
            }
        }

        public List<T> queryList() {
            g_2<T> adapter = FlowManager.getModelAdapter(table);
            List<T> list = new ArrayList<>();
            try (j_2 cursor = FlowManager.getDatabaseForTable(table).getWritableDatabase()
                    .rawQuery("SELECT * FROM " + adapter.getTableName() + where(), group.getArgs())) {
                while (cursor.moveToNext()) {
                    T model = adapter.newInstance();
                    adapter.loadFromCursor(cursor, model);
                    list.add(model);
                }
            }
            return list;
        }

        public T querySingle() {
            List<T> list = queryList();
            return list.isEmpty() ? null : list.get(0);
        }

        public int execute() {
            g_2<T> adapter = FlowManager.getModelAdapter(table);
            String query = group.getQuery();
            return FlowManager.getDatabaseForTable(table).getWritableDatabase()
                    .delete(adapter.getTableName(), query.isEmpty() ? null : query, group.getArgs());
        }
    }
}
