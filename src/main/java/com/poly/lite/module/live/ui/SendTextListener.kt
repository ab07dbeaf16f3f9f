/*
 * On send, hides the input view first, then passes the message text to the fragment's sendText.
 */
package com.poly.lite.module.live.ui

import com.poly.lite.module.live.widget.VideoChatInputView

class SendTextListener(
    private val view: VideoChatInputView,
    private val fragment: ConversationFragment
) : VideoChatInputView.OnSendListener {
    override fun onSend(message: String) {
        view.hide()
        fragment.sendText(message)
    }
}
