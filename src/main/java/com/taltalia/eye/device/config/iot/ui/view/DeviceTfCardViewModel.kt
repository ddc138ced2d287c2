/*
 * Reads the card state through sdkResult and runs the format through a progress callback. loadRet
 * records whether the last read worked, and retry simply reads again.
 */
package com.taltalia.eye.device.config.iot.ui.view

import androidx.lifecycle.MutableLiveData
import com.taltalia.eye.device.config.iot.R
import com.taltalia.eye.device.config.ui.ktx.device.model.sdkResult
import com.taltalia.eye.device.ktx.base.BaseDeviceViewModel
import com.taltalia.eye.sdk.qv.util.QvSdkErrorUtil
import com.taltalia.openapi.QvDeviceSDK
import com.taltalia.publico.common.QvProgressCallBack
import com.taltalia.qvlib.util.QvToastUtil
import com.taltalia.qvweb.device.entity.QvDeviceStorageInfo

/**
 * The device's memory card: its state, and formatting it (formatProgress 0-100; the state is read
 * again once done).
 */
class DeviceTfCardViewModel : BaseDeviceViewModel() {
    val storageInfo = MutableLiveData<QvDeviceStorageInfo>()
    val formatProgress = MutableLiveData<Int>()

    fun queryStorage() {
        launch {
            val result = sdkResult<QvDeviceStorageInfo> { QvDeviceSDK.getInstance().getStorageInfo(uid, it) }
            if (result.retSuccess()) {
                loadRet = true
                storageInfo.value = result.result
            } else {
                QvToastUtil.showS(QvSdkErrorUtil.getSdkResult(result.code))
                loadRet = false
            }
        }
    }

    override fun retry() {
        queryStorage()
    }

    fun format() {
        // Set directly before the call so the progress text restarts at 0 for each format.
        formatProgress.value = 0
        QvDeviceSDK.getInstance().formatDeviceStorage(uid, FORMAT_SESSION, object : QvProgressCallBack {
            override fun onSuccess() {
                // postValue can be called from any thread, so the SDK callbacks use it rather than
                // setting value.
                formatProgress.postValue(100)
                showMessage(R.string.key_sd_card_format_success)
                // Reading again refreshes storageInfo, so the activity shows the card's state
                // after formatting.
                launch { queryStorage() }
            }

            override fun onProgress(progress: Int) {
                formatProgress.postValue(progress)
            }

            override fun onFail(code: Int) {
                // A failure only shows a toast; formatProgress keeps the last value it reached.
                QvToastUtil.showS(QvSdkErrorUtil.getSdkResult(code))
            }
        })
    }

    companion object {
        private const val FORMAT_SESSION = 1
    }
}
