package com.taltalia.qvtelegram.entity.reponse

/**
 * A Telegram chat bound to the account: its id, the Telegram user's first name and how many of the
 * account's devices forward their alarms to it.
 */
class QvTelegramUserBindInfoResp {
    var chatId: Long? = null
    var firstName: String? = null
    var deviceCount: Int? = null
}
