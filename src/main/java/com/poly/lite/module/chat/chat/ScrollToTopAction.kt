package com.poly.lite.module.chat.chat

import app.binding.ChatInputBinding

/**
 * Callback that scrolls the message RecyclerView to the top position.
 */
internal class ScrollToTopAction(private val binding: ChatInputBinding) : () -> Unit {

    override fun invoke() {
        // Position 0 is also where handleReceivedMessage scrolls after adding a message.
        binding.recyclerView.scrollToPosition(0)
    }
}
