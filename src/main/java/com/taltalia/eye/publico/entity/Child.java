package com.taltalia.eye.publico.entity;

import com.taltalia.eye.publico.entity.subDevices.SubChannel;

/**
 * A channel in an expandable device list, under the group of its device.
 */
public class Child {
    private final SubChannel subChannel;
    private Group parent;

    public Child(SubChannel subChannel) {
        this.subChannel = subChannel;
    }

    public void addParent(Group group) {
        parent = group;
    }

    public SubChannel getSubChannel() {
        return subChannel;
    }

    /** The device of the group this channel was put under, or null before that. */
    public Device getParentDevice() {
        return parent == null ? null : parent.getDevice();
    }
}
