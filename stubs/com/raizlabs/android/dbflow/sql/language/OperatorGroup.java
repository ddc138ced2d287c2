package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for DBFlow's OperatorGroup: conditions joined with AND. clause() makes an empty
 * group, and(op) adds a condition.
 */
public class OperatorGroup {
    private final List<Operator> operators = new ArrayList<>();

    public static OperatorGroup clause() {
        return new OperatorGroup();
    }

    public OperatorGroup and(Operator operator) {
        operators.add(operator);
        return this;
    }

    /** The WHERE text with a ? for each value; a null value becomes "IS NULL". */
    String getQuery() {
        StringBuilder sql = new StringBuilder();
        for (Operator operator : operators) {
            if (sql.length() > 0) {
                sql.append(" AND ");
            }
            sql.append(QueryBuilder.quoteIfNeeded(operator.column))
                    .append(operator.value == null ? " IS NULL" : "=?");
        }
        return sql.toString();
    }

    String[] getArgs() {
        List<String> args = new ArrayList<>();
        for (Operator operator : operators) {
            if (operator.value instanceof Boolean) {
                args.add((Boolean) operator.value ? "1" : "0");
            } else if (operator.value != null) {
                args.add(String.valueOf(operator.value));
            }
        }
        return args.toArray(new String[0]);
    }
}
