package com.taltalia.qvweb.device.bean.json.respond;

/**
 * A lock of a channel.
 */
public class Lock {
    private int number;
    private String name;

    public int getNumber() {
        return number;
    }

    public String getName() {
        return name;
    }
}
