package i1;

import android.database.Cursor;
import android.database.CursorWrapper;

/**
 * Stand-in for DBFlow's FlowCursor (obfuscated as i1.j_2): reads a column by name, with a default
 * when the column is missing or null. R string, N Long, l int, v Integer, E long, j double; f reads
 * a boolean by index.
 */
public class j_2 extends CursorWrapper {

    public j_2(Cursor cursor) {
        super(cursor);
    }

    private int present(String name) {
        int index = getColumnIndex(name);
        return index != -1 && !isNull(index) ? index : -1;
    }

    public String R(String name) {
        int index = present(name);
        return index == -1 ? null : getString(index);
    }

    public Long N(String name, Long defValue) {
        int index = present(name);
        return index == -1 ? defValue : Long.valueOf(getLong(index));
    }

    public int l(String name) {
        int index = present(name);
        return index == -1 ? 0 : getInt(index);
    }

    public Integer v(String name, Integer defValue) {
        int index = present(name);
        return index == -1 ? defValue : Integer.valueOf(getInt(index));
    }

    public long E(String name) {
        int index = present(name);
        return index == -1 ? 0L : getLong(index);
    }

    public double j(String name) {
        int index = present(name);
        return index == -1 ? 0d : getDouble(index);
    }

    public boolean f(int index) {
        return getInt(index) == 1;
    }
}
