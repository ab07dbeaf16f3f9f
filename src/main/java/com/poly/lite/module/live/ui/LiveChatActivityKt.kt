/*
 * Decides whether a ring may start for a target user. It returns true only when no stored messages
 * exist for that uid, ConverHelper is ready, LoadingCounter is idle and the account is not marked
 * disturbed.
 */
@file:JvmName("LiveChatActivityKt")

package com.poly.lite.module.live.ui

import com.poly.lite.app.user.UserState
import com.poly.lite.data.local.db.UserDatabase
import conversation.ConverHelper
import com.poly.lite.helper.AIAHelper
import app.upgrade.LoadingCounter

var ringTime = 0L

suspend fun shouldRing(targetId: String): Boolean {
    // The database query always runs first, even when a later check would refuse anyway.
    val messageDao = UserDatabase.instance.messageDao()
    val recentMessages = messageDao.findAllByUid(targetId)
    val hasRecentMessage = recentMessages.isNotEmpty()
    return when {
        hasRecentMessage -> false
        else -> when {
            !ConverHelper.isReady() -> false
            else -> when {
                !LoadingCounter.isIdle() -> false
                else -> !UserState.INSTANCE.account.disturbed
            }
        }
    }
}

/** After a call screen closes, the next mock ring is scheduled at the helper's own interval. */
fun scheduleNextMockRing() = AIAHelper.getInstance().scheduleNextAnchor(force = false)
