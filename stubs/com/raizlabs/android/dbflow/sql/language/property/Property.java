package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.language.Operator;

/**
 * Stand-in for DBFlow's Property: a typed column; eq(value) is the condition "column = value".
 */
public class Property<T> implements IProperty {
    private final Class<?> table;
    private final String name;

    public Property(Class<?> table, String name) {
        this.table = table;
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    public Class<?> getTable() {
        return table;
    }

    public Operator eq(T value) {
        return new Operator(name, value);
    }
}
