/*
 * A click listener that launches the hang-up sound and the view-model call cancellation in the
 * fragment's lifecycle scope. It keeps target unclickable for delayMillis.
 */
package com.poly.lite.module.live.ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class FaceRingFragmentClick11(
    private val target: View,
    private val delayMillis: Long,
    private val fragment: FaceRingFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        target.isClickable = false

        // Target is re-enabled on its own timer, so it can become clickable again while this
        // coroutine is still running.
        fragment.lifecycleScope.launch {
            playHangUpAndSwitchViewModel(fragment)
        }

        target.postDelayed({ target.isClickable = true }, delayMillis)
    }
}
