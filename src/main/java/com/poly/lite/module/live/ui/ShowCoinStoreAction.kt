/*
 * Zero-argument action that calls the fragment's hideVideoInput when it is invoked.
 */
package com.poly.lite.module.live.ui

import kotlin.jvm.internal.Lambda

internal class ShowCoinStoreAction(private val fragment: ConversationFragment) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
        fragment.hideVideoInput()
    }
}
