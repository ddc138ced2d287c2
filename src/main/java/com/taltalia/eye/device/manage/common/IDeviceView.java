package com.taltalia.eye.device.manage.common;

import com.qing.mvpart.mvp.IView;

/**
 * The view side of a device screen's contract: a screen of one device.
 */
public interface IDeviceView extends IView {
    /** The device's id (the intent's "intent_device_uid"). */
    String getDeviceUid();
}
