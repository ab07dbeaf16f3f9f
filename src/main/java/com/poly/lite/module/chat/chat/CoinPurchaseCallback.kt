package com.poly.lite.module.chat.chat

import app.vip.billing.PurchaseResult

/**
 * Callback used by the deep link dispatcher — hands each result to the ChatFragment.
 */
internal class CoinPurchaseCallback(private val fragment: ChatFragment) : (PurchaseResult) -> Unit {

    /**
     * Every result goes to the fragment unfiltered; it decides the handling.
     */
    override fun invoke(result: PurchaseResult) {
        fragment.onCoinPurchased(result)
    }
}
