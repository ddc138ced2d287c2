/*
 * Sends device settings through a QvDeviceInterface and decides how each outcome reaches the
 * caller's SimpleLoadListener. Every helper takes its request values first, then the listener, the
 * interface, the target QvDevice and a CheckCallBack.OnRetryCallBack, and makes exactly one
 * interface call. Most helpers wrap the listener together with the retry callback, using checkRet
 * or checkCgiRet from QvBaseSDK; checkCgiRet also receives the device. A few static helpers pass
 * the listener on unchanged. The reboot and network-configuration helpers add their own step
 * between the device result and the listener: one resets the stored port and the others route
 * through networkConfigResult with the device id.
 */
package com.taltalia.openapi;

import com.taltalia.openapi.api.QvDeviceInterface;
import com.taltalia.openapi.base.CheckCallBack;
import com.taltalia.openapi.base.QvBaseSDK;
import com.taltalia.publico.common.SimpleLoadListener;
import com.taltalia.publico.entity.QvAlarmConfig;
import com.taltalia.publico.entity.QvDevice;
import com.taltalia.publico.entity.QvNetworkConfigInfo;
import com.taltalia.publico.utils.NetworkPortUtil;
import com.taltalia.qvnet.device.entity.QvAlarmOut;
import com.taltalia.qvweb.device.bean.json.request.SetAlarmDisarmRequest;
import com.taltalia.qvweb.device.bean.requset.DeviceFillLightModeRequest;
import com.taltalia.qvweb.device.entity.QvAlarmInputInfo;
import com.taltalia.qvweb.device.entity.QvAlarmMotionDetectionVInfo;
import com.taltalia.qvweb.device.entity.QvAlarmQueryThirdPushInfo;
import com.taltalia.qvweb.device.entity.QvAlarmVideoLostInfo;
import com.taltalia.qvweb.device.entity.QvAlarmVideoLostVInfo;
import com.taltalia.qvweb.device.entity.QvAlarmVoiceInfo;
import com.taltalia.qvweb.device.entity.QvBabysitterState;
import com.taltalia.qvweb.device.entity.QvDeviceFpsInfo;
import com.taltalia.qvweb.device.entity.QvDeviceGeneralSettingInfo;
import com.taltalia.qvweb.device.entity.QvDevicePIRConfigInfo;
import com.taltalia.qvweb.device.entity.QvDeviceRecordConfigInfo;
import com.taltalia.qvweb.device.entity.QvDeviceSoundLightControlInfo;
import com.taltalia.qvweb.device.entity.QvEnhancePtzRangeState;
import com.taltalia.qvweb.device.entity.QvVideoConfigInfo;
import java.util.List;

// Private helpers that send device requests so that their results pass through the retry and result callbacks.
public class QvDeviceSDK extends QvBaseSDK {

    /**
     * The disarm result goes straight to the caller's listener. Unlike the instance helpers, this
     * static one puts no checkRet or checkCgiRet wrapper between the interface and the listener.
     */
    private static void _lambda$setAlarmDisarm$223(SetAlarmDisarmRequest request, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setAlarmDisarm(qvDevice, request, listener);
    }

    /**
     * Sends the channel list for the given channelIndex in one call. The outcome goes through the
     * checkRet wrapper built from the listener and the retry callback.
     */
    private void _lambda$setAlarmEventList$99(int channelIndex, List channel, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setAlarmEventList(qvDevice,channelIndex,channel, checkRet(listener,onRetryCallBack));
    }

    /**
     * Applies alarm input settings without a channel index. checkCgiRet receives qvDevice as well
     * as the listener, so its result handling can depend on the target device.
     */
    private void _lambda$setAlarmInputInfo$206(QvAlarmInputInfo info, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setAlarmInputInfo(qvDevice,info, checkCgiRet(qvDevice,listener,onRetryCallBack));
    }

    /**
     * Same as the overload above, but the index argument selects which input the info applies to.
     * It comes before info, matching the interface's own order.
     */
    private void _lambda$setAlarmInputInfo$207(int index, QvAlarmInputInfo info, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setAlarmInputInfo(qvDevice,index,info, checkCgiRet(qvDevice,listener,onRetryCallBack));
    }

    /**
     * Uses the checkCgiRet wrapper, like the other motion-detection V helpers, so all of them
     * report through the same device-aware result path.
     */
    private void _lambda$setAlarmMotionDetectionContentSupportMutex$180(QvAlarmMotionDetectionVInfo info, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setAlarmMotionDetectionContentSupportMutex(qvDevice,info, checkCgiRet(qvDevice,listener,onRetryCallBack));
    }

    /**
     * The motion-detection info is sent as a whole object, with no index. The interface call sits
     * between the caller's arguments and the device-aware checkCgiRet result.
     */
    private void _lambda$setAlarmMotionDetectionV$178(QvAlarmMotionDetectionVInfo info, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setAlarmMotionDetectionV(qvDevice,info, checkCgiRet(qvDevice,listener,onRetryCallBack));
    }

    /**
     * The index overload of the call above. The index is placed before info when forwarding.
     */
    private void _lambda$setAlarmMotionDetectionV$179(int index, QvAlarmMotionDetectionVInfo info, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setAlarmMotionDetectionV(qvDevice,index,info, checkCgiRet(qvDevice,listener,onRetryCallBack));
    }

    /**
     * Sends one QvAlarmOut for the given channelIndex. The outcome uses the checkRet wrapper, not
     * the device-aware one.
     */
    private void _lambda$setAlarmOutConfig$80(int channelIndex, QvAlarmOut alarmOut, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setAlarmOutConfig(qvDevice,channelIndex,alarmOut, checkRet(listener,onRetryCallBack));
    }

    /**
     * The whole list of alarm configs goes out in one request. A failure is therefore reported
     * once, through the checkRet wrapper, rather than once per entry.
     */
    private void _lambda$setAlarmProgram$19(List alarmConfigs, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setAlarmProgram(qvDevice,alarmConfigs, checkRet(listener,onRetryCallBack));
    }

    /**
     * Takes a single QvAlarmConfig instead of the list taken by the helper above. The result path
     * is the same checkRet wrapper.
     */
    private void _lambda$setAlarmProgramEx$22(QvAlarmConfig alarmConfig, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setAlarmProgramEx(qvDevice,alarmConfig, checkRet(listener,onRetryCallBack));
    }

    /**
     * status and value are forwarded in the order given. The result comes back through checkRet.
     */
    private void _lambda$setAlarmStatus$118(int status, String value, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setAlarmStatus(qvDevice,status,value, checkRet(listener,onRetryCallBack));
    }

    /**
     * One of the helpers whose outcome runs through checkCgiRet. The wrapper is given qvDevice
     * along with the listener and the retry callback.
     */
    private void _lambda$setAlarmVideoLostV$182(QvAlarmVideoLostVInfo info, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setAlarmVideoLostV(qvDevice,info, checkCgiRet(qvDevice,listener,onRetryCallBack));
    }

    /**
     * Static helper: the voice configuration result goes to the caller's listener as given, with
     * no checkRet wrapper.
     */
    private static void _lambda$setAlarmVoiceConfig$215(QvAlarmVoiceInfo info, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setAlarmVoiceConfig(qvDevice,info, listener);
    }

    /**
     * Forwards the QvBabysitterState object as given. The outcome passes through checkRet.
     */
    private void _lambda$setBabysitterState$171(QvBabysitterState babysitterState, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setBabysitterState(qvDevice,babysitterState, checkRet(listener,onRetryCallBack));
    }

    /**
     * The String value is sent unchanged with the card format request. The result goes through the
     * checkRet wrapper.
     */
    private void _lambda$setCardFormat$29(String value, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setCardFormat(qvDevice,value, checkRet(listener,onRetryCallBack));
    }

    /**
     * Note the argument order: enable comes before index, both here and in the interface call.
     */
    private void _lambda$setCryDetection$95(boolean enable, int index, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setCryDetection(qvDevice,enable,index, checkRet(listener,onRetryCallBack));
    }

    /**
     * cryingDetection and id are forwarded in the order given. This helper and the cry detection
     * one above both report through checkRet.
     */
    private void _lambda$setCryingDetection$23(boolean cryingDetection, int id, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setCryingDetection(qvDevice,cryingDetection,id, checkRet(listener,onRetryCallBack));
    }

    /**
     * Static helper: the fill-light request object goes out unchanged, and its result reaches the
     * listener directly, with no retry wrapper.
     */
    private static void _lambda$setDeviceFillLightModeState$220(DeviceFillLightModeRequest request, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setDeviceFillLightModeState(qvDevice,request, listener);
    }

    /**
     * Forwards index, airOpAction and time in their original order. The listener receives the
     * outcome directly.
     */
    private static void _lambda$setDeviceFisheyeState$218(int index, String airOpAction, String time, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setDeviceFisheyeState(qvDevice,index,airOpAction,time,listener);
    }

    /**
     * General settings without an index. The outcome uses checkCgiRet, which takes the target
     * device as well as the listener.
     */
    private void _lambda$setDeviceGeneralSettingInfo$166(QvDeviceGeneralSettingInfo info, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setDeviceGeneralSettingInfo(qvDevice,info, checkCgiRet(qvDevice,listener,onRetryCallBack));
    }

    /**
     * Index overload of the general settings call above. Both overloads share the checkCgiRet
     * result path.
     */
    private void _lambda$setDeviceGeneralSettingInfo$167(int index, QvDeviceGeneralSettingInfo info, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setDeviceGeneralSettingInfo(qvDevice,index,info, checkCgiRet(qvDevice,listener,onRetryCallBack));
    }

    // Resets the cached port of the device before passing on the reboot result.
    private static void _lambda$setDeviceReboot$69(String deviceId, SimpleLoadListener listener, int code) {
        // The port is reset before onResult, so any request the listener starts in response
        // already sees the reset port.
        NetworkPortUtil.resetPort(deviceId);
        // The code is forwarded unchanged, so the caller sees the same value the wrapped listener
        // received.
        listener.onResult(code);
    }

    /**
     * The listener handed to checkRet is a new one that captures deviceId and the caller's
     * listener. The port reset therefore runs only when a result code is delivered to it, and it
     * uses the id passed in here.
     */
    private void _lambda$setDeviceReboot$70(String deviceId, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.deviceReboot(qvDevice, checkRet((SimpleLoadListener) code -> _lambda$setDeviceReboot$69(deviceId, listener, code),onRetryCallBack));
    }

    /**
     * Sends the whole record configuration in one request. The result goes through checkCgiRet.
     */
    private void _lambda$setDeviceRecordConfigInfo$185(QvDeviceRecordConfigInfo configInfo, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setDeviceRecordConfigInfo(qvDevice,configInfo, checkCgiRet(qvDevice,listener,onRetryCallBack));
    }

    /**
     * Sends the channel list without a channel index. Compare the overload below, which adds one.
     */
    private void _lambda$setDeviceVsuRecordConfigInfo$186(List channel, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setDeviceVsuRecordConfigInfo(qvDevice,channel, checkCgiRet(qvDevice,listener,onRetryCallBack));
    }

    /**
     * The channelIndex overload. The index goes before the list, and the result goes through the
     * same checkCgiRet wrapper.
     */
    private void _lambda$setDeviceVsuRecordConfigInfo$187(int channelIndex, List channel, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setDeviceVsuRecordConfigInfo(qvDevice,channelIndex,channel, checkCgiRet(qvDevice,listener,onRetryCallBack));
    }

    /**
     * Forwards the QvEnhancePtzRangeState object. The outcome reaches the caller through checkRet.
     */
    private void _lambda$setEnhancePtzRangeState$173(QvEnhancePtzRangeState state, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setEnhancePtzRangeState(qvDevice,state, checkRet(listener,onRetryCallBack));
    }

    /**
     * The String id is passed as given. The result goes through checkRet.
     */
    private void _lambda$setF1State$120(String id, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setF1State(qvDevice,id, checkRet(listener,onRetryCallBack));
    }

    /**
     * Sends both fpsInfo and the int value, in that order. The result goes through checkRet.
     */
    private void _lambda$setFps$48(QvDeviceFpsInfo fpsInfo, int value, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setFps(qvDevice,fpsInfo,value, checkRet(listener,onRetryCallBack));
    }

    /**
     * Takes only an index instead of fpsInfo and a value. It still reports through checkRet.
     */
    private void _lambda$setFpsEx$49(int index, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setFpsEx(qvDevice,index, checkRet(listener,onRetryCallBack));
    }

    /**
     * Static helper: the HDR result reaches the listener with no checkRet or checkCgiRet wrapper.
     */
    private static void _lambda$setHdrConfig$226(int index, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setHdrConfig(qvDevice,index,listener);
    }

    /**
     * Sends a full QvAlarmConfig for human detection. The outcome goes through checkRet.
     */
    private void _lambda$setHumanDetection$97(QvAlarmConfig config, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setHumanDetection(qvDevice,config, checkRet(listener,onRetryCallBack));
    }

    /**
     * Only the boolean enable is sent for human tracing. The outcome goes through checkRet.
     */
    private void _lambda$setHumanTrace$96(boolean enable, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setHumanTrace(qvDevice,enable, checkRet(listener,onRetryCallBack));
    }

    /**
     * The index is forwarded unchanged. The result uses the checkRet wrapper.
     */
    private void _lambda$setInfraredLight$126(int index, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setInfraredLight(qvDevice,index, checkRet(listener,onRetryCallBack));
    }

    /**
     * The int status is forwarded unchanged. The result uses the checkRet wrapper.
     */
    private void _lambda$setLightStatus$117(int status, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setLightStatus(qvDevice,status, checkRet(listener,onRetryCallBack));
    }

    /**
     * Sends the list of lock configuration entries in one request. The result goes through
     * checkRet.
     */
    private void _lambda$setLockConfigInfo$154(List lockConfigInfo, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setLockConfigInfo(qvDevice,lockConfigInfo, checkRet(listener,onRetryCallBack));
    }

    /**
     * Sends a QvAlarmConfig, the same type the human detection helper uses. It reports through
     * checkRet.
     */
    private void _lambda$setMotionDetection$8(QvAlarmConfig config, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setMotionDetection(qvDevice,config, checkRet(listener,onRetryCallBack));
    }

    /**
     * Only the enable flag is sent. Compare the motion detection helper above, which sends a full
     * config.
     */
    private void _lambda$setMoveDetectionInfo$94(boolean enable, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setMoveDetectionInfo(qvDevice,enable, checkRet(listener,onRetryCallBack));
    }

    /**
     * Forwards the result to networkConfigResult with the deviceId captured when the request was
     * made. That shared routine decides what the caller's listener receives.
     */
    private void _lambda$setNetworkConfig$86(String deviceId, SimpleLoadListener listener, int result) {
        networkConfigResult(deviceId,listener,result);
    }

    /**
     * checkRet wraps a listener that carries deviceId. Its outcome therefore reaches
     * networkConfigResult before it reaches the caller.
     */
    private void _lambda$setNetworkConfig$87(QvNetworkConfigInfo info, String deviceId, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setNetworkConfig(qvDevice,info, checkRet((SimpleLoadListener) result -> _lambda$setNetworkConfig$86(deviceId,listener,result),onRetryCallBack));
    }

    /**
     * Follows the same path as the setNetworkConfig result handler. Every network configuration
     * helper ends in networkConfigResult.
     */
    private void _lambda$setNetworkConfigEx$88(String deviceId, SimpleLoadListener listener, int result) {
        networkConfigResult(deviceId,listener,result);
    }

    /**
     * The Ex variant sends the same QvNetworkConfigInfo through setNetworkConfigEx. The result
     * path through networkConfigResult is the same.
     */
    private void _lambda$setNetworkConfigEx$89(QvNetworkConfigInfo info, String deviceId, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setNetworkConfigEx(qvDevice,info, checkRet((SimpleLoadListener) result -> _lambda$setNetworkConfigEx$88(deviceId,listener,result),onRetryCallBack));
    }

    /**
     * Result handler for the index-only setNetworkConfiguration overload. It forwards deviceId,
     * the listener and the result code.
     */
    private void _lambda$setNetworkConfiguration$90(String deviceId, SimpleLoadListener listener, int result) {
        networkConfigResult(deviceId,listener,result);
    }

    /**
     * The index goes before info. The captured deviceId is what networkConfigResult receives, not
     * qvDevice.
     */
    private void _lambda$setNetworkConfiguration$91(int index, QvNetworkConfigInfo info, String deviceId, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setNetworkConfiguration(qvDevice,index,info, checkRet((SimpleLoadListener) result -> _lambda$setNetworkConfiguration$90(deviceId,listener,result),onRetryCallBack));
    }

    /**
     * Result handler for the overload that takes both index and value. It behaves the same as the
     * other network handlers.
     */
    private void _lambda$setNetworkConfiguration$92(String deviceId, SimpleLoadListener listener, int result) {
        networkConfigResult(deviceId,listener,result);
    }

    /**
     * Sends index, value and info, in that order. The result is sent on to networkConfigResult
     * through the checkRet wrapper.
     */
    private void _lambda$setNetworkConfiguration$93(int index, int value, QvNetworkConfigInfo info, String deviceId, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setNetworkConfiguration(qvDevice,index,value,info, checkRet((SimpleLoadListener) result -> _lambda$setNetworkConfiguration$92(deviceId,listener,result),onRetryCallBack));
    }

    /**
     * Forwards the PIR configuration object. The result uses checkRet.
     */
    private void _lambda$setPIRConfig$108(QvDevicePIRConfigInfo pirConfigInfo, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setPIRConfig(qvDevice,pirConfigInfo, checkRet(listener,onRetryCallBack));
    }

    /**
     * presetType is sent as given. The result uses checkRet.
     */
    private void _lambda$setPTZPreset$64(String presetType, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setPTZPreset(qvDevice,presetType, checkRet(listener,onRetryCallBack));
    }

    /**
     * The old, new and confirm passwords are forwarded in that order. Any comparison between them
     * is left to the interface.
     */
    private void _lambda$setPrivatePassword$175(String oldPassword, String newPassword, String confirmPass, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setPrivatePassword(qvDevice,oldPassword,newPassword,confirmPass, checkRet(listener,onRetryCallBack));
    }

    /**
     * Uses the device-aware checkCgiRet, like the tour stop helper below. channelNo and left are
     * forwarded in order.
     */
    private void _lambda$setPtzTourStart$201(int channelNo, int left, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setPtzTourStart(qvDevice,channelNo,left, checkCgiRet(qvDevice,listener,onRetryCallBack));
    }

    /**
     * Takes the same arguments as the tour start helper above and shares its result path.
     */
    private void _lambda$setPtzTourStop$200(int channelNo, int left, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setPtzTourStop(qvDevice,channelNo,left, checkCgiRet(qvDevice,listener,onRetryCallBack));
    }

    /**
     * Static helper: the push message result goes to the caller's listener as given.
     */
    private static void _lambda$setPushMessageInfo$209(QvAlarmQueryThirdPushInfo info, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setPushMessageInfo(qvDevice,info, listener);
    }

    /**
     * Sends both index and screen. Compare the overload below, which sends only index.
     */
    private void _lambda$setScreenFlipState$3(int index, int screen, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setScreenFlipState(qvDevice,index,screen, checkRet(listener,onRetryCallBack));
    }

    /**
     * The index-only overload of the flip call above. It also reports through checkRet.
     */
    private void _lambda$setScreenFlipState$4(int index, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setScreenFlipState(qvDevice,index, checkRet(listener,onRetryCallBack));
    }

    /**
     * Sends a channel list for smart light settings. The result uses checkRet.
     */
    private void _lambda$setSmartLightInfo$139(List channel, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setSmartLightInfo(qvDevice,channel, checkRet(listener,onRetryCallBack));
    }

    /**
     * The long named result is an input sent with the request, placed before the listener. It is
     * not the outcome the listener later receives.
     */
    private void _lambda$setSmartLightInfo$58(String illuminatorMode, int start, int end, long result, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setSmartLightInfo(qvDevice,illuminatorMode,start,end,result, checkRet(listener,onRetryCallBack));
    }

    /**
     * index, start and end go out in the order given. The result uses checkRet.
     */
    private void _lambda$setSmartLightMode$57(int index, int start, int end, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setSmartLightMode(qvDevice,index,start,end, checkRet(listener,onRetryCallBack));
    }

    /**
     * Static helper: the sound and light control info is sent, and the listener receives the
     * outcome directly.
     */
    private static void _lambda$setSoundLightConfig$212(QvDeviceSoundLightControlInfo info, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setSoundLightConfig(qvDevice,info,listener);
    }

    /**
     * Index overload of the static helper above. It uses the same direct listener path.
     */
    private static void _lambda$setSoundLightConfig$213(int index, QvDeviceSoundLightControlInfo info, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setSoundLightConfig(qvDevice,index,info,listener);
    }

    /**
     * deviceId here names the sub-device to rename, sent along with qvDevice and the new name.
     */
    private void _lambda$setSubDeviceName$137(String deviceId, String name, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setSubDeviceName(qvDevice,deviceId,name, checkRet(listener,onRetryCallBack));
    }

    /**
     * Only the enable flag is sent for summer time. The result goes through checkRet.
     */
    private void _lambda$setSummerTime$9(boolean enable, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setSummerTime(qvDevice,enable, checkRet(listener,onRetryCallBack));
    }

    /**
     * The timeZone String is forwarded unchanged. The result goes through checkRet.
     */
    private void _lambda$setTimeZone$5(String timeZone, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setTimeZone(qvDevice,timeZone, checkRet(listener,onRetryCallBack));
    }

    /**
     * Sends the alarm config list with an int value. The overload below adds a type.
     */
    private void _lambda$setVSUAlarmProgram$20(List alarmConfig, int value, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setVSUAlarmProgram(qvDevice,alarmConfig,value, checkRet(listener,onRetryCallBack));
    }

    /**
     * type goes before the list and value. Both overloads report through checkRet.
     */
    private void _lambda$setVSUAlarmProgram$21(int type, List alarmConfig, int value, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setVSUAlarmProgram(qvDevice,type,alarmConfig,value, checkRet(listener,onRetryCallBack));
    }

    /**
     * Sends one QvVideoConfigInfo.Channel without a channel number. The result goes through
     * checkCgiRet.
     */
    private void _lambda$setVideoConfigurationInfo$191(QvVideoConfigInfo.Channel chanConfig, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setVideoConfigurationInfo(qvDevice,chanConfig, checkCgiRet(qvDevice,listener,onRetryCallBack));
    }

    /**
     * The channelNo overload of the call above. channelNo goes before the channel config.
     */
    private void _lambda$setVideoConfigurationInfo$192(int channelNo, QvVideoConfigInfo.Channel chanConfig, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setVideoConfigurationInfo(qvDevice,channelNo,chanConfig, checkCgiRet(qvDevice,listener,onRetryCallBack));
    }

    /**
     * channelNo and the video-lost info are forwarded as given. The result uses the device-aware
     * checkCgiRet wrapper.
     */
    private void _lambda$setVideoLostOrVideoShelterInfo$202(int channelNo, QvAlarmVideoLostInfo info, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.setVideoLostOrVideoShelterInfo(qvDevice,channelNo,info, checkCgiRet(qvDevice,listener,onRetryCallBack));
    }
}
