/*
 * Smart-switch sub-device that reports device type 4. It keeps the switch total in intArg1 and its
 * room in intArg2, and copies both from the SmartSwitch info when built from a parent Device or a
 * parent code.
 */
package com.taltalia.eye.publico.entity.subDevices;

import com.taltalia.eye.publico.entity.Device;
import com.taltalia.qvweb.device.entity.QvDeviceAttachmentInfo;

/**
 * 子设备之智能开关（SubSmartSwitch）
 */
public class SubSmartSwitch extends SubDevice {

	/**
	 * Sub-type codes for a switch.
	 */
	public static final int SMART_SWITCH_SUB_TYPE_ROOM = 0;
	public static final int SMART_SWITCH_SUB_TYPE_F1 = 1;

	public SubSmartSwitch(SubDeviceBean subDeviceBean) {
		super(subDeviceBean);
	}

	@Override
	protected int getDeviceType() {
		return 4;
	}

	public int getRoom() {
		return getIntArg2();
	}

	public int getTotal() {
		return getIntArg1();
	}

	public void setRoom(int room) {
		setIntArg2(room);
	}

	public void setTotal(int total) {
		setIntArg1(total);
	}

	public SubSmartSwitch(Device device, int channelIndex, QvDeviceAttachmentInfo.SmartSwitch smartSwitch) {
		super(device, channelIndex, smartSwitch);
		// These calls run after the super constructor, so the total and room from the SmartSwitch
		// are set on top of whatever it stored in intArg1 and intArg2.
		setTotal(smartSwitch.getTotal());
		setRoom(smartSwitch.getRoom());
	}

	public SubSmartSwitch(String parentCode, int channelIndex, QvDeviceAttachmentInfo.SmartSwitch smartSwitch) {
		super(parentCode, channelIndex, smartSwitch);
		setTotal(smartSwitch.getTotal());
		setRoom(smartSwitch.getRoom());
	}
}
