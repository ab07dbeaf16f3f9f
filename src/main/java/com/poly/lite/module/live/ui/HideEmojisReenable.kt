/*
 * Runnable that restores clickability on the view that HideEmojisClick disabled.
 */
package com.poly.lite.module.live.ui

import android.view.View

class HideEmojisReenable(
    private val view: View
) : Runnable {
    override fun run() {
        view.isClickable = true
    }
}
