/*
 * Adapts the fragment into a plain function: each call launches FaceRingSetUpTask in the
 * fragment's lifecycle scope, which reports back to the fragment.
 */
package com.poly.lite.module.live.ui

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

internal class FaceRingSetUpCallback(
    private val fragment: FaceRingFragment
) : () -> Unit {

    override fun invoke() {
        invokeSetUp()
    }

    fun invokeSetUp() {
        fragment.lifecycleScope.launch(block = FaceRingSetUpTask(callback = fragment))
    }
}
