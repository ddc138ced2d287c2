/*
 * Sends the old and new verification code to the device through QvDeviceSDK and reports the
 * outcome to the screen.
 */
package com.taltalia.eye.device.config.ui.view

import androidx.lifecycle.MutableLiveData
import com.taltalia.eye.device.config.R
import com.taltalia.eye.device.config.ui.ktx.device.model.sdkCode
import com.taltalia.eye.device.ktx.base.BaseDeviceViewModel
import com.taltalia.eye.sdk.qv.util.QvSdkErrorUtil
import com.taltalia.openapi.QvDeviceSDK
import com.taltalia.qvlib.util.QvToastUtil

/**
 * Changes the device's verification code (its password for binding and sharing); modified tells
 * it was changed.
 */
class DeviceVerificationCodeModifyViewModel : BaseDeviceViewModel() {
    val modified = MutableLiveData<Boolean>()

    fun modify(oldCode: String, newCode: String) {
        launch {
            // uid is the device that BaseDeviceVMActivity handed in from the intent; the call
            // suspends until the SDK answers with a code, where 0 means accepted.
            val code = sdkCode { QvDeviceSDK.getInstance().modifyAuthCode(uid, oldCode, newCode, it) }
            if (code == 0) {
                // The success message is posted as a resource for the screen's toast, then
                // modified tells the screen to close. On failure modified stays unset and the
                // screen stays open.
                showMessage(R.string.key_modify_success)
                modified.value = true
            } else {
                QvToastUtil.showS(QvSdkErrorUtil.getSdkResult(code))
            }
        }
    }
}
