package com.taltalia.qvweb.device.bean.json.respond;

import java.util.List;

/**
 * A channel of a face picture and the locks it opens there.
 */
public class Channel {
    private int number;
    private String name;
    private List<Lock> locks;

    public int getNumber() {
        return number;
    }

    public String getName() {
        return name;
    }

    public List<Lock> getLocks() {
        return locks;
    }
}
