package com.taltalia.eye.publico.entity;

/**
 * A choice in a list: its value and the name shown for it.
 */
public class TypeBaseItem {
    private final int type;
    private final String name;

    public TypeBaseItem(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
