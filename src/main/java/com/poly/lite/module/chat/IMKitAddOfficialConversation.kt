/*
 * Runs the official-conversation insert inside one Room transaction, so the lookup and the insert
 * happen together.
 */
package com.poly.lite.module.chat

import androidx.room.withTransaction
import com.poly.lite.module.chat.db.AppDatabase

/**
 * add [officialID] conversation.
 */
suspend fun addOfficialConversationTask(officialID: String) {
    val database = AppDatabase.getDatabase()
    database.withTransaction {
        insertOfficialConversationIfMissing(officialID)
    }
}
