package com.taltalia.eye.device.config.ui.ktx.videoConfiguration.model

import com.taltalia.eye.device.config.ui.ktx.device.model.sdkCode
import com.taltalia.eye.device.config.ui.ktx.device.model.sdkResult
import com.taltalia.openapi.QvDeviceSDK
import com.taltalia.publico.entity.QvResult
import com.taltalia.qvweb.device.bean.requset.SetAudioCodecInfoContent
import com.taltalia.qvweb.device.bean.respond.DeviceAudioCodecInfoResp

/**
 * A channel's audio settings on the device, through QvDeviceSDK.
 */
class DeviceAudioRepository {
    suspend fun getAudioCodecInfo(uid: String, channel: Int): QvResult<DeviceAudioCodecInfoResp> =
        sdkResult { QvDeviceSDK.getInstance().getAudioCodecInfo(uid, channel, it) }

    /** 0 when the device took them, else the error code. */
    suspend fun setAudioCodecInfo(uid: String, content: SetAudioCodecInfoContent): Int =
        sdkCode { QvDeviceSDK.getInstance().setAudioCodecInfo(uid, content, it) }
}
