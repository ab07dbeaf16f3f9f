package com.poly.lite.module.chat.chat

/**
 * Callback that receives the "has more history" flag when the scroll state changes.
 */
internal class ScrollStateCallback(private val fragment: ChatFragment) : (Boolean) -> Unit {

    override fun invoke(hasMore: Boolean) {
        // Overwritten on every callback, so the latest flag wins.
        fragment.hasMoreHistory = hasMore
    }
}
