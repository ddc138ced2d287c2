/*
 * Elevator sub-device whose only added behaviour is reporting device type 2. It can be built from
 * a stored SubDeviceBean, from a parent Device, or from a parent code string.
 */
package com.taltalia.eye.publico.entity.subDevices;

import com.taltalia.eye.publico.entity.Device;
import com.taltalia.qvweb.device.entity.QvDeviceAttachmentInfo;

/**
 * 子设备之电梯（SubElevator）
 */
public class SubElevator extends SubDevice {

	public SubElevator(SubDeviceBean subDeviceBean) {
		super(subDeviceBean);
	}

	@Override
	protected int getDeviceType() {
		return 2;
	}

	public SubElevator(Device device, int channelIndex, QvDeviceAttachmentInfo.SubDevice subDevice) {
		super(device, channelIndex, subDevice);
	}

	public SubElevator(String parentCode, int channelIndex, QvDeviceAttachmentInfo.SubDevice subDevice) {
		super(parentCode, channelIndex, subDevice);
	}
}
