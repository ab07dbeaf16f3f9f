package app.chat.dao

import com.poly.lite.module.chat.db.entity.OfflineAsReadModel
import com.poly.lite.module.chat.db.entity.OfflineIsPinnedModel

/** Read marks and pins made while the IM SDK could not take them, replayed on the next sync. */
interface OfflineStatusDao {
    suspend fun getAllAsReadModels(): List<OfflineAsReadModel>
    suspend fun getAllPinnedModels(): List<OfflineIsPinnedModel>
    suspend fun insertAsRead(model: OfflineAsReadModel)
    suspend fun insertOfflinePinned(model: OfflineIsPinnedModel)
    suspend fun deleteByUserId(userId: String)
    suspend fun deletePinned(conversationID: String)
    suspend fun clearAsRead()
    suspend fun clearPinned()
}
