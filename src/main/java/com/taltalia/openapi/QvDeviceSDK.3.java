/*
 * Private helpers that each send one device request through a QvDeviceInterface, passing the
 * target QvDevice first, then any request arguments in the same order, then the caller's listener.
 * Most helpers wrap the listener with checkRet(listener, back) or checkCgiRet(device, listener,
 * back) from QvBaseSDK, so the retry callback back goes along with the result. A few static
 * helpers hand the listener over as is. Only getRecord, modifyAuthCode and modifyUnlockPassword
 * add a step between the device reply and the caller: a log line, or a remapped result code. A
 * successful auth code change also writes the new code back into the QvDevice and, in local mode,
 * into the IP cache and the stored QvDeviceBean.
 */
package com.taltalia.openapi;
import android.text.TextUtils;
import com.taltalia.openapi.api.QvDeviceInterface;
import com.taltalia.openapi.base.CheckCallBack;
import com.taltalia.openapi.base.QvBaseSDK;
import com.taltalia.publico.common.LoadListener;
import com.taltalia.publico.common.SDKVariates;
import com.taltalia.publico.common.SimpleLoadListener;
import com.taltalia.publico.db.entity.QvDeviceBean;
import com.taltalia.publico.db.entity.QvDeviceBean_Table;
import com.taltalia.publico.entity.QvAlarmConfig;
import com.taltalia.publico.entity.QvDevice;
import com.taltalia.publico.entity.QvResult;
import com.taltalia.publico.utils.LogUtil;
import com.taltalia.publico.utils.QvEncrypt;
import com.taltalia.qvplayer.publico.entity.QvMediaFile;
import com.taltalia.qvplayer.publico.entity.QvSearchMedia;
import com.taltalia.qvplayer.publico.entity.QvSearchParam;
import com.taltalia.qvweb.device.DeviceRequestHelp;
import com.taltalia.qvweb.device.api.DeviceApi;
import com.taltalia.qvweb.device.entity.QvChannelFpsInfo;
import com.taltalia.qvweb.device.entity.QvDeviceFaceUnlockListInfo;
import com.taltalia.qvweb.device.entity.QvDeviceModifySmartSwitchName;
import com.taltalia.qvweb.device.entity.QvDeviceModifyUnlockQrCodeName;
import com.taltalia.qvweb.device.entity.QvDeviceVoiceInfo;
import com.taltalia.qvweb.publico.utils.QvCacheSpUtil;
import io.reactivex.ObservableSource;

import java.util.List;

/**
 * Every helper ends with the same three parameters (qvDeviceInterface, device, back), and none of
 * them keeps state of its own. The only shared state touched is the static SDKVariates.ACCOUNT_ID,
 * the QvCacheSpUtil singleton and the device table behind QvDeviceBean_Table.
 */
public class QvDeviceSDK extends QvBaseSDK {
    /**
     * 获取帧率（可设定的一主两子）
     * @param fps 回调结果
     */
    private void getFpsEx(LoadListener fps, QvDeviceInterface
            qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // Uses checkRet, which is not given the device. Helpers below that use checkCgiRet also
        // pass the device.
        qvDeviceInterface.getFpsEx(device, checkRet(fps, back));
    }

    /**
     * 获取帧率
     *
     * @param fps     回调结果
     */
    private void getFpsRangeInfo(String type, String subType, LoadListener fps, QvDeviceInterface
            qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // type and subType go to the interface unchanged. The listener is wrapped with
        // checkCgiRet, which receives the device as well as the retry callback.
        qvDeviceInterface.getFpsRangeInfo(device, type, subType, checkCgiRet(device, fps, back));
    }



    /**
     * 获取硬件配置信息
     *
     * @param info 回调结果
     */
    private void getHardwareInfo(LoadListener info, QvDeviceInterface
            qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // The reply reaches info only through the checkRet wrapper, together with back.
        qvDeviceInterface.getHardwareInfo(device, checkRet(info, back));
    }

    /**
     * 获取HDR配置
     */
    private static void getHdrConfig(LoadListener config,
                                     QvDeviceInterface qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // config is handed over unwrapped, so neither checkRet nor back takes part in this
        // request.
        qvDeviceInterface.getHdrConfig(device, config);
    }

    private static void getIsSupportAlarmVoiceInfo(int nVCameraID, LoadListener result,
                                            QvDeviceInterface qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // nVCameraID is forwarded as is, and result is passed unwrapped, with no checkRet step.
        qvDeviceInterface.getIsSupportAlarmVoiceInfo(device, nVCameraID, result);
    }

    private static void getIsSupportFillLightModeInfo(int nVCameraID, LoadListener result,
                                               QvDeviceInterface qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // Same shape as getIsSupportAlarmVoiceInfo: the raw listener with nVCameraID, and no retry
        // wrapper.
        qvDeviceInterface.getIsSupportFillLightModeInfo(device, nVCameraID, result);
    }

    /**
     * 获取设备是否支持智能灯板灯配置
     *
     * @param nChannelID 通道号
     * @param result     回调结果
     */
    private void getIsSupportSmartLight(int nChannelID, LoadListener result,
                                        QvDeviceInterface qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // Unlike the alarm-voice and fill-light checks above, this capability query goes through
        // checkCgiRet.
        qvDeviceInterface.getIsSupportSmartLight(device, nChannelID, checkCgiRet(device, result, back));
    }

    /**
     * 云沃锁获取相关配置信息
     *
     * @param info 回调结果
     */
    private void getLockConfigInfo(LoadListener info, QvDeviceInterface
            qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // Lock configuration reply passes through checkRet before info is called.
        qvDeviceInterface.getLockConfigInfo(device, checkRet(info, back));
    }

    /**
     * 获取网络配置信息
     *
     * @param config 回调结果
     */
    private void getNetworkConfig(LoadListener config, QvDeviceInterface
            qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // Network configuration request with no extra arguments; the wrapped listener carries
        // back.
        qvDeviceInterface.getNetworkConfig(device, checkRet(config, back));
    }

    /**
     * 获取PIR配置信息
     *
     * @param info 回调结果
     */
    private void getPIRConfig(LoadListener info, QvDeviceInterface
            qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // PIR configuration reply is delivered through checkRet.
        qvDeviceInterface.getPIRConfig(device, checkRet(info, back));
    }

    /**
     * 获取预置位配置
     */
    private void getPTZPreset(LoadListener config, QvDeviceInterface
            qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // Preset reply reaches config through checkRet.
        qvDeviceInterface.getPTZPreset(device, checkRet(config, back));
    }

    /**
     * 获取隐私口令
     */
    private void getPrivatePassword(String pFile, String pFileNum, LoadListener listener, QvDeviceInterface
            qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // pFile and pFileNum are passed in that order after the device, and the listener is
        // wrapped with checkRet.
        qvDeviceInterface.getPrivatePassword(device, pFile, pFileNum, checkRet(listener, back));
    }

    private static void getPushMessageInfo(LoadListener result, QvDeviceInterface
            qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // result goes straight to the interface, with no checkRet wrapper.
        qvDeviceInterface.getPushMessageInfo(device, result);
    }

    /**
     * 获取录像列表
     * @param result 回调结果
     * @param searchMedia 查询对象
     */
    private void getRecord(boolean isClound, QvSearchParam searchMedia, LoadListener result, QvDeviceInterface
            qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // checkRet wraps an inner listener rather than result. That inner listener logs the stream
        // counts and then forwards, so the log line always runs before the caller's callback.
        qvDeviceInterface.getRecord(device,isClound, searchMedia, checkRet(new LoadListener<QvSearchMedia>() {
            @Override
            public void onResult(QvResult<QvSearchMedia> vResult) {
                // getResult() is read only after retSuccess(). A failed search is forwarded
                // without touching its payload.
                if (vResult.retSuccess()) {
                    LogUtil.i("find record list, main stream count: "
                            + vResult.getResult().getMainStreamCount()
                            + " ,sub stream count: "
                            + vResult.getResult().getSubStreamCount());
                }
                // Called on both success and failure, so each inner callback yields exactly one
                // callback to result.
                result.onResult(vResult);
            }
        }, back));
    }

    /**
     * 获取录像文件下载的url
     * @param sRecFile 录像信息
     * @param urlManager url
     */
    private void getRecordFileUrl(QvMediaFile sRecFile, LoadListener urlManager, QvDeviceInterface
            qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // sRecFile identifies the recording whose download URL is requested. The reply is
        // delivered through checkRet.
        qvDeviceInterface.getRecordFileUrl(device, sRecFile, checkRet(urlManager, back));
    }

    private void getRecordSearch(String pServer, int nPort, String pRandCode, String pDvrid
            , LoadListener listener, QvDeviceInterface
            qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // This overload takes server, port, rand code and dvr id, and uses checkRet.
        qvDeviceInterface.getRecordSearch(device, pServer, nPort, pRandCode, pDvrid, checkRet(listener, back));
    }

    private void getRecordSearch(long pSearchInfo, int nSearchCount, int nTimeOut, int nCagMode
            , LoadListener listener, QvDeviceInterface
            qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // This overload takes a long search handle, a count, a timeout and a mode, and uses
        // checkCgiRet instead of checkRet.
        qvDeviceInterface.getRecordSearch(device, pSearchInfo, nSearchCount, nTimeOut, nCagMode, checkCgiRet(device, listener, back));
    }

    /**
     * 获取重启恢复出厂信息
     */
    private void getResetInfo(LoadListener resetInfo, QvDeviceInterface
            qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // Reset and factory-restore info, delivered through checkRet.
        qvDeviceInterface.getResetInfo(device, checkRet(resetInfo, back));
    }

    private void getResetInfoAlt(LoadListener resetInfo, QvDeviceInterface
            qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // Issues the same getResetInfo call with the same checkRet wrapping as getResetInfo.
        qvDeviceInterface.getResetInfo(device, checkRet(resetInfo, back));
    }

    /**
     * 获取Nvr报警输入信息
     *
     * @param info  回调结果
     */
    private void getShareNvrAlarmInputInfo(int type, int nvrId, boolean isGetBase, LoadListener info, QvDeviceInterface
            qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // type, nvrId and isGetBase are forwarded in order, and the reply goes through
        // checkCgiRet.
        qvDeviceInterface.getShareNvrAlarmInputInfo(device, type, nvrId, isGetBase, checkCgiRet(device, info, back));
    }

    /**
     * 获取智能灯板灯配置
     */
    private void getSmartLightInfo(LoadListener info, QvDeviceInterface
            qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // This overload has no channel argument; the reply goes through checkRet.
        qvDeviceInterface.getSmartLightInfo(device, checkRet(info, back));
    }

    /**
     * 获取智能灯板灯配置
     *
     * @param nChannelID 通道号
     * @param info       回调结果
     */
    private void getSmartLightInfo(int nChannelID, LoadListener info, QvDeviceInterface
            qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // Channel-specific overload. It still uses checkRet, even though getIsSupportSmartLight
        // for a channel uses checkCgiRet.
        qvDeviceInterface.getSmartLightInfo(device, nChannelID, checkRet(info, back));
    }

    /**
     * 获取声光报警配置
     */
    private static void getSoundLightConfig(int nVCameraID, LoadListener result, QvDeviceInterface
            qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // result is passed unwrapped along with nVCameraID.
        qvDeviceInterface.getSoundLightConfig(device, nVCameraID, result);
    }

    private static void getSoundLightConfig(int nType, int nVCameraID, LoadListener result,
                                     QvDeviceInterface qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // The two-int overload adds nType ahead of nVCameraID and is also unwrapped.
        qvDeviceInterface.getSoundLightConfig(device, nType, nVCameraID, result);
    }

    /**
     * 获取存储信息
     */
    private void getStorageInfo(LoadListener result, QvDeviceInterface
            qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // Storage info reply is delivered through checkCgiRet.
        qvDeviceInterface.getStorageInfo(device, checkCgiRet(device, result, back));
    }

    /**
     * 获取系统音频编解码能力
     */
    private void getSystemAudioAbility(LoadListener result, QvDeviceInterface
            qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // This overload has no channel and uses checkCgiRet.
        qvDeviceInterface.getSystemAudioAbility(device, checkCgiRet(device, result, back));
    }

    private void getSystemAudioAbility(int channel, LoadListener result, QvDeviceInterface
            qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // The channel overload uses the same checkCgiRet wrapping with the channel inserted after
        // the device.
        qvDeviceInterface.getSystemAudioAbility(device, channel, checkCgiRet(device, result, back));
    }

    /**
     * 获取系统能力集
     */
    private void getSystemInfo(LoadListener systemInfo, QvDeviceInterface
            qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // System capability reply goes through checkCgiRet.
        qvDeviceInterface.getSystemInfo(device, checkCgiRet(device, systemInfo, back));
    }

    private void getSystemInfo(int pLoginKey, LoadListener systemInfo,
                               QvDeviceInterface qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // pLoginKey is placed between the device and the wrapped listener.
        qvDeviceInterface.getSystemInfo(device, pLoginKey, checkCgiRet(device, systemInfo, back));
    }

    /**
     * 获取临时密码解锁信息
     */
    private void getTempPwdUnlockInfo(LoadListener info, QvDeviceInterface
            qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // Temporary-password unlock info is delivered through checkRet.
        qvDeviceInterface.getTempPwdUnlockInfo(device, checkRet(info, back));
    }

    /**
     * 获取二维码解锁信息
     */
    private void getUnlockQrCodeInfo(String pFile, String pFileNum, LoadListener config, QvDeviceInterface
            qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // Same argument order as getPrivatePassword: pFile, then pFileNum, then the checkRet
        // wrapper.
        qvDeviceInterface.getUnlockQrCodeInfo(device, pFile, pFileNum, checkRet(config, back));
    }


    /**
     * 获取升级进度
     */
    private void getUpgradeProcess(LoadListener info, QvDeviceInterface
            qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // This overload has no pFisheye argument.
        qvDeviceInterface.getUpgradeProcess(device, checkRet(info, back));
    }

    /**
     * 获取升级进度
     */
    private void getUpgradeProcess(int pFisheye, LoadListener info, QvDeviceInterface
            qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // pFisheye is forwarded as the second argument. Both overloads use checkRet.
        qvDeviceInterface.getUpgradeProcess(device, pFisheye, checkRet(info, back));
    }

    /**
     * 获取升级状态
     */
    private void getUpgradeStatus(LoadListener info
            , QvDeviceInterface qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // Upgrade status without pFisheye, delivered through checkRet.
        qvDeviceInterface.getUpgradeStatus(device, checkRet(info, back));
    }

    /**
     * 获取升级状态
     */
    private void getUpgradeStatus(int pFisheye, LoadListener info,
                                  QvDeviceInterface qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // The pFisheye variant of the status query, with the same wrapping.
        qvDeviceInterface.getUpgradeStatus(device, pFisheye, checkRet(info, back));
    }

    /**
     * 获取在线版本
     */
    private void getUpgradeVersion(LoadListener info, QvDeviceInterface
            qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // Online version query without pFisheye.
        qvDeviceInterface.getUpgradeVersion(device, checkRet(info, back));
    }

    /**
     * 获取在线版本
     */
    private void getUpgradeVersion(int pFisheye, LoadListener info, QvDeviceInterface
            qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // The pFisheye variant of the online version query.
        qvDeviceInterface.getUpgradeVersion(device, pFisheye, checkRet(info, back));
    }

    /**
     * 获取VSU报警编程配置
     */
    private void getVSUAlarmProgram(int pNewID, int pLockID, LoadListener info
            , QvDeviceInterface qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // pNewID and pLockID are ints here, while setAlarmChannel takes them as Strings.
        qvDeviceInterface.getVSUAlarmProgram(device, pNewID, pLockID, checkRet(info, back));
    }

    /**
     * @param info        回调结果
     */
    private void getVideoConfigurationFpsInfo(QvChannelFpsInfo.Content resultType, LoadListener info
            , QvDeviceInterface qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // resultType is passed through to the interface. The reply uses checkCgiRet.
        qvDeviceInterface.getVideoConfigurationFPSInfo(device, resultType, checkCgiRet(device, info, back));
    }


    private void getVideoConfigurationFpsInfo(int streamIndex, QvChannelFpsInfo.Content resultType
            , LoadListener info, QvDeviceInterface qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // This overload inserts streamIndex before resultType; the wrapping is otherwise the same.
        qvDeviceInterface.getVideoConfigurationFPSInfo(device, streamIndex, resultType, checkCgiRet(device, info, back));
    }

    private void getVideoConfigurationInfo(Boolean streamIndex, String resultType, LoadListener info, QvDeviceInterface
            qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // streamIndex is a boxed Boolean here and is forwarded without unboxing, so a null value
        // is passed on as null.
        qvDeviceInterface.getVideoConfigurationInfo(device, streamIndex, resultType,checkCgiRet(device, info, back));
    }

    /**
     * 获取视频丢失与视频遮闭信息
     */
    private void getVideoLostOrVideoShelterInfo(int nType, int nVCameraID, LoadListener result, QvDeviceInterface
            qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // nType comes before nVCameraID, and the reply goes through checkCgiRet.
        qvDeviceInterface.getVideoLostOrVideoShelterInfo(device, nType, nVCameraID, checkCgiRet(device, result, back));
    }

    private void getVoiceFileUrl(QvDeviceVoiceInfo.File cid, LoadListener info, QvDeviceInterface
            qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // cid is a QvDeviceVoiceInfo.File entry, and the URL reply is delivered through checkRet.
        qvDeviceInterface.getVoiceFileUrl(device, cid, checkRet(info, back));
    }

    /**
     * 获取语音文件信息
     */
    private void getVoiceInfo(LoadListener info, QvDeviceInterface qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // Voice file list reply is delivered through checkRet.
        qvDeviceInterface.getVoiceInfo(device, checkRet(info, back));
    }

    /**
     * 获取音量信息
     */
    private void getVolumeInfo(LoadListener info, QvDeviceInterface
            qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // Volume reply is delivered through checkRet.
        qvDeviceInterface.getVolumeInfo(device, checkRet(info, back));
    }

    private void getVsuNetworkConfig(String pType, LoadListener info,
                                     QvDeviceInterface qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // This overload takes only pType.
        qvDeviceInterface.getVsuNetworkConfig(device, pType, checkRet(info, back));
    }

    private void getVsuNetworkConfig(String pType, int nVcamID, LoadListener info
            , QvDeviceInterface qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // This overload adds nVcamID after pType. Both overloads use checkRet.
        qvDeviceInterface.getVsuNetworkConfig(device, pType, nVcamID, checkRet(info, back));
    }

    /**
     * 获取无线wifi列表
     */
    private void getWifiList(LoadListener list, QvDeviceInterface
            qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // WiFi list reply is delivered through checkRet.
        qvDeviceInterface.getWifiList(device, checkRet(list, back));
    }

    /**
     * 鱼眼摄像机通道动检参数配置
     */
    private void getfishEyeAlarmMotionDetectionV(int pFile, LoadListener config, QvDeviceInterface
            qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // The int pFile is forwarded, and the reply goes through checkCgiRet.
        qvDeviceInterface.getfishEyeAlarmMotionDetectionV(device, pFile, checkCgiRet(device, config, back));
    }

    /**
     * Update step passed to QvDeviceBean_Table.updateDeviceBeanInfo. Only the auth code field of
     * the stored bean is changed.
     */
    private static void updateBeanAuthCode(String newAuth, QvDeviceBean object) {
        object.setAuthCode(newAuth);
    }

    // -24 is reported as -10010; on success the new auth code is stored and the local cache refreshed
    private static void onModifyAuthCodeResult(QvDevice device, String newAuth, String authCode,
                                               SimpleLoadListener resultCode, int result) {
        // The code is copied into a local so the switch can replace it before reporting.
        int resultModifyCode = result;
        // Codes other than -24 and 0 fall through untouched. For example, -5 reaches the caller as
        // -5.
        switch (resultModifyCode){
            case -24:
                resultModifyCode = -10010;
                break;
            case 0:
                // The in-memory device takes newAuth whether or not it is in local mode.
                device.setAuthCode(newAuth);
                // The cache and the stored bean are updated only for local-mode devices.
                if (device.isLocalMode()) {
                    // The cache entry is keyed by IP and the encoded old code authCode, not
                    // newAuth, so it is the entry for the previous credentials that is removed.
                    QvCacheSpUtil.getInstance().removeAppDeviceIpDataCache(device.getIp(), QvEncrypt.EncodeDevicePassword(authCode));
                    // The stored bean for this device receives newAuth through updateBeanAuthCode.
                    QvDeviceBean_Table.updateDeviceBeanInfo(device, object -> updateBeanAuthCode(newAuth, object));
                }
                break;
        }
        // The caller is notified once, after any local updates, with the possibly remapped code.
        resultCode.onResult(resultModifyCode);
    }

    /**
     * 更改授权码
     *
     * @param authCode    设备原授权码
     * @param newAuth     新的授权码
     */
    private void modifyAuthCode(String authCode, String newAuth, SimpleLoadListener resultCode
            , QvDeviceInterface qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // TextUtils.isEmpty treats null and "" alike, so either value is sent as account "0".
        String accountId = TextUtils.isEmpty(SDKVariates.ACCOUNT_ID) ? "0" : SDKVariates.ACCOUNT_ID;
        // Lt devices get the raw resultCode. Neither checkRet nor onModifyAuthCodeResult runs for
        // them, so no -24 remap happens and the device, cache and bean are not updated here.
        if (device.isLtDevice()){
            qvDeviceInterface.modifyAuthCode(device, accountId, authCode, newAuth, resultCode);
            return;
        }
        // For other devices the reply passes through checkRet, then onModifyAuthCodeResult, which
        // remaps and persists before resultCode fires.
        qvDeviceInterface.modifyAuthCode(device, accountId, authCode, newAuth, checkRet((SimpleLoadListener) result ->
                onModifyAuthCodeResult(device, newAuth, authCode, resultCode, result), back));
    }

    /**
     * Same bean update as updateBeanAuthCode, used by the pFisheye overload.
     */
    private static void updateBeanAuthCodeAlt(String newAuth, QvDeviceBean object) {
        object.setAuthCode(newAuth);
    }

    /**
     * Same handling as onModifyAuthCodeResult: -24 becomes -10010, and 0 stores newAuth in the
     * device and, in local mode, clears the old IP cache entry and updates the bean.
     */
    private static void onModifyAuthCodeResultAlt(QvDevice device, String newAuth, String authCode,
                                                  SimpleLoadListener resultCode, int result) {
        int resultModifyCode = result;
        // Only -24 and 0 are acted on; every other code is reported as received.
        switch (resultModifyCode){
            case -24:
                resultModifyCode = -10010;
                break;
            case 0:
                device.setAuthCode(newAuth);
                if (device.isLocalMode()) {
                    // The cache key uses the encoded old code, as in the non-Alt variant.
                    QvCacheSpUtil.getInstance().removeAppDeviceIpDataCache(device.getIp(), QvEncrypt.EncodeDevicePassword(authCode));
                    QvDeviceBean_Table.updateDeviceBeanInfo(device, object -> updateBeanAuthCodeAlt(newAuth, object));
                }
                break;
        }
        // A single callback is made after the updates.
        resultCode.onResult(resultModifyCode);
    }

    private void modifyAuthCode(String authCode, String newAuth, SimpleLoadListener resultCode
            , int pFisheye, QvDeviceInterface qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // An empty or null ACCOUNT_ID becomes "0", as in the other overload.
        String accountId = TextUtils.isEmpty(SDKVariates.ACCOUNT_ID) ? "0" : SDKVariates.ACCOUNT_ID;
        // The Lt branch calls the five-argument modifyAuthCode, so pFisheye is dropped and the raw
        // listener is used.
        if (device.isLtDevice()){
            qvDeviceInterface.modifyAuthCode(device, accountId, authCode, newAuth, resultCode);
            return;
        }
        // Only the non-Lt path sends pFisheye, and it routes the reply through checkRet and then
        // onModifyAuthCodeResultAlt.
        qvDeviceInterface.modifyAuthCode(device, accountId, authCode, newAuth, pFisheye, checkRet((SimpleLoadListener) result ->
                onModifyAuthCodeResultAlt(device, newAuth, authCode, resultCode, result), back));
    }

    /**
     * 修改房间灯名称
     *
     * @param rooms 房间集合
     */
    private void modifyDeviceRoomLightName(List rooms, SimpleLoadListener result
            , QvDeviceInterface qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // rooms is a raw List passed on unchanged; the reply goes through checkRet.
        qvDeviceInterface.modifyDeviceRoomLightName(device, rooms, checkRet(result, back));
    }

    /**
     * 修改房间名称
     *
     * @param names 房间集合
     */
    private void modifyDeviceRoomName(List names, SimpleLoadListener result
            , QvDeviceInterface qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // names is a raw List forwarded as is, with checkRet on the result.
        qvDeviceInterface.modifyDeviceRoomName(device, names, checkRet(result, back));
    }

    /**
     * 人脸解锁-修改信息
     */
    private void modifyFaceUnlockInfo(QvDeviceFaceUnlockListInfo.Facepics config, SimpleLoadListener resultCode
            , QvDeviceInterface qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // config is a single Facepics entry; the reply goes through checkRet.
        qvDeviceInterface.modifyFaceUnlockInfo(device, config, checkRet(resultCode, back));
    }

    /**
     * 修改智能开关名称
     */
    private void modifySmartSwitchName(QvDeviceModifySmartSwitchName config, SimpleLoadListener result
            , QvDeviceInterface qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // The smart switch rename reply is delivered through checkRet.
        qvDeviceInterface.modifySmartSwitchName(device, config, checkRet(result, back));
    }

    // -3 is reported as -10010
    private static void onModifyUnlockPasswordResult(SimpleLoadListener resultCode, int result) {
        // Only -3 is remapped. For example, 0 stays 0, and -24 stays -24 here, unlike the auth
        // code path.
        if (result == -3) {
            resultCode.onResult(-10010);
        } else {
            resultCode.onResult(result);
        }
    }

    /**
     * 修改解锁密码
     *
     * @param oldPwd    旧密码
     * @param newPwd    新密码
     */
    private void modifyUnlockPassword(String oldPwd, String newPwd, SimpleLoadListener resultCode, QvDeviceInterface
            qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // The remapping lambda is what checkRet wraps, so resultCode sees a code only after
        // checkRet and the -3 mapping have both run.
        qvDeviceInterface.modifyUnlockPassword(device, oldPwd, newPwd,
                checkRet((SimpleLoadListener) result -> onModifyUnlockPasswordResult(resultCode, result), back));
    }

    /**
     * 修改二维码名称
     *
     * @param codeName 配置信息
     */
    private void modifyUnlockQrCodeName(QvDeviceModifyUnlockQrCodeName codeName, SimpleLoadListener codeResult
            , QvDeviceInterface qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // The QR code rename reply is delivered through checkRet.
        qvDeviceInterface.modifyUnlockQrCodeName(device, codeName, checkRet(codeResult, back));
    }

    /**
     * 修改语音文件名称
     *
     * @param list 修改的文件集合
     */
    private void modifyVoiceInfoName(List list, SimpleLoadListener result
            , QvDeviceInterface qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // list is a raw List of the files to rename; the reply goes through checkRet.
        qvDeviceInterface.modifyVoiceInfoName(device, list, checkRet(result, back));
    }

    /**
     * 查询设备鱼眼状态
     */
    private static void queryDeviceFisheyeState(LoadListener result,
                                                QvDeviceInterface qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // Calls getDeviceFisheyeState with the unwrapped result listener.
        qvDeviceInterface.getDeviceFisheyeState(device, result);
    }

    /**
     * Builds the request with DeviceRequestHelp.getSystemAudioAbility(device) and returns the
     * observable from getNewSystemAbilityInfo without subscribing to it. Declaring throws
     * Exception matches RxJava's Function.apply, so the method fits where such a function is
     * expected.
     */
    private static ObservableSource<?> requestNewAbility(QvDevice device, DeviceApi deviceApi) throws Exception {
        return deviceApi.getNewSystemAbilityInfo(DeviceRequestHelp.getSystemAudioAbility(device));
    }

    private void setAlarmChannel(String pNewID, String pLockID, SimpleLoadListener resultCode
            , QvDeviceInterface qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // pNewID and pLockID are Strings here, unlike the int IDs in getVSUAlarmProgram. The reply
        // goes through checkRet.
        qvDeviceInterface.setAlarmChannel(device, pNewID, pLockID, checkRet(resultCode, back));
    }

    /**
     * 报警配置
     */
    private void setAlarmDetailConfig(QvAlarmConfig config, SimpleLoadListener result
            , QvDeviceInterface qvDeviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // Sends config through the interface's setAlarmConfig, with checkRet on the result.
        qvDeviceInterface.setAlarmConfig(device, config, checkRet(result, back));
    }
}
