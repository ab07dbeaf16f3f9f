/*
 * Runnable that restores clickability on the view ShowQuitClick disabled.
 */
package com.poly.lite.module.live.ui

import android.view.View

class ShowQuitReenable(
    private val view: View
) : Runnable {
    override fun run() {
        view.isClickable = true
    }
}
