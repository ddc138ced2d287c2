package com.taltalia.qvtelegram.entity.reponse

/**
 * The Telegram service of an app: the bot the user talks to.
 */
class QvTelegramServiceInfoResp {
    var botName: String? = null
    var botUrl: String? = null
}
