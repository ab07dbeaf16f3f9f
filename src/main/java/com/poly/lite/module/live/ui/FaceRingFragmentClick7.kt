/*
 * A click listener that ends the call half a second after the click, with a null end reason.
 * Target stays unclickable for delayMillis.
 */
package com.poly.lite.module.live.ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FaceRingFragmentClick7(
    private val target: View,
    private val delayMillis: Long,
    private val fragment: FaceRingFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        target.isClickable = false

        // Because this runs in lifecycleScope, finishCall is never reached if the lifecycle is
        // destroyed within those 500 ms.
        fragment.lifecycleScope.launch {
            delay(500)
            fragment.finishCall(FaceRingFragment.getUserId(fragment), null)
        }

        target.postDelayed({ target.isClickable = true }, delayMillis)
    }
}
