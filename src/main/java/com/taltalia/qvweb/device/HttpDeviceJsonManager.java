/*
 * Sends JSON commands to one device and turns its replies into SDK objects, each public method
 * returning an RxJava Observable. Every call starts from RetrofitUtil.getDeviceJsonApi(devBean).
 * One of the private sendData overloads or sendDataJson then sends the request built by a
 * callback's onSend and checks the reply. In the wrapped forms that check is a missing body or a
 * non-zero error code; otherwise the callback's onRespond maps the content to the result. File
 * uploads and file URLs go to the device's IP and CGI port directly, after a session or parameter
 * string is obtained first. The singleton holds no fields of its own.
 */
package com.taltalia.qvweb.device;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.taltalia.publico.QvResetInfo;
import com.taltalia.publico.common.SDKConfig;
import com.taltalia.publico.entity.QvAlarmConfig;
import com.taltalia.publico.entity.QvDateUtil;
import com.taltalia.publico.entity.QvDevice;
import com.taltalia.publico.utils.EmitterUtils;
import com.taltalia.publico.utils.LogUtil;
import com.taltalia.qvplayer.publico.entity.QvMediaFile;
import com.taltalia.qvweb.device.api.DeviceFileTransApi;
import com.taltalia.qvweb.device.api.DeviceJsonApi;
import com.taltalia.qvweb.device.bean.json.request.BindChannelDeviceContent;
import com.taltalia.qvweb.device.bean.json.request.CloseDefenseZoneAlarmTriggeredContent;
import com.taltalia.qvweb.device.bean.json.request.CreateFaceUploadInfoContentReq;
import com.taltalia.qvweb.device.bean.json.request.DeleteDeviceTempPwdUnlockContentReq;
import com.taltalia.qvweb.device.bean.json.request.DeleteFaceUnlockInfoContentReq;
import com.taltalia.qvweb.device.bean.json.request.DeleteVoiceInfoContent;
import com.taltalia.qvweb.device.bean.json.request.GetAlarmConfigReqContent;
import com.taltalia.qvweb.device.bean.json.request.GetFaceUnlockInfoContentReq;
import com.taltalia.qvweb.device.bean.json.request.GetLockInfoContent;
import com.taltalia.qvweb.device.bean.json.request.GetPrivatePasswordContentReq;
import com.taltalia.qvweb.device.bean.json.request.GetUnlockQrCodeInfoRequest;
import com.taltalia.qvweb.device.bean.json.request.ModifyFaceUnlockInfoContentReq;
import com.taltalia.qvweb.device.bean.json.request.ModifyVoiceInfoNameContent;
import com.taltalia.qvweb.device.bean.json.request.QvBaseJsonRequest;
import com.taltalia.qvweb.device.bean.json.request.SetAlarmDisarmRequest;
import com.taltalia.qvweb.device.bean.json.request.SetPrivatePasswordContentReq;
import com.taltalia.qvweb.device.bean.json.request.SetSmartLightContent;
import com.taltalia.qvweb.device.bean.json.request.SetSubDeviceContent;
import com.taltalia.qvweb.device.bean.json.request.SetVoiceInfoContent;
import com.taltalia.qvweb.device.bean.json.request.SetVolumeContent;
import com.taltalia.qvweb.device.bean.json.respond.Channel;
import com.taltalia.qvweb.device.bean.json.respond.CreateTempPwdUnlockContentResp;
import com.taltalia.qvweb.device.bean.json.respond.CreateUnlockQrCodeInfoContent;
import com.taltalia.qvweb.device.bean.json.respond.Facepic;
import com.taltalia.qvweb.device.bean.json.respond.FpsEntity;
import com.taltalia.qvweb.device.bean.json.respond.GetAlarmConfigContent;
import com.taltalia.qvweb.device.bean.json.respond.GetAlarmDisarmChannelContent;
import com.taltalia.qvweb.device.bean.json.respond.GetAlarmDisarmContent;
import com.taltalia.qvweb.device.bean.json.respond.GetAudioSessionContent;
import com.taltalia.qvweb.device.bean.json.respond.GetBabysitterState;
import com.taltalia.qvweb.device.bean.json.respond.GetDeviceHardwareContent;
import com.taltalia.qvweb.device.bean.json.respond.GetDeviceLightInfoContent;
import com.taltalia.qvweb.device.bean.json.respond.GetDevicePIRConfigContent;
import com.taltalia.qvweb.device.bean.json.respond.GetDeviceTempPwdUnlockContentResp;
import com.taltalia.qvweb.device.bean.json.respond.GetDeviceUnlockQrCodeInfoContent;
import com.taltalia.qvweb.device.bean.json.respond.GetEnhancePtzRangeState;
import com.taltalia.qvweb.device.bean.json.respond.GetFaceUnlockListContentResp;
import com.taltalia.qvweb.device.bean.json.respond.GetPrivatePasswordContentResp;
import com.taltalia.qvweb.device.bean.json.respond.GetResetCodeContent;
import com.taltalia.qvweb.device.bean.json.respond.GetSmartLightInfoContent;
import com.taltalia.qvweb.device.bean.json.respond.GetSmartSwitchInfoContent;
import com.taltalia.qvweb.device.bean.json.respond.GetVoiceInfoContent;
import com.taltalia.qvweb.device.bean.json.respond.GetVolumeContent;
import com.taltalia.qvweb.device.bean.json.respond.HdrConfig;
import com.taltalia.qvweb.device.bean.json.respond.Lock;
import com.taltalia.qvweb.device.bean.json.respond.QvBaseJsonRespond;
import com.taltalia.qvweb.device.bean.json.respond.QvCommonJsonResp;
import com.taltalia.qvweb.device.bean.json.respond.QvCommonNoBodyJsonResp;
import com.taltalia.qvweb.device.bean.json.respond.SetHdrConfigStateContent;
import com.taltalia.qvweb.device.entity.QvAlarmQueryThirdPushInfo;
import com.taltalia.qvweb.device.entity.QvBabysitterState;
import com.taltalia.qvweb.device.entity.QvDeviceCreateTempPwdUnlockInfo;
import com.taltalia.qvweb.device.entity.QvDeviceCreateUnlockFaceInfo;
import com.taltalia.qvweb.device.entity.QvDeviceCreateUnlockQrCodeInfo;
import com.taltalia.qvweb.device.entity.QvDeviceCreateUnlockQrCodeInfoResp;
import com.taltalia.qvweb.device.entity.QvDeviceFaceUnlockListInfo;
import com.taltalia.qvweb.device.entity.QvDeviceHardwareInfo;
import com.taltalia.qvweb.device.entity.QvDeviceLightInfo;
import com.taltalia.qvweb.device.entity.QvDeviceLockInfo;
import com.taltalia.qvweb.device.entity.QvDeviceModifyRoomLightName;
import com.taltalia.qvweb.device.entity.QvDeviceModifyRoomName;
import com.taltalia.qvweb.device.entity.QvDeviceModifySmartSwitchName;
import com.taltalia.qvweb.device.entity.QvDeviceModifyUnlockQrCodeName;
import com.taltalia.qvweb.device.entity.QvDevicePIRConfigInfo;
import com.taltalia.qvweb.device.entity.QvDeviceSmartSwitchControl;
import com.taltalia.qvweb.device.entity.QvDeviceSmartSwitchInfo;
import com.taltalia.qvweb.device.entity.QvDeviceTempPwdUnlockInfo;
import com.taltalia.qvweb.device.entity.QvDeviceUnlockQrCodeInfo;
import com.taltalia.qvweb.device.entity.QvDeviceVoiceInfo;
import com.taltalia.qvweb.device.entity.QvDeviceVolumeInfo;
import com.taltalia.qvweb.device.entity.QvEnhancePtzRangeState;
import com.taltalia.qvweb.device.entity.QvPrivatePasswordInfo;
import com.taltalia.qvweb.device.entity.QvSmartLightInfo;
import com.taltalia.qvweb.publico.utils.OkHttpUtil;
import com.taltalia.qvweb.publico.utils.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class HttpDeviceJsonManager extends HttpBaseManager {

	/**
	 * The holder idiom creates the one instance the first time SingletonHolder is touched, and JVM
	 * class initialisation makes that creation happen once even under concurrent first calls.
	 */
	public static HttpDeviceJsonManager getInstance() {
		return HttpDeviceJsonManager.SingletonHolder.instance;
	}

	/**
	 * Private so that getInstance is the only way to reach the manager.
	 */
	private HttpDeviceJsonManager() {

	}

	/**
	 * Loaded only when getInstance first reads instance, which defers construction until then.
	 */
	private static class SingletonHolder {
		private static final HttpDeviceJsonManager instance = new HttpDeviceJsonManager();
	}

	/**
	 * The only interface here with a single abstract method, so every lambda passed to sendData
	 * resolves to this overload. The reply is reduced to its error code.
	 */
	private interface SSendCallback {
		ObservableSource<QvCommonJsonResp> onSend(DeviceJsonApi api);
	}

	/**
	 * Unlike SendCallback, onRespond receives the emitter itself and must call onNext/onComplete
	 * or an error. This lets it reject content whose error code was 0; if it emits nothing, the
	 * Observable never terminates.
	 */
	private interface SendCallback2<T, R> {
		ObservableSource<QvBaseJsonRespond<T>> onSend(DeviceJsonApi api);

		void onRespond(ObservableEmitter<R> emitter, T content);
	}

	/**
	 * Two abstract methods, so callers must use anonymous classes. The value onRespond returns is
	 * emitted as the single result, followed by onComplete.
	 */
	private interface SendCallback<T, R> {
		ObservableSource<QvBaseJsonRespond<T>> onSend(DeviceJsonApi api);

		R onRespond(T content);
	}

	/**
	 * For replies that are not wrapped in QvBaseJsonRespond. The whole reply is handed to
	 * onRespond and no error field is checked on the way.
	 */
	private interface SendCallbackJson<T, R> {
		ObservableSource<T> onSend(DeviceJsonApi api);

		R onRespond(T content);
	}


	/**
	 * Result for commands that only report success. A missing body is reported as -1, and a
	 * non-zero device error goes through EmitterUtils.onError with that code. Only error 0 reaches
	 * onNext, so a successful call emits 0. Example: a body with error 5 ends the stream with code
	 * 5 and emits nothing.
	 */
	private Observable<Integer> sendData(QvDevice devBean, SSendCallback callback) {
		// Observable.wrap adapts the ObservableSource from onSend so it can be chained. The inner
		// Observable.create runs once per reply emitted by the API call.
		return RetrofitUtil.getDeviceJsonApi(devBean).flatMap(api -> Observable.wrap(callback.onSend(api)).flatMap(respond -> Observable.create(emitter -> {
			if (respond.getBody() == null) {
				LogUtil.e("body is null!");
				EmitterUtils.onError(emitter, -1);
			} else {
				if (respond.getBody().getError() != 0) {
					EmitterUtils.onError(emitter, respond.getBody().getError());
				} else {
					emitter.onNext(respond.getBody().getError());
					emitter.onComplete();
				}
			}
		})));
	}

	/**
	 * Same checks as the Integer form, but on error 0 the body's content goes through onRespond
	 * and the returned value is emitted. Observable.create passes anything thrown inside its body
	 * to onError. So if onRespond dereferences missing content or lists, the subscriber gets an
	 * error rather than a crash on the calling thread.
	 */
	private <T, R> Observable<R> sendData(QvDevice devBean, SendCallback<T, R> callback) {
		return RetrofitUtil.getDeviceJsonApi(devBean).flatMap(api -> Observable.wrap(callback.onSend(api)).flatMap(respond -> Observable.create(emitter -> {
			if (respond.getBody() == null) {
				LogUtil.e("body is null!");
				EmitterUtils.onError(emitter, -1);
			} else {
				if (respond.getBody().getError() != 0) {
					EmitterUtils.onError(emitter, respond.getBody().getError());
				} else {
					// The content can be null when the body carries only an error code. Each
					// onRespond below decides whether to tolerate that.
					T t = respond.getBody().getContent();
					emitter.onNext(callback.onRespond(t));
					emitter.onComplete();
				}
			}
		})));
	}

	/**
	 * Checks the same body and error code, then leaves termination to the callback. Only
	 * setAudioSession uses this, to turn a particular content value into an error.
	 */
	private <T, R> Observable<R> sendData(QvDevice devBean, SendCallback2<T, R> callback) {
		return RetrofitUtil.getDeviceJsonApi(devBean).flatMap(api -> Observable.wrap(callback.onSend(api)).flatMap(respond -> Observable.create(emitter -> {
			if (respond.getBody() == null) {
				LogUtil.e("body is null!");
				EmitterUtils.onError(emitter, -1);
			} else {
				if (respond.getBody().getError() != 0) {
					EmitterUtils.onError(emitter, respond.getBody().getError());
				} else {
					T t = respond.getBody().getContent();
					// No onNext or onComplete here; SendCallback2.onRespond owns both.
					callback.onRespond(emitter, t);
				}
			}
		})));
	}

	/**
	 * For replies whose type is the whole response object. A null reply becomes error -1. Any
	 * other reply, including one that carries a device error, is emitted as data after onRespond.
	 */
	private <T, R> Observable<R> sendDataJson(QvDevice devBean, SendCallbackJson<T, R> callback) {
		return RetrofitUtil.getDeviceJsonApi(devBean).flatMap(api ->
				Observable.wrap(callback.onSend(api)).flatMap(t -> Observable.create(emitter -> {
					// The only failure check in this path; device error fields are left to the
					// caller or to onRespond.
					if (t == null) {
						EmitterUtils.onError(emitter, -1);
					} else {
						emitter.onNext(callback.onRespond(t));
						emitter.onComplete();
					}
				})));
	}

	// 获取报警配置
	public Observable<QvAlarmConfig> getAlarmConfig(QvDevice devBean, int dev_type) {
		// The alarm type goes both into the request body and into the converter, so the same
		// content shape can be read per type.
		return sendData(devBean, new SendCallback<GetAlarmConfigContent, QvAlarmConfig>() {
			@Override
			public ObservableSource<QvBaseJsonRespond<GetAlarmConfigContent>> onSend(DeviceJsonApi api) {
				// Only the alarm type is set on the request body; the command name selects the
				// read operation.
				GetAlarmConfigReqContent getAlarmConfigReqContent = new GetAlarmConfigReqContent();
				getAlarmConfigReqContent.setAlarmType(dev_type);
				return api.getAlarmConfig(DeviceJsonRequestHelp.initRequest(devBean, "get.alarm.detailInfo", getAlarmConfigReqContent));
			}

			@Override
			public QvAlarmConfig onRespond(GetAlarmConfigContent content) {
				// Parsing is delegated to QvDeviceTypeConverter, which also builds the body for
				// setAlarmConfig, so the two directions stay in one place.
				return QvDeviceTypeConverter.handleGetAlarmConfig(content, dev_type);
			}
		});
	}

	//设置告警配置
	public Observable<Integer> setAlarmConfig(QvDevice devBean, QvAlarmConfig qvAlarmConfig) {
		// The lambda resolves to the SSendCallback overload, so this emits 0 on success and errors
		// on any non-zero device code.
		return sendData(devBean, api -> api.setAlarmConfig(DeviceJsonRequestHelp.initRequest(devBean, "set.alarm.detailInfo", QvDeviceTypeConverter.getSetAlarmConfigContent(qvAlarmConfig))));
	}

	//获取PIR配置
	public Observable<QvDevicePIRConfigInfo> getPIRConfig(QvDevice devBean) {

		// Translates the device's PIR fields and weekly schedule into QvDevicePIRConfigInfo.
		return sendData(devBean, new SendCallback<GetDevicePIRConfigContent, QvDevicePIRConfigInfo>() {

			@Override
			public ObservableSource<QvBaseJsonRespond<GetDevicePIRConfigContent>> onSend(DeviceJsonApi api) {
				return api.getPIRConfig(DeviceJsonRequestHelp.getPIRConfig(devBean));
			}

			@Override
			public QvDevicePIRConfigInfo onRespond(GetDevicePIRConfigContent contentApi) {
				// enabled and linkRecord become true only for exactly 1; any other number reads as
				// false. Sensitivity is copied unchanged.
				QvDevicePIRConfigInfo qvDevicePIRConfigInfo = new QvDevicePIRConfigInfo(contentApi.getEnabled() == 1, contentApi.getSensitivity(), contentApi.getLinkRecord() == 1);
				// Without a schedule array the schedule list is left as the entity created it, not
				// set to an empty list.
				if (contentApi.getSchedule() != null) {
					List<QvDevicePIRConfigInfo.Schedule> list = new ArrayList<>();
					for (GetDevicePIRConfigContent.ScheduleBean scheduleBean : contentApi.getSchedule()) {
						// Only the first time range of each weekday is read. A weekday with an
						// empty time list throws here, which ends the Observable with an error.
						GetDevicePIRConfigContent.ScheduleBean.TimeBean timeBean = scheduleBean.getTime().get(0);
						QvDevicePIRConfigInfo.Schedule schedule = new QvDevicePIRConfigInfo.Schedule();
						// Any positive enabled value counts as on, unlike the top-level flags
						// above, which need exactly 1.
						schedule.setEnable(timeBean.getEnabled() > 0);
						schedule.setStart(timeBean.getStart());
						schedule.setEnd(timeBean.getEnd());
						// Weekday names map to indexes starting at Monday: "monday" is 0 and
						// "sunday" is 6, so "wednesday" gives 2.
						switch (scheduleBean.getWeek()) {
							case "monday":
								schedule.setWeek(0);
								break;
							case "tuesday":
								schedule.setWeek(1);
								break;
							case "wednesday":
								schedule.setWeek(2);
								break;
							case "thursday":
								schedule.setWeek(3);
								break;
							case "friday":
								schedule.setWeek(4);
								break;
							case "saturday":
								schedule.setWeek(5);
								break;
							case "sunday":
								schedule.setWeek(6);
								break;
							// An unrecognised day name is kept as a schedule with week -1, so
							// callers must skip or handle that value.
							default:
								schedule.setWeek(-1);
								break;
						}
						list.add(schedule);
					}
					qvDevicePIRConfigInfo.setScheduleList(list);
				}
				return qvDevicePIRConfigInfo;
			}
		});
	}

	//设置PIR配置
	public Observable<Integer> setPIRConfig(QvDevice devBean, QvDevicePIRConfigInfo info) {
		return sendData(devBean, api -> api.setPIRConfig(DeviceJsonRequestHelp.setPIRConfigRequest(devBean, info)));
	}

	//获取设备灯光信息
	public Observable<QvDeviceLightInfo> getDeviceLightInfo(QvDevice devBean) {
		// Copies rooms and their lights into QvDeviceLightInfo, keeping the device's order.
		return sendData(devBean, new SendCallback<GetDeviceLightInfoContent, QvDeviceLightInfo>() {
			@Override
			public ObservableSource<QvBaseJsonRespond<GetDeviceLightInfoContent>> onSend(DeviceJsonApi api) {
				return api.getDeviceLightInfo(DeviceJsonRequestHelp.getDeviceLightInfo(devBean));
			}

			@Override
			public QvDeviceLightInfo onRespond(GetDeviceLightInfoContent getDeviceLightInfoContent) {
				// The room and light lists are filled through their getters, so the entity must
				// create them non-null.
				QvDeviceLightInfo qvDeviceLightInfo = new QvDeviceLightInfo();
				// The room array is iterated without a null check; a reply without it throws, and
				// that surfaces as an error on the Observable.
				for (GetDeviceLightInfoContent.RoomBean roomBean : getDeviceLightInfoContent.getRoom()) {
					QvDeviceLightInfo.Room room = new QvDeviceLightInfo.Room();
					room.setNumber(roomBean.getNumber());
					room.setName(roomBean.getName());
					// Each light keeps its number, name, status and brightness exactly as the
					// device sent them.
					for (GetDeviceLightInfoContent.RoomBean.LightsBean lightsBean : roomBean.getLights()) {
						QvDeviceLightInfo.Light light = new QvDeviceLightInfo.Light();
						light.setNumber(lightsBean.getNumber());
						light.setName(lightsBean.getName());
						light.setStatus(lightsBean.getStatus());
						light.setBrightness(lightsBean.getBrightness());
						room.getLightList().add(light);
					}
					qvDeviceLightInfo.getRoomList().add(room);
				}
				return qvDeviceLightInfo;
			}
		});
	}

	//修改设备灯光房间名称
	public Observable<Integer> modifyDeviceRoomLightName(QvDevice devBean, List<QvDeviceModifyRoomLightName> roomList) {
		// The request helper builds the body from the list of rooms and light names; the reply is
		// reduced to its error code.
		return sendData(devBean, api -> api.modifyDeviceRoomLightName(DeviceJsonRequestHelp.setModifyDeviceRoomLightNameRequest(devBean, roomList)));
	}

	//新增或删除设备房间
	public Observable<Integer> addOrDeleteRoom(QvDevice devBean, boolean isAdd, String name, int number) {
		// One command covers both adding and deleting; isAdd, name and number are passed to
		// DeviceJsonRequestHelp.addOrDeleteRoom to build the body.
		return sendData(devBean, api -> api.addOrDeleteRoom(DeviceJsonRequestHelp.addOrDeleteRoom(devBean, isAdd, name, number)));
	}

	//获取设备智能开关信息
	public Observable<QvDeviceSmartSwitchInfo> getDeviceSmartSwitchInfo(QvDevice devBean) {
		// Three levels are copied: rooms, the switches in each room, and the channels of each
		// switch.
		return sendData(devBean, new SendCallback<GetSmartSwitchInfoContent, QvDeviceSmartSwitchInfo>() {
			@Override
			public ObservableSource<QvBaseJsonRespond<GetSmartSwitchInfoContent>> onSend(DeviceJsonApi api) {
				return api.getDeviceSmartSwitchInfo(DeviceJsonRequestHelp.getDeviceSmartSwitchInfo(devBean));
			}

			@Override
			public QvDeviceSmartSwitchInfo onRespond(GetSmartSwitchInfoContent getSmartSwitchInfoContent) {
				QvDeviceSmartSwitchInfo qvDeviceSmartSwitchInfo = new QvDeviceSmartSwitchInfo();
				// The add status is copied unchanged from the reply.
				qvDeviceSmartSwitchInfo.setAddStatus(getSmartSwitchInfoContent.getAddStatus());
				for (GetSmartSwitchInfoContent.RoomBean roomBean : getSmartSwitchInfoContent.getRoom()) {
					QvDeviceSmartSwitchInfo.Room room = new QvDeviceSmartSwitchInfo.Room();
					room.setNumber(roomBean.getNumber());
					room.setName(roomBean.getName());
					for (GetSmartSwitchInfoContent.RoomBean.SwitchsBean switchsBean : roomBean.getSwitchs()) {
						QvDeviceSmartSwitchInfo.Switch swit = new QvDeviceSmartSwitchInfo.Switch();
						swit.setNumber(switchsBean.getNumber());
						swit.setName(switchsBean.getName());
						// Online becomes true for any non-zero value.
						swit.setOnline(switchsBean.getOnline() != 0);
						swit.setSwitchChannelTotal(switchsBean.getSwitchchntotal());
						// Besides the channel list, the switch also gets the device's own channel
						// total, so the total need not equal the list size.
						for (GetSmartSwitchInfoContent.RoomBean.SwitchsBean.SwitchchnBean chnBean : switchsBean.getSwitchchn()) {
							QvDeviceSmartSwitchInfo.SwitchChannel switchChannel = new QvDeviceSmartSwitchInfo.SwitchChannel();
							switchChannel.setName(chnBean.getName());
							switchChannel.setNumber(chnBean.getNumber());
							// Channel state becomes true for any non-zero value.
							switchChannel.setState(chnBean.getState() != 0);
							swit.getSwitchChannelList().add(switchChannel);
						}
						room.getSwitchList().add(swit);
					}
					qvDeviceSmartSwitchInfo.getRoomList().add(room);
				}
				return qvDeviceSmartSwitchInfo;
			}
		});
	}

	//设置智能开关信息
	public Observable<Integer> smartSwitchControl(QvDevice devBean, QvDeviceSmartSwitchControl qvDeviceSmartSwitchControl) {
		// The control object is turned into the request by
		// DeviceJsonRequestHelp.smartSwitchControl; success emits 0.
		return sendData(devBean, api -> api.smartSwitchControl(DeviceJsonRequestHelp.smartSwitchControl(devBean, qvDeviceSmartSwitchControl)));
	}

	//添加设备智能开关
	public Observable<Integer> addSmartSwitch(QvDevice devBean, int num) {
		// num is handed unchanged to the request helper.
		return sendData(devBean, api -> api.addSmartSwitch(DeviceJsonRequestHelp.addSmartSwitch(devBean, num)));
	}

	//修改设备智能开关名称
	public Observable<Integer> modifySmartSwitchName(QvDevice devBean, QvDeviceModifySmartSwitchName qvDeviceModifySmartSwitchName) {
		// The rename object is serialised by DeviceJsonRequestHelp.modifySmartSwitchName.
		return sendData(devBean, api -> api.modifySmartSwitchName(DeviceJsonRequestHelp.modifySmartSwitchName(devBean, qvDeviceModifySmartSwitchName)));
	}

	/**
	 * Like modifyDeviceRoomLightName but with its own request builder and API call, for room names
	 * only.
	 */
	public Observable<Integer> modifyDeviceRoomName(QvDevice devBean, List<QvDeviceModifyRoomName> roomList) {
		return sendData(devBean, api -> api.modifyDeviceRoomName(DeviceJsonRequestHelp.setModifyDeviceRoomNameRequest(devBean, roomList)));
	}

	/**
	 * num and chnNum go to the request helper unchanged; the result is the device's error check
	 * only.
	 */
	public Observable<Integer> deleteSmartSwitch(QvDevice devBean, int num, int chnNum) {
		return sendData(devBean, api -> api.deleteSmartSwitch(DeviceJsonRequestHelp.deleteSmartSwitch(devBean, num, chnNum)));
	}

	/**
	 * The light status integer is placed into the request by the helper without any mapping here.
	 */
	public Observable<Integer> setLightStatus(QvDevice devBean, int lightStatus) {
		return sendData(devBean, api -> api.setLightStatus(DeviceJsonRequestHelp.setSetLightStatusRequest(devBean, lightStatus)));
	}

	//获取智能灯信息
	public Observable<List<QvSmartLightInfo>> getSmartLightInfo(QvDevice devBean) {
		// Reads floodlight entries with the generic request for get.floodlight.switch.
		return sendData(devBean, new SendCallback<GetSmartLightInfoContent, List<QvSmartLightInfo>>() {
			@Override
			public ObservableSource<QvBaseJsonRespond<GetSmartLightInfoContent>> onSend(DeviceJsonApi api) {
				return api.getSmartLightInfo(DeviceJsonRequestHelp.getCommonRequest(devBean, "get.floodlight.switch"));
			}

			@Override
			public List<QvSmartLightInfo> onRespond(GetSmartLightInfoContent contentApi) {
				// Conversion lives in the public dealWithGetSmartLightInfo so the same mapping can
				// be applied to content obtained elsewhere.
				return HttpDeviceJsonManager.this.dealWithGetSmartLightInfo(contentApi);
			}
		});
	}

	//设置智能灯信息
	public Observable<Integer> setSmartLightInfo(QvDevice devBean, List<QvSmartLightInfo> list) {
		// createSetSmartLightContent turns the integer statuses back into the device's strings
		// before sending.
		return sendData(devBean, api -> api.setSmartLightInfo(DeviceJsonRequestHelp.initRequest(devBean, "set.floodlight.switch", createSetSmartLightContent(list))));
	}

	//获取电池信息
	public Observable<QvDeviceHardwareInfo> getHardwareInfo(QvDevice devBean) {
		// Converts raw battery and charging readings into QvDeviceHardwareInfo.
		return sendData(devBean, new SendCallback<GetDeviceHardwareContent, QvDeviceHardwareInfo>() {
			@Override
			public ObservableSource<QvBaseJsonRespond<GetDeviceHardwareContent>> onSend(DeviceJsonApi api) {
				return api.getHardwareInfo(DeviceJsonRequestHelp.getHardware(devBean));
			}

			@Override
			public QvDeviceHardwareInfo onRespond(GetDeviceHardwareContent contentApi) {
				QvDeviceHardwareInfo info = new QvDeviceHardwareInfo();
				// The device's battery quantity is stored as the entity's quality field without
				// scaling.
				info.setBatQuality(contentApi.getBatQuantity());
				// The device reports temperature in tenths of a degree; a raw 253 becomes 25.3.
				info.setVoltmeterTemp(contentApi.getVoltameterTemp() / 10.0);
				info.setChargeStatus(contentApi.getChargeStatus());
				// Sources 0 to 3 are copied; any other code becomes -1. For example, 7 gives -1.
				switch (contentApi.getChargeSource()) {
					case 0:
						info.setChargeSource(0);
						break;
					case 1:
						info.setChargeSource(1);
						break;
					case 2:
						info.setChargeSource(2);
						break;
					case 3:
						info.setChargeSource(3);
						break;
					// Unknown sources collapse to one value, so callers only need to handle 0 to 3
					// and -1.
					default:
						info.setChargeSource(-1);
						break;
				}
				// Overwrites the raw status set earlier: 1 stays 1 and every other value becomes
				// 0. For example, 2 gives 0.
				if (contentApi.getChargeStatus() != 1) {
					info.setChargeStatus(0);
				} else {
					info.setChargeStatus(1);
				}
				return info;
			}
		});
	}

	//获取重置码
	public Observable<QvResetInfo> getResetCode(QvDevice devBean) {
		// Asks for the reset code with the generic request for get.reset.code.
		return sendData(devBean, new SendCallback<GetResetCodeContent, QvResetInfo>() {
			@Override
			public ObservableSource<QvBaseJsonRespond<GetResetCodeContent>> onSend(DeviceJsonApi api) {
				return api.getResetCode(DeviceJsonRequestHelp.getCommonRequest(devBean, "get.reset.code"));
			}

			@Override
			public QvResetInfo onRespond(GetResetCodeContent contentApi) {
				// Only the code field is read from the reply.
				return new QvResetInfo(contentApi.getCode());
			}
		});
	}

	//设置电话密码
	public Observable<Integer> setPrivatePassword(QvDevice devBean, String apartment, String household, String password) {
		// Apartment, household and password form the request body as given; no validation happens
		// here.
		return sendData(devBean, api -> api.setPrivatePassword(
				DeviceJsonRequestHelp.initRequest(devBean, "set.private.pwd", new SetPrivatePasswordContentReq(apartment, household, password))));
	}

	//获取电话密码
	public Observable<QvPrivatePasswordInfo> getPrivatePassword(QvDevice devBean, String apartment, String household) {
		// The password is read for a given apartment and household.
		return sendData(devBean, new SendCallback<GetPrivatePasswordContentResp, QvPrivatePasswordInfo>() {
			@Override
			public ObservableSource<QvBaseJsonRespond<GetPrivatePasswordContentResp>> onSend(DeviceJsonApi api) {
				return api.getPrivatePassword(DeviceJsonRequestHelp.initRequest(devBean, "get.private.pwd", new GetPrivatePasswordContentReq(apartment, household)));
			}

			@Override
			public QvPrivatePasswordInfo onRespond(GetPrivatePasswordContentResp contentApi) {
				// The reply's min and max are carried along with the password.
				return new QvPrivatePasswordInfo(contentApi.getPwd(), contentApi.getMin(), contentApi.getMax());
			}
		});
	}

	//设置红外线灯显示
	public Observable<Integer> setInfraredLight(QvDevice devBean, int infraredLightStatus) {
		// The integer status is passed to the request helper unchanged.
		return sendData(devBean, api -> api.setInfraredLight(DeviceJsonRequestHelp.setInfraredLight(devBean, infraredLightStatus)));
	}

	//获取布撤防信息
	public Observable<GetAlarmDisarmContent> getAlarmDisarmInfo(QvDevice devBean) {
		// Uses the alarm-specific request helper and the unwrapped reply path. The reply object is
		// returned as-is, with no error-code check, so callers must inspect it themselves.
		return sendDataJson(devBean, new SendCallbackJson<GetAlarmDisarmContent, GetAlarmDisarmContent>() {
			@Override
			public ObservableSource<GetAlarmDisarmContent> onSend(DeviceJsonApi api) {
				return api.getAlarmDisarmInfo(
						DeviceJsonRequestHelp.getCommonRequestAlarm(devBean, "g.alm.disarm"));
			}

			@Override
			public GetAlarmDisarmContent onRespond(GetAlarmDisarmContent content) {
				// Identity mapping: the wire type is also the public result type.
				return content;
			}
		});
	}

	//获取布防通道信息
	public Observable<GetAlarmDisarmChannelContent> getAlarmDisarmChannel(QvDevice devBean) {
		// Same unwrapped path as getAlarmDisarmInfo, with the g.alm.disarm.number command.
		return sendDataJson(devBean, new SendCallbackJson<GetAlarmDisarmChannelContent, GetAlarmDisarmChannelContent>() {
			@Override
			public ObservableSource<GetAlarmDisarmChannelContent> onSend(DeviceJsonApi api) {
				return api.getAlarmChannel(DeviceJsonRequestHelp.getCommonRequestAlarm(devBean, "g.alm.disarm.number"));
			}

			@Override
			public GetAlarmDisarmChannelContent onRespond(GetAlarmDisarmChannelContent content) {
				return content;
			}
		});
	}

	//设置布撤防信息
	public Observable<Integer> setAlarmDisarmInfo(QvDevice devBean, SetAlarmDisarmRequest bodyBean) {
		// Built with initRequestAlarm rather than initRequest. Because the unwrapped path skips
		// error checks, the device's error value is emitted as data: a failed set arrives through
		// onNext with a non-zero number, not through onError.
		return sendDataJson(devBean, new SendCallbackJson<QvCommonNoBodyJsonResp, Integer>() {
			@Override
			public ObservableSource<QvCommonNoBodyJsonResp> onSend(DeviceJsonApi api) {
				return api.setAlarmDisarmInfo(
						DeviceJsonRequestHelp.initRequestAlarm(devBean, "s.alm.disarm", bodyBean));
			}

			@Override
			public Integer onRespond(QvCommonNoBodyJsonResp content) {
				// Returns the raw error field, which is 0 when the device accepted the request.
				return content.error;
			}
		});
	}

	//设置子设备名称
	public Observable<Integer> setSubDeviceName(QvDevice devBean, String code, String name) {
		// The request shape takes a list of sub-devices, so a single code and name pair is wrapped
		// in a one-element list.
		return sendData(devBean, api -> {
			SetSubDeviceContent content = new SetSubDeviceContent();
			// Capacity 1 matches the single entry added below.
			List<SetSubDeviceContent.SubDevListBean> subDevListApis = new ArrayList<>(1);
			SetSubDeviceContent.SubDevListBean subDevListBeanApi = new SetSubDeviceContent.SubDevListBean();
			subDevListBeanApi.setCode(code);
			subDevListBeanApi.setName(name);
			subDevListApis.add(subDevListBeanApi);
			content.setSubDevList(subDevListApis);
			return api.setSubDeviceName(DeviceJsonRequestHelp.initRequest(devBean, "set.subdevice.name", content));
		});
	}

	//设置报警状态
	public Observable<Integer> setAlarmStatus(QvDevice devBean, int status, String timeout) {
		// The timeout is sent as the caller's string, with no parsing here.
		return sendData(devBean, api -> api.setAlarmStatus(DeviceJsonRequestHelp.setSetAlarmStatusRequest(devBean, status, timeout)));
	}

	/**
	 * Maps the SDK's integer light status to the device's string: 0 is "on", 2 is "auto", and 1 or
	 * any other value is "off". For example, 5 gives "off". Null stays null, so that light's
	 * status is sent as null.
	 */
	private String getLightStatus(Integer status) {
		if (status == null) return null;
		// Auto-unboxing is safe here because null has already returned.
		switch (status) {
			case 0:
				return "on";
			case 2:
				return "auto";
			// Case 1 falls into default, so unknown codes are sent as "off" rather than rejected.
			case 1:
			default:
				return "off";
		}
	}

	/**
	 * Builds one LightBean per entry in list order, carrying code, mapped status, brightness and
	 * duration. The list must not be null because its size is read first.
	 */
	public SetSmartLightContent createSetSmartLightContent(List<QvSmartLightInfo> list) {
		SetSmartLightContent content = new SetSmartLightContent();
		// Sized to the input so the copy needs no regrowth.
		List<SetSmartLightContent.LightBean> lights = new ArrayList<>(list.size());
		for (QvSmartLightInfo qvSmartLightInfo : list) {
			lights.add(new SetSmartLightContent.LightBean(qvSmartLightInfo.getCode(), getLightStatus(qvSmartLightInfo.getStatus()), qvSmartLightInfo.getBrightness(), qvSmartLightInfo.getDuration()));
		}
		content.setLight(lights);
		return content;
	}

	/**
	 * Inverse of getLightStatus: device strings become 0, 1 and 2. The light list is read without
	 * a null check.
	 */
	public List<QvSmartLightInfo> dealWithGetSmartLightInfo(GetSmartLightInfoContent content) {
		// An empty device list returns Collections.emptyList(), which is immutable, so callers
		// cannot add to that result.
		if (content.getLight().size() < 1) {
			return Collections.emptyList();
		}
		List<QvSmartLightInfo> list = new ArrayList<>(content.getLight().size());
		for (GetSmartLightInfoContent.LightBean lightBean : content.getLight()) {
			int status;
			// "on" gives 0, "off" gives 1 and "auto" gives 2. A null or unknown string also gives
			// 1, so "dim" reads as off.
			if (lightBean.getStatus() != null) {
				switch (lightBean.getStatus()) {
					case "on":
						status = 0;
						break;
					case "off":
						status = 1;
						break;
					case "auto":
						status = 2;
						break;
					// Defaulting to off here matches getLightStatus, which also sends unknown
					// codes as "off".
					default:
						status = 1;
						break;
				}
			} else {
				status = 1;
			}
			// Code, brightness and duration are copied unchanged; only status is translated.
			list.add(new QvSmartLightInfo(lightBean.getCode(), status, lightBean.getBrightness(), lightBean.getDuration()));
		}
		return list;
	}

	/**
	 * The public entity is also the wire content type. A value read here can be edited and passed
	 * straight back to setThirdPushConfigInfo as the request body.
	 */
	public Observable<QvAlarmQueryThirdPushInfo> getThirdPushConfigInfo(QvDevice devBean) {
		return sendData(devBean, new SendCallback<QvAlarmQueryThirdPushInfo, QvAlarmQueryThirdPushInfo>() {

			@Override
			public ObservableSource<QvBaseJsonRespond<QvAlarmQueryThirdPushInfo>> onSend(DeviceJsonApi api) {
				return api.getThirdAlarmInputInfo(DeviceJsonRequestHelp.getCommonRequest(devBean, "get.thirdpartypush.info"));
			}

			@Override
			public QvAlarmQueryThirdPushInfo onRespond(QvAlarmQueryThirdPushInfo thirdAlarmInputInfoApi) {
				// Identity mapping, since no conversion is needed.
				return thirdAlarmInputInfoApi;
			}

		});
	}

	/**
	 * Sends the entity itself as the body under set.thirdpartypush.info.
	 */
	public Observable<Integer> setThirdPushConfigInfo(QvDevice devBean, QvAlarmQueryThirdPushInfo qvAlarmQueryThirdPushInfo) {
		return sendData(devBean, api -> api.setThirdAlarmInputInfo(DeviceJsonRequestHelp.initRequest(devBean, "set.thirdpartypush.info", qvAlarmQueryThirdPushInfo)));
	}

	public Observable<String> getAudioFileUrl(QvDevice devBean, QvDeviceVoiceInfo.File file) {
		return getAudioSession(devBean).map(s -> SDKConfig.CGI_PROTOCOL + "://" + devBean.getUseIp() + ":" +
				devBean.getCgiPort() + "/tdkfile/audio/" + s + "/" + file.getId());
	}

	/**
	 * Uses the same audio session for video paths, adding the record type through
	 * CgiUtils.toCgiOccurType and then the file name after the session segment.
	 */
	public Observable<String> getRecordFileUrl(QvDevice devBean, QvMediaFile qvMediaFile) {
		return getAudioSession(devBean).map(s -> SDKConfig.CGI_PROTOCOL + "://" + devBean.getUseIp() + ":" +
				devBean.getCgiPort() + "/tdkfile/video/" + s + "/" + CgiUtils.toCgiOccurType(qvMediaFile.getRecordType()) + "/" + qvMediaFile.getFileName());
	}

	/**
	 * 设置HDR配置
	 */
	public Observable<Integer> setHdrConfig(QvDevice devBean, int hdrConfigState) {
		// The content object is built once per setHdrConfig call and captured by the lambda, so it
		// is the same object however often the API is resolved.
		SetHdrConfigStateContent hdrConfigContent = new SetHdrConfigStateContent();
		hdrConfigContent.state = hdrConfigState;
		// Lambda form, so a success emits 0.
		return sendData(devBean, api -> api.setHdrConfig(
				DeviceJsonRequestHelp.initRequest(devBean, "set.hdr.config", hdrConfigContent)));
	}

	/**
	 * 获取HDR配置
	 */
	public Observable<HdrConfig> getHdrConfig(QvDevice devBean) {
		// Unwrapped reply path: the HdrConfig object is emitted as received, with no device error
		// check.
		return sendDataJson(devBean, new SendCallbackJson<HdrConfig, HdrConfig>() {
			@Override
			public ObservableSource<HdrConfig> onSend(DeviceJsonApi api) {
				return api.getHdrConfig(
						DeviceJsonRequestHelp.getCommonRequest(devBean, "get.hdr.config")
				);
			}

			@Override
			public HdrConfig onRespond(HdrConfig hdrConfig) {
				return hdrConfig;
			}
		});
	}

	/**
	 * 设置设备帧率模式
	 */
	public Observable<Integer> setFpsEx(QvDevice devBean, int fpsMode) {
		// FpsEntity is used both as the request body here and as the reply content in getFpsEx.
		return sendData(devBean, api -> api.setFps(
				DeviceJsonRequestHelp.initRequest(devBean, "set.fps.mode", new FpsEntity(fpsMode))
		));
	}

	/**
	 * 获取设备帧率模式
	 */
	public Observable<Integer> getFpsEx(QvDevice devBean) {
		// Only the mode is read from the reply.
		return sendData(devBean, new SendCallback<FpsEntity, Integer>() {
			@Override
			public ObservableSource<QvBaseJsonRespond<FpsEntity>> onSend(DeviceJsonApi api) {
				return api.getFps(
						DeviceJsonRequestHelp.getCommonRequest(devBean, "get.fps.mode")
				);
			}

			@Override
			public Integer onRespond(FpsEntity fpsEntity) {
				// Returns the boxed mode as the emitted value.
				return fpsEntity.getMode();
			}
		});
	}

	/**
	 * 设置锁信息
	 */
	public Observable<Integer> setLockInfo(final QvDevice devBean, List<QvDeviceLockInfo> lockInfos) {
		// Reuses the read-side content type as the request body. Each lock sends its name, id and
		// current time value; min and max are not sent.
		return sendData(devBean, api -> {
			GetLockInfoContent lockInfoContentApi = new GetLockInfoContent();
			List<GetLockInfoContent.LockBean> locks = new ArrayList<>(lockInfos.size());
			// The list is attached before it is filled; the content holds the same reference, so
			// the later adds are included.
			lockInfoContentApi.setLock(locks);
			for (QvDeviceLockInfo qvDeviceLockInfo : lockInfos) {
				GetLockInfoContent.LockBean lockBean = new GetLockInfoContent.LockBean();
				lockBean.setName(qvDeviceLockInfo.getName());
				lockBean.setId(qvDeviceLockInfo.getId());
				// A lock without time info gets no time object, so only its name and id are sent
				// for it.
				if (qvDeviceLockInfo.getTime() != null) {
					lockBean.setTime(new GetLockInfoContent.LockBean.TimeBean());
					lockBean.getTime().setValue(qvDeviceLockInfo.getTime().getCurrent());
				}
				locks.add(lockBean);
			}
			// The command name is the set counterpart of the one used in getLockInfo.
			return api.setLockInfo(DeviceJsonRequestHelp.initRequest(devBean, "set.lock.status", lockInfoContentApi));
		});
	}

	/**
	 * 获取锁信息
	 */
	public Observable<List<QvDeviceLockInfo>> getLockInfo(final QvDevice devBean) {
		// Converts the device's lock list; a missing list gives an empty result rather than an
		// error.
		return sendData(devBean, new SendCallback<GetLockInfoContent, List<QvDeviceLockInfo>>() {
			@Override
			public ObservableSource<QvBaseJsonRespond<GetLockInfoContent>> onSend(DeviceJsonApi api) {
				return api.getLockInfo(DeviceJsonRequestHelp.getCommonRequest(devBean, "get.lock.status"));
			}

			@Override
			public List<QvDeviceLockInfo> onRespond(GetLockInfoContent lockInfoContentApi) {
				List<QvDeviceLockInfo> locks = new ArrayList<>();
				// Null-safe at the list level only; each lock's time object is checked separately
				// below.
				if (lockInfoContentApi.getLock() != null) {
					for (GetLockInfoContent.LockBean lockBean : lockInfoContentApi.getLock()) {
						QvDeviceLockInfo qvDeviceLockInfo = new QvDeviceLockInfo();
						// Adding before filling is fine because the list holds the reference and
						// the fields are set on the same object.
						locks.add(qvDeviceLockInfo);
						// Id, min, max and current value go through getIntegerValue and
						// getDoubleValue before being stored.
						qvDeviceLockInfo.setId(getIntegerValue(lockBean.getId()));
						qvDeviceLockInfo.setName(lockBean.getName());
						if (lockBean.getTime() != null) {
							QvDeviceLockInfo.Time time = new QvDeviceLockInfo.Time();
							time.setMin(getDoubleValue(lockBean.getTime().getMin()));
							time.setMax(getDoubleValue(lockBean.getTime().getMax()));
							time.setCurrent(getDoubleValue(lockBean.getTime().getValue()));
							qvDeviceLockInfo.setTime(time);
						}
					}
				}
				return locks;
			}
		});
	}

	/**
	 * 获取设备声音相关配置
	 */
	public Observable<QvDeviceVolumeInfo> getVolumeInfo(final QvDevice devBean) {
		// Reads talk and prompt volume. A missing side is left unset, and a missing level inside a
		// present side becomes 0.
		return sendData(devBean, new SendCallback<GetVolumeContent, QvDeviceVolumeInfo>() {
			@Override
			public ObservableSource<QvBaseJsonRespond<GetVolumeContent>> onSend(DeviceJsonApi api) {
				return api.getVolumeInfo(DeviceJsonRequestHelp.getCommonRequest(devBean, "get.audio.outvolume"));
			}

			@Override
			public QvDeviceVolumeInfo onRespond(GetVolumeContent volumeApi) {
				QvDeviceVolumeInfo info = new QvDeviceVolumeInfo();
				GetVolumeContent.TalkBean talk = volumeApi.getTalk();
				// The Info constructor takes max, min and current level in that order. For
				// example, talk with max 10, level 6 and no min becomes Info(10, 0, 6).
				if (talk != null) {
					// Each boxed level is null-checked before unboxing, so a partial reply cannot
					// throw here.
					info.setTalk(new QvDeviceVolumeInfo.Info(
							talk.getMax_level() != null ? talk.getMax_level() : 0,
							talk.getMin_level() != null ? talk.getMin_level() : 0,
							talk.getLevel() != null ? talk.getLevel() : 0
					));
				}
				// Same defaults as talk, applied to the prompt volume.
				GetVolumeContent.PromptBean prompt = volumeApi.getPrompt();
				if (prompt != null) {
					info.setPrompt(new QvDeviceVolumeInfo.Info(
							prompt.getMax_level() != null ? prompt.getMax_level() : 0,
							prompt.getMin_level() != null ? prompt.getMin_level() : 0,
							prompt.getLevel() != null ? prompt.getLevel() : 0
					));
				}
				return info;
			}
		});
	}

	/**
	 * 设置设备声音相关配置
	 */
	public Observable<Integer> setVolumeInfo(final QvDevice devBean, QvDeviceVolumeInfo volumeInfo) {
		// Only the current level of each side is sent; max and min from the read are not part of
		// this request.
		return sendData(devBean, api -> {
			SetVolumeContent content = new SetVolumeContent();
			// A null side is not set on the content, so only the sides the caller filled in are
			// assigned.
			if (volumeInfo.getTalk() != null) {
				SetVolumeContent.TalkBean talkBean = new SetVolumeContent.TalkBean();
				talkBean.setLevel(volumeInfo.getTalk().getLevel());
				content.setTalk(talkBean);
			}
			if (volumeInfo.getPrompt() != null) {
				SetVolumeContent.PromptBean promptBean = new SetVolumeContent.PromptBean();
				promptBean.setLevel(volumeInfo.getPrompt().getLevel());
				content.setPrompt(promptBean);
			}
			// Uses the same command base as getVolumeInfo, with the set prefix.
			return api.setVolumeInfo(DeviceJsonRequestHelp.initRequest(devBean, "set.audio.outvolume", content));
		});
	}

	/**
	 * 获取声音文件信息
	 */
	public Observable<QvDeviceVoiceInfo> getVoiceInfo(final QvDevice devBean) {
		// Reads the voice play mode, the current file id and the list of voice files.
		return sendData(devBean, new SendCallback<GetVoiceInfoContent, QvDeviceVoiceInfo>() {
			@Override
			public ObservableSource<QvBaseJsonRespond<GetVoiceInfoContent>> onSend(DeviceJsonApi api) {
				return api.getVoiceInfo(DeviceJsonRequestHelp.getCommonRequest(devBean, "get.voice.message"));
			}

			@Override
			public QvDeviceVoiceInfo onRespond(GetVoiceInfoContent voiceInfoApi) {
				QvDeviceVoiceInfo info = new QvDeviceVoiceInfo();
				// The device's field name is spelled getCurrenrVoiceFileid; it is read through
				// getIntegerValue.
				info.setCurrentFileId(getIntegerValue(voiceInfoApi.getCurrenrVoiceFileid()));
				// "auto" gives 0 and "manul" gives 1; any other string leaves the mode at the
				// entity's default. setVoiceInfo sends the same two spellings, so both places must
				// change together.
				if (voiceInfoApi.getMode() != null) {
					switch (voiceInfoApi.getMode()) {
						case "auto":
							info.setMode(0);
							break;
						case "manul":
							info.setMode(1);
							break;
					}
				}
				// The file list is replaced only when the reply contains one; otherwise the
				// entity's own default stays.
				if (voiceInfoApi.getFilelist() != null) {
					info.setFileList(new ArrayList<>());
					for (GetVoiceInfoContent.FilelistBean filelistBean : voiceInfoApi.getFilelist()) {
						QvDeviceVoiceInfo.File file = new QvDeviceVoiceInfo.File();
						file.setId(getIntegerValue(filelistBean.getFileid()));
						file.setName(filelistBean.getName());
						info.getFileList().add(file);
					}
				}
				return info;
			}
		});
	}

	/**
	 * 设置当前播放的语音记录以及播放模式
	 */
	public Observable<Integer> setVoiceInfo(QvDevice devBean, int playMode, int currentFileId) {
		// Sends the play mode and the file to play together in one request.
		return sendData(devBean, api -> {
			SetVoiceInfoContent content = new SetVoiceInfoContent();
			// 0 becomes "auto" and 1 becomes "manul". Any other playMode leaves the mode unset
			// while the file id is still sent.
			switch (playMode) {
				case 0:
					content.setMode("auto");
					break;
				case 1:
					content.setMode("manul");
					break;
			}
			// The current file id is wrapped in a VoiceBean as the request's voice entry.
			content.setVoice(new SetVoiceInfoContent.VoiceBean(currentFileId));
			return api.setVoiceInfo(DeviceJsonRequestHelp.initRequest(devBean, "set.voice.message", content));
		});
	}

	/**
	 * 删除语音文件
	 */
	public Observable<Integer> deleteVoiceInfo(final QvDevice devBean, List<QvDeviceVoiceInfo.File> deleteFileList) {
		// Only the ids of the given files are sent; names are ignored.
		return sendData(devBean, api -> {
			DeleteVoiceInfoContent content = new DeleteVoiceInfoContent();
			// Sized to the number of files to delete.
			List<DeleteVoiceInfoContent.FilelistBean> list = new ArrayList<>(deleteFileList.size());
			for (QvDeviceVoiceInfo.File file : deleteFileList) {
				list.add(new DeleteVoiceInfoContent.FilelistBean(file.getId()));
			}
			content.setFilelist(list);
			return api.deleteVoiceInfo(DeviceJsonRequestHelp.initRequest(devBean, "set.voice.message.clear", content));
		});
	}

	/**
	 * 添加设备音频文件
	 */
	public Observable<Integer> addVoiceFile(final QvDevice devBean, final String name, final File file) {
		// Two steps: setAudioSession obtains a session string, which becomes the first multipart
		// part of the upload to the device's file-transfer endpoint. The upload reply's error 0
		// emits 0; any other value ends with that code.
		return setAudioSession(devBean).flatMap(s -> {
			// Stays null if building the Retrofit service throws, which the null check below turns
			// into an error.
			DeviceFileTransApi fileApi = null;
			try {
				fileApi = RetrofitUtil.getFileTransRetrofit(SDKConfig.CGI_PROTOCOL + "://" + devBean.getUseIp() + ":" + devBean.getCgiPort() + "/").create(DeviceFileTransApi.class);
			} catch (Exception e) {
				LogUtil.printStackTrace(e);
			}

			// A missing file API ends the stream with a Throwable whose message is the code
			// -10016.
			if (fileApi == null) {
				LogUtil.e("file api is null!");
				return Observable.error(new Throwable(String.valueOf(-10016)));
			}

			// name is used as both the form field name and the file name; the file is sent as
			// multipart form data.
			MultipartBody.Part fileRequestBody = OkHttpUtil.createFormData(name, name, RequestBody.create(MediaType.parse("multipart/form-data"), file));
			// The session string is sent as its own form-data part alongside the file.
			return fileApi.uploadAudioFile(RequestBody.create(MediaType.parse("multipart/form-data"), s), fileRequestBody);
		}).flatMap(respond -> Observable.create(emitter -> {
			// This reply has no body wrapper; its error field is checked directly.
			if (respond.getError() == 0) {
				emitter.onNext(0);
				emitter.onComplete();
			} else {
				EmitterUtils.onError(emitter, respond.getError());
			}
		}));
	}

	/**
	 * 修改音频文件名
	 */
	public Observable<Integer> modifyVoiceInfoName(final QvDevice devBean, final List<QvDeviceVoiceInfo.File> files) {
		// Each file contributes its id and new name; all renames go in one request.
		return sendData(devBean, api -> {
			ModifyVoiceInfoNameContent content = new ModifyVoiceInfoNameContent();
			List<ModifyVoiceInfoNameContent.FilelistBean> list = new ArrayList<>(files.size());
			for (QvDeviceVoiceInfo.File file : files) {
				list.add(new ModifyVoiceInfoNameContent.FilelistBean(file.getId(), file.getName()));
			}
			content.setFilelist(list);
			return api.modifyVoiceInfoName(DeviceJsonRequestHelp.initRequest(devBean, "set.voice.message.name", content));
		});
	}

	/**
	 * Returns the session field of the get.audio.session reply. The URL builders use it as a path
	 * segment.
	 */
	private Observable<String> getAudioSession(QvDevice devBean) {
		return sendData(devBean, new SendCallback<GetAudioSessionContent, String>() {
			@Override
			public ObservableSource<QvBaseJsonRespond<GetAudioSessionContent>> onSend(DeviceJsonApi api) {
				return api.getAudioSession(DeviceJsonRequestHelp.getCommonRequest(devBean, "get.audio.session"));
			}

			@Override
			public String onRespond(GetAudioSessionContent getAudioSessionContent) {
				return getAudioSessionContent.getSession();
			}
		});
	}

	/**
	 * Uses SendCallback2 because a reply with device error 0 can still carry fileid "-1", which
	 * must become error -10027 instead of a session.
	 */
	private Observable<String> setAudioSession(QvDevice devBean) {
		return sendData(devBean, new SendCallback2<GetAudioSessionContent, String>() {
			@Override
			public ObservableSource<QvBaseJsonRespond<GetAudioSessionContent>> onSend(DeviceJsonApi api) {
				return api.setAudioSession(DeviceJsonRequestHelp.getCommonRequest(devBean, "set.audio.session"));
			}

			@Override
			public void onRespond(ObservableEmitter<String> emitter, GetAudioSessionContent getAudioSessionContent) {
				// The string "-1" is compared with equals, so a null fileid falls through and
				// emits the session.
				if ("-1".equals(getAudioSessionContent.getFileid())) {
					EmitterUtils.onError(emitter, -10027);
				} else {
					emitter.onNext(getAudioSessionContent.getSession());
					emitter.onComplete();
				}
			}
		});
	}

	/**
	 * 获取设备解锁二维码相关信息
	 */
	public Observable<QvDeviceUnlockQrCodeInfo> getUnlockQrCodeInfo(QvDevice devBean, String buildingBlockNumber, String apartment) {
		// Lists unlock QR codes with their channels and locks. Remaining validity is taken from
		// the device when present, otherwise computed locally.
		return sendData(devBean, new SendCallback<GetDeviceUnlockQrCodeInfoContent, QvDeviceUnlockQrCodeInfo>() {
			@Override
			public ObservableSource<QvBaseJsonRespond<GetDeviceUnlockQrCodeInfoContent>> onSend(DeviceJsonApi api) {
				// Null when no building or apartment is given; initRequest then receives a null
				// content.
				GetUnlockQrCodeInfoRequest request = null;
				// Both values must be non-empty for the body to be sent; if only one is given,
				// neither is sent.
				if (!TextUtils.isEmpty(buildingBlockNumber) && !TextUtils.isEmpty(apartment)) {
					request = new GetUnlockQrCodeInfoRequest(buildingBlockNumber, apartment);
				}
				return api.getUnlockQrCodeInfo(DeviceJsonRequestHelp.initRequest(devBean, "get.qrcode.info", request));
			}

			@Override
			public QvDeviceUnlockQrCodeInfo onRespond(GetDeviceUnlockQrCodeInfoContent content) {
				QvDeviceUnlockQrCodeInfo qvDeviceUnlockQrCodeInfo = new QvDeviceUnlockQrCodeInfo();
				qvDeviceUnlockQrCodeInfo.setUrl(content.getUrl());
				// Copies three levels: QR codes, their channels, and each channel's locks with
				// their use counts.
				for (GetDeviceUnlockQrCodeInfoContent.QrcodesBean info : content.getQrcodes()) {
					QvDeviceUnlockQrCodeInfo.QrCode qrCode = new QvDeviceUnlockQrCodeInfo.QrCode();
					qrCode.setQrCodeName(info.getName());
					for (GetDeviceUnlockQrCodeInfoContent.QrcodesBean.ChannelsBean channel : info.getChannels()) {
						QvDeviceUnlockQrCodeInfo.Channel qvChannel = new QvDeviceUnlockQrCodeInfo.Channel();
						qvChannel.setChannelNum(channel.getNumber());
						qvChannel.setChannelName(channel.getName());
						for (GetDeviceUnlockQrCodeInfoContent.QrcodesBean.ChannelsBean.LocksBean lock : channel.getLocks()) {
							QvDeviceUnlockQrCodeInfo.Lock qvLock = new QvDeviceUnlockQrCodeInfo.Lock();
							qvLock.setLockNum(lock.getNumber());
							qvLock.setLockDescribe(lock.getName());
							qvLock.setNumbers(lock.getUsenum());
							qvChannel.getLockList().add(qvLock);
						}
						qrCode.getChannelList().add(qvChannel);
					}
					qrCode.setStartTime(info.getStarttime());
					qrCode.setTimes(info.getTimes());
					// The device's remaining period is used as given when present.
					if (info.getRemainperiod() != null) {
						qrCode.setValidTime(info.getRemainperiod());
					} else {
						// The remaining minutes are (start in ms + times × 60000 − now) / 60000 +
						// 1, using integer division; the 60L makes the product long so large times
						// cannot overflow int. Example: times 30 and a start 10.5 minutes ago
						// leave 1,170,000 ms, giving 19 + 1 = 20.
						qrCode.setValidTime((QvDateUtil.getStringToUtcDate(qrCode.getStartTime()) + qrCode.getTimes() * 60L * 1000L - System.currentTimeMillis()) / (1000 * 60) + 1);
					}
					qrCode.setQrCodeInfo(info.getQrcodeinfo());
					qvDeviceUnlockQrCodeInfo.getQrCodeList().add(qrCode);
				}
				return qvDeviceUnlockQrCodeInfo;
			}
		});
	}

	/**
	 * 创建设备解锁二维码
	 */
	public Observable<QvDeviceCreateUnlockQrCodeInfoResp> createUnlockQrCodeInfo(QvDevice devBean, String buildingBlockNumber, String apartment, QvDeviceCreateUnlockQrCodeInfo createUnlockQrCodeInfo) {
		// The request helper builds the body from the building, apartment and create info.
		return sendData(devBean, new SendCallback<CreateUnlockQrCodeInfoContent, QvDeviceCreateUnlockQrCodeInfoResp>() {
			@Override
			public ObservableSource<QvBaseJsonRespond<CreateUnlockQrCodeInfoContent>> onSend(DeviceJsonApi api) {
				return api.SetUnlockQrCodeInfo(DeviceJsonRequestHelp.setUnlockQrCodeInfoRequest(devBean, buildingBlockNumber, apartment, createUnlockQrCodeInfo));
			}

			@Override
			public QvDeviceCreateUnlockQrCodeInfoResp onRespond(CreateUnlockQrCodeInfoContent createUnlockQrCodeInfoContent) {
				QvDeviceCreateUnlockQrCodeInfoResp qvDeviceCreateUnlockQrCodeInfoResp = new QvDeviceCreateUnlockQrCodeInfoResp();
				// The reply returns the new QR code data and its URL, both copied into the result.
				qvDeviceCreateUnlockQrCodeInfoResp.setQrCodeInfo(createUnlockQrCodeInfoContent.getNewqrcode());
				qvDeviceCreateUnlockQrCodeInfoResp.setUrl(createUnlockQrCodeInfoContent.getUrl());
				return qvDeviceCreateUnlockQrCodeInfoResp;
			}
		});
	}


	/**
	 * 删除设备解锁二维码
	 *
	 * @param selectQrCodeNameList 待删除二维码名称列表
	 */
	public Observable<Integer> deleteUnlockQrCodes(QvDevice devBean, List<String> selectQrCodeNameList) {
		// The names to delete are placed into the request by
		// DeviceJsonRequestHelp.setDeleteUnlockQrCodesRequest.
		return sendData(devBean, api -> api.deleteUnlockQrCodes(DeviceJsonRequestHelp.setDeleteUnlockQrCodesRequest(devBean, selectQrCodeNameList)));
	}

	/**
	 * 修改设备解锁二维码名称
	 *
	 * @param modifyUnlockQrCodeName 待修改二维码名称
	 */
	public Observable<Integer> modifyUnlockQrCodeName(QvDevice devBean, QvDeviceModifyUnlockQrCodeName modifyUnlockQrCodeName) {
		// The rename object is serialised by its own request helper; success emits 0.
		return sendData(devBean, api -> api.modifyUnlockQrCodeName(DeviceJsonRequestHelp.setModifyUnlockQrCodeNameRequest(devBean, modifyUnlockQrCodeName)));
	}

	/**
	 * 获取设备人脸解锁列表
	 *
	 * @param buildingBlockNumber 楼栋号
	 * @param apartment           单元号
	 */
	public Observable<QvDeviceFaceUnlockListInfo> getFaceUnlockInfo(QvDevice devBean, String buildingBlockNumber, String apartment) {
		// Lists face unlock entries for a building and apartment. A reply without a face list
		// gives an empty info object.
		return sendData(devBean, new SendCallback<GetFaceUnlockListContentResp, QvDeviceFaceUnlockListInfo>() {
			@Override
			public ObservableSource<QvBaseJsonRespond<GetFaceUnlockListContentResp>> onSend(DeviceJsonApi api) {
				return api.getFaceUnlockInfo(DeviceJsonRequestHelp.initRequest(devBean, "get.facepic.info", new GetFaceUnlockInfoContentReq(buildingBlockNumber, apartment)));
			}

			@Override
			public QvDeviceFaceUnlockListInfo onRespond(GetFaceUnlockListContentResp content) {
				QvDeviceFaceUnlockListInfo faceUnlockListInfo = new QvDeviceFaceUnlockListInfo();
				// Returns early so an absent list is not iterated.
				if (content.getFacepics() == null) {
					return faceUnlockListInfo;
				}
				for (Facepic facepic : content.getFacepics()) {
					QvDeviceFaceUnlockListInfo.Facepics facepics = new QvDeviceFaceUnlockListInfo.Facepics();
					facepics.setName(facepic.getName());
					facepics.setStartTime(facepic.getStarttime());
					facepics.setEndTime(facepic.getEndtime());
					facepics.setPicid(facepic.getPicid());
					facepics.setChannels(new ArrayList<>());
					// Channels and locks are iterated without null checks; fresh lists are created
					// for each entry before filling.
					for (Channel channel : facepic.getChannels()) {
						QvDeviceFaceUnlockListInfo.Facepics.Channels channels = new QvDeviceFaceUnlockListInfo.Facepics.Channels();
						channels.setChannelNumber(channel.getNumber());
						channels.setName(channel.getName());
						channels.setLocks(new ArrayList<>());
						for (Lock lock : channel.getLocks()) {
							QvDeviceFaceUnlockListInfo.Facepics.Channels.Locks locks = new QvDeviceFaceUnlockListInfo.Facepics.Channels.Locks();
							locks.setLockNumber(lock.getNumber());
							locks.setName(lock.getName());
							channels.getLocks().add(locks);
						}
						facepics.getChannels().add(channels);
					}
					faceUnlockListInfo.getFacepics().add(facepics);
				}
				return faceUnlockListInfo;
			}
		});
	}

	/**
	 * 上传人脸解锁文件
	 *
	 * @param buildingBlockNumber 楼栋号
	 * @param apartment           单元号
	 * @param qvDeviceCreateUnlockFaceInfo 创建人脸解锁信息
	 */
	public Observable<String> uploadFaceUnlockFile(final QvDevice devBean, String buildingBlockNumber, String apartment,
												   QvDeviceCreateUnlockFaceInfo qvDeviceCreateUnlockFaceInfo, final String fileName, final File file) {
		// getFaceParam builds the JSON parameter string, which is uploaded as a form part together
		// with the image file. The reply is then mapped to the new picture id or an error code.
		return getFaceParam(buildingBlockNumber, apartment, qvDeviceCreateUnlockFaceInfo).flatMap(s -> {
			DeviceFileTransApi fileApi = null;
			try {
				fileApi = RetrofitUtil.getFileTransRetrofit(SDKConfig.CGI_PROTOCOL + "://" + devBean.getUseIp() + ":" + devBean.getCgiPort() + "/").create(DeviceFileTransApi.class);
			} catch (Exception e) {
				LogUtil.printStackTrace(e);
			}

			// Same failure handling as addVoiceFile: a missing API ends with a Throwable whose
			// message is -10016.
			if (fileApi == null) {
				LogUtil.e("file api is null!");
				return Observable.error(new Throwable(String.valueOf(-10016)));
			}
			// fileName serves as both the form field name and the file name.
			MultipartBody.Part fileRequestBody = OkHttpUtil.createFormData(fileName, fileName, RequestBody.create(MediaType.parse("multipart/form-data"), file));
			return fileApi.uploadFaceFile(RequestBody.create(MediaType.parse("multipart/form-data"), s), fileRequestBody);
		}).flatMap(respond -> Observable.create(emitter -> {
			// A reply without a body ends with -1 before any error code is read.
			if (respond.getBody() == null) {
				EmitterUtils.onError(emitter, -1);
			} else {
				LogUtil.i("upload error:" + respond.getBody().getError());
				// 0 emits the picture id. Device code -2 is reported as -10027 and -3 as -10046;
				// any other code is passed through unchanged.
				if (respond.getBody().getError() == 0) {
					emitter.onNext(respond.getBody().getContent().getPicid());
					emitter.onComplete();
				} else if (respond.getBody().getError() == -2) {
					EmitterUtils.onError(emitter, -10027);
				} else if (respond.getBody().getError() == -3) {
					EmitterUtils.onError(emitter, -10046);
				} else {
					EmitterUtils.onError(emitter, respond.getBody().getError());
				}
			}
		}));
	}

	/**
	 * 编辑人脸解锁信息
	 *
	 */
	public Observable<Integer> modifyFaceUnlockInfo(QvDevice devBean, QvDeviceFaceUnlockListInfo.Facepics facepics) {
		// Rebuilds the request from the entity, copying the same fields and nesting that
		// getFaceUnlockInfo reads: picture id, name, times, channels and locks.
		return sendData(devBean, api -> {
			ModifyFaceUnlockInfoContentReq req = new ModifyFaceUnlockInfoContentReq();
			req.setPicid(facepics.getPicid());
			req.setName(facepics.getName());
			req.setStarttime(facepics.getStartTime());
			req.setEndtime(facepics.getEndTime());
			// Channels and locks are copied into new request lists in their original order.
			List<ModifyFaceUnlockInfoContentReq.Channels> channelsList = new ArrayList<>();
			for (QvDeviceFaceUnlockListInfo.Facepics.Channels channels : facepics.getChannels()) {
				ModifyFaceUnlockInfoContentReq.Channels channelsReq = new ModifyFaceUnlockInfoContentReq.Channels();
				channelsReq.setNumber(channels.getChannelNumber());
				channelsReq.setName(channels.getName());
				List<ModifyFaceUnlockInfoContentReq.Channels.Locks> locksList = new ArrayList<>();
				for (QvDeviceFaceUnlockListInfo.Facepics.Channels.Locks locks : channels.getLocks()) {
					ModifyFaceUnlockInfoContentReq.Channels.Locks locksReq = new ModifyFaceUnlockInfoContentReq.Channels.Locks();
					locksReq.setNumber(locks.getLockNumber());
					locksReq.setName(locks.getName());
					locksList.add(locksReq);
				}
				channelsReq.setLocks(locksList);
				channelsList.add(channelsReq);
			}
			req.setChannels(channelsList);
			return api.modifyFaceUnlockInfo(DeviceJsonRequestHelp.initRequest(devBean, "set.facepic.info", req));
		});
	}

	/**
	 * 删除设备人脸解锁信息
	 *
	 * @param selectFaceUnlockInfoList 待删除人脸图片id列表
	 */
	public Observable<Integer> deleteFaceUnlockInfo(QvDevice devBean, List<String> selectFaceUnlockInfoList) {
		// Each picture id is wrapped in its own Picids entry; all go in one request.
		return sendData(devBean, api -> {
			DeleteFaceUnlockInfoContentReq req = new DeleteFaceUnlockInfoContentReq();
			List<DeleteFaceUnlockInfoContentReq.Picids> picids = new ArrayList<>();
			for (String picid : selectFaceUnlockInfoList) {
				DeleteFaceUnlockInfoContentReq.Picids p = new DeleteFaceUnlockInfoContentReq.Picids();
				p.setPicid(picid);
				picids.add(p);
			}
			req.setPicids(picids);
			// The command string is sent exactly as written here.
			return api.deleteFaceUnlockInfo(DeviceJsonRequestHelp.initRequest(devBean, "get.facepic.delete", req));
		});
	}

	/**
	 * 生成人脸上传参数
	 *
	 * @param buildingBlockNumber 楼栋号
	 * @param apartment           单元号
	 */
	private Observable<String> getFaceParam(final String buildingBlockNumber, final String apartment, QvDeviceCreateUnlockFaceInfo qvDeviceCreateUnlockFaceInfo) {
		// Builds the upload parameter body from the command name, building, apartment and create
		// info, and serialises it with Gson into the string used as the upload's form part. This
		// body is built without a device argument. Emission happens on the io scheduler.
		return Observable.<String>create(emitter -> {
			QvBaseJsonRequest.BodyBean<CreateFaceUploadInfoContentReq> createFaceUploadInfoContentApiBodyBean = DeviceJsonRequestHelp.getCreateFaceUploadInfoContent("set.facepic.create", buildingBlockNumber, apartment, qvDeviceCreateUnlockFaceInfo);
			// A new Gson instance with default settings does the serialisation, and the JSON is
			// logged before it is emitted.
			String json = new Gson().toJson(createFaceUploadInfoContentApiBodyBean);
			LogUtil.i(("getFaceParam:\n" + json));
			emitter.onNext(json);
			emitter.onComplete();
		}).subscribeOn(Schedulers.io())
				.observeOn(Schedulers.io());
	}

	/**
	 * 获取人脸解锁文件链接
	 *
	 * @param fileName 文件名
	 */
	public Observable<String> getFaceFileUrl(final QvDevice devBean, String fileName) {
		return Observable.just(SDKConfig.CGI_PROTOCOL + "://" + devBean.getUseIp() + ":" + devBean.getCgiPort() + "/tdkfile/file/" + fileName);
	}


	/**
	 * 获取时间段密码解锁信息
	 */
	public Observable<QvDeviceTempPwdUnlockInfo> getTempPwdUnlockInfo(QvDevice devBean) {
		// Lists time-period passwords with their channels and locks, plus the device's min and
		// max.
		return sendData(devBean, new SendCallback<GetDeviceTempPwdUnlockContentResp, QvDeviceTempPwdUnlockInfo>() {
			@Override
			public ObservableSource<QvBaseJsonRespond<GetDeviceTempPwdUnlockContentResp>> onSend(DeviceJsonApi api) {
				return api.getTempPwdUnlockInfo(DeviceJsonRequestHelp.getCommonRequest(devBean, "get.temp.pwd"));
			}

			@Override
			public QvDeviceTempPwdUnlockInfo onRespond(GetDeviceTempPwdUnlockContentResp content) {
				QvDeviceTempPwdUnlockInfo qvDeviceTempPwdUnlockInfo = new QvDeviceTempPwdUnlockInfo();
				qvDeviceTempPwdUnlockInfo.setMax(content.getMax());
				qvDeviceTempPwdUnlockInfo.setMin(content.getMin());
				// The password list is iterated without a null check; each entry's channels and
				// locks are copied the same way as for QR codes.
				for (GetDeviceTempPwdUnlockContentResp.PwdsBean pwd : content.getPwds()) {
					QvDeviceTempPwdUnlockInfo.Bean qvBean = new QvDeviceTempPwdUnlockInfo.Bean();
					qvBean.setName(pwd.getName());
					qvBean.setPwd(pwd.getPwd());
					qvBean.setPwdId(pwd.getPwdid());
					for (GetDeviceTempPwdUnlockContentResp.PwdsBean.ChannelsBean channel : pwd.getChannels()) {
						QvDeviceTempPwdUnlockInfo.Channel qvChannel = new QvDeviceTempPwdUnlockInfo.Channel();
						qvChannel.setChannelNum(channel.getNumber());
						qvChannel.setChannelName(channel.getName());
						for (GetDeviceTempPwdUnlockContentResp.PwdsBean.ChannelsBean.LocksBean lock : channel.getLocks()) {
							QvDeviceTempPwdUnlockInfo.Lock qvLock = new QvDeviceTempPwdUnlockInfo.Lock();
							qvLock.setLockNum(lock.getNumber());
							qvLock.setLockDescribe(lock.getName());
							qvLock.setNumbers(lock.getUsenum());
							qvChannel.getLockList().add(qvLock);
						}
						qvBean.getChannelList().add(qvChannel);
					}
					qvBean.setStartTime(pwd.getStarttime());
					qvBean.setTimes(pwd.getTimes());
					if (pwd.getRemainperiod() != null) {
						qvBean.setValidTime(pwd.getRemainperiod());
					} else {
						// Same remaining-minutes formula as the QR codes: (start ms + times ×
						// 60000 − now) / 60000 + 1, with integer division. Example: 30 minutes,
						// started exactly 10 minutes ago, gives 20 + 1 = 21.
						qvBean.setValidTime((QvDateUtil.getStringToUtcDate(qvBean.getStartTime()) + qvBean.getTimes() * 60L * 1000L - System.currentTimeMillis()) / (1000 * 60) + 1);
					}
					qvDeviceTempPwdUnlockInfo.getPwdList().add(qvBean);
				}
				return qvDeviceTempPwdUnlockInfo;
			}
		});
	}

	/**
	 * 创建时间段密码解锁开门密码
	 *
	 * @param createTempPwdUnlockInfo 创建时间段密码解锁信息
	 */
	public Observable<String> createTempPwdUnlockInfo(QvDevice devBean, QvDeviceCreateTempPwdUnlockInfo createTempPwdUnlockInfo) {
		// The body is built by DeviceJsonRequestHelp.createTempPwdUnlockContent; only the new
		// password id is returned.
		return sendData(devBean, new SendCallback<CreateTempPwdUnlockContentResp, String>() {
			@Override
			public ObservableSource<QvBaseJsonRespond<CreateTempPwdUnlockContentResp>> onSend(DeviceJsonApi api) {
				return api.createTempPwdUnlockInfo(DeviceJsonRequestHelp.initRequest(devBean, "set.temp.pwd", DeviceJsonRequestHelp.createTempPwdUnlockContent(createTempPwdUnlockInfo)));
			}

			@Override
			public String onRespond(CreateTempPwdUnlockContentResp content) {
				return content.getPwdid();
			}
		});
	}

	/**
	 * 删除时间段密码解锁开门密码
	 *
	 * @param selectPwdList 待删除密码id列表
	 */
	public Observable<Integer> deleteDeviceTempPwdUnlockInfo(QvDevice devBean, List<String> selectPwdList) {
		// Each id becomes one Pwd entry, and all are deleted in one request.
		return sendData(devBean, api -> {
			List<DeleteDeviceTempPwdUnlockContentReq.Pwd> pwds = new ArrayList<>();
			for (String pwdId : selectPwdList) {
				pwds.add(new DeleteDeviceTempPwdUnlockContentReq.Pwd(pwdId));
			}
			return api.deleteTempPwdUnlockInfo(DeviceJsonRequestHelp.initRequest(devBean, "delete.temp.pwd", new DeleteDeviceTempPwdUnlockContentReq(pwds)));
		});
	}

	/**
	 * 呼叫电梯
	 *
	 * @param floor 楼层
	 */
	public Observable<Integer> callElevator(QvDevice devBean, int floor) {
		// The floor goes to the request helper unchanged.
		return sendData(devBean, api -> api.callElevator(DeviceJsonRequestHelp.setCallElevatorRequest(devBean, floor)));
	}

	/**
	 * 绑定门口机
	 *
	 * @param apartment       设备apartment
	 * @param household       设备household
	 */
	public Observable<Integer> bindChannelDevice(QvDevice devBean, String apartment, String household) {
		// The apartment and household pair forms the request body.
		return sendData(devBean, api -> api.bindChannelDevice(DeviceJsonRequestHelp.initRequest(devBean, "set.channel.device", new BindChannelDeviceContent(apartment, household))));
	}

	/**
	 * 关闭防区报警
	 *
	 * @param zoneId 防区Id
	 */
	public Observable<Integer> closeDefenseZoneAlarmTriggered(QvDevice devBean, String zoneId) {
		// The zone id is sent as given.
		return sendData(devBean, api -> api.closeDefenseZoneAlarmTriggered(DeviceJsonRequestHelp.initRequest(devBean, "close.zone.alarm.triggered", new CloseDefenseZoneAlarmTriggeredContent(zoneId))));
	}

	/**
	 * 设置消音模式
	 * @param mode 消音模式
	 */
	public Observable<Integer> setBabysitterState(QvDevice devBean, QvBabysitterState mode) {
		// The reply type GetBabysitterState also serves as the request body, carrying only the
		// mode.
		return sendData(devBean, api -> api.setBabysitterState(
				DeviceJsonRequestHelp.initRequest(devBean, "set.babysitter", new GetBabysitterState(mode.getMode()))));
	}

	/**
	 * 获取消音模式
	 * @return Observable<QvBabysitterState>
	 */
	public Observable<QvBabysitterState> getBabysitterState(QvDevice devBean) {
		// Only the mode is read and wrapped.
		return sendData(devBean, new SendCallback<GetBabysitterState, QvBabysitterState>() {
			@Override
			public ObservableSource<QvBaseJsonRespond<GetBabysitterState>> onSend(DeviceJsonApi api) {
				return api.getBabysitterState(DeviceJsonRequestHelp.getCommonRequest(devBean, "get.babysitter"));
			}

			@Override
			public QvBabysitterState onRespond(GetBabysitterState getBabysitterState) {
				return new QvBabysitterState(getBabysitterState.getMode());
			}
		});
	}

	/**
	 * 设置增强PTZ范围
	 * @param state 增强PTZ范围状态
	 */
	public Observable<Integer> setEnhancePtzRangeState(QvDevice devBean, QvEnhancePtzRangeState state) {
		// As with babysitter mode, the reply type carries the mode as the request body.
		return sendData(devBean, api -> api.setEnhancePtzRangeState(
				DeviceJsonRequestHelp.initRequest(devBean, "set.enhance.ptz.range", new GetEnhancePtzRangeState(state.getMode()))));
	}

	/**
	 * 获取增强PTZ范围
	 * @return Observable<QvEnhancePtzRangeState>
	 */
	public Observable<QvEnhancePtzRangeState> getEnhancePtzRangeState(QvDevice devBean) {
		// The mode from the reply is wrapped in the public entity.
		return sendData(devBean, new SendCallback<GetEnhancePtzRangeState, QvEnhancePtzRangeState>() {
			@Override
			public ObservableSource<QvBaseJsonRespond<GetEnhancePtzRangeState>> onSend(DeviceJsonApi api) {
				return api.getEnhancePtzRangeState(DeviceJsonRequestHelp.getCommonRequest(devBean, "get.enhance.ptz.range"));
			}

			@Override
			public QvEnhancePtzRangeState onRespond(GetEnhancePtzRangeState getEnhancePtzRangeState) {
				return new QvEnhancePtzRangeState(getEnhancePtzRangeState.getMode());
			}
		});
	}


}
