/*
 * Room row for the conversation table, keyed by conversation ID, holding display fields, unread
 * count, pin and draft state.
 */
package com.poly.lite.module.chat.db.entity

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "conversation")
data class ConversationModel(
    @PrimaryKey
    val id: String, // 会话ID
    var nickname: String = "", // 昵称
    val lastMsgContent: String = "", // 最后一条消息
    val userID: String = "", // 会话对方的 userID
    val timestamp: Long = Long.MAX_VALUE, // 最后一条消息的时间戳
    var avatar: String = "", // 头像地址
    var unreadCount: Int = 0, // 未读数量
    var isPinned: Boolean = false, // 是否置顶
    var draftText: String? = null, // 草稿文本
    var selfSignature: String? = null,
    var state: Int = 0 // 备用状态
) {
    /**
     * Room does not store this field, so a selection is lost whenever a row is reloaded from the
     * database.
     */
    @Ignore
    var isSelected: Boolean = false // 是否被选择(临时参数)
}
