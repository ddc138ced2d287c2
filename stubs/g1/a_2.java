package g1;

import i1.i_2;

/**
 * Stand-in for DBFlow's AutoIncrementModelSaver (obfuscated as g1.a_2): a model that already has
 * its key is inserted with that key (the compiled statement), a new one lets SQLite pick it.
 */
public class a_2<T> extends c_2<T> {

    @Override
    public long insert(T model, i_2 wrapper) {
        Number id = adapter.getAutoIncrementingId(model);
        if (id == null || id.longValue() <= 0) {
            return super.insert(model, wrapper);
        }
        i1.g_2 statement = wrapper.compileStatement(adapter.getCompiledStatementQuery());
        try {
            adapter.bindToStatement(statement, model);
            return statement.executeInsert();
        } finally {
            statement.close();
        }
    }
}
