package com.poly.lite.module.chat

import com.poly.lite.module.chat.db.AppDatabase

/**
 * Each clear runs on its own; if one throws, the later ones are skipped.
 */
suspend fun clearLocalData() {
    AppDatabase.Companion.getDatabase().offlineDao().clearAsRead()
    AppDatabase.Companion.getDatabase().offlineDao().clearPinned()
    AppDatabase.Companion.getDatabase().translateMsgDao().clearConversations()
    AppDatabase.Companion.getDatabase().conversationDao().clearTranslations()
}
