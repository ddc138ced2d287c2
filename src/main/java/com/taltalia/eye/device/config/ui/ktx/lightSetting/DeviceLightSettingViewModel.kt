package com.taltalia.eye.device.config.ui.ktx.lightSetting

import androidx.lifecycle.MutableLiveData
import com.taltalia.eye.device.config.ui.ktx.device.model.sdkResult
import com.taltalia.eye.device.ktx.base.BaseDeviceViewModel
import com.taltalia.openapi.QvDeviceSDK
import com.taltalia.qvweb.device.bean.respond.DeviceIsSupportFillLightModeResp

/**
 * Which channels of an NVR have a fill light: each channel asked answers on
 * deviceIsSupportFillLightModeResp when it has one; once all channelCount channels answered,
 * deviceIsSupportFillLightModeRespError tells how many had none or could not be asked (if any).
 */
class DeviceLightSettingViewModel : BaseDeviceViewModel() {
    val deviceFillLightChannel = MutableLiveData<Int>()
    val deviceIsSupportFillLightModeResp = MutableLiveData<DeviceIsSupportFillLightModeResp.Body.Content.Channel>()
    val deviceIsSupportFillLightModeRespError = MutableLiveData<Int>()
    private var answered = 0
    private var failed = 0

    /** Asks one channel; returns at once (the answer comes on the main thread). */
    fun queryDeviceLightingSupport(channelNo: Int, channelCount: Int) {
        launch {
            val result = sdkResult<DeviceIsSupportFillLightModeResp.Body.Content.Channel> {
                QvDeviceSDK.getInstance().getIsSupportFillLightModeInfo(uid, channelNo, it)
            }
            if (answered >= channelCount) {
                answered = 0
                failed = 0
            }
            answered++
            if (result.retSuccess() && result.result != null) {
                deviceIsSupportFillLightModeResp.value = result.result
            } else {
                failed++
            }
            if (answered == channelCount && failed > 0) {
                deviceIsSupportFillLightModeRespError.value = failed
            }
        }
    }
}
