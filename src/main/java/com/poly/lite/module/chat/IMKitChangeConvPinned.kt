/*
 * Records a pinned-state change twice: it updates the conversation row, then stores an offline
 * pinned record for the same conversation ID.
 */
package com.poly.lite.module.chat

import com.poly.lite.module.chat.db.AppDatabase
import com.poly.lite.module.chat.db.entity.OfflineIsPinnedModel

suspend fun changeConvPinnedTask(convID: String, isPinned: Boolean) {
    AppDatabase.getDatabase().translateMsgDao().updatePinned(convID = convID, isPinned = isPinned)
    AppDatabase.getDatabase().offlineDao().insertOfflinePinned(
        OfflineIsPinnedModel(
            conversationID = convID,
            isPinned = isPinned
        )
    )
}
