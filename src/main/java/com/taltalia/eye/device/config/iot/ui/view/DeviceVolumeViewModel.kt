/*
 * Loads volumeInfo through sdkResult and writes a change through sdkCode. setVolume builds a fresh
 * record: the changed channel gets a new Info with its current max and the chosen level, and the
 * other channel's Info is reused as read, so both go out together. volumeInfo is replaced only on
 * code 0, and the activity's observer then redraws both sliders from it.
 */
package com.taltalia.eye.device.config.iot.ui.view

import androidx.lifecycle.MutableLiveData
import com.taltalia.eye.device.config.iot.R
import com.taltalia.eye.device.config.ui.ktx.device.model.sdkCode
import com.taltalia.eye.device.config.ui.ktx.device.model.sdkResult
import com.taltalia.eye.device.ktx.base.BaseDeviceViewModel
import com.taltalia.eye.sdk.qv.util.QvSdkErrorUtil
import com.taltalia.openapi.QvDeviceSDK
import com.taltalia.qvlib.util.QvToastUtil
import com.taltalia.qvweb.device.entity.QvDeviceVolumeInfo

/**
 * The device's talk and prompt volumes: read, and set one at a time (the other kept).
 */
class DeviceVolumeViewModel : BaseDeviceViewModel() {
    val volumeInfo = MutableLiveData<QvDeviceVolumeInfo>()

    fun queryVolume() {
        launch {
            val result = sdkResult<QvDeviceVolumeInfo> { QvDeviceSDK.getInstance().getVolumeInfo(uid, it) }
            if (result.retSuccess()) {
                loadRet = true
                volumeInfo.value = result.result
            } else {
                QvToastUtil.showS(QvSdkErrorUtil.getSdkResult(result.code))
                loadRet = false
            }
        }
    }

    override fun retry() {
        queryVolume()
    }

    fun setVolume(talk: Boolean, level: Int) {
        // Nothing is sent before a successful read, since each channel's max comes from it.
        val current = volumeInfo.value ?: return
        val info = QvDeviceVolumeInfo().apply {
            this.talk = if (talk) QvDeviceVolumeInfo.Info(current.talk.max, 0, level) else current.talk
            this.prompt = if (talk) current.prompt else QvDeviceVolumeInfo.Info(current.prompt.max, 0, level)
        }
        launch {
            val code = sdkCode { QvDeviceSDK.getInstance().setVolumeInfo(uid, info, it) }
            if (code == 0) {
                showMessage(R.string.key_config_success)
                // On failure volumeInfo keeps the old levels, while the slider stays where the
                // user left it.
                volumeInfo.value = info
            } else {
                QvToastUtil.showS(QvSdkErrorUtil.getSdkResult(code))
            }
        }
    }
}
