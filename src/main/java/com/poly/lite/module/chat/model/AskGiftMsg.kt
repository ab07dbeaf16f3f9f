/*
 * Custom message payload for asking for a gift; requestTime defaults to the current epoch
 * milliseconds as text.
 */
package com.poly.lite.module.chat.model

data class AskGiftMsg(
    val giftID: String, val iconUrl: String, val giftName: String,
    val requesterID: String,
    var requestTime: String = System.currentTimeMillis().toString(),
) : CustomMsgContent
