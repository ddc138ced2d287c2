package d1;

/**
 * Stand-in for DBFlow's IProperty (obfuscated as d1.a_2): a column of a table.
 */
public interface a_2 {
    String getName();
}
