/*
 * Records a pin state chosen offline for one conversation, for later sync.
 */
package com.poly.lite.module.chat.db.entity

data class OfflineIsPinnedModel(
    val conversationID: String,
    val isPinned: Boolean
)
