package com.poly.lite.module.chat

import com.poly.lite.module.chat.db.AppDatabase

/**
 * Each clear runs on its own; if one throws, the later ones are skipped.
 */
suspend fun clearLocalData() {
    AppDatabase.getInstance().offlineDao().clearAsRead()
    AppDatabase.getInstance().offlineDao().clearPinned()
    AppDatabase.getInstance().translateMsgDao().clearConversations()
    AppDatabase.getInstance().conversationDao().clearTranslations()
}
