/*
 * Applies each user-to-state map entry as a separate DAO update; an empty map does nothing.
 */
package com.poly.lite.module.chat

import com.poly.lite.module.chat.db.AppDatabase

/**
 * 更新用户状态
 */
suspend fun updateUserStatesTask(datas:Map<String,Int>){
      datas.forEach{
          AppDatabase.getDatabase().translateMsgDao().updateState(it.key,it.value)
      }
}
