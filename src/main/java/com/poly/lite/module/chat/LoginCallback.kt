/*
 * Relays the SDK login result to every IMKit listener. On success it stores the official account
 * ID and upserts a minimal conversation row for it. It then fetches user info and records the
 * user's own nickname and user ID.
 */
package com.poly.lite.module.chat

import com.poly.lite.module.chat.db.AppDatabase
import com.poly.lite.module.chat.db.entity.ConversationModel
import com.tencent.imsdk.v2.V2TIMCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class LoginCallback(
    private val officialId: String?,
    private val nickName: String,
    private val userId: String,
    private val faceUrl: String,
    private val extra: String?
) : V2TIMCallback {
    override fun onError(code: Int, desc: String) {
        IMKit.imEventListeners.forEach { it.onError(code, desc) }
    }

    override fun onSuccess() {
        IMKit.imEventListeners.forEach { it.onSuccess() }

        // A null, empty or "0" official ID means there is no official account, so no row is
        // created.
        if (!officialId.isNullOrEmpty() && officialId != "0") {
            IMKit.setOfficialConvId(officialId)
            // The upsert runs in a launched coroutine, so the calls below may run before it
            // completes.
            GlobalScope.launch(Dispatchers.Main) {
                val officialConv = "c2c_$officialId"
                // Only id and userID are set; for example, officialId 42 gives the id c2c_42.
                val officialModel = ConversationModel(
                    id = officialConv,
                    userID = officialId
                )
                AppDatabase.getDatabase().translateMsgDao().upsertConversation(officialModel)
            }
        }

        IMKit.fetchUsersInfo(userId, faceUrl, nickName, extra)

        IMKit.setSelfNickName(nickName)
        IMKit.setSelfUserId(userId)
    }
}
