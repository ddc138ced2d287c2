package com.taltalia.qvtelegram.entity.request

/**
 * The Telegram chat a bind or unbind is about.
 */
class QvBindAccountInfoReq(val chatId: String)
