/*
 * Exposes device operations such as reading and writing configuration, searching records,
 * upgrading and looking up ports through one SDK object. Nearly every method hands the device id
 * and the caller's LoadListener or SimpleLoadListener to the inherited checkDevice. It also passes
 * a callback that takes qdi, device and back and forwards them, along with the captured arguments,
 * to a helper for that operation. No argument is checked here; inputs reach the helper unchanged.
 * The port and domain queries are the exception: they run on the calling thread and poll with 300
 * ms sleeps, blocking it until an answer comes or the attempts run out.
 */
package com.taltalia.openapi;

import android.os.SystemClock;
import com.taltalia.openapi.base.QvBaseSDK;
import com.taltalia.publico.QvResetInfo;
import com.taltalia.publico.common.LoadListener;
import com.taltalia.publico.common.QvProgressCallBack;
import com.taltalia.publico.common.SDKConfig;
import com.taltalia.publico.common.SDKUtil;
import com.taltalia.publico.common.SimpleLoadListener;
import com.taltalia.publico.entity.QvAlarmConfig;
import com.taltalia.publico.entity.QvDevice;
import com.taltalia.publico.entity.QvDeviceOnlineStatus;
import com.taltalia.publico.entity.QvNetworkConfigInfo;
import com.taltalia.publico.entity.QvObservable;
import com.taltalia.publico.entity.QvPTZPresetInfo;
import com.taltalia.publico.utils.LogUtil;
import com.taltalia.publico.utils.NetworkPortUtil;
import com.taltalia.publico.utils.QvDevicePreConnectHelper;
import com.taltalia.qvnet.device.QvOnlineDeviceHelper;
import com.taltalia.qvnet.device.entity.QvAlarmEvent;
import com.taltalia.qvnet.device.entity.QvSystemInfo;
import com.taltalia.qvplayer.jni.util.QvJniUntil;
import com.taltalia.qvplayer.publico.entity.QvMediaFile;
import com.taltalia.qvplayer.publico.entity.QvSearchMedia;
import com.taltalia.qvplayer.publico.entity.QvSearchParam;
import com.taltalia.qvweb.device.bean.json.request.SetAlarmDisarmRequest;
import com.taltalia.qvweb.device.bean.respond.DeviceFishEyeSettingResp;
import com.taltalia.qvweb.device.bean.respond.DeviceIsSupportAlarmVoiceResp;
import com.taltalia.qvweb.device.bean.respond.DeviceIsSupportFillLightModeResp;
import com.taltalia.qvweb.device.bean.respond.GetIsSupportSmartLightResp;
import com.taltalia.qvweb.device.entity.QvAlarmInputInfo;
import com.taltalia.qvweb.device.entity.QvAlarmMotionDetectionVInfo;
import com.taltalia.qvweb.device.entity.QvAlarmQueryThirdPushInfo;
import com.taltalia.qvweb.device.entity.QvAlarmVideoLostInfo;
import com.taltalia.qvweb.device.entity.QvChannelFpsInfo;
import com.taltalia.qvweb.device.entity.QvDeviceFaceUnlockListInfo;
import com.taltalia.qvweb.device.entity.QvDeviceLatestVersionInfo;
import com.taltalia.qvweb.device.entity.QvDeviceLockInfo;
import com.taltalia.qvweb.device.entity.QvDeviceModifyRoomLightName;
import com.taltalia.qvweb.device.entity.QvDeviceModifyRoomName;
import com.taltalia.qvweb.device.entity.QvDeviceModifySmartSwitchName;
import com.taltalia.qvweb.device.entity.QvDeviceModifyUnlockQrCodeName;
import com.taltalia.qvweb.device.entity.QvDevicePIRConfigInfo;
import com.taltalia.qvweb.device.entity.QvDeviceSmartLightInfo;
import com.taltalia.qvweb.device.entity.QvDeviceSoundLightControlInfo;
import com.taltalia.qvweb.device.entity.QvDeviceStorageInfo;
import com.taltalia.qvweb.device.entity.QvDeviceTempPwdUnlockInfo;
import com.taltalia.qvweb.device.entity.QvDeviceUnlockQrCodeInfo;
import com.taltalia.qvweb.device.entity.QvDeviceUpgradeStatusInfo;
import com.taltalia.qvweb.device.entity.QvDeviceVSUAlarmProgramInfo;
import com.taltalia.qvweb.device.entity.QvDeviceVoiceInfo;
import com.taltalia.qvweb.device.entity.QvDeviceVolumeInfo;
import com.taltalia.qvweb.device.entity.QvDeviceWifiInfo;
import com.taltalia.qvweb.device.entity.QvPrivatePasswordInfo;
import com.taltalia.qvweb.device.entity.QvVideoConfigInfo;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Declares no fields, so the class itself keeps no state between calls. Each method works only
 * from its arguments and from the inherited or static helpers it calls.
 */
public class QvDeviceSDK extends QvBaseSDK {

    /**
     * chn is captured as given and reaches the helper only when checkDevice invokes the callback.
     * The same listener goes both to checkDevice and into the helper call.
     */
    public void getIsSupportAlarmVoiceInfo(String umid, int chn, LoadListener<DeviceIsSupportAlarmVoiceResp.Ability> listener) {
        checkDevice(umid, listener, (qdi, device, back) -> _lambda$getIsSupportAlarmVoiceInfo$216(chn, listener, qdi, device, back));
    }

    public void getIsSupportFillLightModeInfo(String umid, int chn, LoadListener<DeviceIsSupportFillLightModeResp.Body.Content.Channel> listener) {
        checkDevice(umid, listener, (qdi, device, back) -> _lambda$getIsSupportFillLightModeInfo$221(chn, listener, qdi, device, back));
    }

    public void getIsSupportSmartLight(String umid, int chn, LoadListener<GetIsSupportSmartLightResp> listener) {
        checkDevice(umid, listener, (qdi, device, back) -> _lambda$getIsSupportSmartLight$79(chn, listener, qdi, device, back));
    }

    public void getLockConfigInfo(String umid, LoadListener<List<QvDeviceLockInfo>> listener) {
        checkDevice(umid, listener, (qdi, device, back) -> _lambda$getLockConfigInfo$153(listener, qdi, device, back));
    }

    public void getNetworkConfig(String umid, LoadListener<QvNetworkConfigInfo> listener) {
        checkDevice(umid, listener, (qdi, device, back) -> _lambda$getNetworkConfig$83(listener, qdi, device, back));
    }

    public void getPIRConfig(String umid, LoadListener<QvDevicePIRConfigInfo> listener) {
        checkDevice(umid, listener, (qdi, device, back) -> _lambda$getPIRConfig$107(listener, qdi, device, back));
    }

    public void getPTZPreset(String umid, LoadListener<List<QvPTZPresetInfo>> listener) {
        checkDevice(umid, listener, (qdi, device, back) -> _lambda$getPTZPreset$62(listener, qdi, device, back));
    }

    /**
     * mobile and mail are both forwarded as given; nothing here requires either one to be non-null
     * or non-empty.
     */
    public void getPrivatePassword(String umid, String mobile, String mail, LoadListener<QvPrivatePasswordInfo> listener) {
        checkDevice(umid, listener, (qdi, device, back) -> _lambda$getPrivatePassword$174(mobile, mail, listener, qdi, device, back));
    }

    public void getPushMessageInfo(String umid, LoadListener<QvAlarmQueryThirdPushInfo> listener) {
        checkDevice(umid, listener, (qdi, device, back) -> _lambda$getPushMessageInfo$208(listener, qdi, device, back));
    }

    /**
     * Picks the search mode before any device check. isCgiMode starts true and stays true when
     * umid is not a known direct device or its protocol type is 0.
     */
    public void getRecord(String umid, QvSearchParam searchParam, LoadListener<QvSearchMedia> listener) {
        boolean isCgiMode = true;
        QvDevice device = QvVariates.getDirectDevice(umid);
        // Fall back to the non-CGI search when a direct device lacks ability 89
        if (device != null && device.getProtocolType() != 0 && (device.getQvDeviceAbility() == null ||
                !device.getQvDeviceAbility().getSupportStatus(89))) {
            isCgiMode = false;
        }
        LogUtil.d("connect cgi mode: " + isCgiMode);
        // The lambda can capture only effectively final locals. isCgiMode may be reassigned above,
        // so its value is copied into a variable that never changes.
        boolean cgiMode = isCgiMode;
        // The extra checkDevice flag is the inverse of the chosen mode: a non-CGI search passes
        // true and a CGI search passes false. The helper receives the same mode through cgiMode.
        checkDevice(umid, !isCgiMode, listener, (qdi, device2, back) -> _lambda$getRecord$24(cgiMode, searchParam, listener, qdi, device2, back));
    }

    public void getRecordFileUrl(String umid, QvMediaFile file, LoadListener<String> listener) {
        checkDevice(umid, listener, (qdi, device, back) -> _lambda$getRecordFileUrl$152(file, listener, qdi, device, back));
    }

    /**
     * deviceId serves as the id for checkDevice. startTime, channelId and the index range are
     * forwarded without checking that startIndex is at most endIndex.
     */
    public void getRecordSearch(String deviceId, long startTime, int channelId, int startIndex, int endIndex, LoadListener<String> listener) {
        checkDevice(deviceId, listener, (qdi, device, back) -> _lambda$getRecordSearch$72(startTime, channelId, startIndex, endIndex, listener, qdi, device, back));
    }

    public void getResetInfo(String uid, LoadListener<QvResetInfo> listener) {
        checkDevice(uid, listener, (qdi, device, back) -> _lambda$getResetInfo$140(listener, qdi, device, back));
    }

    /**
     * alarmInId, operation and isDefense travel together to the helper; this method does not
     * restrict their values.
     */
    public void getShareNvrAlarmInputInfo(String umid, int alarmInId, int operation, boolean isDefense, LoadListener<List<QvAlarmInputInfo>> listener) {
        checkDevice(umid, listener, (qdi, device, back) -> _lambda$getShareNvrAlarmInputInfo$205(alarmInId, operation, isDefense, listener, qdi, device, back));
    }

    public void getSmartLightInfo(String umid, int chn, LoadListener<QvDeviceSmartLightInfo> listener) {
        checkDevice(umid, listener, (qdi, device, back) -> _lambda$getSmartLightInfo$59(chn, listener, qdi, device, back));
    }

    public void getSoundLightConfig(String umid, int chn, LoadListener<QvDeviceSoundLightControlInfo> listener) {
        checkDevice(umid, listener, (qdi, device, back) -> _lambda$getSoundLightConfig$210(chn, listener, qdi, device, back));
    }

    public void getStorageInfo(String umid, LoadListener<QvDeviceStorageInfo> listener) {
        checkDevice(umid, listener, (qdi, device, back) -> _lambda$getStorageInfo$188(listener, qdi, device, back));
    }

    public void getSystemAudioAbility(String umid, LoadListener<Integer> listener) {
        checkDevice(umid, listener, (qdi, device, back) -> _lambda$getSystemAudioAbility$193(listener, qdi, device, back));
    }

    public void getSystemInfo(String umid, LoadListener<QvSystemInfo> listener) {
        checkDevice(umid, listener, (qdi, device, back) -> _lambda$getSystemInfo$162(listener, qdi, device, back));
    }

    public void getTempPwdUnlockInfo(String umid, LoadListener<QvDeviceTempPwdUnlockInfo> listener) {
        checkDevice(umid, listener, (qdi, device, back) -> _lambda$getTempPwdUnlockInfo$112(listener, qdi, device, back));
    }

    /**
     * Shorthand for the four-argument overload, with null for both middle arguments.
     */
    public void getUnlockQrCodeInfo(String umid, LoadListener<QvDeviceUnlockQrCodeInfo> listener) {
        getUnlockQrCodeInfo(umid, null, null, listener);
    }

    /**
     * The QvObservable is created here and the same instance goes to startUpgrade, along with the
     * current wall-clock time in milliseconds as a starting timestamp. Anything startUpgrade
     * attaches to it is therefore reachable through the returned reference.
     */
    public QvObservable getUpgradeProcess(String umId, QvProgressCallBack progressCallBack) {
        QvObservable proxy = new QvObservable();
        startUpgrade(umId, System.currentTimeMillis(), proxy, progressCallBack);
        return proxy;
    }

    public void getUpgradeStatus(String umid, LoadListener<QvDeviceUpgradeStatusInfo> listener) {
        checkDevice(umid, listener, (qdi, device, back) -> _lambda$getUpgradeStatus$43(listener, qdi, device, back));
    }

    public void getUpgradeVersion(String umid, LoadListener<QvDeviceLatestVersionInfo> listener) {
        checkDevice(umid, listener, (qdi, device, back) -> _lambda$getUpgradeVersion$44(listener, qdi, device, back));
    }

    /**
     * program and chn are forwarded in that order to the helper.
     */
    public void getVSUAlarmProgram(String umid, int program, int chn, LoadListener<List<QvDeviceVSUAlarmProgramInfo>> listener) {
        checkDevice(umid, listener, (qdi, device, back) -> _lambda$getVSUAlarmProgram$13(program, chn, listener, qdi, device, back));
    }

    public void getVideoConfigurationFpsInfo(String umid, QvChannelFpsInfo.Content content, LoadListener<QvChannelFpsInfo> listener) {
        checkDevice(umid, listener, (qdi, device, back) -> _lambda$getVideoConfigurationFpsInfo$196(content, listener, qdi, device, back));
    }

    /**
     * isMainStream is a boxed Boolean, so null passes through to the helper unchanged. channel is
     * a String, not an int as in the other channel methods.
     */
    public void getVideoConfigurationInfo(String umid, Boolean isMainStream, String channel, LoadListener<QvVideoConfigInfo> listener) {
        checkDevice(umid, listener, (qdi, device, back) -> _lambda$getVideoConfigurationInfo$190(isMainStream, channel, listener, qdi, device, back));
    }

    /**
     * chnnelId and option are forwarded as given.
     */
    public void getVideoLostOrVideoShelterInfo(String umid, int chnnelId, int option, LoadListener<QvAlarmVideoLostInfo> listener) {
        checkDevice(umid, listener, (qdi, device, back) -> _lambda$getVideoLostOrVideoShelterInfo$198(chnnelId, option, listener, qdi, device, back));
    }

    public void getVoiceFileUrl(String umid, QvDeviceVoiceInfo.File file, LoadListener<String> listener) {
        checkDevice(umid, listener, (qdi, device, back) -> _lambda$getVoiceFileUrl$151(file, listener, qdi, device, back));
    }

    public void getVoiceInfo(String umid, LoadListener<QvDeviceVoiceInfo> listener) {
        checkDevice(umid, listener, (qdi, device, back) -> _lambda$getVoiceInfo$146(listener, qdi, device, back));
    }

    public void getVolumeInfo(String umid, LoadListener<QvDeviceVolumeInfo> listener) {
        checkDevice(umid, listener, (qdi, device, back) -> _lambda$getVolumeInfo$142(listener, qdi, device, back));
    }

    public void getVsuNetworkConfig(String umid, String type, LoadListener<List<QvNetworkConfigInfo>> listener) {
        checkDevice(umid, listener, (qdi, device, back) -> _lambda$getVsuNetworkConfig$84(type, listener, qdi, device, back));
    }

    public void getWifiList(String umid, LoadListener<List<QvDeviceWifiInfo>> listener) {
        checkDevice(umid, listener, (qdi, device, back) -> _lambda$getWifiList$104(listener, qdi, device, back));
    }

    public void getfishEyeAlarmMotionDetectionV(String umid, int chn, LoadListener<QvAlarmMotionDetectionVInfo> listener) {
        checkDevice(umid, listener, (qdi, device, back) -> _lambda$getfishEyeAlarmMotionDetectionV$177(chn, listener, qdi, device, back));
    }

    /**
     * Runs synchronously and performs no device check. It passes bpp, challenge and password
     * unchanged to the native QvJniUntil.MakeSecurityCode and returns its string.
     */
    public String makeSecurityCode(int bpp, String challenge, String password) {
        return QvJniUntil.MakeSecurityCode(bpp, challenge, password);
    }

    /**
     * oldPassword and newPassword are captured as given; nothing here compares them or rejects
     * empty values.
     */
    public void modifyAuthCode(String umid, String oldPassword, String newPassword, SimpleLoadListener listener) {
        checkDevice(umid, listener, (qdi, device, back) -> _lambda$modifyAuthCode$53(oldPassword, newPassword, listener, qdi, device, back));
    }

    public void modifyDeviceRoomLightName(String umid, List<QvDeviceModifyRoomLightName> roomLightList, SimpleLoadListener listener) {
        checkDevice(umid, listener, (qdi, device, back) -> _lambda$modifyDeviceRoomLightName$125(roomLightList, listener, qdi, device, back));
    }

    public void modifyDeviceRoomName(String umid, List<QvDeviceModifyRoomName> roomList, SimpleLoadListener listener) {
        checkDevice(umid, listener, (qdi, device, back) -> _lambda$modifyDeviceRoomName$124(roomList, listener, qdi, device, back));
    }

    public void modifyFaceUnlockInfo(String umid, QvDeviceFaceUnlockListInfo.Facepics facepics, SimpleLoadListener listener) {
        checkDevice(umid, listener, (qdi, device, back) -> _lambda$modifyFaceUnlockInfo$157(facepics, listener, qdi, device, back));
    }

    public void modifySmartSwitchName(String umid, QvDeviceModifySmartSwitchName smartSwitchName, SimpleLoadListener listener) {
        checkDevice(umid, listener, (qdi, device, back) -> _lambda$modifySmartSwitchName$128(smartSwitchName, listener, qdi, device, back));
    }

    public void modifyUnlockPassword(String umid, String oldPassword, String newPassword, SimpleLoadListener listener) {
        checkDevice(umid, listener, (qdi, device, back) -> _lambda$modifyUnlockPassword$66(oldPassword, newPassword, listener, qdi, device, back));
    }

    public void modifyUnlockQrCodeName(String umid, QvDeviceModifyUnlockQrCodeName unlockQrCodeName, SimpleLoadListener listener) {
        checkDevice(umid, listener, (qdi, device, back) -> _lambda$modifyUnlockQrCodeName$114(unlockQrCodeName, listener, qdi, device, back));
    }

    /**
     * The files list is captured by reference, so the helper sees any changes the caller makes
     * before the callback runs.
     */
    public void modifyVoiceInfoName(String umid, List<QvDeviceVoiceInfo.File> files, SimpleLoadListener listener) {
        checkDevice(umid, listener, (qdi, device, back) -> _lambda$modifyVoiceInfoName$149(files, listener, qdi, device, back));
    }

    /**
     * Delivers result to the listener either at once or after five seconds. Only a result of 0
     * with SDKConfig.SUPPORT_AUTO_LAN_CONNECT enabled takes the delayed path. Any other code, or
     * the flag off, calls onResult immediately on the caller's thread.
     */
    public void networkConfigResult(String umid, SimpleLoadListener simpleLoadListener, int result) {
        if (result == 0 && SDKConfig.SUPPORT_AUTO_LAN_CONNECT) {
            // Before the delay starts, the stored port for umid is reset and the online helper's
            // LAN search time is set to 5. That matches the five-second timer, so the listener
            // hears of success only after that window.
            NetworkPortUtil.resetPort(umid);
            QvOnlineDeviceHelper.getInstance().setLanSearchTime(5);
            // Observable.timer emits one value after five seconds, by default on RxJava's
            // computation scheduler, so onResult runs there rather than on the calling thread. The
            // Disposable from onSubscribe is not kept, so this delivery cannot be cancelled once
            // scheduled.
            Observable.timer(5, TimeUnit.SECONDS).subscribe(new Observer<Long>() {
                @Override
                public void onSubscribe(@NonNull Disposable d) {}

                @Override
                public void onNext(@NonNull Long aLong) {
                    // Reports the original result, which is always 0 on this path, not the timer's
                    // emitted value.
                    simpleLoadListener.onResult(result);
                }

                @Override
                public void onError(@NonNull Throwable e) {}

                @Override
                public void onComplete() {}
            });
        } else {
            simpleLoadListener.onResult(result);
        }
    }

    /**
     * Normalises umid through SDKUtil.checkUidNeedSplit first, so the pre-connect helper receives
     * the processed id rather than the raw one.
     */
    public void preConnect(String umid) {
        umid = SDKUtil.checkUidNeedSplit(umid);
        QvDevicePreConnectHelper.getInstance().preConnect(umid);
    }

    /**
     * Returns the CGI port through queryDevicePort with isStreamPort false. For a device that is
     * not in local mode it can block while polling and return -1.
     */
    public int queryDeviceCgiPort(@NonNull QvDevice device) {
        return queryDevicePort(device, false);
    }

    /**
     * Only the listener is captured; no channel is passed, unlike the other fisheye method.
     */
    public void queryDeviceFisheyeState(String umid, LoadListener<DeviceFishEyeSettingResp.Body.Content.Channel> listener) {
        checkDevice(umid, listener, (qdi, device, back) -> _lambda$queryDeviceFisheyeState$217(listener, qdi, device, back));
    }

    /**
     * A local-mode device answers at once from its stored port or CGI port. Otherwise
     * NetworkPortUtil is polled until it yields a port or the attempt budget is used up.
     */
    public int queryDevicePort(@NonNull QvDevice device, boolean isStreamPort) {
        if (device.isLocalMode()) {
            return isStreamPort ? device.getPort() : device.getCgiPort();
        } else {
            QvDeviceOnlineStatus onlineStatus = QvOnlineDeviceHelper.getInstance().getOnlineStatus(device.getUmid());
            // A missing online-status record counts as P2P online, which gives the longer budget
            // of CONNECT_DEVICE_TIMEOUT * 3 attempts. A device known to be off P2P gets 9
            // attempts.
            boolean isP2pOnline = onlineStatus == null || onlineStatus.isP2pOnline();
            int maxTime = isP2pOnline ? SDKConfig.CONNECT_DEVICE_TIMEOUT * 3 : 9;
            Integer port = null;
            // Each pass makes one lookup and decrements the budget before the exit test, so sleeps
            // fall only between attempts. With 9 attempts that means 8 sleeps, at least 2.4 s; a
            // timeout of 10 gives 30 attempts and at least 8.7 s. A budget of 0 or less skips the
            // loop entirely.
            while (maxTime > 0) {
                if (isStreamPort) {
                    port = NetworkPortUtil.getDevicePort(device.getUmid(), isP2pOnline);
                } else {
                    port = NetworkPortUtil.getDevCgiPort(device.getUmid(), isP2pOnline);
                }
                maxTime--;
                if (port != null || maxTime <= 0) {
                    break;
                }
                SystemClock.sleep(300);
            }
            // -1 means no lookup returned a port within the budget, including when the loop never
            // ran.
            return port != null ? port : -1;
        }
    }

    /**
     * Returns the stream port through queryDevicePort with isStreamPort true. It follows the same
     * local-mode shortcut and polling budget.
     */
    public int queryDeviceStreamPort(@NonNull QvDevice device) {
        return queryDevicePort(device, true);
    }

    /**
     * Polls NetworkPortUtil.queryDomainParsedIp up to CONNECT_DEVICE_TIMEOUT * 3 times, sleeping
     * 300 ms between tries and blocking the caller. It returns null when no attempt yields an
     * address or the budget is not positive. Both boolean arguments are fixed at false and true.
     */
    public String queryDomainParsedIp(String ddns) {
        int maxTime = SDKConfig.CONNECT_DEVICE_TIMEOUT * 3;
        String ip = null;
        while (maxTime > 0) {
            ip = NetworkPortUtil.queryDomainParsedIp(ddns, false, true);
            maxTime--;
            if (ip != null || maxTime <= 0) {
                break;
            }
            SystemClock.sleep(300);
        }
        return ip;
    }

    /**
     * Hands the listener straight to the device API; no device id is involved and checkDevice is
     * not called.
     */
    public void scanDevices(LoadListener<List<QvDevice>> listener) {
        getDeviceApi().scanDevices(listener);
    }

    /**
     * alarmChannel and alarmRecord are Strings forwarded unchanged; any parsing happens in the
     * helper.
     */
    public void setAlarmChannel(String umid, String alarmChannel, String alarmRecord, SimpleLoadListener listener) {
        checkDevice(umid, listener, (qdi, device, back) -> _lambda$setAlarmChannel$17(alarmChannel, alarmRecord, listener, qdi, device, back));
    }

    public void setAlarmDetailConfig(String umid, QvAlarmConfig alarmConfig, SimpleLoadListener listener) {
        checkDevice(umid, listener, (qdi, device, back) -> _lambda$setAlarmDetailConfig$145(alarmConfig, listener, qdi, device, back));
    }

    /**
     * The request object is captured by reference, so the helper sees any changes made to it
     * before the callback runs.
     */
    public void setAlarmDisarm(String umid, SetAlarmDisarmRequest request, SimpleLoadListener listener) {
        checkDevice(umid, listener, (qdi, device, back) -> _lambda$setAlarmDisarm$223(request, listener, qdi, device, back));
    }

    /**
     * actionType and the event list go to the helper as given. The list is captured by reference,
     * so the helper sees whatever it holds when the callback finally runs.
     */
    public void setAlarmEventList(String umid, int actionType, List<QvAlarmEvent> alarmEventList, SimpleLoadListener listener) {
        checkDevice(umid, listener, (qdi, device, back) -> _lambda$setAlarmEventList$99(actionType, alarmEventList, listener, qdi, device, back));
    }

}
