/*
 * Plays the Lottie thumbnail of the sticker matching the message's file name, and does nothing
 * when no material matches.
 */
package com.poly.lite.module.live.ui

import com.poly.lite.helper.material.StickerHelper
import com.poly.lite.module.chat.model.DynamicEmojiMsg

internal suspend fun ConversationFragment.playStickerThumb(dynamicEmojiMsg: DynamicEmojiMsg) {
    val material = StickerHelper.getMaterial(dynamicEmojiMsg.fileName) ?: return
    playLottieFromCall(material.thumbUrl)
}
