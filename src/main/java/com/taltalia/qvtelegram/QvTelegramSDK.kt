package com.taltalia.qvtelegram

import com.taltalia.qvtelegram.entity.request.QvBindAccountInfoReq
import com.taltalia.qvtelegram.entity.request.QvUpdateDeviceAlarmTypeReq

/**
 * The app's entry to the Telegram alarm forwarding (QvTelegramManager does the requests): the
 * chats bound to the account, which devices and channels forward to a chat, and unbinding a chat.
 */
object QvTelegramSDK {
    suspend fun queryUserBindInfo() = QvTelegramManager.queryUserBindInfo()

    suspend fun queryDeviceConfig(chatId: String) = QvTelegramManager.queryDeviceConfig(chatId)

    suspend fun updateDeviceConfig(req: QvUpdateDeviceAlarmTypeReq) = QvTelegramManager.updateDeviceConfig(req)

    suspend fun updateDeviceChannelConfig(reqs: List<QvUpdateDeviceAlarmTypeReq>) = QvTelegramManager.updateDeviceChannelConfig(reqs)

    suspend fun unBindAccountConfig(req: QvBindAccountInfoReq) = QvTelegramManager.unBindAccountConfig(req)
}
