/*
 * Assembles requests for the device's JSON API. Every builder that returns a full request goes
 * through initRequest, which pairs a head made from the device's user name and password with a
 * body holding the method name and its content. Content is a caller's entity, a translated config
 * object, or an ordered map built by content. getCreateFaceUploadInfoContent and
 * createTempPwdUnlockContent return only a body or only content, for callers to wrap.
 */
package com.taltalia.qvweb.device;

import com.taltalia.publico.entity.QvDevice;
import com.taltalia.qvweb.device.bean.json.request.CreateFaceUploadInfoContentReq;
import com.taltalia.qvweb.device.bean.json.request.QvBaseJsonRequest;
import com.taltalia.qvweb.device.bean.json.respond.GetDevicePIRConfigContent;
import com.taltalia.qvweb.device.entity.QvDeviceCreateTempPwdUnlockInfo;
import com.taltalia.qvweb.device.entity.QvDeviceCreateUnlockFaceInfo;
import com.taltalia.qvweb.device.entity.QvDeviceCreateUnlockQrCodeInfo;
import com.taltalia.qvweb.device.entity.QvDeviceModifyRoomLightName;
import com.taltalia.qvweb.device.entity.QvDeviceModifyRoomName;
import com.taltalia.qvweb.device.entity.QvDeviceModifySmartSwitchName;
import com.taltalia.qvweb.device.entity.QvDeviceModifyUnlockQrCodeName;
import com.taltalia.qvweb.device.entity.QvDevicePIRConfigInfo;
import com.taltalia.qvweb.device.entity.QvDeviceSmartSwitchControl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the requests of the device's JSON API (see {@link QvBaseJsonRequest}): the head carries
 * the device's user name and password as the SDK keeps them ({@link QvDevice#getUsername()},
 * {@link QvDevice#getPassword()}), the body the method and its content.
 */
public class DeviceJsonRequestHelp {
	/**
	 * Indexed by week number, 0 for Monday through 6 for Sunday; setPIRConfigRequest bounds-checks
	 * against this length.
	 */
	private static final String[] WEEK = {"monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday"};

	/**
	 * The credentials are read when the request is built, so a change on the device object shows
	 * up in the next request.
	 */
	public static QvBaseJsonRequest initRequest(QvDevice device, String method, Object content) {
		return new QvBaseJsonRequest(new QvBaseJsonRequest.HeadBean(device.getUsername(), device.getPassword()),
				new QvBaseJsonRequest.BodyBean<>(method, content));
	}

	public static QvBaseJsonRequest getCommonRequest(QvDevice device, String method) {
		return initRequest(device, method, null);
	}

	/**
	 * The arming calls (g./s.alm.*) take the same request envelope; the device answers them
	 * without the body envelope.
	 */
	public static QvBaseJsonRequest initRequestAlarm(QvDevice device, String method, Object content) {
		// Produces exactly what initRequest would, so alarm requests have the same head and body
		// shape as other requests.
		return initRequest(device, method, content);
	}

	public static QvBaseJsonRequest getCommonRequestAlarm(QvDevice device, String method) {
		return initRequestAlarm(device, method, null);
	}

	public static QvBaseJsonRequest getPIRConfig(QvDevice device) {
		return getCommonRequest(device, "get.pir.config");
	}

	/**
	 * Each schedule becomes one day with one time slot; a schedule whose week is not 0 (Monday)
	 * to 6 (Sunday) is left out.
	 */
	public static QvBaseJsonRequest setPIRConfigRequest(QvDevice device, QvDevicePIRConfigInfo info) {
		// Stays null when the info has no schedule list, while an empty input list gives an empty
		// schedule.
		List<GetDevicePIRConfigContent.ScheduleBean> schedule = null;
		if (info.getScheduleList() != null) {
			schedule = new ArrayList<>();
			for (QvDevicePIRConfigInfo.Schedule s : info.getScheduleList()) {
				// An out-of-range week is dropped without failing the request, e.g. 7 or -1 is
				// skipped while 0 becomes "monday".
				if (s.getWeek() < 0 || s.getWeek() >= WEEK.length) {
					continue;
				}
				// Each entry becomes one day with a single slot; enable turns into 1 or 0. Two
				// schedules for the same week yield two day entries, not one merged day.
				schedule.add(new GetDevicePIRConfigContent.ScheduleBean(WEEK[s.getWeek()], Collections.singletonList(
						new GetDevicePIRConfigContent.ScheduleBean.TimeBean(s.isEnable() ? 1 : 0, s.getStart(), s.getEnd()))));
			}
		}
		// Booleans go out as 1 or 0, e.g. enabled true with linkRecord false gives 1 and 0;
		// sensitivity passes through as given.
		return initRequest(device, "set.pir.config", new GetDevicePIRConfigContent(info.isEnabled() ? 1 : 0,
				info.getSensitivity(), info.isLinkRecord() ? 1 : 0, schedule));
	}

	public static QvBaseJsonRequest getDeviceLightInfo(QvDevice device) {
		return getCommonRequest(device, "get.light.info");
	}

	public static QvBaseJsonRequest setModifyDeviceRoomLightNameRequest(QvDevice device, List<QvDeviceModifyRoomLightName> list) {
		return initRequest(device, "set.light.name", content("light", list));
	}

	public static QvBaseJsonRequest addOrDeleteRoom(QvDevice device, boolean isAdd, String name, int number) {
		// isAdd chooses between set.room.add and set.room.delete; both send the same name and
		// number content.
		return initRequest(device, isAdd ? "set.room.add" : "set.room.delete", content("name", name, "number", number));
	}

	public static QvBaseJsonRequest setModifyDeviceRoomNameRequest(QvDevice device, List<QvDeviceModifyRoomName> list) {
		return initRequest(device, "set.room.name", content("room", list));
	}

	public static QvBaseJsonRequest getDeviceSmartSwitchInfo(QvDevice device) {
		return getCommonRequest(device, "get.smartswitch.info");
	}

	public static QvBaseJsonRequest smartSwitchControl(QvDevice device, QvDeviceSmartSwitchControl control) {
		return initRequest(device, "set.smartswitch.control", control);
	}

	public static QvBaseJsonRequest addSmartSwitch(QvDevice device, int number) {
		return initRequest(device, "set.smartswitch.add", content("number", number));
	}

	public static QvBaseJsonRequest modifySmartSwitchName(QvDevice device, QvDeviceModifySmartSwitchName name) {
		return initRequest(device, "set.smartswitch.name", name);
	}

	public static QvBaseJsonRequest deleteSmartSwitch(QvDevice device, int number, int channel) {
		return initRequest(device, "delete.smartswitch", content("number", number, "channel", channel));
	}

	public static QvBaseJsonRequest setSetLightStatusRequest(QvDevice device, int status) {
		return initRequest(device, "set.light.status", content("status", status));
	}

	public static QvBaseJsonRequest getHardware(QvDevice device) {
		return getCommonRequest(device, "get.hardware.info");
	}

	public static QvBaseJsonRequest setInfraredLight(QvDevice device, int mode) {
		return initRequest(device, "set.infrared.light", content("mode", mode));
	}

	public static QvBaseJsonRequest setSetAlarmStatusRequest(QvDevice device, int status, String timeout) {
		// status is an int and timeout a String, so they serialize as a number and as quoted text.
		return initRequest(device, "set.alarm.status", content("status", status, "timeout", timeout));
	}

	public static QvBaseJsonRequest setUnlockQrCodeInfoRequest(QvDevice device, String building, String apartment, QvDeviceCreateUnlockQrCodeInfo info) {
		// building and apartment come from the caller and the other fields from info, in the key
		// order written here.
		return initRequest(device, "set.qrcode.info", content("building", building, "apartment", apartment,
				"name", info.name, "starttime", info.starttime, "times", info.times));
	}

	public static QvBaseJsonRequest setDeleteUnlockQrCodesRequest(QvDevice device, List<String> names) {
		return initRequest(device, "delete.qrcode.info", content("name", names));
	}

	public static QvBaseJsonRequest setModifyUnlockQrCodeNameRequest(QvDevice device, QvDeviceModifyUnlockQrCodeName name) {
		return initRequest(device, "set.qrcode.name", name);
	}

	/**
	 * The body (without head) that goes as the "json" part of a face picture upload.
	 */
	public static QvBaseJsonRequest.BodyBean<CreateFaceUploadInfoContentReq> getCreateFaceUploadInfoContent(String method, String building, String apartment, QvDeviceCreateUnlockFaceInfo info) {
		// The face upload content carries endtime, whereas the QR code request sends times
		// instead.
		return new QvBaseJsonRequest.BodyBean<>(method, new CreateFaceUploadInfoContentReq(building, apartment, info.name, info.starttime, info.endtime));
	}

	public static Map<String, Object> createTempPwdUnlockContent(QvDeviceCreateTempPwdUnlockInfo info) {
		// Returns bare content with no method name or head; the caller places it in a request.
		return content("name", info.name, "pwd", info.pwd, "starttime", info.starttime, "times", info.times);
	}

	public static QvBaseJsonRequest setCallElevatorRequest(QvDevice device, int floor) {
		return initRequest(device, "set.call.elevator", content("floor", floor));
	}

	/**
	 * A content object from key, value pairs, in that order.
	 */
	private static Map<String, Object> content(Object... keyValues) {
		// LinkedHashMap keeps the keys in argument order, and a repeated key keeps its first
		// position but takes the later value.
		Map<String, Object> map = new LinkedHashMap<>();
		// Pairs are read two at a time, and an odd trailing argument is ignored, e.g. ("a", 1,
		// "b") gives only a=1; a non-String key throws ClassCastException.
		for (int i = 0; i + 1 < keyValues.length; i += 2) {
			map.put((String) keyValues[i], keyValues[i + 1]);
		}
		return map;
	}
}
