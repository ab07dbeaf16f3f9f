package com.poly.lite.module.chat.chat

import android.view.View
import com.blankj.utilcode.util.KeyboardUtils
import app.binding.ChatInputBinding

/**
 * Throttled click listener —
 * disables clickability for a delay period after click to prevent rapid repeated clicks,
 * and passes the input view of the binding to the utility call.
 */
internal class ThrottledClickListener(
    private val targetView: View,
    private val delayMillis: Long,
    private val binding: ChatInputBinding
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Clicks stay blocked until the posted ClickableResetRunnable restores clickability after
        // delayMillis.
        targetView.isClickable = false
        KeyboardUtils.hideSoftInput(binding.inputUi)
        targetView.postDelayed(
            ClickableResetRunnable(targetView),
            delayMillis
        )
    }
}
