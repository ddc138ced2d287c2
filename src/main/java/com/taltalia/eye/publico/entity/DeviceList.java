package com.taltalia.eye.publico.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Every device stored on the phone, as loaded at start.
 */
public class DeviceList {
    public static final List<Device> mList = new ArrayList<>();
}
