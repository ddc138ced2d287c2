/*
 * Each OrDefault getter asks present() for the column by name; a missing column or an SQL NULL
 * gives -1, and the getter then returns null, zero or the default it was passed.
 */
package com.raizlabs.android.dbflow.structure.database;

import android.database.Cursor;
import android.database.CursorWrapper;

/**
 * Stand-in for DBFlow's FlowCursor: reads a column by name, with a default when the column is
 * missing or null; getBoolean reads a boolean by index.
 */
public class FlowCursor extends CursorWrapper {

    public FlowCursor(Cursor cursor) {
        super(cursor);
    }

    private int present(String name) {
        int index = getColumnIndex(name);
        return index != -1 && !isNull(index) ? index : -1;
    }

    public String getStringOrDefault(String name) {
        int index = present(name);
        return index == -1 ? null : getString(index);
    }

    public Long getLongOrDefault(String name, Long defValue) {
        int index = present(name);
        return index == -1 ? defValue : Long.valueOf(getLong(index));
    }

    public int getIntOrDefault(String name) {
        int index = present(name);
        return index == -1 ? 0 : getInt(index);
    }

    public Integer getIntOrDefault(String name, Integer defValue) {
        int index = present(name);
        return index == -1 ? defValue : Integer.valueOf(getInt(index));
    }

    public long getLongOrDefault(String name) {
        int index = present(name);
        return index == -1 ? 0L : getLong(index);
    }

    public double getDoubleOrDefault(String name) {
        int index = present(name);
        return index == -1 ? 0d : getDouble(index);
    }

    public boolean getBoolean(int index) {
        return getInt(index) == 1;
    }
}
