package com.taltalia.qvweb.device;

import com.taltalia.publico.entity.QvAlarmConfig;
import com.taltalia.qvweb.device.bean.json.respond.GetAlarmConfigContent;

/**
 * Converts between the device's JSON contents and the SDK's entities. On the wire a switch is 1
 * (on) or 0 (off).
 */
public class QvDeviceTypeConverter {

	/**
	 * The settings of the alarm of the given type; a field the device leaves out stays null.
	 */
	public static QvAlarmConfig handleGetAlarmConfig(GetAlarmConfigContent content, int alarmType) {
		return new QvAlarmConfig(toBoolean(content.getEnabled()), content.getSensitivity(), alarmType, toBoolean(content.getLinkRecord()));
	}

	/**
	 * The content of set.alarm.detailInfo; null fields are left out, so the device keeps them.
	 */
	public static GetAlarmConfigContent getSetAlarmConfigContent(QvAlarmConfig config) {
		return new GetAlarmConfigContent(config.getAlarmType(), toInt(config.getEnabled()), config.getSensitivity(), toInt(config.getLinkRecord()));
	}

	private static Boolean toBoolean(Integer value) {
		return value == null ? null : value == 1;
	}

	private static Integer toInt(Boolean value) {
		return value == null ? null : (value ? 1 : 0);
	}
}
