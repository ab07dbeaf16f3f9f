/*
 * Receives pages of the IM SDK's conversation list and hands each non-empty page to
 * IMKit.insertConversations. It then asks for the next page of 100, passing itself back as the
 * callback, until the SDK reports the end. At that point it reads every stored conversation and
 * passes them to syncConversationModels on the IO dispatcher.
 */
package com.poly.lite.module.chat

import android.content.Context
import android.util.Log
import com.poly.lite.module.chat.db.AppDatabase
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ConversationListCallback(private val context: Context) : V2TIMValueCallback<V2TIMConversationResult> {
    /**
     * This only logs the error and requests nothing more, so paging stops at the failed page and
     * the final sync never runs.
     */
    override fun onError(code: Int, desc: String?) {
        Log.e("IMKit", "getConversationList onError, code: $code, desc: $desc")
    }

    override fun onSuccess(result: V2TIMConversationResult?) {
        // A null result ends paging without the sync.
        if (result == null) return
        if (!result.conversationList.isNullOrEmpty()) {
            IMKit.insertConversations(context, result.conversationList)
        }
        // Either flag ends paging, so a nextSeq of 0 is never sent back as the seq of another
        // request.
        if (result.isFinished || result.nextSeq == 0L) {
            GlobalScope.launch(Dispatchers.Main) {
                val allConversations = AppDatabase.getDatabase().translateMsgDao()
                    .getAllConversations()
                withContext(Dispatchers.IO) {
                    syncConversationModels(allConversations)
                }
            }
        } else {
            // Fetch the next page of conversations with this same callback
            V2TIMManager.getConversationManager().getConversationList(result.nextSeq, 100, this)
        }
    }
}
