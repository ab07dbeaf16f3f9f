/*
 * Runs when a gift message is sent. It adds a local chat line with the gift text and the current
 * user's name, then hides the ask-gift and gift panels.
 */
package com.poly.lite.module.live.ui

import com.poly.lite.R
import com.poly.lite.app.user.UserCenter
import com.poly.lite.module.chat.model.GiftMsg
import app.anim.ResourceUtils
import kotlin.jvm.internal.Lambda
import chat.ChatMsg

internal class GiftSentHandler(private val fragment: ConversationFragment) : Lambda<Unit>(1),
    Function1<GiftMsg, Unit> {
    override fun invoke(it: GiftMsg) {
        val text = ResourceUtils.getString(R.string.send_a_gift)
        // This is null when no user is logged in, and the chat line is still added.
        val userName = UserCenter.getCurrentLoginUser()?.userName
        fragment.addMessageFrom(
            ChatMsg(
                text,
                userName,
                false,
                null,
                false
            )
        )
        fragment.binding.askGiftView.hide()
        fragment.binding.giftsView.hide()
    }
}
