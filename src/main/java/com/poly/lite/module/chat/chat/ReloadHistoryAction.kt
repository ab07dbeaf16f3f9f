package com.poly.lite.module.chat.chat

/**
 * Callback that reloads chat history after a successful selection.
 */
internal class ReloadHistoryAction(private val fragment: ChatFragment) : () -> Unit {

    override fun invoke() {
        // Reloads on every call; prior load state is not checked.
        fragment.loadHistory()
    }
}
