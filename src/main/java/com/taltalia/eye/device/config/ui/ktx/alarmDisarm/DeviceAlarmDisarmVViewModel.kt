/*
 * Wraps three device reads and one write. Each runs in a coroutine that suspends on the SDK
 * callback through sdkResult or sdkCode and then posts to LiveData. A failed settings read or
 * channel read shows a toast and posts null, so observers can tell failure apart from an answer. A
 * successful write posts to the same alarmDisarmRequest as the read, so one observer handles both.
 */
package com.taltalia.eye.device.config.ui.ktx.alarmDisarm

import androidx.lifecycle.MutableLiveData
import com.taltalia.eye.device.config.R
import com.taltalia.eye.device.config.ui.ktx.device.model.sdkCode
import com.taltalia.eye.device.config.ui.ktx.device.model.sdkResult
import com.taltalia.eye.device.ktx.base.BaseDeviceViewModel
import com.taltalia.eye.sdk.qv.util.QvSdkErrorUtil
import com.taltalia.openapi.QvDeviceSDK
import com.taltalia.qvlib.util.QvToastUtil
import com.taltalia.qvlib.util.QvTimeUtils
import com.taltalia.qvweb.device.bean.json.request.SetAlarmDisarmRequest
import com.taltalia.qvweb.device.bean.json.respond.GetAlarmDisarmChannelContent
import com.taltalia.qvweb.device.bean.json.respond.GetAlarmDisarmContent
import com.taltalia.qvweb.device.entity.QvDeviceGeneralSettingInfo

/**
 * The device's arming and disarming: its settings (null when they cannot be read, which closes
 * the screens), the channels that take part ("1,2,4"; null when unreadable) and the device's
 * clock (yyyy-MM-dd HH:mm:ss), which a one-time disarming starts from.
 */
class DeviceAlarmDisarmVViewModel : BaseDeviceViewModel() {
    val alarmDisarmRequest = MutableLiveData<SetAlarmDisarmRequest?>()
    val supportChannel = MutableLiveData<String?>()
    val configDeviceTime = MutableLiveData<String>()

    fun getDeviceAlarmDisarmInfo() {
        launch {
            // Suspends until the SDK's listener answers once.
            val result = sdkResult<GetAlarmDisarmContent> { QvDeviceSDK.getInstance().getAlarmDisarm(uid, it) }
            if (!result.retSuccess()) {
                QvToastUtil.showS(QvSdkErrorUtil.getSdkResult(result.code))
            }
            // Failure posts null instead of leaving the previous value in place.
            alarmDisarmRequest.value = if (result.retSuccess()) result.result else null
        }
    }

    /** On success the screen shows the settings sent, as the device now keeps them. */
    fun setDeviceAlarmDisarmInfo(request: SetAlarmDisarmRequest) {
        launch {
            // sdkCode returns the raw code; only 0 counts as success, and any other value becomes
            // a toast message.
            val code = sdkCode { QvDeviceSDK.getInstance().setAlarmDisarm(uid, request, it) }
            if (code == 0) {
                showMessage(R.string.key_config_success)
                alarmDisarmRequest.value = request
            } else {
                QvToastUtil.showS(QvSdkErrorUtil.getSdkResult(code))
            }
        }
    }

    fun queryDeviceAlarmDisarmChannel() {
        launch {
            val result = sdkResult<GetAlarmDisarmChannelContent> { QvDeviceSDK.getInstance().getAlarmDisarmNumber(uid, it) }
            if (!result.retSuccess()) {
                QvToastUtil.showS(QvSdkErrorUtil.getSdkResult(result.code))
            }
            // There are three outcomes: null on failure, the channel string on success, and an
            // empty string when a successful answer has no channel, so an empty value is not a
            // failure.
            supportChannel.value = if (result.retSuccess()) result.result.channel ?: "" else null
        }
    }

    /** The device's clock, for configDeviceTime. */
    fun queryDeviceState() {
        launch {
            val result = sdkResult<QvDeviceGeneralSettingInfo> { QvDeviceSDK.getInstance().getDeviceGeneralSettingInfo(uid, it) }
            // Read before the success check, with ?., so that a failed answer does not throw here.
            val time = result.result?.dateTime
            // Parsing needs both conditions; an answer without a dateTime also takes the toast
            // branch.
            if (result.retSuccess() && time != null) {
                // the device writes "2026-01-01t08:00:00"
                val millis = QvTimeUtils.string2Milliseconds(time.replace('t', ' ').replace('T', ' '))
                // A string that still does not parse gives a negative value and leaves
                // configDeviceTime unchanged, with no toast.
                if (millis >= 0) {
                    // Posts the parsed time as reformatted by milliseconds2String, not the
                    // device's own string.
                    configDeviceTime.value = QvTimeUtils.milliseconds2String(millis)
                }
            } else {
                QvToastUtil.showS(QvSdkErrorUtil.getSdkResult(result.code))
            }
        }
    }
}
