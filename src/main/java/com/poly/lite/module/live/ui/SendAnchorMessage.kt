/*
 * Fetches the call user's info and adds their message to the chat, returning silently if the info
 * is null.
 */
package com.poly.lite.module.live.ui

import chat.ChatMsg

internal suspend fun ConversationFragment.sendAnchorMessage(content: String) {
    val anchor = callViewModel.getAndSetUserInfo(callViewModel.userId) ?: return
    addMessageFrom(
        ChatMsg(
            content,
            anchor.userName,
            true,
            anchor.userId,
            false
        )
    )
}
