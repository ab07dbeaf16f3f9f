/*
 * Purchases the first loaded SKU with the given productId, and does nothing when the list is null
 * or lacks that id.
 */
package com.poly.lite.module.live.ui

import kotlin.jvm.internal.Lambda

internal class PurchaseProductHandler(private val fragment: ConversationFragment) :
    Lambda<Unit>(1),
    Function1<String, Unit> {
    override fun invoke(productId: String) {
        fragment.purchaseViewModel.skuListLiveData.value?.firstOrNull { it.productId == productId }?.let { fragment.purchaseViewModel.purchase(it) }
    }
}
