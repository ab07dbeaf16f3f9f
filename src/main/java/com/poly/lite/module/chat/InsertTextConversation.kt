/*
 * Inserts a conversation for the receiver, passing an empty string and null.
 */
package com.poly.lite.module.chat

import com.poly.lite.module.chat.db.AppDatabase

suspend fun sendTextTask(receiver:String){
    AppDatabase.getDatabase().translateMsgDao().insertConversation("", receiver, null)
}
