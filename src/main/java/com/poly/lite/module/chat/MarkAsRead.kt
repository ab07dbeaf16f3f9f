/*
 * Saves a user's unread count as an offline read model and then calls clearUnread for that user.
 */
package com.poly.lite.module.chat

import com.poly.lite.module.chat.db.AppDatabase
import com.poly.lite.module.chat.db.entity.OfflineAsReadModel

suspend fun sendReadTask(userID: String) {
    val unreadCount = AppDatabase.getDatabase().translateMsgDao().getUnreadCount(userID)
    // If there is no count or it is zero, both tables are left untouched.
    if (unreadCount == null || unreadCount == 0) return

    // For example, 3 unread stores OfflineAsReadModel(userID, 3) before the clear.
    val asReadModel = OfflineAsReadModel(userID, unreadCount)

    AppDatabase.getDatabase().offlineDao().insertAsRead(asReadModel)
    AppDatabase.getDatabase().translateMsgDao().clearUnread(userID)
}
