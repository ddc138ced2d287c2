package com.taltalia.eye.device.config.ui.ktx.control

import androidx.lifecycle.MutableLiveData
import com.taltalia.common.base.App
import com.taltalia.eye.device.config.R
import com.taltalia.eye.device.config.ui.ktx.device.model.sdkCode
import com.taltalia.eye.device.config.ui.ktx.device.model.sdkResult
import com.taltalia.eye.device.ktx.base.BaseDeviceViewModel
import com.taltalia.eye.publico.util.ConversionDataUtil
import com.taltalia.eye.sdk.qv.util.QvSdkErrorUtil
import com.taltalia.openapi.QvDeviceSDK
import com.taltalia.qvlib.util.QvToastUtil
import com.taltalia.qvweb.device.entity.QvDeviceAutoRebootInfo

/**
 * The device's reboot schedule: read from the device, and changed from the day and time labels
 * the screen shows (each change is answered with the schedule as the device now keeps it). A
 * device that cannot be read closes the screen.
 */
class DeviceControlVViewModel : BaseDeviceViewModel() {
    val setAutoRebootContentLiveData = MutableLiveData<QvDeviceAutoRebootInfo>()
    val finishActivityLiveData = MutableLiveData<Boolean>()

    fun getAutoRebootConfig() {
        launch {
            val result = sdkResult<QvDeviceAutoRebootInfo> { QvDeviceSDK.getInstance().getAutoRebootConfig(uid, it) }
            if (result.retSuccess()) {
                setAutoRebootContentLiveData.value = result.result
            } else {
                QvToastUtil.showS(QvSdkErrorUtil.getSdkResult(result.code))
                finishActivityLiveData.value = true
            }
        }
    }

    /** day and hour as the screen shows them ("Monday", "03:00-04:59"). */
    fun setAutoRebootConfig(day: String, hour: String) {
        val info = QvDeviceAutoRebootInfo().apply {
            rebootday = ConversionDataUtil.localDayDataToServer(App.context, day)
            reboothour = ConversionDataUtil.localHourDataToServer(hour)
        }
        launch {
            val code = sdkCode { QvDeviceSDK.getInstance().setAutoRebootConfig(uid, info, it) }
            if (code == 0) {
                showMessage(R.string.key_config_success)
                setAutoRebootContentLiveData.value = info
            } else {
                QvToastUtil.showS(QvSdkErrorUtil.getSdkResult(code))
            }
        }
    }
}
