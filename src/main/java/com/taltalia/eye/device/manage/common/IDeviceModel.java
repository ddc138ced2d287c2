package com.taltalia.eye.device.manage.common;

import com.qing.mvpart.mvp.IModel;

/**
 * The model side of a device screen's contract: it talks to the device.
 */
public interface IDeviceModel extends IModel {
}
