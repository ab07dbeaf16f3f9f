package com.poly.lite.module.chat.chat

import com.poly.lite.module.chat.IMKit
import com.poly.lite.module.chat.model.MessageInfo
import app.common.CodeLists

/**
 * Handle a message received or sent over IM.
 *
 * Checks conversation ownership, filters by allowed types,
 * appends message to RecyclerView, scrolls to position 0,
 * and marks the conversation as read for messages from the other side.
 */
fun ChatFragment.handleReceivedMessage(messageInfo: MessageInfo) {
    // Messages for other conversations are ignored.
    if (messageInfo.userID != userId) {
        return
    }
    // Types missing from CodeLists are dropped, never shown.
    if (!CodeLists.instance.codes.contains(messageInfo.msgType)) {
        return
    }

    messageAdapter.prependMessage(messageInfo)
    binding.recyclerView.scrollToPosition(0)
    pendingScrollToBottom = true

    // Only incoming messages mark this conversation as read.
    if (!messageInfo.isSelf) {
        IMKit.sendMessageAsRead(userId)
    }
}
