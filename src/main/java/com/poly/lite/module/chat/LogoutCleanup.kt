/*
 * Empties the offline read and pin tables, the stored conversations and the translations, as four
 * separate calls.
 */
package com.poly.lite.module.chat

import com.poly.lite.module.chat.db.AppDatabase

suspend fun logoutTask() {
    AppDatabase.getDatabase().offlineDao().clearAsRead()
    AppDatabase.getDatabase().offlineDao().clearPinned()
    AppDatabase.getDatabase().translateMsgDao().clearConversations()
    AppDatabase.getDatabase().conversationDao().clearTranslations()
}
