package d1;

import c1.Operator;

/**
 * Stand-in for DBFlow's Property (obfuscated as d1.b_2): a typed column; b(value) is the condition
 * "column = value".
 */
public class b_2<T> implements a_2 {
    private final Class<?> table;
    private final String name;

    public b_2(Class<?> table, String name) {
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

    public Operator b(T value) {
        return new Operator(name, value);
    }
}
