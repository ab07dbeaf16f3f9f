/*
 * Converts an IM SDK conversation into a ConversationModel row, folding in offline read and pin
 * records. Conversations without a summarizable last message yield null. Each offline record given
 * is pushed to the server through the SDK, and only on success is the local record deleted on an
 * IO coroutine; on failure the record is kept.
 */
@file:JvmName("ConversationModelKt")

package com.poly.lite.module.chat.db.entity

import android.content.Context
import com.poly.lite.module.chat.db.AppDatabase
import com.poly.lite.module.chat.model.MessageInfoKt
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMManager
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

fun V2TIMConversation.toDBModel(
    context: Context,
    offlineRead: OfflineAsReadModel?,
    offlineTop: Boolean?
): ConversationModel? {
    // A zero timestamp counts as no last message and gives an empty summary.
    val message = if (lastMessage != null && lastMessage.timestamp != 0L) {
        MessageInfoKt.getContentSummary(lastMessage, context)
    } else {
        ""
    }

    // An empty or null summary drops the conversation, so callers must handle null.
    if (message.isNullOrEmpty()) return null

    var timestamp = 0L
    // SDK timestamps are in seconds; times 1000 gives milliseconds, so 1700 becomes 1700000.
    if (lastMessage != null) timestamp = lastMessage.timestamp * 1000

    // apply the offline read state, then clear its record
    var unreadCount = unreadCount
    if (offlineRead != null) {
        // Subtracts messages read offline, clamped at zero: 5 unread minus 3 gives 2, while 3
        // offline against 2 unread gives 0.
        unreadCount =
            if (offlineRead.unreadCount >= unreadCount) 0 else unreadCount - offlineRead.unreadCount
        V2TIMManager.getMessageManager().markC2CMessageAsRead(
            offlineRead.userId, object : V2TIMCallback {
                override fun onError(code: Int, desc: String?) {}
                override fun onSuccess() {
                    GlobalScope.launch(Dispatchers.IO) {
                        AppDatabase.getDatabase().offlineDao().deleteByUserId(offlineRead.userId)
                    }
                }
            })
    }

    // apply the offline pin state, then clear its record
    if (offlineTop != null) {
        V2TIMManager.getConversationManager()
            .pinConversation(conversationID, offlineTop, object : V2TIMCallback {
                override fun onError(code: Int, desc: String?) {}
                override fun onSuccess() {
                    GlobalScope.launch(Dispatchers.IO) {
                        AppDatabase.getDatabase().offlineDao().deletePinned(conversationID)
                    }
                }
            })
    }

    val id = conversationID
    val nickname = showName
    val lastMessage = message
    val uid = userID
    val avatar = faceUrl
    // The offline pin choice overrides the SDK flag before the server call completes.
    val pinned = offlineTop ?: isPinned
    // Empty drafts become null.
    val draft = if (!draftText.isNullOrEmpty()) draftText else null

    return ConversationModel(
        id,
        nickname,
        lastMessage,
        uid,
        timestamp,
        avatar,
        unreadCount,
        pinned,
        draft
    )
}
