package app.chat.dao

import androidx.paging.PagingSource
import com.poly.lite.module.chat.db.entity.ConversationModel
import kotlinx.coroutines.flow.Flow

/** tb_conversation: the local conversation list that IMKit keeps in step with the IM SDK. */
interface ConversationDao {
    /** The official row first, then pinned rows, then newest; a keyword matches name or user id. */
    fun conversationsPaging(officialId: String?, keyword: String?): PagingSource<Int, ConversationModel>
    fun unreadCount(): Flow<Int>
    suspend fun getAllConversations(): List<ConversationModel>
    suspend fun findConversations(id: String): List<ConversationModel>
    suspend fun queryConversations(keyword: String?): List<ConversationModel>
    suspend fun insert(model: ConversationModel)
    suspend fun insertConversations(models: List<ConversationModel>)
    suspend fun upsertConversation(model: ConversationModel)
    /** Adds the row "c2c_<userID>" if it is absent. */
    suspend fun insertConversation(lastMsgContent: String, userID: String, draftText: String?)
    suspend fun updatePinned(convID: String, isPinned: Boolean)
    suspend fun updateState(userID: String, state: Int)
    suspend fun updateProfile(userID: String, nickname: String, avatar: String)
    suspend fun getUnreadCount(userID: String): Int?
    suspend fun clearUnread(userID: String)
    suspend fun deleteById(id: String)
    suspend fun clearConversations()
}
