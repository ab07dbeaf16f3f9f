package com.poly.lite.module.chat

import androidx.room.withTransaction
import com.poly.lite.module.chat.db.AppDatabase

/**
 * 标记消息已读
 */
suspend fun markMessagesAsRead(userId: String) {
    // One transaction, so the unread list and the updates made from it see the same rows.
    AppDatabase.Companion.getDatabase().withTransaction {
        val unread= AppDatabase.Companion.getDatabase().translateMsgDao().getUnreadMessage(userId)
        if (unread.isNotEmpty()){
            unread.forEach {
                AppDatabase.Companion.getDatabase().translateMsgDao().messageRead(it.id)
            }
            AppDatabase.Companion.getDatabase().translateMsgDao().messagesRead(userId)
        }else{
            // With no unread rows, only the last message is marked read.
            AppDatabase.Companion.getDatabase().translateMsgDao().setLastMessageIsRead(userId)
        }
    }

}
