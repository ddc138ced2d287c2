package i1;

import android.database.sqlite.SQLiteDatabase;

/**
 * Stand-in for DBFlow's DatabaseWrapper (obfuscated as i1.i_2): the open SQLite database.
 */
public class i_2 {
    private final SQLiteDatabase database;

    public i_2(SQLiteDatabase database) {
        this.database = database;
    }

    public g_2 compileStatement(String sql) {
        return new g_2(database.compileStatement(sql));
    }

    public j_2 rawQuery(String sql, String[] args) {
        return new j_2(database.rawQuery(sql, args));
    }

    public int delete(String table, String where, String[] args) {
        return database.delete(table, where, args);
    }
}
