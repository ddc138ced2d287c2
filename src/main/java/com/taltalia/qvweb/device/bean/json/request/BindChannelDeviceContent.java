package com.taltalia.qvweb.device.bean.json.request;

/**
 * Content of set.channel.device: binds the door station of an apartment and household to the
 * device.
 */
public class BindChannelDeviceContent {
    private String apartment;
    private String household;

    public BindChannelDeviceContent(String apartment, String household) {
        this.apartment = apartment;
        this.household = household;
    }
}
