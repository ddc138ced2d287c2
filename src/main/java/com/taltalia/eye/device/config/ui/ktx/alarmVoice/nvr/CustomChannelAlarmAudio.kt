package com.taltalia.eye.device.config.ui.ktx.alarmVoice.nvr

/**
 * A channel's alarm voice abilities: sirenlist 1 = it has alarm voice files, uploadsiren 1 = new
 * ones can be recorded.
 */
class CustomChannelAlarmAudio {
    var channelNo: Int = 0
    var sirenlist: Int = 0
    var uploadsiren: Int = 0
}
