/*
 * Inserts a conversation row with the given ID, user ID and timestamp, and does not check for an
 * existing row first.
 */
package com.poly.lite.module.chat

import com.poly.lite.module.chat.db.AppDatabase
import com.poly.lite.module.chat.db.entity.ConversationModel

suspend fun expandItemWithTitleTask(
    id: String,
    userId: String,
    timestamp: Long,
) {
    AppDatabase.getDatabase().translateMsgDao().insert(
        ConversationModel(
            id = id,
            userID = userId,
            timestamp = timestamp,
        )
    )
}
