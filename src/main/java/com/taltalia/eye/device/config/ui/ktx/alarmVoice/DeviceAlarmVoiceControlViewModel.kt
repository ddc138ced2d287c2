package com.taltalia.eye.device.config.ui.ktx.alarmVoice

import android.media.MediaPlayer
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import com.taltalia.common.base.App
import com.taltalia.eye.device.config.ui.ktx.device.model.sdkCode
import com.taltalia.eye.device.config.ui.ktx.device.model.sdkResult
import com.taltalia.eye.device.ktx.base.BaseDeviceViewModel
import com.taltalia.eye.sdk.qv.util.QvSdkErrorUtil
import com.taltalia.openapi.QvDeviceSDK
import com.taltalia.qvlib.util.QvToastUtil
import com.taltalia.qvweb.device.entity.QvAlarmVoiceInfo
import com.taltalia.qvweb.device.entity.QvDeviceAlarmVoiceInfo
import java.io.File

/**
 * A channel's alarm voice files on the device: the list (alarmVoiceInfo), picking the file the
 * alarm plays (notifySelectItem), deleting one, and playing one, on the device (a file not kept
 * here) or from mPath (playItem, playState 2 while playing, 0 when stopped). Playing stops when
 * the screen is destroyed.
 */
class DeviceAlarmVoiceControlViewModel : BaseDeviceViewModel(), LifecycleObserver {
    val channelNo1 = MutableLiveData<Int>()
    val alarmVoiceInfo = MutableLiveData<QvDeviceAlarmVoiceInfo>()
    val notifySelectItem = MutableLiveData<String>()
    val playItem = MutableLiveData<String>()
    val playState = MutableLiveData<Int>()

    /** Where the voice files fetched from devices are kept. */
    lateinit var mPath: String
    private var player: MediaPlayer? = null

    fun init() {
        mPath = File(App.context.cacheDir, "alarmVoice").apply { mkdirs() }.path
    }

    fun queryAlarmVoiceList(channel: Int) {
        launch {
            val result = sdkResult<QvDeviceAlarmVoiceInfo> { QvDeviceSDK.getInstance().getAlarmVoiceConfig(uid, channel, it) }
            if (result.retSuccess()) {
                loadRet = true
                alarmVoiceInfo.value = result.result
            } else {
                QvToastUtil.showS(QvSdkErrorUtil.getSdkResult(result.code))
                loadRet = false
            }
        }
    }

    override fun retry() {
        channelNo1.value?.let { queryAlarmVoiceList(it) }
    }

    /** ctrl 7 picks the file for the alarm, 3 deletes it (the list is read again). */
    fun setAlarmVoiceList(info: QvAlarmVoiceInfo) {
        launch {
            val code = sdkCode { QvDeviceSDK.getInstance().setAlarmVoiceConfig(uid, info, it) }
            when {
                code != 0 -> QvToastUtil.showS(QvSdkErrorUtil.getSdkResult(code))
                info.ctrl == QvAlarmVoiceInfo.CTRL_SELECT -> notifySelectItem.value = info.name
                info.ctrl == QvAlarmVoiceInfo.CTRL_DELETE -> queryAlarmVoiceList(info.id)
            }
        }
    }

    /** Has the device play (readOnly true) or stop a file this phone does not keep. */
    fun getAlarmVoiceFile(info: QvAlarmVoiceInfo) {
        launch {
            val code = sdkCode { QvDeviceSDK.getInstance().setAlarmVoiceConfig(uid, info, it) }
            if (code == 0) {
                playItem.value = info.name
                playState.value = if (info.readOnly == true) STATE_PLAYING else STATE_STOPPED
            } else {
                QvToastUtil.showS(QvSdkErrorUtil.getSdkResult(code))
            }
        }
    }

    fun playAlarmVoice(file: File?) {
        stopAlarmVoice()
        val path = file?.path ?: return
        player = MediaPlayer().apply {
            setDataSource(path)
            setOnCompletionListener { stopAlarmVoice() }
            prepare()
            start()
        }
        playItem.value = file.name
        playState.value = STATE_PLAYING
    }

    fun stopAlarmVoice() {
        player?.release()
        player = null
        if (playState.value == STATE_PLAYING) {
            playState.value = STATE_STOPPED
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onScreenDestroyed() {
        stopAlarmVoice()
    }

    companion object {
        const val STATE_STOPPED = 0
        const val STATE_PLAYING = 2
    }
}
