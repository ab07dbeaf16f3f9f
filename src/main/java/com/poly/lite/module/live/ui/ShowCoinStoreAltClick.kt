/*
 * Click listener that disables its target view, asks the fragment to open the coin store, and
 * posts ShowCoinStoreAltReenable after delayMs.
 */
package com.poly.lite.module.live.ui

import android.view.View

// Blocks repeated clicks until the delay has passed.
class ShowCoinStoreAltClick(
    private val target: View,
    private val delayMs: Long,
    private val fragment: ConversationFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        target.isClickable = false
        fragment.openCoinStore()
        target.postDelayed(ShowCoinStoreAltReenable(target), delayMs)
    }
}
