/*
 * Behaves like FaceRingFragmentClick4: it calls invokeCallUser on click and blocks further clicks
 * on target until delayMillis have passed.
 */
package com.poly.lite.module.live.ui

import android.view.View

class FaceRingFragmentClick8(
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
