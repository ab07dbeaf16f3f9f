/*
 * Records how many of a user's messages were read offline, for a later unread-count adjustment.
 */
package com.poly.lite.module.chat.db.entity

data class OfflineAsReadModel(
    val userId: String,
    val unreadCount: Int
)
