package com.raizlabs.android.dbflow.sql.language.property;

/**
 * Stand-in for DBFlow's IProperty: a column of a table.
 */
public interface IProperty {
    String getName();
}
