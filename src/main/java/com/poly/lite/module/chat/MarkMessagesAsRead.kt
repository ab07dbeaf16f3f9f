/*
 * Marks a user's unread messages read one by one and then together, or, when none are unread,
 * marks the last message read.
 */
package com.poly.lite.module.chat

import androidx.room.withTransaction
import com.poly.lite.module.chat.db.AppDatabase

/**
 * 标记消息已读
 */
suspend fun markMessagesAsRead(userId: String) {
    // withTransaction makes the unread query and every update commit or roll back as one unit.
    AppDatabase.getDatabase().withTransaction {
        val unread= AppDatabase.getDatabase().translateMsgDao().getUnreadMessage(userId)
        if (unread.isNotEmpty()){
            unread.forEach {
                AppDatabase.getDatabase().translateMsgDao().messageRead(it.id)
            }
            AppDatabase.getDatabase().translateMsgDao().messagesRead(userId)
        }else{
            AppDatabase.getDatabase().translateMsgDao().setLastMessageIsRead(userId)
        }
    }

}
