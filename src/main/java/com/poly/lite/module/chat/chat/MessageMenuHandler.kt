/*
 * Carries out the revoke and delete choices from one message's long-press menu. Each choice calls
 * IMKit asynchronously, and the callback first ignores the result if the fragment's activity is no
 * longer alive. Otherwise it updates the fragment's adapter on success, or shows a failure toast.
 */
package com.poly.lite.module.chat.chat

import com.poly.lite.R
import com.poly.lite.module.chat.IMKit
import com.poly.lite.module.chat.model.MessageInfo
import app.anim.ActivityUtils
import listener.MsgActionListener
import app.common.UiUtils

/**
 * Handles long-press message menu actions (revoke / delete).
 */
internal class MessageMenuHandler(
    private val info: MessageInfo,
    private val fragment: ChatFragment
) : MsgActionListener {

    override fun onRecall() {
        IMKit.revokeMessage2(info) { success ->
            if (!ActivityUtils.isActivityAlive(fragment.activity)) {
                return@revokeMessage2
            }

            if (success) {
                fragment.messageAdapter.markRevoked(info)
            } else {
                UiUtils.showToast(fragment.requireContext(), R.string.common_failed)
            }
        }
    }

    override fun onDelete() {
        // Deleting needs the underlying IM message; without it the method returns quietly, with no
        // call and no toast.
        if (info.v2TIMMessage == null) {
            return
        }

        IMKit.deleteMessage(info) { success ->
            if (!ActivityUtils.isActivityAlive(fragment.activity)) {
                return@deleteMessage
            }

            if (success) {
                fragment.messageAdapter.removeMessage(info)
            } else {
                UiUtils.showToast(fragment.requireContext(), R.string.chat_message_delete_failed)
            }
        }
    }

    override fun onCancel() {}
}
