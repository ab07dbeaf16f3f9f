/*
 * Inserts a row for an official ID only when no conversations are found for it.
 */
package com.poly.lite.module.chat

import com.poly.lite.module.chat.db.AppDatabase
import com.poly.lite.module.chat.db.entity.ConversationModel

/**
 * insert [officialID] conversation if missing.
 */
internal suspend fun insertOfficialConversationIfMissing(officialID: String) {
    val dao = AppDatabase.getDatabase().translateMsgDao()
    val models = dao.findConversations(officialID)
    if (models.isEmpty()) {
        // The row ID gets a c2c_ prefix, so officialID 42 gives c2c_42, while userID keeps the
        // bare value.
        val model = ConversationModel(
            id = "c2c_${officialID}",
            userID = officialID,
        )
        dao.insert(model)
    }
}
