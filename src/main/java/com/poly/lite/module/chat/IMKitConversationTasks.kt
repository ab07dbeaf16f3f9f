package com.poly.lite.module.chat

import com.poly.lite.module.chat.db.AppDatabase
import com.poly.lite.module.chat.db.entity.ConversationModel
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/** IMKit's local tasks on tb_conversation that have no file of their own. */
suspend fun deleteConversationTask(conversationId: String) =
    AppDatabase.getDatabase().translateMsgDao().deleteById(conversationId)

suspend fun clearConversationsTask() = AppDatabase.getDatabase().translateMsgDao().clearConversations()

/** Each conversation with unread messages is marked read as IMKit.sendMessageAsRead marks one: here, then on the IM server. */
suspend fun clearUnreadMsgTask() = AppDatabase.getDatabase().translateMsgDao().getAllConversations()
    .filter { it.unreadCount > 0 }.forEach {
        sendReadTask(it.userID)
        V2TIMManager.getMessageManager().markC2CMessageAsRead(it.userID, SendMessageAsReadCallback(it.userID))
    }

suspend fun queryConversationsTask(keyword: String?) =
    AppDatabase.getDatabase().translateMsgDao().queryConversations(keyword)

suspend fun IMKit.queryConversationsFor(id: String) = AppDatabase.getDatabase().translateMsgDao().findConversations(id)

/** Once the SDK's list is stored, each row's name and avatar are taken from the user's current profile. */
fun syncConversationModels(models: List<ConversationModel>) {
    val userIds = models.map { it.userID }.filter { it.isNotEmpty() }.distinct()
    if (userIds.isEmpty()) return
    V2TIMManager.getInstance().getUsersInfo(userIds, object : V2TIMValueCallback<List<V2TIMUserFullInfo>> {
        override fun onSuccess(result: List<V2TIMUserFullInfo>?) {
            GlobalScope.launch(Dispatchers.IO) {
                result?.forEach {
                    AppDatabase.getDatabase().translateMsgDao()
                        .updateProfile(it.userID, it.nickName.orEmpty(), it.faceUrl.orEmpty())
                }
            }
        }

        override fun onError(code: Int, desc: String?) {}
    })
}
