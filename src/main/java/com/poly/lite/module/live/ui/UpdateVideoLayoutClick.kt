/*
 * Click listener that disables the stored target rather than the clicked view, updates the call's
 * video layout, and posts UpdateVideoLayoutReenable after delayMs.
 */
package com.poly.lite.module.live.ui

import android.view.View

// Blocks repeated clicks until the delay has passed.
class UpdateVideoLayoutClick(
    private val target: View,
    private val delayMs: Long,
    private val fragment: ConversationFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        target.isClickable = false
        fragment.updateVideoLayoutFromCall()
        target.postDelayed(UpdateVideoLayoutReenable(target), delayMs)
    }
}
