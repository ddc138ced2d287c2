package com.taltalia.qvtelegram.entity.request

/**
 * Turns the forwarding of a device's alarms to a chat on (pushEnable 1) or off (0); with channelNo,
 * of that channel only.
 */
class QvUpdateDeviceAlarmTypeReq(
    val chatId: String,
    val deviceId: String,
    val pushEnable: Int,
    val channelNo: Int? = null,
)
