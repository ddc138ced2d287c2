package com.raizlabs.android.dbflow.sql;

/**
 * Stand-in for DBFlow's QueryBuilder (obfuscated as sql.c_2): o(name) quotes a column name with
 * backticks unless it is quoted already.
 */
public final class c_2 {
    private c_2() {
    }

    public static String o(String name) {
        if (name == null || (name.startsWith("`") && name.endsWith("`"))) {
            return name;
        }
        return "`" + name.replace(".", "`.`") + "`";
    }
}
