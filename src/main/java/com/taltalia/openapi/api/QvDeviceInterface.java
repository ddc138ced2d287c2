/*
 * Declares the device operations the SDK facades dispatch to, one method per device request. All
 * but three take the target QvDevice first. Each one finishes through a listener: LoadListener<T>
 * when data comes back, SimpleLoadListener when the result is a bare code. A caller receives an
 * instance in CheckCallBack.onCheck, together with the device to pass back in;
 * checkDeviceConnectable, scanDevices and configWifiByAp need no device at all. Many operations
 * come as a plain form and an overload with an int channel, and as get/set pairs that usually
 * share one entity type. getStorageFormatProcess and getUpgradeProcess(QvDevice) are the only
 * methods that return a value directly rather than through a listener.
 */
package com.taltalia.openapi.api;

import com.taltalia.qvweb.device.entity.QvDeviceAutoRebootInfo;
import com.taltalia.qvweb.device.bean.respond.DeviceAudioCodecInfoResp;
import com.taltalia.qvweb.device.bean.requset.SetAudioCodecInfoContent;
import com.taltalia.publico.QvResetInfo;
import com.taltalia.publico.common.LoadListener;
import com.taltalia.publico.common.SimpleLoadListener;
import com.taltalia.publico.entity.QvAlarmConfig;
import com.taltalia.publico.entity.QvDevice;
import com.taltalia.publico.entity.QvNetworkConfigInfo;
import com.taltalia.publico.entity.QvPTZPresetInfo;
import com.taltalia.publico.entity.QvSetWifiRetInfo;
import com.taltalia.qvnet.device.entity.QvAlarmEvent;
import com.taltalia.qvnet.device.entity.QvAlarmOut;
import com.taltalia.qvnet.device.entity.QvSystemInfo;
import com.taltalia.qvplayer.publico.entity.QvMediaFile;
import com.taltalia.qvplayer.publico.entity.QvSearchMedia;
import com.taltalia.qvplayer.publico.entity.QvSearchParam;
import com.taltalia.qvweb.device.bean.json.request.SetAlarmDisarmRequest;
import com.taltalia.qvweb.device.bean.json.respond.GetAlarmDisarmChannelContent;
import com.taltalia.qvweb.device.bean.json.respond.GetAlarmDisarmContent;
import com.taltalia.qvweb.device.bean.json.respond.HdrConfig;
import com.taltalia.qvweb.device.bean.requset.DeviceFillLightModeRequest;
import com.taltalia.qvweb.device.bean.requset.DeviceUnBindRequest;
import com.taltalia.qvweb.device.bean.requset.VideoProgramContent;
import com.taltalia.qvweb.device.bean.respond.DeviceAllInfoResp;
import com.taltalia.qvweb.device.bean.respond.DeviceFillLightModeResp;
import com.taltalia.qvweb.device.bean.respond.DeviceFishEyeSettingResp;
import com.taltalia.qvweb.device.bean.respond.DeviceIsSupportAlarmVoiceResp;
import com.taltalia.qvweb.device.bean.respond.DeviceIsSupportFillLightModeResp;
import com.taltalia.qvweb.device.bean.respond.DeviceSystemAudioResp;
import com.taltalia.qvweb.device.bean.respond.GetIsSupportSmartLightResp;
import com.taltalia.qvweb.device.entity.FpsRangeInfo;
import com.taltalia.qvweb.device.entity.QvAlarmChannelInfo;
import com.taltalia.qvweb.device.entity.QvAlarmInputInfo;
import com.taltalia.qvweb.device.entity.QvAlarmMotionDetectionVInfo;
import com.taltalia.qvweb.device.entity.QvAlarmQueryThirdPushInfo;
import com.taltalia.qvweb.device.entity.QvAlarmVideoLostInfo;
import com.taltalia.qvweb.device.entity.QvAlarmVideoLostVInfo;
import com.taltalia.qvweb.device.entity.QvAlarmVoiceInfo;
import com.taltalia.qvweb.device.entity.QvBabysitterState;
import com.taltalia.qvweb.device.entity.QvChannelFpsInfo;
import com.taltalia.qvweb.device.entity.QvDeviceAbilityInfo;
import com.taltalia.qvweb.device.entity.QvDeviceAlarmProgramInfo;
import com.taltalia.qvweb.device.entity.QvDeviceAlarmVoiceInfo;
import com.taltalia.qvweb.device.entity.QvDeviceAllInfo;
import com.taltalia.qvweb.device.entity.QvDeviceAttachmentInfo;
import com.taltalia.qvweb.device.entity.QvDeviceCreateTempPwdUnlockInfo;
import com.taltalia.qvweb.device.entity.QvDeviceCreateUnlockFaceInfo;
import com.taltalia.qvweb.device.entity.QvDeviceCreateUnlockQrCodeInfo;
import com.taltalia.qvweb.device.entity.QvDeviceCreateUnlockQrCodeInfoResp;
import com.taltalia.qvweb.device.entity.QvDeviceFaceUnlockListInfo;
import com.taltalia.qvweb.device.entity.QvDeviceFpsInfo;
import com.taltalia.qvweb.device.entity.QvDeviceGeneralSettingInfo;
import com.taltalia.qvweb.device.entity.QvDeviceHardwareInfo;
import com.taltalia.qvweb.device.entity.QvDeviceLatestVersionInfo;
import com.taltalia.qvweb.device.entity.QvDeviceLightInfo;
import com.taltalia.qvweb.device.entity.QvDeviceLockInfo;
import com.taltalia.qvweb.device.entity.QvDeviceModifyRoomLightName;
import com.taltalia.qvweb.device.entity.QvDeviceModifyRoomName;
import com.taltalia.qvweb.device.entity.QvDeviceModifySmartSwitchName;
import com.taltalia.qvweb.device.entity.QvDeviceModifyUnlockQrCodeName;
import com.taltalia.qvweb.device.entity.QvDevicePIRConfigInfo;
import com.taltalia.qvweb.device.entity.QvDeviceRecordConfigInfo;
import com.taltalia.qvweb.device.entity.QvDeviceSmartLightInfo;
import com.taltalia.qvweb.device.entity.QvDeviceSmartSwitchControl;
import com.taltalia.qvweb.device.entity.QvDeviceSmartSwitchInfo;
import com.taltalia.qvweb.device.entity.QvDeviceSoundLightControlInfo;
import com.taltalia.qvweb.device.entity.QvDeviceStorageInfo;
import com.taltalia.qvweb.device.entity.QvDeviceTempPwdUnlockInfo;
import com.taltalia.qvweb.device.entity.QvDeviceTimeTitleInfo;
import com.taltalia.qvweb.device.entity.QvDeviceUnlockQrCodeInfo;
import com.taltalia.qvweb.device.entity.QvDeviceUpgradeStatusInfo;
import com.taltalia.qvweb.device.entity.QvDeviceVSUAlarmProgramInfo;
import com.taltalia.qvweb.device.entity.QvDeviceVideoProgramInfo;
import com.taltalia.qvweb.device.entity.QvDeviceVoiceInfo;
import com.taltalia.qvweb.device.entity.QvDeviceVolumeInfo;
import com.taltalia.qvweb.device.entity.QvDeviceWifiInfo;
import com.taltalia.qvweb.device.entity.QvEnhancePtzRangeState;
import com.taltalia.qvweb.device.entity.QvPrivatePasswordInfo;
import com.taltalia.qvweb.device.entity.QvSmartLightInfo;
import com.taltalia.qvweb.device.entity.QvVideoConfigInfo;

import java.io.File;
import java.util.List;

/**
 * The operations QvDeviceSDK runs on one camera or NVR once it has resolved the device and its
 * port. QvDeviceSDK.getDeviceApi picks the implementation: QvDeviceApi (the device's HTTP API),
 * QvDeviceOldApi (devices flagged for the old API), QvDeviceLtApi (LT devices) and
 * QvDeviceIotControlApi (IoT-controllable devices). Every result reaches its listener on the main
 * thread; a code of 0 is success, any other value an error code.
 */
public interface QvDeviceInterface {

    // connection and discovery (no device resolved yet)

    void checkDeviceConnectable(String ip, int port, String authCode, SimpleLoadListener listener);

    /**
     * Takes no device and no address; whatever the scan finds is delivered as a List of QvDevice.
     */
    void scanDevices(LoadListener<List<QvDevice>> listener);

    /**
     * Takes no QvDevice, unlike everything below; ssid, pwd, workMode and dns all go in as plain
     * strings, and the reply is a QvSetWifiRetInfo rather than a bare code.
     */
    void configWifiByAp(String ssid, String pwd, String workMode, String dns, LoadListener<QvSetWifiRetInfo> listener);

    /**
     * The caller builds the whole unbind body as a DeviceUnBindRequest; the outcome is a result
     * code.
     */
    void setDeviceUnBindState(QvDevice device, DeviceUnBindRequest request, SimpleLoadListener listener);

    // device information and abilities

    void getDeviceAllInfo(QvDevice device, LoadListener<QvDeviceAllInfo> listener);

    /**
     * Counterpart of getDeviceAllInfo that delivers a DeviceAllInfoResp from the respond bean
     * package instead of the QvDeviceAllInfo entity, so callers must parse the type that matches
     * the method they chose.
     */
    void getDeviceAllInfoIot(QvDevice device, LoadListener<DeviceAllInfoResp> listener);

    /**
     * Delivers a DeviceSystemAudioResp, not an ability entity; getDeviceAbilityInfo below is the
     * one typed as QvDeviceAbilityInfo.
     */
    void getDeviceAbility(QvDevice device, LoadListener<DeviceSystemAudioResp> listener);

    void getDeviceAbilityInfo(QvDevice device, LoadListener<QvDeviceAbilityInfo> listener);

    void getSystemInfo(QvDevice device, LoadListener<QvSystemInfo> listener);

    /**
     * Same result type as the overload above, plus an explicit int channel; the plain form takes
     * no channel from the caller.
     */
    void getSystemInfo(QvDevice device, int channel, LoadListener<QvSystemInfo> listener);

    /**
     * The audio ability arrives as a bare Integer, so the caller has to interpret the number
     * itself.
     */
    void getSystemAudioAbility(QvDevice device, LoadListener<Integer> listener);

    /**
     * Channel overload of the audio ability query, with the same Integer result.
     */
    void getSystemAudioAbility(QvDevice device, int channel, LoadListener<Integer> listener);

    void getHardwareInfo(QvDevice device, LoadListener<QvDeviceHardwareInfo> listener);

    void getAttachmentInfo(QvDevice device, LoadListener<QvDeviceAttachmentInfo> listener);

    void getChannelNum(QvDevice device, LoadListener<Integer> listener);

    /**
     * Same signature and Integer result as getChannelNum; nothing in the types separates the two,
     * so a change to one is not reflected in the other.
     */
    void getChannelNumNew(QvDevice device, LoadListener<Integer> listener);

    /**
     * Asks for a single channel's type as an Integer; getAllChannelType below returns every
     * channel as QvDevice.Channel objects in one call.
     */
    void getChannelType(QvDevice device, int channel, LoadListener<Integer> listener);

    void getAllChannelType(QvDevice device, LoadListener<List<QvDevice.Channel>> listener);

    void getStorageInfo(QvDevice device, LoadListener<QvDeviceStorageInfo> listener);

    void getResetInfo(QvDevice device, LoadListener<QvResetInfo> listener);

    void getDeviceNetWorkCloud(QvDevice device, LoadListener<String> listener);

    /**
     * Same shape as getDeviceNetWorkCloud: device in, String out.
     */
    void getDeviceNetWorkCloudQrcode(QvDevice device, LoadListener<String> listener);

    void getDeviceTimeTitle(QvDevice device, LoadListener<List<QvDeviceTimeTitleInfo>> listener);

    /**
     * Shares QvDeviceTimeTitleInfo as its element type with getDeviceTimeTitle, so both lists can
     * be handled by the same code.
     */
    void getFishEyeDeviceOsdInfo(QvDevice device, LoadListener<List<QvDeviceTimeTitleInfo>> listener);

    /**
     * channel and type are Strings here, unlike the int channel most other methods take.
     */
    void getFpsRangeInfo(QvDevice device, String channel, String type, LoadListener<FpsRangeInfo> listener);

    // maintenance

    void deviceReboot(QvDevice device, SimpleLoadListener listener);

    /**
     * The sessionId chosen here is the key getStorageFormatProcess polls with later; pass the same
     * value to both.
     */
    void formatDeviceStorage(QvDevice device, int sessionId, SimpleLoadListener listener);

    /**
     * Blocking: the progress (0..100) of the format started with sessionId, or an error code.
     */
    int getStorageFormatProcess(QvDevice device, int sessionId);

    /**
     * value is passed through as a String; the call ends with a result code.
     */
    void setCardFormat(QvDevice device, String value, SimpleLoadListener listener);

    /**
     * Starts the upgrade and reports only whether it started; progress is read afterwards through
     * getUpgradeProcess, until it reports -2.
     */
    void startUpgrade(QvDevice device, SimpleLoadListener listener);

    /**
     * Blocking: the upgrade progress (0..100), -2 once the upgrade is done, or an error code.
     */
    int getUpgradeProcess(QvDevice device);

    /**
     * Listener form of the blocking call above, with the progress delivered as an Integer.
     */
    void getUpgradeProcess(QvDevice device, LoadListener<Integer> listener);

    /**
     * Channel overload of the listener form.
     */
    void getUpgradeProcess(QvDevice device, int channel, LoadListener<Integer> listener);

    void getUpgradeStatus(QvDevice device, LoadListener<QvDeviceUpgradeStatusInfo> listener);

    /**
     * Channel overload; the status comes back as a QvDeviceUpgradeStatusInfo entity rather than a
     * number.
     */
    void getUpgradeStatus(QvDevice device, int channel, LoadListener<QvDeviceUpgradeStatusInfo> listener);

    void getUpgradeVersion(QvDevice device, LoadListener<QvDeviceLatestVersionInfo> listener);

    /**
     * Channel overload of the latest-version query.
     */
    void getUpgradeVersion(QvDevice device, int channel, LoadListener<QvDeviceLatestVersionInfo> listener);

    /**
     * open picks on or off; no state comes back, only a result code.
     */
    void deviceSetLedState(QvDevice device, boolean open, SimpleLoadListener listener);

    /**
     * Needs the current authCode as well as newAuthCode, alongside accountId; the new code is not
     * echoed back in the result.
     */
    void modifyAuthCode(QvDevice device, String accountId, String authCode, String newAuthCode, SimpleLoadListener listener);

    /**
     * Same as above with an int channel appended last.
     */
    void modifyAuthCode(QvDevice device, String accountId, String authCode, String newAuthCode, int channel, SimpleLoadListener listener);

    // time

    void setTimeZone(QvDevice device, String timeZone, SimpleLoadListener listener);

    /**
     * Adds dateTimeXml, passed as a String, next to the zone name.
     */
    void setTimeZone(QvDevice device, String timeZone, String dateTimeXml, SimpleLoadListener listener);

    /**
     * enable switches summer time on or off with a single boolean.
     */
    void setSummerTime(QvDevice device, boolean enable, SimpleLoadListener listener);

    void getDeviceGeneralSettingInfo(QvDevice device, LoadListener<QvDeviceGeneralSettingInfo> listener);

    /**
     * Channel overload; the channel comes before the listener.
     */
    void getDeviceGeneralSettingInfo(QvDevice device, int channel, LoadListener<QvDeviceGeneralSettingInfo> listener);

    void setDeviceGeneralSettingInfo(QvDevice device, QvDeviceGeneralSettingInfo info, SimpleLoadListener listener);

    /**
     * The channel sits before the info object here, while the overload above takes info directly
     * after the device.
     */
    void setDeviceGeneralSettingInfo(QvDevice device, int channel, QvDeviceGeneralSettingInfo info, SimpleLoadListener listener);

    // network and Wi-Fi

    void getWifiList(QvDevice device, LoadListener<List<QvDeviceWifiInfo>> listener);

    /**
     * ssid and password go in as Strings; the outcome is a result code.
     */
    void setWifiInfo(QvDevice device, String ssid, String password, SimpleLoadListener listener);

    void getNetworkConfig(QvDevice device, LoadListener<QvNetworkConfigInfo> listener);

    /**
     * type is a String, and unlike getNetworkConfig the result is a List of QvNetworkConfigInfo.
     */
    void getVsuNetworkConfig(QvDevice device, String type, LoadListener<List<QvNetworkConfigInfo>> listener);

    /**
     * Same query with an int channel added after type.
     */
    void getVsuNetworkConfig(QvDevice device, String type, int channel, LoadListener<List<QvNetworkConfigInfo>> listener);

    void setNetworkConfig(QvDevice device, QvNetworkConfigInfo info, SimpleLoadListener listener);

    /**
     * Identical parameters to setNetworkConfig; nothing in the signature tells them apart.
     */
    void setNetworkConfigEx(QvDevice device, QvNetworkConfigInfo info, SimpleLoadListener listener);

    void setNetworkConfiguration(QvDevice device, int channel, QvNetworkConfigInfo info, SimpleLoadListener listener);

    /**
     * dhcp travels as a separate int beside the info object.
     */
    void setNetworkConfiguration(QvDevice device, int channel, int dhcp, QvNetworkConfigInfo info, SimpleLoadListener listener);

    void getPushMessageInfo(QvDevice device, LoadListener<QvAlarmQueryThirdPushInfo> listener);

    /**
     * Takes the same QvAlarmQueryThirdPushInfo type the getter above delivers.
     */
    void setPushMessageInfo(QvDevice device, QvAlarmQueryThirdPushInfo info, SimpleLoadListener listener);

    // alarm detection

    void getAlarmConfig(QvDevice device, int alarmType, LoadListener<QvAlarmConfig> listener);

    /**
     * Shares QvAlarmConfig with getAlarmConfig, but unlike the getter it takes no separate
     * alarmType argument.
     */
    void setAlarmConfig(QvDevice device, QvAlarmConfig config, SimpleLoadListener listener);

    void getAlarmChannel(QvDevice device, LoadListener<QvAlarmChannelInfo> listener);

    /**
     * Overload that narrows the query with an int alarmType.
     */
    void getAlarmChannel(QvDevice device, int alarmType, LoadListener<QvAlarmChannelInfo> listener);

    /**
     * alarmChannel and alarmRecord are plain Strings, not the QvAlarmChannelInfo the getters
     * deliver.
     */
    void setAlarmChannel(QvDevice device, String alarmChannel, String alarmRecord, SimpleLoadListener listener);

    /**
     * isDetail is a boolean passed with the channel; the list holds QvAlarmEvent, like the other
     * event methods.
     */
    void getAlarmEventList(QvDevice device, int channel, boolean isDetail, LoadListener<List<QvAlarmEvent>> listener);

    void getDeviceAlarmEventList(QvDevice device, LoadListener<List<QvAlarmEvent>> listener);

    /**
     * Overload with an int alarmType; both forms deliver List of QvAlarmEvent.
     */
    void getDeviceAlarmEventList(QvDevice device, int alarmType, LoadListener<List<QvAlarmEvent>> listener);

    /**
     * actionType is one int applied to the whole list in a single call.
     */
    void setAlarmEventList(QvDevice device, int actionType, List<QvAlarmEvent> list, SimpleLoadListener listener);

    void getAlarmMotionDetectionV(QvDevice device, int channel, LoadListener<QvAlarmMotionDetectionVInfo> listener);

    /**
     * Fisheye counterpart with the same parameters and result type as the method above.
     */
    void getfishEyeAlarmMotionDetectionV(QvDevice device, int channel, LoadListener<QvAlarmMotionDetectionVInfo> listener);

    void setAlarmMotionDetectionV(QvDevice device, QvAlarmMotionDetectionVInfo info, SimpleLoadListener listener);

    /**
     * Channel overload; the channel goes before the info object.
     */
    void setAlarmMotionDetectionV(QvDevice device, int channel, QvAlarmMotionDetectionVInfo info, SimpleLoadListener listener);

    /**
     * Same parameters as the plain setAlarmMotionDetectionV above.
     */
    void setAlarmMotionDetectionContentSupportMutex(QvDevice device, QvAlarmMotionDetectionVInfo info, SimpleLoadListener listener);

    void getAlarmVideoLostV(QvDevice device, int channel, LoadListener<QvAlarmVideoLostVInfo> listener);

    void setAlarmVideoLostV(QvDevice device, QvAlarmVideoLostVInfo info, SimpleLoadListener listener);

    /**
     * Order is type, then channel; the fisheye variant below takes channel, then type, and since
     * both are ints a swapped call still compiles.
     */
    void getVideoLostOrVideoShelterInfo(QvDevice device, int type, int channel, LoadListener<QvAlarmVideoLostInfo> listener);

    /**
     * Note the reversed order: channel first, then type.
     */
    void getFishEyeVideoLostOrVideoShelterInfo(QvDevice device, int channel, int type, LoadListener<QvAlarmVideoLostInfo> listener);

    void setVideoLostOrVideoShelterInfo(QvDevice device, int channel, QvAlarmVideoLostInfo info, SimpleLoadListener listener);

    /**
     * type and sensitivity are passed as ints beside the info object; the overload above takes a
     * channel instead.
     */
    void setVideoLostOrVideoShelterInfo(QvDevice device, int type, int sensitivity, QvAlarmVideoLostInfo info, SimpleLoadListener listener);

    void getAlarmInputInfo(QvDevice device, int channel, LoadListener<List<QvAlarmInputInfo>> listener);

    /**
     * nvrId and isGetBase come with type; the result is a list like getAlarmInputInfo's.
     */
    void getShareNvrAlarmInputInfo(QvDevice device, int type, int nvrId, boolean isGetBase, LoadListener<List<QvAlarmInputInfo>> listener);

    void setAlarmInputInfo(QvDevice device, QvAlarmInputInfo info, SimpleLoadListener listener);

    /**
     * Adds an int index before the info object.
     */
    void setAlarmInputInfo(QvDevice device, int index, QvAlarmInputInfo info, SimpleLoadListener listener);

    /**
     * alarmOutPort selects what is asked for; the result is a List of QvAlarmOut.
     */
    void getAlarmOutConfig(QvDevice device, int alarmOutPort, LoadListener<List<QvAlarmOut>> listener);

    /**
     * Takes one QvAlarmOut with an int channel, while the getter delivers a list.
     */
    void setAlarmOutConfig(QvDevice device, int channel, QvAlarmOut alarmOut, SimpleLoadListener listener);

    void getAlarmProgram(QvDevice device, LoadListener<List<QvDeviceAlarmProgramInfo>> listener);

    /**
     * Writes a whole list of QvDeviceAlarmProgramInfo at once.
     */
    void setAlarmProgram(QvDevice device, List<QvDeviceAlarmProgramInfo> list, SimpleLoadListener listener);

    void getAlarmProgramEx(QvDevice device, LoadListener<QvAlarmConfig> listener);

    /**
     * The Ex pair works on QvAlarmConfig instead of a list of program entries.
     */
    void setAlarmProgramEx(QvDevice device, QvAlarmConfig config, SimpleLoadListener listener);

    void getVSUAlarmProgram(QvDevice device, int channel, int alarmType, LoadListener<List<QvDeviceVSUAlarmProgramInfo>> listener);

    /**
     * Fisheye counterpart with the same parameters as getVSUAlarmProgram.
     */
    void getFishEyeVSUAlarmProgram(QvDevice device, int channel, int alarmType, LoadListener<List<QvDeviceVSUAlarmProgramInfo>> listener);

    /**
     * The list comes before alarmChannel; the overload below puts channel first and type last, and
     * all are ints, so mixing them up still compiles.
     */
    void setVSUAlarmProgram(QvDevice device, List<QvDeviceVSUAlarmProgramInfo> list, int alarmChannel, SimpleLoadListener listener);

    /**
     * channel first, the list in the middle, the int type last.
     */
    void setVSUAlarmProgram(QvDevice device, int channel, List<QvDeviceVSUAlarmProgramInfo> list, int type, SimpleLoadListener listener);

    void setMotionDetection(QvDevice device, QvAlarmConfig config, SimpleLoadListener listener);

    /**
     * Same parameters as setMotionDetection; both take a full QvAlarmConfig.
     */
    void setHumanDetection(QvDevice device, QvAlarmConfig config, SimpleLoadListener listener);

    void setHumanTrace(QvDevice device, boolean enable, SimpleLoadListener listener);

    /**
     * Same shape as setHumanTrace: one boolean and a result code.
     */
    void setMoveDetectionInfo(QvDevice device, boolean enable, SimpleLoadListener listener);

    void setCryDetection(QvDevice device, boolean enable, int channel, SimpleLoadListener listener);

    /**
     * Identical parameter list to setCryDetection (boolean, then int channel); nothing in the
     * signature tells them apart.
     */
    void setCryingDetection(QvDevice device, boolean enable, int channel, SimpleLoadListener listener);

    void getPIRConfig(QvDevice device, LoadListener<QvDevicePIRConfigInfo> listener);

    /**
     * Takes the same QvDevicePIRConfigInfo type the getter delivers.
     */
    void setPIRConfig(QvDevice device, QvDevicePIRConfigInfo info, SimpleLoadListener listener);

    /**
     * Uses the same QvSearchParam and QvSearchMedia types as getRecord.
     */
    void getAlarmRecord(QvDevice device, QvSearchParam param, LoadListener<QvSearchMedia> listener);

    // arming, alarm status

    void getAlarmDisarm(QvDevice device, LoadListener<GetAlarmDisarmContent> listener);

    /**
     * Delivers GetAlarmDisarmChannelContent, a different type from getAlarmDisarm's.
     */
    void getAlarmDisarmNumber(QvDevice device, LoadListener<GetAlarmDisarmChannelContent> listener);

    /**
     * The caller builds the whole body as a SetAlarmDisarmRequest.
     */
    void setAlarmDisarm(QvDevice device, SetAlarmDisarmRequest request, SimpleLoadListener listener);

    /**
     * status is an int while timeout is a String.
     */
    void setAlarmStatus(QvDevice device, int status, String timeout, SimpleLoadListener listener);

    /**
     * status is an int; only a result code comes back.
     */
    void setLightStatus(QvDevice device, int status, SimpleLoadListener listener);

    /**
     * zoneId is passed as a String.
     */
    void closeDefenseZoneAlarmTriggered(QvDevice device, String zoneId, SimpleLoadListener listener);

    // sound, light, voice

    void getSoundLightConfig(QvDevice device, int channel, LoadListener<QvDeviceSoundLightControlInfo> listener);

    /**
     * Overload with an int type placed before channel.
     */
    void getSoundLightConfig(QvDevice device, int type, int channel, LoadListener<QvDeviceSoundLightControlInfo> listener);

    void setSoundLightConfig(QvDevice device, QvDeviceSoundLightControlInfo info, SimpleLoadListener listener);

    /**
     * Channel overload; the channel goes before the info object.
     */
    void setSoundLightConfig(QvDevice device, int channel, QvDeviceSoundLightControlInfo info, SimpleLoadListener listener);

    void getAlarmVoiceConfig(QvDevice device, int channel, LoadListener<QvDeviceAlarmVoiceInfo> listener);

    /**
     * The getter delivers QvDeviceAlarmVoiceInfo while this setter takes QvAlarmVoiceInfo, so the
     * getter's result cannot be passed straight back.
     */
    void setAlarmVoiceConfig(QvDevice device, QvAlarmVoiceInfo info, SimpleLoadListener listener);

    /**
     * Delivers the nested DeviceIsSupportAlarmVoiceResp.Ability rather than the whole response.
     */
    void getIsSupportAlarmVoiceInfo(QvDevice device, int channel, LoadListener<DeviceIsSupportAlarmVoiceResp.Ability> listener);

    void getVolumeInfo(QvDevice device, LoadListener<QvDeviceVolumeInfo> listener);

    /**
     * Takes the same QvDeviceVolumeInfo the getter delivers.
     */
    void setVolumeInfo(QvDevice device, QvDeviceVolumeInfo info, SimpleLoadListener listener);

    void getVoiceInfo(QvDevice device, LoadListener<QvDeviceVoiceInfo> listener);

    /**
     * playMode and currentFileId are passed as ints rather than as a QvDeviceVoiceInfo.
     */
    void setVoiceInfo(QvDevice device, int playMode, int currentFileId, SimpleLoadListener listener);

    /**
     * The voice file goes in as a java.io.File together with a display name.
     */
    void addVoiceFile(QvDevice device, String name, File file, SimpleLoadListener listener);

    /**
     * Takes a list of QvDeviceVoiceInfo.File, the nested type inside what getVoiceInfo delivers.
     */
    void deleteVoiceInfo(QvDevice device, List<QvDeviceVoiceInfo.File> list, SimpleLoadListener listener);

    /**
     * Same list type as deleteVoiceInfo, here carrying the names to change.
     */
    void modifyVoiceInfoName(QvDevice device, List<QvDeviceVoiceInfo.File> list, SimpleLoadListener listener);

    /**
     * Takes one QvDeviceVoiceInfo.File and delivers its URL as a String.
     */
    void getVoiceFileUrl(QvDevice device, QvDeviceVoiceInfo.File file, LoadListener<String> listener);

    // video and image

    void getVideoConfigurationInfo(QvDevice device, Boolean isMainStream, String channel, LoadListener<QvVideoConfigInfo> listener);

    /**
     * channel is a QvVideoConfigInfo.Channel object, not an index; the getter above takes a boxed
     * Boolean and a String channel instead.
     */
    void setVideoConfigurationInfo(QvDevice device, QvVideoConfigInfo.Channel channel, SimpleLoadListener listener);

    /**
     * Adds an int channelNo next to the channel object.
     */
    void setVideoConfigurationInfo(QvDevice device, int channelNo, QvVideoConfigInfo.Channel channel, SimpleLoadListener listener);

    void getVideoConfigurationFPSInfo(QvDevice device, QvChannelFpsInfo.Content content, LoadListener<QvChannelFpsInfo> listener);

    /**
     * Adds an int streamIndex before the content object.
     */
    void getVideoConfigurationFPSInfo(QvDevice device, int streamIndex, QvChannelFpsInfo.Content content, LoadListener<QvChannelFpsInfo> listener);

    /**
     * value is an int passed beside the QvDeviceFpsInfo.
     */
    void setFps(QvDevice device, QvDeviceFpsInfo fpsInfo, int value, SimpleLoadListener listener);

    void setFpsEx(QvDevice device, int mode, SimpleLoadListener listener);

    /**
     * Delivers the int mode that setFpsEx takes.
     */
    void getFpsEx(QvDevice device, LoadListener<Integer> listener);

    void setVideoSwitchState(QvDevice device, int state, SimpleLoadListener listener);

    void setScreenFlipState(QvDevice device, int state, SimpleLoadListener listener);

    /**
     * Channel overload of setScreenFlipState.
     */
    void setScreenFlipState(QvDevice device, int state, int channel, SimpleLoadListener listener);

    void getHdrConfig(QvDevice device, LoadListener<HdrConfig> listener);

    /**
     * The getter delivers an HdrConfig, but the setter takes only an int state.
     */
    void setHdrConfig(QvDevice device, int state, SimpleLoadListener listener);

    /**
     * Delivers one nested channel entry of DeviceFishEyeSettingResp rather than the whole
     * response.
     */
    void getDeviceFisheyeState(QvDevice device, LoadListener<DeviceFishEyeSettingResp.Body.Content.Channel> listener);

    /**
     * installMethod and windowPattern are Strings beside the int state.
     */
    void setDeviceFisheyeState(QvDevice device, int state, String installMethod, String windowPattern, SimpleLoadListener listener);

    void getDeviceFillLightModeState(QvDevice device, int channel, LoadListener<DeviceFillLightModeResp.Body.Content.Channel> listener);

    /**
     * The caller builds the request itself, while the getter delivers a nested channel entry.
     */
    void setDeviceFillLightModeState(QvDevice device, DeviceFillLightModeRequest request, SimpleLoadListener listener);

    /**
     * Also delivers a nested channel entry rather than the full response.
     */
    void getIsSupportFillLightModeInfo(QvDevice device, int channel, LoadListener<DeviceIsSupportFillLightModeResp.Body.Content.Channel> listener);

    /**
     * value is passed through as a String.
     */
    void setF1State(QvDevice device, String value, SimpleLoadListener listener);

    /**
     * mode is one int; a result code comes back.
     */
    void setInfraredLight(QvDevice device, int mode, SimpleLoadListener listener);

    // recording and playback

    void getRecord(QvDevice device, boolean isCgiMode, QvSearchParam param, LoadListener<QvSearchMedia> listener);

    /**
     * Delivers the search result as a String; username, retryCount, streams and timeFormat are all
     * caller-supplied.
     */
    void getRecordSearch(QvDevice device, String username, int retryCount, String streams, String timeFormat, LoadListener<String> listener);

    /**
     * Second overload, also delivering a String: a long startTime plus int channel, startIndex and
     * endIndex.
     */
    void getRecordSearch(QvDevice device, long startTime, int channel, int startIndex, int endIndex, LoadListener<String> listener);

    /**
     * Takes a QvMediaFile from a search and delivers its URL as a String.
     */
    void getRecordFileUrl(QvDevice device, QvMediaFile file, LoadListener<String> listener);

    void getDeviceRecordConfigInfo(QvDevice device, int channel, LoadListener<QvDeviceRecordConfigInfo> listener);

    /**
     * Same parameters and result type as getDeviceRecordConfigInfo.
     */
    void getDeviceRecordConfigInfoEx(QvDevice device, int channel, LoadListener<QvDeviceRecordConfigInfo> listener);

    void setDeviceRecordConfigInfo(QvDevice device, QvDeviceRecordConfigInfo info, SimpleLoadListener listener);

    /**
     * Writes a whole list of QvDeviceRecordConfigInfo.
     */
    void setDeviceVsuRecordConfigInfo(QvDevice device, List<QvDeviceRecordConfigInfo> list, SimpleLoadListener listener);

    /**
     * Same as above with an int channel before the list.
     */
    void setDeviceVsuRecordConfigInfo(QvDevice device, int channel, List<QvDeviceRecordConfigInfo> list, SimpleLoadListener listener);

    /**
     * channel is an int and the schedule a List of QvDeviceVideoProgramInfo.
     */
    void setVideoProgram(QvDevice device, int channel, List<QvDeviceVideoProgramInfo> list, SimpleLoadListener listener);

    /**
     * The Iot form takes a single VideoProgramContent instead of a channel and a list.
     */
    void setVideoProgramIot(QvDevice device, VideoProgramContent content, SimpleLoadListener listener);

    // lights, rooms, smart switches

    void getDeviceLightInfo(QvDevice device, LoadListener<QvDeviceLightInfo> listener);

    /**
     * Renames through a list of QvDeviceModifyRoomLightName entries.
     */
    void modifyDeviceRoomLightName(QvDevice device, List<QvDeviceModifyRoomLightName> list, SimpleLoadListener listener);

    /**
     * isAdd picks between adding and deleting, with the same name and number arguments for both.
     */
    void addOrDeleteRoom(QvDevice device, boolean isAdd, String name, int number, SimpleLoadListener listener);

    /**
     * Renames rooms through a list of QvDeviceModifyRoomName entries.
     */
    void modifyDeviceRoomName(QvDevice device, List<QvDeviceModifyRoomName> list, SimpleLoadListener listener);

    void getDeviceSmartSwitchInfo(QvDevice device, LoadListener<QvDeviceSmartSwitchInfo> listener);

    /**
     * The whole command travels in one QvDeviceSmartSwitchControl.
     */
    void smartSwitchControl(QvDevice device, QvDeviceSmartSwitchControl control, SimpleLoadListener listener);

    /**
     * number is an int; a result code comes back.
     */
    void addSmartSwitch(QvDevice device, int number, SimpleLoadListener listener);

    /**
     * Takes an int channel besides number, unlike addSmartSwitch.
     */
    void deleteSmartSwitch(QvDevice device, int number, int channel, SimpleLoadListener listener);

    /**
     * The new name travels in a QvDeviceModifySmartSwitchName object.
     */
    void modifySmartSwitchName(QvDevice device, QvDeviceModifySmartSwitchName name, SimpleLoadListener listener);

    /**
     * Delivers a list of QvSmartLightInfo.
     */
    void getSmartLightInfo(QvDevice device, LoadListener<List<QvSmartLightInfo>> listener);

    /**
     * The channel overload delivers a QvDeviceSmartLightInfo, a different type from the list form
     * above.
     */
    void getSmartLightInfo(QvDevice device, int channel, LoadListener<QvDeviceSmartLightInfo> listener);

    /**
     * Writes a whole list of QvSmartLightInfo.
     */
    void setSmartLightInfo(QvDevice device, List<QvSmartLightInfo> list, SimpleLoadListener listener);

    /**
     * always is a String, enable and intensity are ints, and time is a long.
     */
    void setSmartLightInfo(QvDevice device, String always, int enable, int intensity, long time, SimpleLoadListener listener);

    /**
     * mode, time and brightness are all ints, so their order matters.
     */
    void setSmartLightMode(QvDevice device, int mode, int time, int brightness, SimpleLoadListener listener);

    /**
     * Delivers the full GetIsSupportSmartLightResp.
     */
    void getIsSupportSmartLight(QvDevice device, int channel, LoadListener<GetIsSupportSmartLightResp> listener);

    /**
     * code and name are both Strings.
     */
    void setSubDeviceName(QvDevice device, String code, String name, SimpleLoadListener listener);

    // PTZ

    void addPTZPreset(QvDevice device, String name, LoadListener<String> listener);

    /**
     * Delivers presets as a list of QvPTZPresetInfo.
     */
    void getPTZPreset(QvDevice device, LoadListener<List<QvPTZPresetInfo>> listener);

    /**
     * Selects a preset by its String id.
     */
    void setPTZPreset(QvDevice device, String presetId, SimpleLoadListener listener);

    /**
     * Deletes several presets at once by String id.
     */
    void deletePTZPreset(QvDevice device, List<String> presetList, SimpleLoadListener listener);

    /**
     * Index-based preset call with int channel and presetIndex, separate from the String-id
     * methods above.
     */
    void addPreset(QvDevice device, int channel, int presetIndex, SimpleLoadListener listener);

    /**
     * Mirrors addPreset: int channel, then int presetIndex.
     */
    void deletePreset(QvDevice device, int channel, int presetIndex, SimpleLoadListener listener);

    /**
     * channel and tour are ints.
     */
    void setPtzTourStart(QvDevice device, int channel, int tour, SimpleLoadListener listener);

    /**
     * Same arguments as setPtzTourStart.
     */
    void setPtzTourStop(QvDevice device, int channel, int tour, SimpleLoadListener listener);

    void getEnhancePtzRangeState(QvDevice device, LoadListener<QvEnhancePtzRangeState> listener);

    /**
     * Takes the same QvEnhancePtzRangeState the getter delivers.
     */
    void setEnhancePtzRangeState(QvDevice device, QvEnhancePtzRangeState state, SimpleLoadListener listener);

    void getBabysitterState(QvDevice device, LoadListener<QvBabysitterState> listener);

    /**
     * Takes the same QvBabysitterState the getter delivers.
     */
    void setBabysitterState(QvDevice device, QvBabysitterState state, SimpleLoadListener listener);

    // door station and access control

    void deviceUnlock(QvDevice device, int index, int delay, String channelId, SimpleLoadListener listener);

    /**
     * Takes the password already encoded by the caller; this method does no encoding.
     */
    void checkUnlockPassword(QvDevice device, String encodedPassword, SimpleLoadListener listener);

    /**
     * Both passwords are plain Strings.
     */
    void modifyUnlockPassword(QvDevice device, String oldPassword, String newPassword, SimpleLoadListener listener);

    void getLockConfigInfo(QvDevice device, LoadListener<List<QvDeviceLockInfo>> listener);

    /**
     * Writes a whole list of QvDeviceLockInfo.
     */
    void setLockConfigInfo(QvDevice device, List<QvDeviceLockInfo> list, SimpleLoadListener listener);

    /**
     * building and apartment are Strings that scope the query.
     */
    void getUnlockQrCodeInfo(QvDevice device, String building, String apartment, LoadListener<QvDeviceUnlockQrCodeInfo> listener);

    /**
     * Delivers a QvDeviceCreateUnlockQrCodeInfoResp instead of a bare code.
     */
    void createUnlockQrCodeInfo(QvDevice device, String building, String apartment, QvDeviceCreateUnlockQrCodeInfo info, LoadListener<QvDeviceCreateUnlockQrCodeInfoResp> listener);

    /**
     * Deletes several QR codes at once by String name.
     */
    void deleteUnlockQrCodes(QvDevice device, List<String> names, SimpleLoadListener listener);

    /**
     * The rename travels in a QvDeviceModifyUnlockQrCodeName object.
     */
    void modifyUnlockQrCodeName(QvDevice device, QvDeviceModifyUnlockQrCodeName name, SimpleLoadListener listener);

    /**
     * Same building/apartment scoping as the QR code query.
     */
    void getFaceUnlockInfo(QvDevice device, String building, String apartment, LoadListener<QvDeviceFaceUnlockListInfo> listener);

    /**
     * The upload takes a java.io.File with fileName and a QvDeviceCreateUnlockFaceInfo, and
     * delivers a String.
     */
    void uploadFaceUnlockFile(QvDevice device, String building, String apartment, QvDeviceCreateUnlockFaceInfo info, String fileName, File file, LoadListener<String> listener);

    /**
     * Takes one Facepics entry from the list getFaceUnlockInfo delivers.
     */
    void modifyFaceUnlockInfo(QvDevice device, QvDeviceFaceUnlockListInfo.Facepics facepic, SimpleLoadListener listener);

    /**
     * Deletes several pictures at once by String id.
     */
    void deleteFaceUnlockInfo(QvDevice device, List<String> picIds, SimpleLoadListener listener);

    /**
     * Delivers the URL as a String for the given fileName.
     */
    void getFaceFileUrl(QvDevice device, String fileName, LoadListener<String> listener);

    void getTempPwdUnlockInfo(QvDevice device, LoadListener<QvDeviceTempPwdUnlockInfo> listener);

    /**
     * Delivers a String rather than a bare code.
     */
    void createTempPwdUnlockInfo(QvDevice device, QvDeviceCreateTempPwdUnlockInfo info, LoadListener<String> listener);

    /**
     * Deletes several temporary passwords at once by String id.
     */
    void deleteTempPwdUnlockInfo(QvDevice device, List<String> pwdIds, SimpleLoadListener listener);

    /**
     * mobile and mail are both Strings.
     */
    void getPrivatePassword(QvDevice device, String mobile, String mail, LoadListener<QvPrivatePasswordInfo> listener);

    /**
     * Takes the confirmation as a separate argument.
     */
    void setPrivatePassword(QvDevice device, String oldPassword, String newPassword, String confirmPassword, SimpleLoadListener listener);

    /**
     * floor is an int.
     */
    void callElevator(QvDevice device, int floor, SimpleLoadListener listener);

    /**
     * channelUmid and channelDeviceId are both Strings.
     */
    void bindChannelDevice(QvDevice device, String channelUmid, String channelDeviceId, SimpleLoadListener listener);

    void getAutoRebootConfig(QvDevice device, LoadListener<QvDeviceAutoRebootInfo> listener);

    /**
     * Takes the same QvDeviceAutoRebootInfo the getter delivers.
     */
    void setAutoRebootConfig(QvDevice device, QvDeviceAutoRebootInfo info, SimpleLoadListener listener);

    /**
     * Takes an int channel and delivers the whole DeviceAudioCodecInfoResp.
     */
    void getAudioCodecInfo(QvDevice device, int channel, LoadListener<DeviceAudioCodecInfoResp> listener);

    /**
     * The setter takes a SetAudioCodecInfoContent, not the response type the getter delivers.
     */
    void setAudioCodecInfo(QvDevice device, SetAudioCodecInfoContent content, SimpleLoadListener listener);
}
