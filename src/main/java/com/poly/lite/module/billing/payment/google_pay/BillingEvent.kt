/*
 * Each event pairs a step number (0 connection, 1 SKU query, 2 purchase, 3 owned-purchase query, 4
 * consume) with a success flag. The isXxxFlow getters compare that number, so a listener can
 * branch on the step without matching each constant.
 */
package com.poly.lite.module.billing.payment.google_pay

/** What a [app.callback.BillingClientManager] reports to its [app.callback.BillingCallbacks]: which step, and whether it succeeded. */
enum class BillingEvent(private val flow: Int, val isSuccess: Boolean) {
    BILLING_CONNECTION_SUCCESS(0, true),
    BILLING_CONNECTION_FAILED(0, false),
    QUERY_SKU_DETAILS_SUCCESS(1, true),
    QUERY_SKU_DETAILS_FAILED(1, false),
    PURCHASE_SUCCESS(2, true),
    /**
     * PURCHASE_CANCELLED and PURCHASE_FAILED share step 2 and isSuccess false, so only the
     * constant itself tells a cancel from a failure.
     */
    PURCHASE_CANCELLED(2, false),
    PURCHASE_FAILED(2, false),
    QUERY_OWNED_PURCHASES_SUCCESS(3, true),
    QUERY_OWNED_PURCHASES_FAILED(3, false),
    CONSUME_PURCHASE_SUCCESS(4, true),
    CONSUME_PURCHASE_FAILED(4, false);

    val isBillingConnectionFlow get() = flow == 0
    val isQuerySkuDetailsFlow get() = flow == 1
    val isPurchaseFlow get() = flow == 2
    val isQueryOwnedPurchasesFlow get() = flow == 3
    val isConsumePurchaseFlow get() = flow == 4
}
