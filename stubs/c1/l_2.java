package c1;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for DBFlow's OperatorGroup (obfuscated as c1.l_2): conditions joined with AND.
 * p() makes an empty group, n(op) adds a condition.
 */
public class l_2 {
    private final List<Operator> operators = new ArrayList<>();

    public static l_2 p() {
        return new l_2();
    }

    public l_2 n(Operator operator) {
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
            sql.append(com.raizlabs.android.dbflow.sql.c_2.o(operator.column))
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
