package com.poly.lite.module.chat.chat

import android.view.View

/**
 * Resets isClickable = true, used in ThrottledClickListener after delay.
 */
internal class ClickableResetRunnable(private val targetView: View) : Runnable {

    /**
     * Runs once on the view's thread when the throttle delay ends.
     */
    override fun run() {
        targetView.isClickable = true
    }
}
