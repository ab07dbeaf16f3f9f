/*
 * V2TIMCallback bound to one user; a successful call deletes that user's offline records from the
 * local database.
 */
package com.poly.lite.module.chat

import com.poly.lite.module.chat.db.AppDatabase
import com.tencent.imsdk.v2.V2TIMCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SendMessageAsReadCallback(private val userId:String) : V2TIMCallback {
    override fun onError(code: Int, desc: String?) {
    }

    override fun onSuccess() {
        // onSuccess cannot suspend, so the DAO call runs in a coroutine on the IO dispatcher.
        GlobalScope.launch(Dispatchers.IO) {
            AppDatabase.getDatabase().offlineDao().deleteByUserId(userId)
        }

    }
}
