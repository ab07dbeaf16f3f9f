/*
 * Runs in-app purchases and subscriptions through Google Play Billing and has the server verify
 * each purchase before the result is reported. addExtras connects the BillingClientManager, and
 * the connection event starts owned-purchase and SKU-detail queries whose results go into
 * SkuRepository. onReady and onCacheUpdated take the repository's data back, filter it and hand it
 * to flowCallback. performLaunch starts a purchase, and onBillingEvent sends every billing result
 * to a handler that verifies each recognised purchase; a shared PurchaseCounter decides when
 * loading ends and the result is reported. release disconnects billing and disposes of
 * verification requests that are still pending.
 */
package com.poly.lite.module.billing.payment.channel

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import app.callback.BillingCallbacks
import app.callback.BillingClientManager
import app.billing.callback.CancelListener
import app.billing.callback.ConfirmListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.poly.lite.R
import com.poly.lite.app.user.UserCenter
import com.poly.lite.data.api.ApiProvider
import com.poly.lite.data.model.billing.iab.IabSku
import com.poly.lite.data.model.lucky.Voucher
import com.poly.lite.module.billing.model.SkuItem
import com.poly.lite.module.billing.model.SkuType
import com.poly.lite.module.billing.payment.PaymentListener
import com.poly.lite.module.billing.payment.google_pay.BillingEvent
import com.poly.lite.module.billing.payment.repository.SkuRepository
import kotlin.comparisons.compareValues
import app.dialog.PromptDialog
import app.dialog.SingleButtonDialog2
import logging.Logger
import app.msg.OrderMapperKt.fromSkuItem
import io.reactivex.rxjava3.disposables.Disposable
import app.anim.ActivityUtils
import app.anim.ResourceUtils
import wrapper.SkuChannelWrapper

/**
 * setupCallback.onCancel is called on every billing connection result, whether it succeeded or
 * failed.
 */
class GooglePayChannel(context: Context, flowCallback: PaymentListener,
                       private val setupCallback: CancelListener) : BaseChannel(context, flowCallback), BillingCallbacks, SkuRepository.SkuRepositoryListener {

    /**
     * This channel is passed to the repository as its listener, so repository updates come back
     * through onReady and onCacheUpdated.
     */
    private val skuRepository: SkuRepository = SkuRepository(this)
    private val billingManager: BillingClientManager
    /**
     * Holds the Disposable of every server verification so release can cancel those still running;
     * entries are removed only in release.
     */
    private val authDisposables: HashSet<Disposable?>

    /**
     * Checks run in this order: empty product id, then the removed-app prompt, then billing
     * readiness, then the launch. callback.onConfirm is called on every path except the
     * removed-app prompt.
     */
    override fun performLaunch(context: Context, skuItem: SkuItem, voucher: Voucher?, callback: ConfirmListener?) {
        val productId = skuItem.productId
        if (TextUtils.isEmpty(productId)) {
            flowCallback.showError(skuItem, "invalid skuItem")
            callback?.onConfirm()
            return
        }
        val mainInfo = UserCenter.getInstance().getMainInfo()
        if (mainInfo.appRemoved && mainInfo.promptConfig != null) {
            if (context is Activity && ActivityUtils.isActivityAlive(context)) {
                PromptDialog(context, mainInfo.promptConfig).show()
            }
        } else if (!billingManager.isReady) {
            if (context is Activity && ActivityUtils.isActivityAlive(context)) {
                SingleButtonDialog2(context, null).show()
            }
            callback?.onConfirm()
        } else {
            // Loading is hidden later by the purchase handlers or by the last verification to
            // finish, not here.
            showLoading()
            if (context is Activity && ActivityUtils.isActivityAlive(context)) {
                billingManager.launchPurchaseFlow(context, skuItem.productId, UserCenter.getUserId())
            } else {
                flowCallback.showError(skuItem, "invalid context to purchase sku")
            }
            callback?.onConfirm()
        }
    }

    public override fun addExtras(extras: Map<String, String>) {
        super.addExtras(extras)
        // The connection result comes back as a billing event and is handled by
        // handleBillingConnectionFlow.
        billingManager.connect()
    }

    override fun onReady() {
        skuRepository.init()
    }

    /**
     * Keeps only items that are active or already owned, sets their purchase and placement key,
     * then sorts each placement by ascending priority. For example, priorities 3 (active), 1
     * (inactive but owned) and 2 (inactive, not owned) give [1, 3]. A placement where nothing is
     * kept still gets an empty list.
     */
    override fun onCacheUpdated(skuItemCache: HashMap<Int, Map<String, SkuItem>>) {
        Logger.log(TAG_GPA, "onUpdateSkuItems:")
        val skuItemMap = HashMap<Int, List<SkuItem>>()
        for ((key, value) in skuItemCache) {
            val skuEntries = ArrayList<SkuItem>()
            for (entry in value.values) {
                val productId = entry.productId
                val purchase = billingManager.findPurchase(productId)
                if (entry.isActive || purchase != null) {
                    entry.purchase = purchase
                    entry.skuPlacement = key
                    skuEntries.add(entry)
                }
            }
            if (skuEntries.size > 1) {
                skuEntries.sortWith { a: SkuItem?, b: SkuItem? ->
                    compareValues(a!!.priority, b!!.priority)
                }
            }
            skuItemMap[key] = skuEntries
        }
        flowCallback.onSkusLoaded(skuItemMap)
    }

    override fun release() {
        super.release()
        billingManager.disconnect()
        for (disposable in authDisposables) {
            disposable!!.dispose()
        }
        authDisposables.clear()
        skuRepository.dispose()
    }

    /**
     * Sends each event to exactly one handler by its flow type; events that match no flow are
     * ignored.
     */
    override fun onBillingEvent(event: BillingEvent, message: String?, code: Int?, data: Any?) {
        if (event.isBillingConnectionFlow) {
            handleBillingConnectionFlow(event.isSuccess, message)
        } else if (event.isQuerySkuDetailsFlow) {
            handleQuerySkuDetailsFlow(event.isSuccess, data as? List<SkuDetails>, message)
        } else if (event.isPurchaseFlow) {
            // A purchase result with code 7 is not treated as a purchase. Owned purchases are
            // queried again, so any verification runs through handleOwnedPurchasesFlow with silent
            // set to true.
            if (code != null && code == 7) {
                queryOwnedPurchases()
            } else {
                handlePurchasesFlow(event, data as? List<Purchase>, message)
            }
        } else if (event.isQueryOwnedPurchasesFlow) {
            handleOwnedPurchasesFlow(event.isSuccess, data as? List<Purchase>, message)
        } else if (event.isConsumePurchaseFlow) {
            handleConsumePurchaseFlow(event.isSuccess, message)
        }
    }

    override fun copyChannel(): BaseChannel {
        return SkuChannelWrapper(context, flowCallback, this)
    }

    /**
     * Sends two batches, INAPP first and then SUBS, matching the type without regard to case. SKUs
     * of any other type are never queried, and a batch is sent even when its list is empty.
     */
    override fun queryAllSkuDetails() {
        Logger.log(TAG_GPA, "queryAllSkuDetails:")
        val iabSkuMap = skuRepository.iabSkus
        var iabSkuList: MutableList<IabSku> = ArrayList()
        for (iabSku in iabSkuMap.values) {
            if (iabSku.type.equals(SkuType.INAPP.key, ignoreCase = true)) {
                iabSkuList.add(iabSku)
            }
        }
        var productIdList: MutableList<String?> = ArrayList(iabSkuList.size)
        for (iabSku in iabSkuList) {
            productIdList.add(iabSku.productId)
        }
        billingManager.querySkuDetails(productIdList, SkuType.INAPP.key)
        iabSkuList = ArrayList()
        for (iabSku in iabSkuMap.values) {
            if (iabSku.type.equals(SkuType.SUBS.key, ignoreCase = true)) {
                iabSkuList.add(iabSku)
            }
        }
        productIdList = ArrayList(iabSkuList.size)
        for (iabSku in iabSkuList) {
            productIdList.add(iabSku.productId)
        }
        billingManager.querySkuDetails(productIdList, SkuType.SUBS.key)
    }

    private fun handleBillingConnectionFlow(success: Boolean, message: String?) {
        Logger.log(TAG_GPA, "handleBillingConnectionFlow:success:" + success + ", message=" + message)
        setupCallback.onCancel()
        if (!success) {
            return
        }
        // Owned purchases are queried before SKU details, and only after a successful connection.
        queryOwnedPurchases()
        queryAllSkuDetails()
    }

    private fun handleQuerySkuDetailsFlow(success: Boolean, skuDetailsList: List<SkuDetails>?, message: String?) {
        Logger.log(TAG_GPA, "handleQuerySkuDetailsFlow:success:" + success + ", message=" + message + ", skuDetailsList=" + skuDetailsList)
        skuRepository.updateSkuDetails(skuDetailsList)
    }

    /**
     * Each purchase is matched to a SkuItem by its first sku only, and unknown products are
     * skipped. The counter is raised before each verification starts. If nothing matched, loading
     * is hidden right away because no verification callback will do it.
     */
    private fun handlePurchasesFlow(event: BillingEvent?, purchaseList: List<Purchase?>?, message: String?) {
        Logger.log(TAG_GPA, "handlePurchasesFlow:success:" + event!!.isSuccess + ", message=" + message + ", purchaseList=" + purchaseList)
        if (event.isSuccess && purchaseList != null && !purchaseList.isEmpty()) {
            val counter = PurchaseCounter(0)
            for (purchase in purchaseList) {
                val productId = purchase!!.skus[0]
                val skuItem = skuRepository.skuItems[productId]
                if (skuItem != null) {
                    counter.increment()
                    authenticateFromServer(skuItem, purchase, false, counter)
                }
            }
            if (counter.matches(0)) {
                hideLoading()
            }
        } else {
            // An unsuccessful event other than cancelled or failed only hides loading and shows no
            // error.
            hideLoading()
            if (event == BillingEvent.PURCHASE_CANCELLED) {
                flowCallback.showError(null, "purchase cancel", message)
            }
            if (event == BillingEvent.PURCHASE_FAILED) {
                flowCallback.showError(null, "purchase error", message)
            }
        }
    }

    /**
     * Works like handlePurchasesFlow but passes silent as true and shows no error. It runs once
     * for each of the two queries made by queryOwnedPurchases.
     */
    private fun handleOwnedPurchasesFlow(success: Boolean, purchaseList: List<Purchase?>?, message: String?) {
        Logger.log(TAG_GPA, "handleOwnedPurchasesFlow:success:" + success + ", message=" + message + ", purchaseList=" + purchaseList)
        if (success && purchaseList != null && !purchaseList.isEmpty()) {
            val counter = PurchaseCounter(0)
            for (purchase in purchaseList) {
                val productId = purchase!!.skus[0]
                val skuItem = skuRepository.skuItems[productId]
                if (skuItem != null) {
                    counter.increment()
                    authenticateFromServer(skuItem, purchase, true, counter)
                }
            }
            if (counter.matches(0)) {
                hideLoading()
            }
            return
        }
        hideLoading()
    }

    private fun handleConsumePurchaseFlow(success: Boolean, message: String?) {
        Logger.log(TAG_GPA, "handleConsumePurchaseFlow:success:" + success + ", message=" + message)
    }

    private fun queryOwnedPurchases() {
        Logger.log(TAG_GPA, "queryOwnedPurchases:")
        billingManager.queryPurchases(SkuType.INAPP.key)
        billingManager.queryPurchases(SkuType.SUBS.key)
    }

    /**
     * When the server returns an account, it is stored and the session key is cleared. Only INAPP
     * purchases are then consumed; subscriptions are not. The order is updated either way. Each
     * verification lowers the shared counter, and only the one that brings it to zero reports.
     * With two purchases the count goes 2, 1, 0, so only the second finisher's item and success
     * reach onPurchaseUpdated.
     */
    private fun authenticateFromServer(skuItem: SkuItem, purchase: Purchase, silent: Boolean,
                                       counter: PurchaseCounter) {
        Logger.log(TAG_GPA, "authenticateFromServer:")
        val disposable = ApiProvider.verifyIabPurchase(skuItem.type!!.key, skuItem.productId,
                purchase.purchaseToken, purchase.originalJson) { account ->
            if (account != null) {
                UserCenter.getInstance().setUserAccount(account)
                UserCenter.getInstance().sessionKey = null
                if (SkuType.INAPP == skuItem.type) {
                    billingManager.consumePurchase(purchase)
                }
            }
            val orderId = purchase.orderId
            updateOrder(orderId, fromSkuItem(skuItem, orderId), account != null)
            counter.decrement()
            if (counter.matches(0)) {
                hideLoading()
                flowCallback.onPurchaseUpdated(account != null, silent, skuItem)
            }
        }
        authDisposables.add(disposable)
    }

    /**
     * A mutable count shared by a handler's loop and the asynchronous verification callbacks that
     * loop starts.
     */
    internal class PurchaseCounter(private var count: Int) {

        fun increment() {
            count++
        }

        fun decrement() {
            count--
        }

        fun matches(value: Int): Boolean {
            return value == count
        }
    }

    companion object {
        private const val TAG_GPA = "GooglePayChannel"
    }

    /**
     * Runs after skuRepository has been initialised. The manager gets the application context, a
     * server URL taken from a string resource, and this channel as its listener.
     */
    init {
        val serverUrl = ResourceUtils.getString(R.string.olb_iab_test_server_url)
        billingManager = BillingClientManager(context.applicationContext, serverUrl = serverUrl, listener = this)
        authDisposables = HashSet()
    }
}
