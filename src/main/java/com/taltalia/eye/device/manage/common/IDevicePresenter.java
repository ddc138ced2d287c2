package com.taltalia.eye.device.manage.common;

import com.qing.mvpart.mvp.IPresenter;

/**
 * The presenter side of a device screen's contract.
 */
public interface IDevicePresenter extends IPresenter {
}
