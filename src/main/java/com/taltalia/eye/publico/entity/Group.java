package com.taltalia.eye.publico.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * A device in an expandable device list, with its channels as children.
 */
public class Group {
    private final Device device;
    private final List<Child> childList = new ArrayList<>();

    public Group(Device device) {
        this.device = device;
    }

    public Device getDevice() {
        return device;
    }

    public void addChildItem(Child child) {
        childList.add(child);
    }

    public List<Child> getChildList() {
        return childList;
    }
}
