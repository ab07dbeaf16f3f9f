/*
 * Inserts a conversation row for an ID when none exists yet, or on every refresh.
 */
package com.poly.lite.module.chat

import com.poly.lite.module.chat.db.AppDatabase
import com.poly.lite.module.chat.db.entity.ConversationModel

suspend fun expandItemTask(id: String, isRefresh: Boolean, timestamp: Long) {
    val models = IMKit.queryConversationsFor(id)
    if (models.isNotEmpty() && !isRefresh) {
        return
    }

    // userID is filled with the current epoch-millisecond time as a string.
    AppDatabase.getDatabase().translateMsgDao().insert(
        ConversationModel(
            id = id,
            userID = System.currentTimeMillis().toString(),
            timestamp = timestamp,
        )
    )
}
