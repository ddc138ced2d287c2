package com.taltalia.eye.device.config.ui.ktx.device.model

import com.taltalia.openapi.QvDeviceSDK
import com.taltalia.publico.entity.QvResult
import com.taltalia.qvweb.device.bean.respond.DeviceIsSupportAlarmVoiceResp
import com.taltalia.qvweb.device.entity.QvDeviceSoundLightControlInfo

/**
 * The device settings the device configuration screens read, from the device through QvDeviceSDK.
 */
class DeviceConfigVRepository {
    suspend fun getIsSupportAlarmVoiceInfo(uid: String, channelNo: Int): QvResult<DeviceIsSupportAlarmVoiceResp.Ability> =
        sdkResult { QvDeviceSDK.getInstance().getIsSupportAlarmVoiceInfo(uid, channelNo, it) }

    /** channel -1: every channel. */
    suspend fun querySoundLightInfo(uid: String, channel: Int): QvResult<QvDeviceSoundLightControlInfo> =
        sdkResult { QvDeviceSDK.getInstance().getSoundLightConfig(uid, channel, it) }
}
