package g1;

import com.raizlabs.android.dbflow.structure.g_2;

import i1.i_2;

/**
 * Stand-in for DBFlow's ModelSaver (obfuscated as g1.c_2): writes one model through its adapter's
 * statements. save() updates an existing row or inserts a new one.
 */
public class c_2<T> {
    protected g_2<T> adapter;

    public void setModelAdapter(g_2<T> adapter) {
        this.adapter = adapter;
    }

    public boolean save(T model, i_2 wrapper) {
        if (adapter.exists(model, wrapper) && update(model, wrapper)) {
            return true;
        }
        return insert(model, wrapper) > -1;
    }

    public long insert(T model, i_2 wrapper) {
        i1.g_2 statement = wrapper.compileStatement(adapter.getInsertStatementQuery());
        try {
            adapter.bindToInsertStatement(statement, model, 0);
            long id = statement.executeInsert();
            if (id > -1) {
                adapter.updateAutoIncrement(model, id);
            }
            return id;
        } finally {
            statement.close();
        }
    }

    public boolean update(T model, i_2 wrapper) {
        i1.g_2 statement = wrapper.compileStatement(adapter.getUpdateStatementQuery());
        try {
            adapter.bindToUpdateStatement(statement, model);
            return statement.executeUpdateDelete() != 0;
        } finally {
            statement.close();
        }
    }

    public boolean delete(T model, i_2 wrapper) {
        i1.g_2 statement = wrapper.compileStatement(adapter.getDeleteStatementQuery());
        try {
            adapter.bindToDeleteStatement(statement, model);
            boolean deleted = statement.executeUpdateDelete() != 0;
            if (deleted) {
                adapter.updateAutoIncrement(model, 0);
            }
            return deleted;
        } finally {
            statement.close();
        }
    }
}
