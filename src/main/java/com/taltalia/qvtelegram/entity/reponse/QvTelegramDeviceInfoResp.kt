package com.taltalia.qvtelegram.entity.reponse

/**
 * The forwarding of one device's (or channel's) alarms to a chat, as the older queries answer it.
 */
class QvTelegramDeviceInfoResp {
    var chatId: String? = null
    var deviceId: String? = null
    var channelNo: Int = 0
    var pushEnable: Int = 0
}
