package com.taltalia.eye.publico.widget.pickerview.bean;

/**
 * A time zone to pick: its place in the list (id) and its name, the offset from GMT
 * ("GMT+08:00") as the devices write it.
 */
public class TimeZoneBean {
    public final int id;
    public final String name;

    public TimeZoneBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
