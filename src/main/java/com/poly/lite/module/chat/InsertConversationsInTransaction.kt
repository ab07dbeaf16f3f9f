/*
 * Converts SDK conversations into database models inside one Room transaction and stores them with
 * a single insert. Each model carries over its locally saved read model and pinned flag.
 */
package com.poly.lite.module.chat

import android.content.Context
import androidx.room.withTransaction
import com.poly.lite.module.chat.db.AppDatabase
import com.poly.lite.module.chat.db.entity.toDBModel
import com.tencent.imsdk.v2.V2TIMConversation

suspend fun insertConversationsTask(conversationList: List<V2TIMConversation>, context: Context) {
    // The offline tables are read inside the same transaction as the insert, so what is merged
    // matches what is written.
    AppDatabase.getDatabase().withTransaction {
        val asReadModels = AppDatabase.getDatabase().offlineDao().getAllAsReadModels()
        val pinnedModels = AppDatabase.getDatabase().offlineDao().getAllPinnedModels()
        // mapNotNull drops any conversation whose toDBModel returns null.
        val newModels = conversationList.mapNotNull { conversation ->
            val asReadModel = asReadModels.find { it.userId == conversation.userID }
            val pinnedModel = pinnedModels.find { it.conversationID == conversation.conversationID }
            conversation.toDBModel(context, asReadModel, pinnedModel?.isPinned)?.apply {
                // Users without a known state count as offline
                state = IMKit.userStates[this.userID] ?: 0
            }
        }
        AppDatabase.getDatabase().translateMsgDao().insertConversations(newModels)
    }
}
