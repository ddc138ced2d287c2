package com.taltalia.eye.share.manager;

/**
 * Device-share links the app was opened with: the link is kept until the share is handled.
 */
public class DeviceShareManager {
    private static final DeviceShareManager instance = new DeviceShareManager();
    private String pendingShareInfo;

    public static DeviceShareManager getInstance() {
        return instance;
    }

    public void checkShareInfo(String dataString) {
        if (dataString != null) {
            pendingShareInfo = dataString;
        }
    }
}
