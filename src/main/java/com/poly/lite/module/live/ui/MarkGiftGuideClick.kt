/*
 * Click listener that disables its target view, marks the gift guide as shown through the
 * fragment, and posts MarkGiftGuideReenable after delayMs.
 */
package com.poly.lite.module.live.ui

import android.view.View

// Blocks repeated clicks until the delay has passed.
class MarkGiftGuideClick(
    private val target: View,
    private val delayMs: Long,
    private val fragment: ConversationFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        target.isClickable = false
        fragment.markGiftGuideShown()
        target.postDelayed(MarkGiftGuideReenable(target), delayMs)
    }
}
