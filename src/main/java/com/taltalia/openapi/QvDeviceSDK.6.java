/*
 * Routes remote device operations from an app to per-operation helpers, plus a local Wi-Fi setup
 * that works by sound. Nearly every public method takes a device serial or id and a listener, and
 * passes both to an inherited check method along with a lambda. That lambda receives a network
 * API, the resolved device and a progress callback, and forwards them with the caller's captured
 * arguments to a private helper; the request and the listener's result come from that helper, not
 * from the public method. A few methods are thin overloads that fill in fixed arguments.
 * Sound-based Wi-Fi setup runs through VoiceConfigUtil, and a single isPlayVoice flag makes a new
 * playback stop the previous one first.
 */
package com.taltalia.openapi;
import android.text.TextUtils;
import com.taltalia.openapi.api.QvDeviceInterface;
import com.taltalia.openapi.base.QvBaseSDK;
import com.taltalia.publico.common.LoadListener;
import com.taltalia.publico.common.QvProgressCallBack;
import com.taltalia.publico.common.SimpleLoadListener;
import com.taltalia.publico.entity.QvAlarmConfig;
import com.taltalia.publico.entity.QvDevice;
import com.taltalia.publico.entity.QvSetWifiRetInfo;
import com.taltalia.publico.utils.NetworkPortUtil;
import com.taltalia.publico.utils.VoiceConfigUtil;
import com.taltalia.qvnet.device.entity.QvAlarmEvent;
import com.taltalia.qvnet.device.entity.QvAlarmOut;
import com.taltalia.qvplayer.jni.util.QvJniUntil;
import com.taltalia.qvplayer.publico.entity.QvSearchMedia;
import com.taltalia.qvplayer.publico.entity.QvSearchParam;
import com.taltalia.qvweb.device.bean.json.respond.GetAlarmDisarmChannelContent;
import com.taltalia.qvweb.device.bean.json.respond.GetAlarmDisarmContent;
import com.taltalia.qvweb.device.bean.json.respond.HdrConfig;
import com.taltalia.qvweb.device.bean.respond.DeviceAllInfoResp;
import com.taltalia.qvweb.device.bean.respond.DeviceFillLightModeResp;
import com.taltalia.qvweb.device.bean.respond.DeviceSystemAudioResp;
import com.taltalia.qvweb.device.entity.FpsRangeInfo;
import com.taltalia.qvweb.device.entity.QvAlarmChannelInfo;
import com.taltalia.qvweb.device.entity.QvAlarmInputInfo;
import com.taltalia.qvweb.device.entity.QvAlarmMotionDetectionVInfo;
import com.taltalia.qvweb.device.entity.QvAlarmVideoLostInfo;
import com.taltalia.qvweb.device.entity.QvAlarmVideoLostVInfo;
import com.taltalia.qvweb.device.entity.QvBabysitterState;
import com.taltalia.qvweb.device.entity.QvDeviceAbilityInfo;
import com.taltalia.qvweb.device.entity.QvDeviceAlarmProgramInfo;
import com.taltalia.qvweb.device.entity.QvDeviceAlarmVoiceInfo;
import com.taltalia.qvweb.device.entity.QvDeviceAllInfo;
import com.taltalia.qvweb.device.entity.QvDeviceAttachmentInfo;
import com.taltalia.qvweb.device.entity.QvDeviceCreateTempPwdUnlockInfo;
import com.taltalia.qvweb.device.entity.QvDeviceCreateUnlockQrCodeInfo;
import com.taltalia.qvweb.device.entity.QvDeviceCreateUnlockQrCodeInfoResp;
import com.taltalia.qvweb.device.entity.QvDeviceFaceUnlockListInfo;
import com.taltalia.qvweb.device.entity.QvDeviceGeneralSettingInfo;
import com.taltalia.qvweb.device.entity.QvDeviceHardwareInfo;
import com.taltalia.qvweb.device.entity.QvDeviceLightInfo;
import com.taltalia.qvweb.device.entity.QvDeviceRecordConfigInfo;
import com.taltalia.qvweb.device.entity.QvDeviceSmartSwitchInfo;
import com.taltalia.qvweb.device.entity.QvDeviceTimeTitleInfo;
import com.taltalia.qvweb.device.entity.QvDeviceVSUAlarmProgramInfo;
import com.taltalia.qvweb.device.entity.QvDeviceVoiceInfo;
import com.taltalia.qvweb.device.entity.QvEnhancePtzRangeState;

import java.util.List;

public class QvDeviceSDK extends QvBaseSDK {

    /**
     * Set by configWifiByVoiceStart and cleared only by configWifiByVoiceStop;
     * configWifiByVoiceStart reads it to stop a playback still flagged as running before starting
     * another.
     */
    private boolean isPlayVoice = false;

    /**
     * 获取设备接口
     */
    public QvDeviceInterface getDeviceApi() {
        // Passes null to the one-argument overload, so callers that need a specific argument must
        // call that overload directly.
        return getDeviceApi(null);
    }

    /**
     * 关闭防区警情
     *
     * @param deviceId  设备唯一标识
     * @param armingNum 防区号
     */
    public void closeDefenseZoneAlarmTriggered(String deviceId, final String armingNum,
                                               final SimpleLoadListener listener) {
        // Like most methods here, it returns at once: checkDevice receives the listener and a
        // three-argument callback, and that callback hands armingNum, the listener, the network
        // API, the device and the progress callback to the helper. Any result or error therefore
        // reaches the listener from the helper, not from this method.
        checkDevice(deviceId, listener, (netApi, device, progressCallBack) ->
                _lambda$closeDefenseZoneAlarmTriggered$68(armingNum, listener, netApi, device, progressCallBack));
    }

    /**
     * 通过Ap配对设备
     *
     * @param ssid       wifi 名
     * @param pwd        wifi 密码
     * @param encryption wifi 加密方式
     * @param timeZone   时区
     */
    public void configWifiByAp(String ssid, String pwd, String encryption, String timeZone,
                               final SimpleLoadListener listener) {
        // Wraps the caller's SimpleLoadListener in a LoadListener<QvSetWifiRetInfo> lambda, so the
        // helper turns the typed Wi-Fi result into the simpler callback. The four strings go
        // positionally into configWifiByApEx's first four parameters.
        configWifiByApEx(ssid, pwd, encryption, timeZone, result -> _lambda$configWifiByAp$0(listener, result));
    }

    /**
     * 通过声波配对
     *
     * @return 0 开始播放声波，-10004 参数错误
     */
    public int configWifiByVoiceStart(String voiceWifiCode, String voiceCoding, String netConfigCoding) {
        // A playback still flagged as running is stopped first, so this object never starts a
        // second sound sequence on top of the first.
        if (isPlayVoice) {
            configWifiByVoiceStop();
        }
        isPlayVoice = true;

        // TextUtils.isEmpty treats null and empty alike, so a missing voiceCoding goes to the else
        // branch and returns -10004 without playing anything.
        if (!TextUtils.isEmpty(voiceCoding)) {
            // The null check runs first so length() is never called on null. At least five
            // characters are required: "A1B2C3" passes, while "A1B2" returns -10004.
            if (voiceWifiCode == null || voiceWifiCode.length() < 5) {
                //声波配对Ip错误
                return -10004;
            }
            // Runs before Play, so the port is reset from this code before any sound starts.
            NetworkPortUtil.resetPort(voiceWifiCode);
            // Only the last four characters of voiceWifiCode are played, followed by
            // netConfigCoding. With "A1B2C3" and "X", the start index is 6 - 4 = 2 and the payload
            // is "B2C3X". The length check above keeps that start index at 1 or more.
            VoiceConfigUtil.Play(voiceCoding, voiceWifiCode.substring(voiceWifiCode.length() - 4) + netConfigCoding);
        } else {
            return -10004;
        }
        // 0 means playback was started; configWifiByVoiceStop ends it and clears the flag.
        return 0;
    }

    /**
     * Clears isPlayVoice and stops VoiceConfigUtil playback. configWifiByVoiceStart also calls
     * this when it replaces a running playback.
     */
    public void configWifiByVoiceStop() {
        isPlayVoice = false;
        VoiceConfigUtil.Stop();
    }

    /**
     * Passes the three arguments unchanged to the native QvJniUntil.sslAes256DecryptForVSU and
     * returns its string. No device check or listener is involved, so the result comes back
     * directly on the caller's thread.
     */
    public String decryptForVSURetrieve(String content, int length, String key) {
        return QvJniUntil.sslAes256DecryptForVSU(content, length, key);
    }

    /**
     * 删除预置位
     *
     * @param deviceSN   设备序列号
     * @param presetList 预置位id列表
     */
    public void deletePTZPreset(String deviceSN, final List<String> presetList,
                                final SimpleLoadListener simpleLoadListener) {
        // presetList is captured and passed to the helper unchanged; this method does not check
        // whether it is null or empty.
        checkDevice(deviceSN, simpleLoadListener, (netApi, device, progressCallBack) ->
                _lambda$deletePTZPreset$63(presetList, simpleLoadListener, netApi, device, progressCallBack));
    }

    public void deletePreset(String deviceSN, final int channel, final int presetIndex,
                             final SimpleLoadListener listener) {
        // channel and presetIndex are ints captured by value, so changing the caller's variables
        // afterwards cannot change the request.
        checkDevice(deviceSN, listener, (netApi, device, progressCallBack) ->
                _lambda$deletePreset$74(channel, presetIndex, listener, netApi, device, progressCallBack));
    }

    /**
     * 设置状态灯状态
     *
     * @param deviceSN 设备序列号
     * @param enable   true-打开  false-关闭
     */
    public void deviceSetLedState(String deviceSN, final boolean enable,
                                  final SimpleLoadListener simpleLoadListener) {
        // The boolean is captured and forwarded as is; this method does no conversion.
        checkDevice(deviceSN, simpleLoadListener, (netApi, device, progressCallBack) ->
                _lambda$deviceSetLedState$71(enable, simpleLoadListener, netApi, device, progressCallBack));
    }

    public void getChannelNum(String deviceSN, final LoadListener<Integer> listener) {
        // The Integer count reaches the listener from the helper; this method returns before any
        // count is known.
        checkDevice(deviceSN, listener,
                (netApi, device, progressCallBack) -> _lambda$getChannelNum$75(listener, netApi, device, progressCallBack));
    }

    public void getChannelNumNew(final QvDevice device, final LoadListener<Integer> listener) {
        // Takes an already built QvDevice instead of a serial, and uses checkPort rather than
        // checkDevice. The lambda names its device parameter fetchDevice because Java forbids a
        // lambda parameter from reusing the name of the enclosing device parameter. The helper
        // gets the lambda's device, not this method's argument.
        checkPort(device, listener, (netApi, fetchDevice, progressCallBack) ->
                _lambda$getChannelNumNew$77(listener, netApi, fetchDevice, progressCallBack));
    }

    /**
     * 判断通道类型
     */
    public void getChannelType(String deviceSN, final int type, final LoadListener<Integer> listener) {
        // type is forwarded to the helper next to the listener, and the Integer result comes back
        // through that listener.
        checkDevice(deviceSN, listener, (netApi, device, progressCallBack) ->
                _lambda$getChannelType$82(type, listener, netApi, device, progressCallBack));
    }

    public void getAllChannelType(String deviceSN, final LoadListener<List<QvDevice.Channel>> listener) {
        // Delivers a list of QvDevice.Channel for the whole device, whereas getChannelType handles
        // a single type.
        checkDevice(deviceSN, listener, (netApi, device, progressCallBack) ->
                _lambda$getAllChannelType$81(listener, netApi, device, progressCallBack));
    }

    public void deviceUnlock(String deviceSN, int index, int delay, String channelId,
                             final SimpleLoadListener listener) {
        // index, delay and channelId are not declared final but are effectively final, which is
        // what lets the lambda capture them. Reassigning any of them here would stop the code
        // compiling.
        checkDevice(deviceSN, listener, (netApi, device, progressCallBack) ->
                _lambda$deviceUnlock$119(index, delay, channelId, listener, netApi, device, progressCallBack));
    }

    /**
     * 使用缓存检查设备后开锁
     */
    public void deviceUnlockOnlyShortcut(final String deviceSN,
                                         final int index,
                                         final int delay,
                                         final String channelId,
                                         final SimpleLoadListener listener) {
        // Uses checkDeviceWithCache instead of checkDevice, passing false and 1 as given plus two
        // lambdas. One receives a result, the other performs the unlock with the captured index,
        // delay and channelId. Both lambdas are given the same listener.
        checkDeviceWithCache(deviceSN, false, 1,
                result -> _lambda$deviceUnlockOnlyShortcut$121(listener, result),
                (netApi, device, progressCallBack) ->
                        _lambda$deviceUnlockOnlyShortcut$122(index, delay, channelId, listener, netApi, device,
                                progressCallBack));
    }

    /**
     * 获取系统报警音
     */
    public void getDeviceAbility(String deviceSN, final LoadListener<DeviceSystemAudioResp> listener) {
        // Delivers a DeviceSystemAudioResp through the listener; getDeviceAbilityInfo is the call
        // that yields QvDeviceAbilityInfo.
        checkDevice(deviceSN, listener,
                (netApi, device, progressCallBack) -> _lambda$getDeviceAbility$195(listener, netApi, device, progressCallBack));
    }

    public void getDeviceAbilityInfo(String deviceSN, final LoadListener<QvDeviceAbilityInfo> listener) {
        checkDevice(deviceSN, listener, (netApi, device, progressCallBack) ->
                _lambda$getDeviceAbilityInfo$136(listener, netApi, device, progressCallBack));
    }

    public void getDeviceAlarmEventList(String deviceSN, final LoadListener<List<QvAlarmEvent>> listener) {
        // Unlike getAlarmEventList, this takes no sequence number and forwards only the listener.
        checkDevice(deviceSN, listener, (netApi, device, progressCallBack) ->
                _lambda$getDeviceAlarmEventList$168(listener, netApi, device, progressCallBack));
    }

    /**
     * 获取设备所有信息
     */
    public void getDeviceAllInfo(String deviceSN, final LoadListener<QvDeviceAllInfo> listener) {
        // Also passes deviceSN itself to the helper alongside the resolved device. Among the
        // checkDevice calls here, only this one and formatDeviceStorage do that.
        checkDevice(deviceSN, listener, (netApi, device, progressCallBack) ->
                _lambda$getDeviceAllInfo$11(listener, deviceSN, netApi, device, progressCallBack));
    }

    /**
     * 获取设备所有信息
     */
    public void getDeviceAllInfoIot(String deviceSN, final LoadListener<DeviceAllInfoResp> listener) {
        // Follows the same check path as getDeviceAllInfo, but the helper does not get the serial,
        // and the listener takes the raw DeviceAllInfoResp rather than QvDeviceAllInfo.
        checkDevice(deviceSN, listener, (netApi, device, progressCallBack) ->
                _lambda$getDeviceAllInfoIot$10(listener, netApi, device, progressCallBack));
    }

    /**
     * 获取设备时间标题信息
     */
    public void getDeviceTimeTitle(String deviceSN, final LoadListener<List<QvDeviceTimeTitleInfo>> listener) {
        // The listener receives a list of QvDeviceTimeTitleInfo; no channel is passed in.
        checkDevice(deviceSN, listener,
                (netApi, device, progressCallBack) -> _lambda$getDeviceTimeTitle$26(listener, netApi, device, progressCallBack));
    }

    public void getDeviceFillLightModeState(String deviceSN, final int channel,
                                            final LoadListener<DeviceFillLightModeResp.Body.Content.Channel> listener) {
        // The listener's type is a single nested Channel entry, and the requested channel number
        // is forwarded to the helper with it.
        checkDevice(deviceSN, listener, (netApi, device, progressCallBack) ->
                _lambda$getDeviceFillLightModeState$219(channel, listener, netApi, device, progressCallBack));
    }

    /**
     * 获取设备补光灯配置。
     */
    public void getDeviceLightInfo(String deviceSN, final LoadListener<QvDeviceLightInfo> listener) {
        checkDevice(deviceSN, listener, (netApi, device, progressCallBack) ->
                _lambda$getDeviceLightInfo$123(listener, netApi, device, progressCallBack));
    }

    public void getDeviceNetWorkCloud(String deviceSN, final LoadListener<String> listener) {
        // Result is a plain String delivered by the helper.
        checkDevice(deviceSN, listener, (netApi, device, progressCallBack) ->
                _lambda$getDeviceNetWorkCloud$133(listener, netApi, device, progressCallBack));
    }

    public void getDeviceNetWorkCloudQrcode(String deviceSN, final LoadListener<String> listener) {
        // Same shape as getDeviceNetWorkCloud; only the helper differs, and it also yields a
        // String.
        checkDevice(deviceSN, listener, (netApi, device,
                                         progressCallBack) ->
                _lambda$getDeviceNetWorkCloudQrcode$135(listener, netApi, device, progressCallBack));
    }

    /**
     * 获取智能开关信息
     */
    public void getDeviceSmartSwitchInfo(String deviceSN, final LoadListener<QvDeviceSmartSwitchInfo> listener) {
        // The result type is QvDeviceSmartSwitchInfo, and only the listener is forwarded.
        checkDevice(deviceSN, listener,
                (netApi, device, progressCallBack) -> _lambda$getDeviceSmartSwitchInfo$127(listener, netApi, device,
                        progressCallBack));
    }

    public void deleteSmartSwitch(String deviceSN, final int channelIndex, final int switchNo,
                                  final SimpleLoadListener listener) {
        // channelIndex and switchNo are both ints forwarded in this order, so swapping them at a
        // call site compiles without warning.
        checkDevice(deviceSN, listener, (netApi, device, progressCallBack) ->
                _lambda$deleteSmartSwitch$131(channelIndex, switchNo, listener, netApi, device, progressCallBack));
    }

    public void getAlarmDetailConfig(String deviceSN, final int cameraId,
                                     final LoadListener<QvAlarmConfig> listener) {
        // cameraId is captured and sent to the helper with the listener; the result is a
        // QvAlarmConfig.
        checkDevice(deviceSN, listener, (netApi, device, progressCallBack) ->
                _lambda$getAlarmDetailConfig$144(cameraId, listener, netApi, device, progressCallBack));
    }

    /**
     * 获取报警通道信息
     */
    public void getAlarmChannel(String deviceSN, final LoadListener<QvAlarmChannelInfo> listener) {
        // Only the listener is forwarded; the result is a QvAlarmChannelInfo.
        checkDevice(deviceSN, listener, (netApi, device, progressCallBack) ->
                _lambda$getAlarmChannel$15(listener, netApi, device, progressCallBack));
    }

    public void getAlarmProgram(String deviceSN, final LoadListener<List<QvDeviceAlarmProgramInfo>> listener) {
        // Yields a list of QvDeviceAlarmProgramInfo, while getAlarmProgramEx yields a single
        // QvAlarmConfig from a different helper.
        checkDevice(deviceSN, listener,
                (netApi, device, progressCallBack) -> _lambda$getAlarmProgram$12(listener, netApi, device, progressCallBack));
    }

    public void getAlarmProgramEx(String deviceSN, final LoadListener<QvAlarmConfig> listener) {
        checkDevice(deviceSN, listener, (netApi, device, progressCallBack) ->
                _lambda$getAlarmProgramEx$18(listener, netApi, device, progressCallBack));
    }

    /**
     * 搜索报警录像
     *
     * @param deviceSN 设备序列号
     * @param param    搜索参数
     */
    public void getAlarmRecord(String deviceSN, final QvSearchParam param, final LoadListener<QvSearchMedia> listener) {
        // Calls the four-argument checkDevice with null in the second position, unlike the other
        // methods here. The search parameters and listener go to the helper unchanged.
        checkDevice(deviceSN, null, listener, (netApi, device,
                                               progressCallBack) ->
                _lambda$getAlarmRecord$25(param, listener, netApi, device, progressCallBack));
    }

    @Deprecated
    public void getAlarmOutConfig(String deviceSN, final LoadListener<List<QvAlarmOut>> listener) {
        // Forwards -1 as the int argument of the three-argument overload, so every call through
        // this deprecated form uses that value.
        getAlarmOutConfig(deviceSN, -1, listener);
    }

    /**
     * 获取附加信息
     */
    public void getAttachmentInfo(String deviceSN, final LoadListener<QvDeviceAttachmentInfo> listener) {
        // Only the listener is forwarded; the result is a QvDeviceAttachmentInfo.
        checkDevice(deviceSN, listener, (netApi, device, progressCallBack) ->
                _lambda$getAttachmentInfo$105(listener, netApi, device, progressCallBack));
    }

    /**
     * 获取硬件信息
     */
    public void getHardwareInfo(String deviceSN, final LoadListener<QvDeviceHardwareInfo> listener) {
        // Only the listener is forwarded; the result is a QvDeviceHardwareInfo.
        checkDevice(deviceSN, listener,
                (netApi, device, progressCallBack) -> _lambda$getHardwareInfo$106(listener, netApi, device, progressCallBack));
    }

    /**
     * 视频丢失(无信号)和视频遮挡(镜头移位)参数配置
     *
     * @param deviceId 设备唯一标识
     * @param armChnNo 防区号
     * @param chnNo    报警通道
     */
    public void getFishEyeVideoLostOrVideoShelterInfo(final String deviceId,
                                                      final int armChnNo,
                                                      final int chnNo,
                                                      final LoadListener<QvAlarmVideoLostInfo> listener) {
        // armChnNo and chnNo are both ints, so swapping them compiles silently; the helper
        // receives them in this order.
        checkDevice(deviceId, listener,
                (netApi, device, progressCallBack) -> _lambda$getFishEyeVideoLostOrVideoShelterInfo$199(armChnNo,
                        chnNo, listener, netApi, device,
                        progressCallBack));
    }

    /**
     * 设备布撤防建测日程
     *
     * @param deviceId 设备唯一标识
     * @param chnNo    通道
     */
    public void getFishEyeVSUAlarmProgram(final String deviceId,
                                          final int armNo,
                                          final int chnNo,
                                          final LoadListener<List<QvDeviceVSUAlarmProgramInfo>> listener) {
        // Here too the zone number comes before the channel, as armNo then chnNo, and the listener
        // receives a list.
        checkDevice(deviceId, listener,
                (netApi, device, progressCallBack) -> _lambda$getFishEyeVSUAlarmProgram$14(armNo,
                        chnNo, listener, netApi, device, progressCallBack));
    }

    public void getFpsEx(String deviceSN, final LoadListener<Integer> listener) {
        // The Integer result comes from the helper; no channel is given.
        checkDevice(deviceSN, listener,
                (netApi, device, progressCallBack) -> _lambda$getFpsEx$50(listener, netApi, device, progressCallBack));
    }

    /**
     * 获取通用设置信息
     */
    public void getDeviceGeneralSettingInfo(String deviceSN,
                                            final LoadListener<QvDeviceGeneralSettingInfo> listener) {
        // Only the listener is forwarded; the result is a QvDeviceGeneralSettingInfo.
        checkDevice(deviceSN, listener, (netApi, device, progressCallBack) ->
                _lambda$getDeviceGeneralSettingInfo$164(listener, netApi, device, progressCallBack));
    }

    public void getBabysitterState(String deviceSN, final LoadListener<QvBabysitterState> listener) {
        // Only the listener is forwarded; the result is a QvBabysitterState.
        checkDevice(deviceSN, listener,
                (netApi, device, progressCallBack) -> _lambda$getBabysitterState$170(listener, netApi, device,
                        progressCallBack));
    }

    public void getDeviceRecordConfigInfo(String deviceSN, final int chn,
                                          final LoadListener<QvDeviceRecordConfigInfo> listener) {
        // chn is forwarded with the listener; the result is a QvDeviceRecordConfigInfo.
        checkDevice(deviceSN, listener, (netApi, device, progressCallBack) ->
                _lambda$getDeviceRecordConfigInfo$183(chn, listener, netApi, device, progressCallBack));
    }

    public void getDeviceRecordConfigInfoEx(String deviceSN, final int chn,
                                            final LoadListener<QvDeviceRecordConfigInfo> listener) {
        // Takes the same chn and result type as getDeviceRecordConfigInfo and differs only in the
        // helper it calls.
        checkDevice(deviceSN, listener, (netApi, device, progressCallBack) ->
                _lambda$getDeviceRecordConfigInfoEx$184(chn, listener, netApi, device, progressCallBack));
    }

    public void getAlarmVideoLostV(String deviceSN, final int chn,
                                   final LoadListener<QvAlarmVideoLostVInfo> listener) {
        // chn selects the channel sent to the helper; the result is a QvAlarmVideoLostVInfo.
        checkDevice(deviceSN, listener, (netApi, device, progressCallBack) ->
                _lambda$getAlarmVideoLostV$181(chn, listener, netApi, device, progressCallBack));
    }

    public void getAlarmMotionDetectionV(String deviceSN, final int chn,
                                         final LoadListener<QvAlarmMotionDetectionVInfo> listener) {
        // Same shape as getAlarmVideoLostV, but the result is motion-detection info.
        checkDevice(deviceSN, listener, (netApi, device, progressCallBack) ->
                _lambda$getAlarmMotionDetectionV$176(chn, listener, netApi, device, progressCallBack));
    }

    public void getEnhancePtzRangeState(String deviceSN, final LoadListener<QvEnhancePtzRangeState> listener) {
        // Only the listener is forwarded; the result is a QvEnhancePtzRangeState.
        checkDevice(deviceSN, listener,
                (netApi, device, progressCallBack) -> _lambda$getEnhancePtzRangeState$172(listener, netApi, device,
                        progressCallBack));
    }

    /**
     * 获取报警音设置
     */
    public void getAlarmVoiceConfig(String deviceSN, final int channelId,
                                    final LoadListener<QvDeviceAlarmVoiceInfo> listener) {
        // channelId is an int here, while deviceUnlock takes a String channelId.
        checkDevice(deviceSN, listener, (netApi, device, progressCallBack) ->
                _lambda$getAlarmVoiceConfig$214(channelId, listener, netApi, device, progressCallBack));
    }

    public void getAlarmDisarm(String deviceSN, final LoadListener<GetAlarmDisarmContent> listener) {
        // Yields the overall GetAlarmDisarmContent; getAlarmDisarmNumber below yields a
        // per-channel content from another helper.
        checkDevice(deviceSN, listener, (netApi, device, progressCallBack) ->
                _lambda$getAlarmDisarm$224(listener, netApi, device, progressCallBack));
    }

    public void getAlarmDisarmNumber(String deviceSN,
                                     final LoadListener<GetAlarmDisarmChannelContent> listener) {
        // Only the listener is forwarded; the result is a GetAlarmDisarmChannelContent.
        checkDevice(deviceSN, listener, (netApi, device, progressCallBack) ->
                _lambda$getAlarmDisarmNumber$222(listener, netApi, device, progressCallBack));
    }

    /**
     * 获取报警输入配置
     */
    public void getAlarmInputInfo(String deviceSN, final int channelNo,
                                  final LoadListener<List<QvAlarmInputInfo>> listener) {
        // channelNo is forwarded, and the listener receives a list of QvAlarmInputInfo.
        checkDevice(deviceSN, listener, (netApi, device, progressCallBack) ->
                _lambda$getAlarmInputInfo$204(channelNo, listener, netApi, device, progressCallBack));
    }

    /**
     * 设备格式化硬盘
     */
    public void formatDeviceStorage(final String deviceSN,
                                    final int channelId,
                                    final QvProgressCallBack progressCallBack) {
        // The cast to LoadListener<Object> gives the first lambda a target type so it can be
        // passed as the listener. The caller's progressCallBack is used twice: once inside that
        // listener and once passed to the helper. The work lambda names its own progress argument
        // callBack because Java forbids it from reusing the method parameter's name.
        checkDevice(deviceSN, (LoadListener<Object>) resp -> _lambda$formatDeviceStorage$30(progressCallBack, resp),
                (netApi, device, callBack) ->
                        _lambda$formatDeviceStorage$32(channelId, deviceSN, progressCallBack, netApi, device, callBack));
    }

    /**
     * 删除用户绑定的设备音色、语言信息
     */
    public void deleteVoiceInfo(String deviceSN,
                                final List<QvDeviceVoiceInfo.File> list,
                                final SimpleLoadListener listener) {
        // The list of voice files is passed to the helper as given; this method does not check
        // whether it is null or empty.
        checkDevice(deviceSN, listener,
                (netApi, device, progressCallBack) -> _lambda$deleteVoiceInfo$148(list, listener, netApi, device,
                        progressCallBack)
        );

    }

    /**
     * 创建临时密码开锁信息
     */
    public void createTempPwdUnlockInfo(final String deviceSN,
                                        final QvDeviceCreateTempPwdUnlockInfo params,
                                        final LoadListener<String> listener) {
        // params is forwarded unchanged, and the String result comes back through the listener.
        checkDevice(deviceSN, listener, (netApi, device, progressCallBack) ->
                _lambda$createTempPwdUnlockInfo$111(params, listener, netApi, device, progressCallBack)
        );
    }

    /**
     * 查询人脸库列表
     */
    public void getFaceUnlockInfo(final String deviceSN,
                                  final String fdid,
                                  final String filter,
                                  final LoadListener<QvDeviceFaceUnlockListInfo> listener) {
        // fdid and filter are forwarded as given, with no null check here.
        checkDevice(deviceSN, listener, (netApi, device, progressCallBack) ->
                _lambda$getFaceUnlockInfo$156(fdid, filter, listener, netApi, device, progressCallBack)
        );
    }

    /**
     * 删除人脸库里面的成员
     */
    public void deleteFaceUnlockInfo(final String deviceSN,
                                     final List<String> path,
                                     final SimpleLoadListener listener) {
        // path is forwarded unchanged to the helper that removes members.
        checkDevice(deviceSN, listener, (netApi, device, progressCallBack) ->
                _lambda$deleteFaceUnlockInfo$158(path, listener, netApi, device, progressCallBack)
        );
    }

    /**
     * 获取人脸图片连接地址
     *
     * @param imagePath 人脸库文件的地址
     */
    public void getFaceFileUrl(final String deviceSN,
                               final String imagePath,
                               final LoadListener<String> listener) {
        // imagePath is forwarded, and the URL arrives as a String through the listener.
        checkDevice(deviceSN, listener, (netApi, device, progressCallBack) ->
                _lambda$getFaceFileUrl$159(imagePath, listener, netApi, device, progressCallBack)
        );
    }

    /**
     * 删除临时密码开锁信息
     */
    public void deleteTempPwdUnlockInfo(final String deviceSN,
                                        final List<String> params,
                                        final SimpleLoadListener listener) {
        // The list of ids is forwarded unchanged; this method does not check whether it is null or
        // empty.
        checkDevice(deviceSN, listener, (netApi, device, progressCallBack) ->
                _lambda$deleteTempPwdUnlockInfo$113(params, listener, netApi, device, progressCallBack)
        );
    }

    /**
     * 创建二维码开锁信息
     */
    public void createUnlockQrCodeInfo(final String deviceSN,
                                       final QvDeviceCreateUnlockQrCodeInfo params,
                                       final LoadListener<QvDeviceCreateUnlockQrCodeInfoResp> listener) {
        // Fills the two middle arguments of the five-argument overload with null; callers that
        // need them must call that overload directly.
        createUnlockQrCodeInfo(deviceSN, null, null, params, listener);
    }

    /**
     * 删除开锁二维码
     *
     * @param unlockCodeId 二维码id
     */
    public void deleteUnlockQrCodes(String deviceSN,
                                    List<String> unlockCodeId,
                                    SimpleLoadListener listener) {
        // unlockCodeId is effectively final, so the lambda may capture it; reassigning it in this
        // method would stop the code compiling.
        checkDevice(deviceSN, listener, (netApi, device, progressCallBack) ->
                _lambda$deleteUnlockQrCodes$115(unlockCodeId, listener, netApi, device, progressCallBack)
        );
    }

    public void getFpsRangeInfo(String deviceSN,
                                final String chn,
                                final String type,
                                LoadListener<FpsRangeInfo> listener) {
        // chn and type are Strings here, unlike the int channels used elsewhere, and are forwarded
        // unchanged.
        checkDevice(deviceSN, listener, (netApi, device, progressCallBack) ->
                _lambda$getFpsRangeInfo$189(chn, type, listener, netApi, device, progressCallBack)
        );
    }

    /**
     * 获取报警事件列表
     */
    public void getAlarmEventList(
            String deviceSN,
            int seq,
            LoadListener<List<QvAlarmEvent>> listener
    ) {
        // Forwards true as the third argument of the four-argument overload, so this form always
        // uses that setting.
        getAlarmEventList(deviceSN, seq, true, listener);
    }

    public void configWifiByApEx(String timeZone, String simpleName, String password,
                                 String country,
                                 final LoadListener<QvSetWifiRetInfo> listener) {
        // Forwards 1 as the fifth argument; configWifiByAp reaches the device through this
        // overload.
        configWifiByApEx(timeZone, simpleName, password, country, 1, listener);
    }

    public void getHdrConfig(String deviceSN, final LoadListener<HdrConfig> listener) {
        // Only the listener is forwarded; the helper delivers an HdrConfig.
        checkDevice(deviceSN, listener, (netApi, device, progressCallBack) ->
                _lambda$getHdrConfig$225(listener, netApi, device, progressCallBack)
        );
    }
}
