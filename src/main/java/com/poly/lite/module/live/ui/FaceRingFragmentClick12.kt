/*
 * A click listener that shows a confirm dialog. The dialog is built on the first click and stored
 * on the fragment, so later clicks reuse the same instance. Target stays unclickable for
 * delayMillis.
 */
package com.poly.lite.module.live.ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.dialog.ConfirmDialog
import kotlinx.coroutines.launch

class FaceRingFragmentClick12(
    private val target: View,
    private val delayMillis: Long,
    private val fragment: FaceRingFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        target.isClickable = false

        // One dialog callback calls the user again. The other plays the hang-up sound and cancels
        // the video call.
        if (FaceRingFragment.getCallback(fragment) == null) {
            FaceRingFragment.setCallback(fragment, ConfirmDialog(
                fragment.requireContext(),
                { FaceRingFragment.invokeCallUser(fragment) },
                { fragment.lifecycleScope.launch { playHangUpAndSwitchViewModel(fragment) } }
            ))
        }
        FaceRingFragment.getCallback(fragment)?.show()

        target.postDelayed({ target.isClickable = true }, delayMillis)
    }
}
