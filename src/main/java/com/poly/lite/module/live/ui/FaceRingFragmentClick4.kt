/*
 * A click listener that calls the fragment's user through invokeCallUser. It makes target
 * unclickable for delayMillis so repeated taps are absorbed.
 */
package com.poly.lite.module.live.ui

import android.view.View

class FaceRingFragmentClick4(
    private val target: View,
    private val delayMillis: Long,
    private val fragment: FaceRingFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        target.isClickable = false

        FaceRingFragment.invokeCallUser(fragment)

        target.postDelayed({ target.isClickable = true }, delayMillis)
    }
}
