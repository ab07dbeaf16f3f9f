/*
 * A click listener that opens a chat with the fragment's user. It makes target unclickable until
 * delayMillis have passed, so repeated taps are absorbed.
 */
package com.poly.lite.module.live.ui

import android.view.View

class FaceRingFragmentClick10(
    private val target: View,
    private val delayMillis: Long,
    private val fragment: FaceRingFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        target.isClickable = false

        FaceRingFragment.invokeChatWithUser(fragment)

        target.postDelayed({ target.isClickable = true }, delayMillis)
    }
}
