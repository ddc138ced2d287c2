/*
 * Exposes device configuration and control operations as calls keyed by a device ID string, with
 * outcomes reported through listener callbacks instead of return values. Nearly every public
 * method hands checkDevice the ID, the caller's listener and a three-argument handler. That
 * handler receives qdi, the device and a retry callback, and forwards them with the method's
 * captured arguments to a per-operation helper. The lambdas capture references to object and list
 * arguments, not copies. The private checkRet and checkCgiRet build wrapping listeners that route
 * each result through a helper, and startUpgrade returns an observable that its listener and
 * handler share.
 */
package com.taltalia.openapi;
import com.taltalia.openapi.base.CheckCallBack;
import com.taltalia.openapi.base.QvBaseSDK;
import com.taltalia.publico.common.LoadListener;
import com.taltalia.publico.common.QvProgressCallBack;
import com.taltalia.publico.common.SimpleLoadListener;
import com.taltalia.publico.entity.QvAlarmConfig;
import com.taltalia.publico.entity.QvDevice;
import com.taltalia.publico.entity.QvNetworkConfigInfo;
import com.taltalia.publico.entity.QvObservable;
import com.taltalia.qvnet.device.entity.QvAlarmOut;
import com.taltalia.qvweb.device.bean.requset.DeviceFillLightModeRequest;
import com.taltalia.qvweb.device.bean.requset.DeviceUnBindRequest;
import com.taltalia.qvweb.device.bean.requset.VideoProgramContent;
import com.taltalia.qvweb.device.entity.QvAlarmInputInfo;
import com.taltalia.qvweb.device.entity.QvAlarmMotionDetectionVInfo;
import com.taltalia.qvweb.device.entity.QvAlarmQueryThirdPushInfo;
import com.taltalia.qvweb.device.entity.QvAlarmVideoLostInfo;
import com.taltalia.qvweb.device.entity.QvAlarmVideoLostVInfo;
import com.taltalia.qvweb.device.entity.QvAlarmVoiceInfo;
import com.taltalia.qvweb.device.entity.QvBabysitterState;
import com.taltalia.qvweb.device.entity.QvDeviceAlarmProgramInfo;
import com.taltalia.qvweb.device.entity.QvDeviceCreateUnlockFaceInfo;
import com.taltalia.qvweb.device.entity.QvDeviceFpsInfo;
import com.taltalia.qvweb.device.entity.QvDeviceGeneralSettingInfo;
import com.taltalia.qvweb.device.entity.QvDeviceLockInfo;
import com.taltalia.qvweb.device.entity.QvDevicePIRConfigInfo;
import com.taltalia.qvweb.device.entity.QvDeviceRecordConfigInfo;
import com.taltalia.qvweb.device.entity.QvDeviceSmartSwitchControl;
import com.taltalia.qvweb.device.entity.QvDeviceSoundLightControlInfo;
import com.taltalia.qvweb.device.entity.QvDeviceVSUAlarmProgramInfo;
import com.taltalia.qvweb.device.entity.QvDeviceVideoProgramInfo;
import com.taltalia.qvweb.device.entity.QvDeviceVolumeInfo;
import com.taltalia.qvweb.device.entity.QvEnhancePtzRangeState;
import com.taltalia.qvweb.device.entity.QvVideoConfigInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Relies on the inherited checkDevice and getDeviceApi calls for every operation below and
 * declares no fields of its own, so each method works only with its arguments and what those calls
 * supply.
 */
public class QvDeviceSDK extends QvBaseSDK {

    /**
     * Private, so no other class can construct an instance with new.
     */
    private QvDeviceSDK() {}

    /**
     * Wraps loadListener in a new LoadListener of the same type. Every result given to the wrapper
     * is passed to a helper together with onRetryCallBack, the device and the original listener,
     * so the original listener is reached only through that helper.
     */
    private <T> LoadListener<T> checkCgiRet(QvDevice device, LoadListener<T> loadListener, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        return result -> _lambda$checkCgiRet$237(onRetryCallBack, device, loadListener, result);
    }

    /**
     * Does the same wrapping as checkCgiRet but without a device, for results that need only the
     * retry callback and the original listener. Keeping T lets the wrapper stand in wherever a
     * LoadListener<T> is expected.
     */
    private <T> LoadListener<T> checkRet(LoadListener<T> loadListener, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        return result -> _lambda$checkRet$235(onRetryCallBack, loadListener, result);
    }

    /**
     * Adapts a SimpleLoadListener to the LoadListener<Object> form. Each result goes, with the
     * simple listener, to a helper. The cast gives the lambda its target type and selects the
     * overload that takes a LoadListener rather than calling this method again. The check flag and
     * callBack pass through unchanged.
     */
    public void checkDevice(String deviceId, Boolean check, SimpleLoadListener loadListener, CheckCallBack callBack) {
        checkDevice(deviceId, check, (LoadListener<Object>) result -> _lambda$checkDevice$227(loadListener, result), callBack);
    }

    /**
     * Unlike the setters, this reports a String result through LoadListener<String>. The
     * credentials, info, file name and File are forwarded untouched, so nothing here checks that
     * uploadFile exists.
     */
    public void uploadFaceUnlockFile(String deviceId, String userName, String userPassword, QvDeviceCreateUnlockFaceInfo info, String fileName, File uploadFile, LoadListener<String> loadListener) {
        checkDevice(deviceId, loadListener, (qdi, device, onRetryCallBack) ->
                _lambda$uploadFaceUnlockFile$155(userName, userPassword, info, fileName, uploadFile, loadListener, qdi, device, onRetryCallBack));
    }

    /**
     * Both levels are forwarded as given and no range is enforced in this method, so out-of-range
     * values are not rejected here.
     */
    public void setVoiceInfo(String deviceId, int volume, int micVolume, SimpleLoadListener loadListener) {
        checkDevice(deviceId, loadListener, (qdi, device, onRetryCallBack) ->
                _lambda$setVoiceInfo$147(volume, micVolume, loadListener, qdi, device, onRetryCallBack));
    }

    /**
     * The whole QvDeviceVolumeInfo object is captured by reference. Changing it after the call but
     * before the handler runs changes what the helper receives.
     */
    public void setVolumeInfo(String deviceId, QvDeviceVolumeInfo info, SimpleLoadListener loadListener) {
        checkDevice(deviceId, loadListener, (qdi, device, onRetryCallBack) ->
                _lambda$setVolumeInfo$143(info, loadListener, qdi, device, onRetryCallBack));
    }

    /**
     * Names a sub-device by subDeviceId under the parent deviceId. Only the parent ID goes to
     * checkDevice.
     */
    public void setSubDeviceName(String deviceId, String subDeviceId, String subDeviceName, SimpleLoadListener loadListener) {
        checkDevice(deviceId, loadListener, (qdi, device, onRetryCallBack) ->
                _lambda$setSubDeviceName$137(subDeviceId, subDeviceName, loadListener, qdi, device, onRetryCallBack));
    }

    /**
     * value is a raw string forwarded as is. This method neither parses nor validates it.
     */
    public void setF1State(String deviceId, String value, SimpleLoadListener loadListener) {
        checkDevice(deviceId, loadListener, (qdi, device, onRetryCallBack) ->
                _lambda$setF1State$120(value, loadListener, qdi, device, onRetryCallBack));
    }

    /**
     * alarmChn and type travel to the helper together. The method itself returns nothing; the
     * outcome arrives only through loadListener.
     */
    public void setAlarmStatus(String deviceId, int alarmChn, String type, SimpleLoadListener loadListener) {
        checkDevice(deviceId, loadListener, (qdi, device, onRetryCallBack) ->
                _lambda$setAlarmStatus$118(alarmChn, type, loadListener, qdi, device, onRetryCallBack));
    }

    public void setLightStatus(String deviceId, int alarmStatusChn, SimpleLoadListener loadListener) {
        checkDevice(deviceId, loadListener, (qdi, device, onRetryCallBack) ->
                _lambda$setLightStatus$117(alarmStatusChn, loadListener, qdi, device, onRetryCallBack));
    }

    /**
     * status is an int forwarded unchanged. No mapping is applied here, unlike the code-to-rate
     * translation in setFps.
     */
    public void setVideoSwitchState(String deviceId, int status, SimpleLoadListener loadListener) {
        checkDevice(deviceId, loadListener, (qdi, device, onRetryCallBack) ->
                _lambda$setVideoSwitchState$2(status, loadListener, qdi, device, onRetryCallBack));
    }

    /**
     * Carries both the flip status and the video channel, so a multi-channel device can be
     * targeted one channel at a time.
     */
    public void setScreenFlipState(String deviceId, int status, int videoChn, SimpleLoadListener loadListener) {
        checkDevice(deviceId, loadListener, (qdi, device, onRetryCallBack) ->
                _lambda$setScreenFlipState$3(status, videoChn, loadListener, qdi, device, onRetryCallBack));
    }

    public void timeSync(String deviceId, boolean isDeviceAuto, SimpleLoadListener loadListener) {
        checkDevice(deviceId, loadListener, (qdi, device, onRetryCallBack) ->
                _lambda$timeSync$7(loadListener, qdi, device, onRetryCallBack));
    }

    /**
     * The boolean is forwarded as is. The helper decides how it is encoded for the device.
     */
    public void setSummerTime(String deviceId, boolean isEnabled, SimpleLoadListener loadListener) {
        checkDevice(deviceId, loadListener, (qdi, device, onRetryCallBack) ->
                _lambda$setSummerTime$9(isEnabled, loadListener, qdi, device, onRetryCallBack));
    }

    /**
     * time is passed as a string with no format check in this method.
     */
    public void setTimeZone(String deviceId, String time, SimpleLoadListener loadListener) {
        checkDevice(deviceId, loadListener, (qdi, device, onRetryCallBack) ->
                _lambda$setTimeZone$5(time, loadListener, qdi, device, onRetryCallBack));
    }

    /**
     * mode, time and brightness are forwarded as three separate ints, with no range or combination
     * checks here.
     */
    public void setSmartLightMode(String deviceId, int mode, int time, int brightness, SimpleLoadListener loadListener) {
        checkDevice(deviceId, loadListener, (qdi, device, onRetryCallBack) ->
                _lambda$setSmartLightMode$57(mode, time, brightness, loadListener, qdi, device, onRetryCallBack));
    }

    /**
     * Mixes a string, two ints and a long. Each is forwarded unchanged in the order the helper
     * expects.
     */
    public void setSmartLightInfo(String deviceId, String always, int smartLightEnable, int intensity, long smartLightTime, SimpleLoadListener loadListener) {
        checkDevice(deviceId, loadListener, (qdi, device, onRetryCallBack) ->
                _lambda$setSmartLightInfo$58(always, smartLightEnable, intensity, smartLightTime, loadListener, qdi, device, onRetryCallBack));
    }

    public void setFps(String deviceId, int fps, SimpleLoadListener loadListener) {
        // Maps the caller's fps code to a frame rate: code 2 gives 1, code 1 gives 10, and every
        // other value, including 0 and negatives, gives 20. For example, fps = 1 yields frameRate
        // 10.
        int frameRate;
        switch (fps) {
            case 2:
                frameRate = 1;
                break;
            case 1:
                frameRate = 10;
                break;
            default:
                frameRate = 20;
                break;
        }
        // The request is built before checkDevice is called, so it is created on every call
        // whatever the device check later does.
        QvDeviceFpsInfo qvDeviceFpsInfo = new QvDeviceFpsInfo();
        // The channel is built with -1 and 1 as its first two arguments and the mapped rate as the
        // third. Only the rate depends on the input.
        QvDeviceFpsInfo.Channel channel = new QvDeviceFpsInfo.Channel(-1, 1, frameRate);
        // A capacity of 1 matches the single channel entry the request carries.
        ArrayList<QvDeviceFpsInfo.Channel> channelList = new ArrayList<>(1);
        channelList.add(channel);
        qvDeviceFpsInfo.setChannelList(channelList);

        // Both the prepared info and the original fps code are forwarded. The helper therefore
        // sees the mapped rate inside the info and the unmapped code beside it.
        checkDevice(deviceId, loadListener, (qdi, device, onRetryCallBack) ->
                _lambda$setFps$48(qvDeviceFpsInfo, fps, loadListener, qdi, device, onRetryCallBack));
    }

    /**
     * Forwards fps with no request object built here, so the code-to-rate mapping in setFps is not
     * applied.
     */
    public void setFpsEx(String deviceId, int fps, SimpleLoadListener loadListener) {
        checkDevice(deviceId, loadListener, (qdi, device, onRetryCallBack) ->
                _lambda$setFpsEx$49(fps, loadListener, qdi, device, onRetryCallBack));
    }

    /**
     * soft is forwarded as a string unchanged. This method asks for no confirmation before the
     * call.
     */
    public void setCardFormat(String deviceId, String soft, SimpleLoadListener loadListener) {
        checkDevice(deviceId, loadListener, (qdi, device, onRetryCallBack) ->
                _lambda$setCardFormat$29(soft, loadListener, qdi, device, onRetryCallBack));
    }

    /**
     * The list reference is captured, not copied. An empty list is passed along as is, with no
     * check here.
     */
    public void setVideoProgram(String deviceId, int videoChn, List<QvDeviceVideoProgramInfo> eventLocalRecordInfoList, SimpleLoadListener loadListener) {
        checkDevice(deviceId, loadListener, (qdi, device, onRetryCallBack) ->
                _lambda$setVideoProgram$27(videoChn, eventLocalRecordInfoList, loadListener, qdi, device, onRetryCallBack));
    }

    /**
     * Takes a single VideoProgramContent instead of the per-channel list that setVideoProgram
     * uses, and goes to its own helper.
     */
    public void setVideoProgramIot(String deviceId, VideoProgramContent videoProgramContent, SimpleLoadListener loadListener) {
        checkDevice(deviceId, loadListener, (qdi, device, onRetryCallBack) ->
                _lambda$setVideoProgramIot$28(videoProgramContent, loadListener, qdi, device, onRetryCallBack));
    }

    public void setAlarmProgram(String deviceId, List<QvDeviceAlarmProgramInfo> qvDeviceAlarmProgramListInfo, SimpleLoadListener loadListener) {
        checkDevice(deviceId, loadListener, (qdi, device, onRetryCallBack) ->
                _lambda$setAlarmProgram$19(qvDeviceAlarmProgramListInfo, loadListener, qdi, device, onRetryCallBack));
    }

    /**
     * Adds alarmChn to the list, so the same schedule list can be applied to a chosen alarm
     * channel.
     */
    public void setVSUAlarmProgram(String deviceId, List<QvDeviceVSUAlarmProgramInfo> qvDeviceVSUAlarmProgramListInfo, int alarmChn, SimpleLoadListener loadListener) {
        checkDevice(deviceId, loadListener, (qdi, device, onRetryCallBack) ->
                _lambda$setVSUAlarmProgram$20(qvDeviceVSUAlarmProgramListInfo, alarmChn, loadListener, qdi, device, onRetryCallBack));
    }

    /**
     * Takes a whole QvAlarmConfig, the same type that setHumanDetection and setMotionDetection
     * assemble from plain arguments.
     */
    public void setAlarmProgramEx(String deviceId, QvAlarmConfig qvAlarmConfig, SimpleLoadListener loadListener) {
        checkDevice(deviceId, loadListener, (qdi, device, onRetryCallBack) ->
                _lambda$setAlarmProgramEx$22(qvAlarmConfig, loadListener, qdi, device, onRetryCallBack));
    }

    public void setAlarmInputInfo(String deviceId, QvAlarmInputInfo qvAlarmInputInfo, SimpleLoadListener loadListener) {
        checkDevice(deviceId, loadListener, (qdi, device, onRetryCallBack) ->
                _lambda$setAlarmInputInfo$206(qvAlarmInputInfo, loadListener, qdi, device, onRetryCallBack));
    }

    public void setAlarmVoiceConfig(String deviceId, QvAlarmVoiceInfo qvAlarmVoiceInfo, SimpleLoadListener loadListener) {
        checkDevice(deviceId, loadListener, (qdi, device, onRetryCallBack) ->
                _lambda$setAlarmVoiceConfig$215(qvAlarmVoiceInfo, loadListener, qdi, device, onRetryCallBack));
    }

    public void setAlarmVideoLostV(String deviceId, QvAlarmVideoLostVInfo qvAlarmVideoLostVInfo, SimpleLoadListener loadListener) {
        checkDevice(deviceId, loadListener, (qdi, device, onRetryCallBack) ->
                _lambda$setAlarmVideoLostV$182(qvAlarmVideoLostVInfo, loadListener, qdi, device, onRetryCallBack));
    }

    public void setAlarmMotionDetectionV(String deviceId, QvAlarmMotionDetectionVInfo qvAlarmMotionDetectionVInfo, SimpleLoadListener loadListener) {
        checkDevice(deviceId, loadListener, (qdi, device, onRetryCallBack) ->
                _lambda$setAlarmMotionDetectionV$178(qvAlarmMotionDetectionVInfo, loadListener, qdi, device, onRetryCallBack));
    }

    /**
     * Uses the same info type as setAlarmMotionDetectionV but a separate helper, so the two calls
     * can send the data differently.
     */
    public void setAlarmMotionDetectionContentSupportMutex(String deviceId, QvAlarmMotionDetectionVInfo qvAlarmMotionDetectionVInfo, SimpleLoadListener loadListener) {
        checkDevice(deviceId, loadListener, (qdi, device, onRetryCallBack) ->
                _lambda$setAlarmMotionDetectionContentSupportMutex$180(qvAlarmMotionDetectionVInfo, loadListener, qdi, device, onRetryCallBack));
    }

    /**
     * Sends one record configuration. setDeviceVsuRecordConfigInfo below takes a list of the same
     * type.
     */
    public void setDeviceRecordConfigInfo(String deviceId, QvDeviceRecordConfigInfo recordConfigInfo, SimpleLoadListener loadListener) {
        checkDevice(deviceId, loadListener, (qdi, device, onRetryCallBack) ->
                _lambda$setDeviceRecordConfigInfo$185(recordConfigInfo, loadListener, qdi, device, onRetryCallBack));
    }

    /**
     * The list is forwarded by reference, with no check here on its size or on null entries.
     */
    public void setDeviceVsuRecordConfigInfo(String deviceId, List<QvDeviceRecordConfigInfo> recordConfigInfo, SimpleLoadListener loadListener) {
        checkDevice(deviceId, loadListener, (qdi, device, onRetryCallBack) ->
                _lambda$setDeviceVsuRecordConfigInfo$186(recordConfigInfo, loadListener, qdi, device, onRetryCallBack));
    }

    /**
     * Accepts one QvVideoConfigInfo.Channel, so each call configures a single channel.
     */
    public void setVideoConfigurationInfo(String deviceId, QvVideoConfigInfo.Channel channel, SimpleLoadListener loadListener) {
        checkDevice(deviceId, loadListener, (qdi, device, onRetryCallBack) ->
                _lambda$setVideoConfigurationInfo$191(channel, loadListener, qdi, device, onRetryCallBack));
    }

    /**
     * alarmChn and the info object are forwarded together, so the channel is not read from the
     * info here.
     */
    public void setVideoLostOrVideoShelterInfo(String deviceId, int alarmChn, QvAlarmVideoLostInfo qvAlarmVideoLostInfo, SimpleLoadListener loadListener) {
        checkDevice(deviceId, loadListener, (qdi, device, onRetryCallBack) ->
                _lambda$setVideoLostOrVideoShelterInfo$202(alarmChn, qvAlarmVideoLostInfo, loadListener, qdi, device, onRetryCallBack));
    }

    /**
     * A single boolean flag. No sensitivity is sent, unlike setCryDetection and
     * setMotionDetection.
     */
    public void setMoveDetectionInfo(String deviceId, boolean enabled, SimpleLoadListener loadListener) {
        checkDevice(deviceId, loadListener, (qdi, device, onRetryCallBack) ->
                _lambda$setMoveDetectionInfo$94(enabled, loadListener, qdi, device, onRetryCallBack));
    }

    /**
     * Has the same shape as setCryingDetection below but a different helper. The two are not
     * interchangeable here.
     */
    public void setCryDetection(String deviceId, boolean enabled, int sensitivity, SimpleLoadListener loadListener) {
        checkDevice(deviceId, loadListener, (qdi, device, onRetryCallBack) ->
                _lambda$setCryDetection$95(enabled, sensitivity, loadListener, qdi, device, onRetryCallBack));
    }

    public void setHumanTrace(String deviceId, boolean enabled, SimpleLoadListener loadListener) {
        checkDevice(deviceId, loadListener, (qdi, device, onRetryCallBack) ->
                _lambda$setHumanTrace$96(enabled, loadListener, qdi, device, onRetryCallBack));
    }

    public void setHumanDetection(String deviceId, boolean enabled, SimpleLoadListener loadListener) {
        // Wraps the flag in a QvAlarmConfig whose other three fields are null and delegates to the
        // QvAlarmConfig overload. For example, enabled = true becomes QvAlarmConfig(true, null,
        // null, null).
        setHumanDetection(deviceId, new QvAlarmConfig(Boolean.valueOf(enabled), null, null, null), loadListener);
    }

    public void setMotionDetection(String deviceId, boolean enabled, int sensitivity, SimpleLoadListener loadListener) {
        // Fills the first two fields of the config and leaves the rest null. For example, enabled
        // = false with sensitivity = 5 becomes QvAlarmConfig(false, 5, null, null).
        setMotionDetection(deviceId, new QvAlarmConfig(Boolean.valueOf(enabled), Integer.valueOf(sensitivity), null, null), loadListener);
    }

    @Deprecated
    public void setAlarmOutConfig(String deviceId, QvAlarmOut qvAlarmOut, SimpleLoadListener loadListener) {
        // Delegates with -1 in the second position. The four-argument overload lets a caller
        // choose that value.
        setAlarmOutConfig(deviceId, -1, qvAlarmOut, loadListener);
    }

    /**
     * The preset ID is a String here, whereas the tour methods below take an int presetPointID.
     */
    public void setPTZPreset(String deviceId, String presetPointID, SimpleLoadListener loadListener) {
        checkDevice(deviceId, loadListener, (qdi, device, onRetryCallBack) ->
                _lambda$setPTZPreset$64(presetPointID, loadListener, qdi, device, onRetryCallBack));
    }

    /**
     * Sends the whole lock list in one call. The list is captured by reference.
     */
    public void setLockConfigInfo(String deviceId, List<QvDeviceLockInfo> qvDeviceLockInfoList, SimpleLoadListener loadListener) {
        checkDevice(deviceId, loadListener, (qdi, device, onRetryCallBack) ->
                _lambda$setLockConfigInfo$154(qvDeviceLockInfoList, loadListener, qdi, device, onRetryCallBack));
    }

    public void setDeviceGeneralSettingInfo(String deviceId, QvDeviceGeneralSettingInfo instance, SimpleLoadListener loadListener) {
        checkDevice(deviceId, loadListener, (qdi, device, onRetryCallBack) ->
                _lambda$setDeviceGeneralSettingInfo$166(instance, loadListener, qdi, device, onRetryCallBack));
    }

    /**
     * The old password, new password and hint are forwarded as plain strings. This method does not
     * compare old with new.
     */
    public void setPrivatePassword(String deviceId, String oldPassword, String newPassword, String passwordHint, SimpleLoadListener loadListener) {
        checkDevice(deviceId, loadListener, (qdi, device, onRetryCallBack) ->
                _lambda$setPrivatePassword$175(oldPassword, newPassword, passwordHint, loadListener, qdi, device, onRetryCallBack));
    }

    /**
     * The QvBabysitterState object is forwarded as the caller built it.
     */
    public void setBabysitterState(String deviceId, QvBabysitterState qvBabysitterState, SimpleLoadListener loadListener) {
        checkDevice(deviceId, loadListener, (qdi, device, onRetryCallBack) ->
                _lambda$setBabysitterState$171(qvBabysitterState, loadListener, qdi, device, onRetryCallBack));
    }

    public void setEnhancePtzRangeState(String deviceId, QvEnhancePtzRangeState qvEnhancePtzRangeState, SimpleLoadListener loadListener) {
        checkDevice(deviceId, loadListener, (qdi, device, onRetryCallBack) ->
                _lambda$setEnhancePtzRangeState$173(qvEnhancePtzRangeState, loadListener, qdi, device, onRetryCallBack));
    }

    public void setDeviceUnbindState(QvDevice device, DeviceUnBindRequest deviceUnBindRequest, SimpleLoadListener loadListener) {
        // Unlike the setters that call checkDevice, this takes an already obtained QvDevice and
        // passes it straight to the device API with the caller's listener. No qdi or retry
        // callback is involved.
        getDeviceApi().setDeviceUnBindState(device, deviceUnBindRequest, loadListener);
    }

    public void setDeviceReboot(String deviceId, SimpleLoadListener loadListener) {
        // deviceId is forwarded to the helper as well as to checkDevice, so the helper has the ID
        // alongside the device.
        checkDevice(deviceId, loadListener, (qdi, device, onRetryCallBack) ->
                _lambda$setDeviceReboot$70(deviceId, loadListener, qdi, device, onRetryCallBack));
    }

    public void setWifiInfo(String deviceId, String ssid, String wifiPassword, SimpleLoadListener loadListener) {
        // The SSID and password go with deviceId to the helper. Both are plain strings and are not
        // validated here.
        checkDevice(deviceId, loadListener, (qdi, device, onRetryCallBack) ->
                _lambda$setWifiInfo$103(ssid, wifiPassword, deviceId, loadListener, qdi, device, onRetryCallBack));
    }

    public void setNetworkConfig(String deviceId, QvNetworkConfigInfo qvNetworkConfigInfo, SimpleLoadListener loadListener) {
        // Like setNetworkConfigEx below, this also passes deviceId to the helper, but it uses a
        // different helper for the same QvNetworkConfigInfo.
        checkDevice(deviceId, loadListener, (qdi, device, onRetryCallBack) ->
                _lambda$setNetworkConfig$87(qvNetworkConfigInfo, deviceId, loadListener, qdi, device, onRetryCallBack));
    }

    public void setNetworkConfigEx(String deviceId, QvNetworkConfigInfo qvNetworkConfigInfo, SimpleLoadListener loadListener) {
        checkDevice(deviceId, loadListener, (qdi, device, onRetryCallBack) ->
                _lambda$setNetworkConfigEx$89(qvNetworkConfigInfo, deviceId, loadListener, qdi, device, onRetryCallBack));
    }

    /**
     * Adds adapterNumber, so a device with several network adapters can be configured one adapter
     * at a time.
     */
    public void setNetworkConfiguration(String deviceId, int adapterNumber, QvNetworkConfigInfo qvNetworkConfigInfo, SimpleLoadListener loadListener) {
        checkDevice(deviceId, loadListener, (qdi, device, onRetryCallBack) ->
                _lambda$setNetworkConfiguration$91(adapterNumber, qvNetworkConfigInfo, deviceId, loadListener, qdi, device, onRetryCallBack));
    }

    public QvObservable startUpgrade(String deviceId, QvProgressCallBack progressCallback) {
        // Created before checkDevice so that the listener and the handler both capture this same
        // instance.
        QvObservable qvObservable = new QvObservable();

        // The first lambda is the result listener and the second is the device handler. Both
        // receive the observable and progressCallback, so either path can act on the object the
        // caller holds.
        checkDevice(deviceId, (LoadListener<Object>) result -> _lambda$startUpgrade$36(qvObservable, progressCallback, result),
                (qdi, device, onRetryCallBack) -> _lambda$startUpgrade$38(qvObservable, deviceId, progressCallback, qdi, device, onRetryCallBack));

        // Returned as soon as checkDevice returns. Anything the listener or handler later does
        // with it is visible through this same reference.
        return qvObservable;
    }

    /**
     * The whole PIR configuration object is forwarded by reference to its helper.
     */
    public void setPIRConfig(String deviceId, QvDevicePIRConfigInfo qvDevicePIRConfigInfo, SimpleLoadListener loadListener) {
        checkDevice(deviceId, loadListener, (qdi, device, onRetryCallBack) ->
                _lambda$setPIRConfig$108(qvDevicePIRConfigInfo, loadListener, qdi, device, onRetryCallBack));
    }

    public void setCryingDetection(String deviceId, boolean switchState, int sensitivity, SimpleLoadListener loadListener) {
        checkDevice(deviceId, loadListener, (qdi, device, onRetryCallBack) ->
                _lambda$setCryingDetection$23(switchState, sensitivity, loadListener, qdi, device, onRetryCallBack));
    }

    /**
     * Start and stop take identical arguments and differ only in which helper receives them.
     */
    public void setPtzTourStart(String deviceId, int presetPointID, int index, SimpleLoadListener loadListener) {
        checkDevice(deviceId, loadListener, (qdi, device, onRetryCallBack) ->
                _lambda$setPtzTourStart$201(presetPointID, index, loadListener, qdi, device, onRetryCallBack));
    }

    public void setPtzTourStop(String deviceId, int presetPointID, int index, SimpleLoadListener loadListener) {
        checkDevice(deviceId, loadListener, (qdi, device, onRetryCallBack) ->
                _lambda$setPtzTourStop$200(presetPointID, index, loadListener, qdi, device, onRetryCallBack));
    }

    /**
     * switchState is an int rather than a boolean and is forwarded without mapping.
     */
    public void setHdrConfig(String deviceId, int switchState, SimpleLoadListener loadListener) {
        checkDevice(deviceId, loadListener, (qdi, device, onRetryCallBack) ->
                _lambda$setHdrConfig$226(switchState, loadListener, qdi, device, onRetryCallBack));
    }

    /**
     * The fisheye state is an int, while the install method and window pattern are strings. All
     * three go unchanged to the helper.
     */
    public void setDeviceFisheyeState(String deviceId, int fisheyeState, String installMethod, String windowPattern, SimpleLoadListener loadListener) {
        checkDevice(deviceId, loadListener, (qdi, device, onRetryCallBack) ->
                _lambda$setDeviceFisheyeState$218(fisheyeState, installMethod, windowPattern, loadListener, qdi, device, onRetryCallBack));
    }

    /**
     * Sends a prebuilt DeviceFillLightModeRequest instead of separate values, so the caller
     * assembles the request.
     */
    public void setDeviceFillLightModeState(String deviceId, DeviceFillLightModeRequest deviceFillLightModeRequest, SimpleLoadListener loadListener) {
        checkDevice(deviceId, loadListener, (qdi, device, onRetryCallBack) ->
                _lambda$setDeviceFillLightModeState$220(deviceFillLightModeRequest, loadListener, qdi, device, onRetryCallBack));
    }

    public void setSoundLightConfig(String deviceId, QvDeviceSoundLightControlInfo qvDeviceSoundLightControlInfo, SimpleLoadListener loadListener) {
        checkDevice(deviceId, loadListener, (qdi, device, onRetryCallBack) ->
                _lambda$setSoundLightConfig$212(qvDeviceSoundLightControlInfo, loadListener, qdi, device, onRetryCallBack));
    }

    /**
     * Named as a control action rather than a setter, but it follows the same checkDevice and
     * helper path with a SimpleLoadListener.
     */
    public void smartSwitchControl(String deviceId, QvDeviceSmartSwitchControl qvDeviceSmartSwitchControl, SimpleLoadListener loadListener) {
        checkDevice(deviceId, loadListener, (qdi, device, onRetryCallBack) ->
                _lambda$smartSwitchControl$129(qvDeviceSmartSwitchControl, loadListener, qdi, device, onRetryCallBack));
    }

    /**
     * Forwards the QvAlarmQueryThirdPushInfo object as given, with the outcome reported only
     * through loadListener.
     */
    public void setPushMessageInfo(String deviceId, QvAlarmQueryThirdPushInfo qvAlarmQueryThirdPushInfo, SimpleLoadListener loadListener) {
        checkDevice(deviceId, loadListener, (qdi, device, onRetryCallBack) ->
                _lambda$setPushMessageInfo$209(qvAlarmQueryThirdPushInfo, loadListener, qdi, device, onRetryCallBack));
    }
}
