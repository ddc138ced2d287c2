/*
 * Smart-light sub-device that reports device type 5. It can be built from a stored SubDeviceBean,
 * or from SmartLight info under a parent Device or a parent code string.
 */
package com.taltalia.eye.publico.entity.subDevices;

import com.taltalia.eye.publico.entity.Device;
import com.taltalia.qvweb.device.entity.QvDeviceAttachmentInfo;

/**
 * 子设备之智能灯（SubSmartLight）
 */
public class SubSmartLight extends SubDevice {

	/**
	 * Sub-type codes 0 to 3 for the four light roles.
	 */
	public static final int SUB_TYPE_TOP_LIGHT = 0;
	public static final int SUB_TYPE_BACK_LIGHT = 1;
	public static final int SUB_TYPE_CHANNEL_LIGHT = 2;
	public static final int SUB_TYPE_PUBLIC_LIGHT = 3;

	public SubSmartLight(SubDeviceBean subDeviceBean) {
		super(subDeviceBean);
	}

	@Override
	protected int getDeviceType() {
		return 5;
	}

	public SubSmartLight(Device device, int channelIndex, QvDeviceAttachmentInfo.SmartLight smartLight) {
		super(device, channelIndex, smartLight);
	}

	public SubSmartLight(String parentCode, int channelIndex, QvDeviceAttachmentInfo.SmartLight smartLight) {
		super(parentCode, channelIndex, smartLight);
	}
}
