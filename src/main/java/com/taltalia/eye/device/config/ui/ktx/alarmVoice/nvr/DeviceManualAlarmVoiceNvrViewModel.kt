/*
 * Queries the repository for sound-light control info and for one channel's alarm-voice support,
 * and publishes each result through LiveData for the screen to observe. Both queries run inside
 * launch coroutines. The sound-light query also sets loadRet. On failure it shows the SDK error as
 * a toast and finishes the activity. retry runs the base retry and then re-issues the sound-light
 * query.
 */
package com.taltalia.eye.device.config.ui.ktx.alarmVoice.nvr

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData

import com.taltalia.eye.device.config.ui.ktx.device.model.DeviceConfigVRepository
import com.taltalia.eye.device.ktx.base.BaseDeviceViewModel
import com.taltalia.eye.sdk.qv.util.QvSdkErrorUtil
import com.taltalia.qvlib.util.QvToastUtil
import com.taltalia.qvweb.device.bean.respond.DeviceIsSupportAlarmVoiceResp
import com.taltalia.qvweb.device.entity.QvDeviceSoundLightControlInfo

class DeviceManualAlarmVoiceNvrViewModel(
    private val repository: DeviceConfigVRepository,
) : BaseDeviceViewModel(), LifecycleObserver {
    var state: Lifecycle.Event? = null
    val soundLightControlState = MutableLiveData<QvDeviceSoundLightControlInfo>()
    /**
     * Set after every completed support query, whether it succeeded or not, so observers get a
     * value for the requested channel either way.
     */
    val deviceIsSupportAlarmVoiceInfo = MutableLiveData<CustomChannelAlarmAudio>()

    override fun retry() {
        super.retry()
        showQuerySoundLightResult()
    }

    fun showQueryIsSupportAlarmVoiceResult(channelNo: Int) {
        launch {
            val deviceIsSurportAlarmVoiceInfo = repository.getIsSupportAlarmVoiceInfo(uid, channelNo)
            val alarmAudio = CustomChannelAlarmAudio()
             if (deviceIsSurportAlarmVoiceInfo.retSuccess() && deviceIsSurportAlarmVoiceInfo.result != null) {
                alarmAudio.channelNo = channelNo
                alarmAudio.sirenlist = (deviceIsSurportAlarmVoiceInfo.result as DeviceIsSupportAlarmVoiceResp.Ability).sirenlist
                alarmAudio.uploadsiren = (deviceIsSurportAlarmVoiceInfo.result as DeviceIsSupportAlarmVoiceResp.Ability).uploadsiren
             } else {
                 alarmAudio.channelNo = channelNo
                 alarmAudio.sirenlist = 0
                 alarmAudio.uploadsiren = 0
             }
            deviceIsSupportAlarmVoiceInfo.value = alarmAudio
        }
    }

    fun showQuerySoundLightResult() {
        launch {
            val result = repository.querySoundLightInfo(uid, -1)
            if (result.retSuccess()) {
                loadRet = true
                soundLightControlState.postValue(result.result)
            } else {
                // error code -10007 leaves the load marked as failed
                if (result.code == -10007) {
                    loadRet = false
                } else{
                    // Any other failure code marks the load as done. Both paths then show the
                    // toast and close the screen.
                    loadRet = true
                }
                QvToastUtil.showS(QvSdkErrorUtil.getSdkResult(result.code))
                setFinishActivity()
            }
        }
    }
}
