/*
 * Holds a named item with an integer state and an enable flag that starts true.
 */
package com.taltalia.eye.play.entity;

public class ChildItemBean {
    public String name;
    public int state;
    public boolean enable = true;

    public ChildItemBean(String name, int state) {
        this.name = name;
        this.state = state;
    }
}
