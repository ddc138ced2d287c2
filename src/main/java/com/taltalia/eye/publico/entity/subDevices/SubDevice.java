package com.taltalia.eye.publico.entity.subDevices;

import com.taltalia.eye.publico.entity.Device;
import com.taltalia.qvweb.device.entity.QvDeviceAttachmentInfo;

/**
 * A sub-device of a device (lock, elevator, smart switch, smart light), kept as a SubDeviceBean row.
 * Each kind gives its type code; the row's parent is the owning device's cid.
 */
public abstract class SubDevice {
	private final SubDeviceBean bean;

	public SubDevice(SubDeviceBean subDeviceBean) {
		this.bean = subDeviceBean;
	}

	public SubDevice(Device device, int channelIndex, QvDeviceAttachmentInfo.SubDevice subDevice) {
		this(device.getCid(), channelIndex, subDevice);
		bean.setDeviceNo(device.getNo());
	}

	public SubDevice(String parentCode, int channelIndex, QvDeviceAttachmentInfo.SubDevice subDevice) {
		bean = new SubDeviceBean();
		bean.setParentCode(parentCode);
		bean.setIntArg3(channelIndex);
		bean.setId(subDevice.getId());
		bean.setName(subDevice.getName());
		bean.setCode(subDevice.getCode());
		bean.setSubType(subDevice.getSubType());
		bean.setType(getDeviceType());
	}

	protected abstract int getDeviceType();

	public SubDeviceBean getBean() {
		return bean;
	}

	public int getIntArg1() {
		return bean.getIntArg1();
	}

	public void setIntArg1(int intArg1) {
		bean.setIntArg1(intArg1);
	}

	public int getIntArg2() {
		return bean.getIntArg2();
	}

	public void setIntArg2(int intArg2) {
		bean.setIntArg2(intArg2);
	}
}
