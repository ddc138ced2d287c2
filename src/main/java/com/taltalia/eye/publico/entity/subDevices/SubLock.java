/*
 * Smart-lock sub-device whose only added behaviour is reporting device type 1. It can be built
 * from a stored SubDeviceBean, from a parent Device, or from a parent code string.
 */
package com.taltalia.eye.publico.entity.subDevices;

import com.taltalia.eye.publico.entity.Device;
import com.taltalia.qvweb.device.entity.QvDeviceAttachmentInfo;

/**
 * 子设备之智能锁（SubLock）
 */
public class SubLock extends SubDevice {

	public SubLock(SubDeviceBean subDeviceBean) {
		super(subDeviceBean);
	}

	@Override
	protected int getDeviceType() {
		return 1;
	}

	public SubLock(Device device, int channelIndex, QvDeviceAttachmentInfo.SubDevice subDevice) {
		super(device, channelIndex, subDevice);
	}

	public SubLock(String parentCode, int channelIndex, QvDeviceAttachmentInfo.SubDevice subDevice) {
		super(parentCode, channelIndex, subDevice);
	}
}
