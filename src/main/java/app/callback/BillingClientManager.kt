/*
 * Wraps one Play Billing client and turns each of its asynchronous results into a BillingEvent for
 * the listener, tagged with the result's response code and debug message. Two maps keyed by SKU
 * carry state between calls. querySkuDetails fills one, and launchPurchaseFlow needs it filled
 * first. Owned and newly paid purchases fill the other, and consumePurchase removes from it on
 * success. connect must succeed before the other calls; a dropped connection is only reported, not
 * re-opened.
 */
package app.callback

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.poly.lite.module.billing.payment.google_pay.BillingEvent
import logging.Logger

/**
 * The app's one way to the store (Play Billing): connects, looks up SKU details and owned purchases, launches a
 * purchase and consumes it, and reports each step to [listener]. The receipt itself is checked by the app's server
 * (ApiProvider.verifyIabPurchase); [publicKey] and [serverUrl] are the test key and test server that the callers
 * hand in, kept as given.
 */
class BillingClientManager(
    context: Context,
    private val debug: Boolean = false,
    private val publicKey: String? = null,
    private val serverUrl: String? = null,
    private val listener: BillingCallbacks
) : PurchasesUpdatedListener {
    /**
     * Registering this object as the PurchasesUpdatedListener makes the outcome of
     * launchBillingFlow arrive in onPurchasesUpdated. Pending purchases are enabled, so they can
     * arrive too, and the isPurchased filters drop them.
     */
    private val client = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build()
    /**
     * Filled by querySkuDetails and read by launchPurchaseFlow; a re-query overwrites entries and
     * nothing removes them.
     */
    private val skuDetails = HashMap<String, SkuDetails>()
    /**
     * A purchase is stored once under each of its SKUs, so a purchase with two SKUs is found by
     * either id.
     */
    private val purchases = HashMap<String, Purchase>()

    val isReady: Boolean get() = client.isReady

    fun connect() {
        // An already-ready client is reported as success with OK straight away, without calling
        // report, so nothing is logged even in debug.
        if (client.isReady) {
            listener.onBillingEvent(BillingEvent.BILLING_CONNECTION_SUCCESS, null, BillingClient.BillingResponseCode.OK, null)
            return
        }
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                val ok = result.responseCode == BillingClient.BillingResponseCode.OK
                report(if (ok) BillingEvent.BILLING_CONNECTION_SUCCESS else BillingEvent.BILLING_CONNECTION_FAILED, result, null)
            }

            override fun onBillingServiceDisconnected() {
                // The code is null here, and nothing reconnects; the caller has to call connect
                // again.
                listener.onBillingEvent(BillingEvent.BILLING_CONNECTION_FAILED, "disconnected", null, null)
            }
        })
    }

    fun disconnect() = client.endConnection()

    fun querySkuDetails(productIds: List<String?>, type: String) {
        // Null ids are dropped, so ["a", null] asks the store only for "a".
        val params = SkuDetailsParams.newBuilder().setSkusList(productIds.filterNotNull()).setType(type).build()
        client.querySkuDetailsAsync(params) { result, list ->
            val ok = result.responseCode == BillingClient.BillingResponseCode.OK
            // Details are cached whenever a list comes back, even if the response code is not OK.
            list?.forEach { skuDetails[it.sku] = it }
            report(if (ok) BillingEvent.QUERY_SKU_DETAILS_SUCCESS else BillingEvent.QUERY_SKU_DETAILS_FAILED, result, list)
        }
    }

    fun queryPurchases(type: String) {
        client.queryPurchasesAsync(type) { result, list ->
            val ok = result.responseCode == BillingClient.BillingResponseCode.OK
            val owned = list.filter { it.isPurchased() }
            // Entries are added, not replaced wholesale, so a purchase cached earlier stays until
            // it is consumed here.
            owned.forEach { purchase -> purchase.skus.forEach { purchases[it] = purchase } }
            report(if (ok) BillingEvent.QUERY_OWNED_PURCHASES_SUCCESS else BillingEvent.QUERY_OWNED_PURCHASES_FAILED, result, owned)
        }
    }

    /** The store's purchase screen for a product whose details were looked up; [userId] goes with it as the account id. */
    fun launchPurchaseFlow(activity: Activity, productId: String, userId: String?) {
        // Precondition: querySkuDetails must already have cached this product; otherwise only
        // PURCHASE_FAILED is reported.
        val details = skuDetails[productId]
        if (details == null) {
            listener.onBillingEvent(BillingEvent.PURCHASE_FAILED, "no sku details for $productId", null, null)
            return
        }
        val params = BillingFlowParams.newBuilder().setSkuDetails(details)
        if (!userId.isNullOrEmpty()) params.setObfuscatedAccountId(userId)
        val result = client.launchBillingFlow(activity, params.build())
        // A launch refused at once is fed through onPurchasesUpdated with no list, so the listener
        // gets PURCHASE_CANCELLED or PURCHASE_FAILED exactly as for an asynchronous result, with
        // null extra.
        if (result.responseCode != BillingClient.BillingResponseCode.OK) onPurchasesUpdated(result, null)
    }

    /**
     * OK maps to PURCHASE_SUCCESS, USER_CANCELED to PURCHASE_CANCELLED, and every other code to
     * PURCHASE_FAILED.
     */
    override fun onPurchasesUpdated(result: BillingResult, list: MutableList<Purchase>?) {
        val event = when (result.responseCode) {
            BillingClient.BillingResponseCode.OK -> BillingEvent.PURCHASE_SUCCESS
            BillingClient.BillingResponseCode.USER_CANCELED -> BillingEvent.PURCHASE_CANCELLED
            else -> BillingEvent.PURCHASE_FAILED
        }
        // Only a purchase in the PURCHASED state goes on; a pending one is not paid yet.
        val paid = list?.filter { it.isPurchased() }
        paid?.forEach { purchase -> purchase.skus.forEach { purchases[it] = purchase } }
        // An OK result whose purchases are all pending still reports PURCHASE_SUCCESS, with an
        // empty list as extra.
        report(event, result, paid)
    }

    fun consumePurchase(purchase: Purchase) {
        val params = ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        client.consumeAsync(params) { result, _ ->
            val ok = result.responseCode == BillingClient.BillingResponseCode.OK
            // Only a successful consume clears the cache, so after a failure findPurchase still
            // returns the purchase for a retry.
            if (ok) purchase.skus.forEach { purchases.remove(it) }
            // Here extra is the single consumed Purchase, not a list.
            report(if (ok) BillingEvent.CONSUME_PURCHASE_SUCCESS else BillingEvent.CONSUME_PURCHASE_FAILED, result, purchase)
        }
    }

    /**
     * Returns a purchase cached by queryPurchases or onPurchasesUpdated and not yet consumed;
     * otherwise null.
     */
    fun findPurchase(productId: String?): Purchase? = purchases[productId]

    private fun Purchase.isPurchased() = PurchaseExtKt.isPurchased(this)

    private fun report(event: BillingEvent, result: BillingResult, extra: Any?) {
        if (debug) Logger.log("BillingClientManager", "$event ${result.responseCode} ${result.debugMessage}")
        // The listener always gets the result's own debug message and code, whether or not debug
        // logging is on.
        listener.onBillingEvent(event, result.debugMessage, result.responseCode, extra)
    }
}
