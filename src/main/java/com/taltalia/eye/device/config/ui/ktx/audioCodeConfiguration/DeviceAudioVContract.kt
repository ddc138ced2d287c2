package com.taltalia.eye.device.config.ui.ktx.audioCodeConfiguration

import com.taltalia.qvweb.device.bean.requset.SetAudioCodecContent

/**
 * What the audio screens ask of their view model: a channel's audio settings, and new ones.
 */
interface DeviceAudioVContract {
    fun getAudioCodecInfo(uId: String, channel: Int)

    fun setAudioCodecInfo(uId: String, setAudioCodecContent: SetAudioCodecContent)
}
