/*
 * A no-argument action that opens the fragment's coin store.
 */
package com.poly.lite.module.live.ui

import androidx.lifecycle.lifecycleScope

class RemainTimeDialogAction(
    private val fragment: ConversationFragment
) : () -> Unit {
    override fun invoke() {
        fragment.apply {
            // Runs showCoinStore only once the fragment's lifecycle reaches resumed.
            lifecycleScope.launchWhenResumed {
                showCoinStore()
            }
        }
    }
}
