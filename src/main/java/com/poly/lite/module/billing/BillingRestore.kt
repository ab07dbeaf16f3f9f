/*
 * Restores store purchases and reconciles unpaid orders with the server. The singleton builds a
 * billing client on first use and connects it at once, with itself as listener. A successful
 * connection queries in-app and subscription purchases. Owned purchases come back through
 * onBillingEvent, are matched to repository SKUs, verified by the server and written back as order
 * updates. checkReportOrder sends ids starting with "GPA" through a billing re-query and all other
 * ids through a web-pay status query.
 */
package com.poly.lite.module.billing

import com.android.billingclient.api.Purchase
import app.callback.BillingCallbacks
import app.callback.BillingClientManager
import app.anim.ResourceUtils
import logging.Logger
import app.msg.OrderMapperKt.fromSkuItem
import app.session.AppSession
import com.poly.lite.R
import com.poly.lite.analysis.AnalysisSdk
import com.poly.lite.app.user.UserCenter
import com.poly.lite.data.api.ApiProvider
import com.poly.lite.data.local.db.DBHelper
import com.poly.lite.module.billing.model.SkuItem
import com.poly.lite.module.billing.model.SkuType
import com.poly.lite.module.billing.payment.channel.BaseChannel
import com.poly.lite.module.billing.payment.google_pay.BillingEvent
import com.poly.lite.module.billing.payment.repository.SkuRepository
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

object BillingRestore : BillingCallbacks {
    private const val TAG = "BillingRestore"
    /**
     * Built and connected when the object is first accessed; the connection result arrives later
     * through onBillingEvent, which then queries both purchase types.
     */
    private val billingManager = BillingClientManager(
        AppSession.getAppContext(),
        true,
        ResourceUtils.getString2(R.string.GPBL_Test_key),
        listener = this
    ).apply { connect() }
    private val skuRepository = SkuRepository().apply { init() }

    private fun handleOwnedPurchases(success: Boolean, purchases: List<Purchase>?, message: String?) {
        Logger.e(TAG, "handleOwnedPurchasesFlow:success:${success}, message=${message}, purchaseList=$purchases")

        if (success) {
            purchases?.let { items ->
                for (purchaseItem in items) {
                    // Only the first sku of each purchase is looked up; a purchase whose sku has
                    // no repository entry is skipped without any order update.
                    val skuItem = skuRepository.skuItems[purchaseItem.skus[0]]
                    skuItem?.let {
                        val purchaseToken = purchaseItem.purchaseToken
                        val purchaseJson = purchaseItem.originalJson
                        ApiProvider.verifyIabPurchase(skuItem.type.key, skuItem.productId, purchaseToken, purchaseJson) { account ->
                            if (account != null) {
                                UserCenter.getInstance().setUserAccount(account)
                                UserCenter.getInstance().fetchUserAccount()
                                // Only in-app items are consumed, and only after the server
                                // returned an account; subscriptions are never consumed here. The
                                // order update below runs either way, flagged by whether an
                                // account came back.
                                if (skuItem.type == SkuType.INAPP) {
                                    billingManager.consumePurchase(purchaseItem)
                                }
                            }
                            val isSuccess = account != null
                            val dbRec = fromSkuItem(skuItem, purchaseItem.orderId)
                            BaseChannel.updateOrder(purchaseItem.orderId, dbRec, isSuccess)
                        }
                    }
                }
            }
        }
    }


    private fun handleBillingConnection(success: Boolean, message: String?) {
        Logger.e(TAG, "handleBillingConnectionFlow:success:${success}, message=${message}")
        if (success) {
            billingManager.queryPurchases(SkuType.INAPP.key)
            billingManager.queryPurchases(SkuType.SUBS.key)
        }
    }

    fun checkWebPayedOrders() {
        DBHelper.get().queryAllUnPayOrders("web") { list ->
            if (list.isNullOrEmpty()) {
                return@queryAllUnPayOrders
            }
            for (order in list) {
                // An order is polled only while checkCount is below 8 and its last change is over
                // 10 s old. For example, an order modified 5 s ago is skipped on this pass.
                if (order.checkCount < 8 && System.currentTimeMillis() - order.lastModifyTimeStamp > TimeUnit.SECONDS.toMillis(10)) {
                    ApiProvider.queryOrderStatus(order.orderId) { success ->
                        BaseChannel.updateOrder(order.orderId, order, success)
                    }
                }
            }
        }
    }

    override fun onBillingEvent(event: BillingEvent, message: String?, code: Int?, extra: Any?) {
        when {
            event.isBillingConnectionFlow -> {
                handleBillingConnection(event.isSuccess, message)
            }

            event.isQueryOwnedPurchasesFlow -> {
                // `as?` gives null when extra is not a List, and handleOwnedPurchases then does
                // nothing.
                handleOwnedPurchases(event.isSuccess, extra as? List<Purchase>, message)
            }
        }
    }

    fun restoreInApp(){
        billingManager.queryPurchases(SkuType.INAPP.key)
    }

    /**
     * Finds the SkuItem matching the given sku in the repository.
     * @param sku String
     * @param exact Boolean if true, the sku must match a key exactly; otherwise a trailing language part is trimmed and a key containing the rest matches.
     * @return SkuItem?
     */
    fun findSkuItem(sku:String, exact:Boolean = true):SkuItem?{
        // An exact match behaves like a key lookup, returning null when no key equals sku.
        if(exact){
            return  skuRepository.skuItems.filter { it ->
                it.key==sku
            }.values.firstOrNull()
        }else{
            var pureSku=sku
            // The lazy `\w+?` followed by an optional `_` plus two letters strips one trailing
            // two-letter suffix, so "vip_month_en" becomes "vip_month". A sku with no such suffix
            // keeps its full text, and a sku containing a non-word character such as "-" does not
            // match and is used unchanged.
            val pattern = Pattern.compile("^(\\w+?)(?:_[A-Za-z]{2})?$")
            val matcher = pattern.matcher(sku)
            if(matcher.matches()) {
                 pureSku = matcher.group(1)
            }
            // A substring match: when several keys contain pureSku, the map's iteration order
            // decides which item is returned.
            return  skuRepository.skuItems.filter { it ->
                it.key.contains(pureSku)
            }.values.firstOrNull()
        }
    }


    fun checkReportOrder(orderId: String?){

        if(null==orderId||orderId.isEmpty()){
            return;
        }

        // The `false` argument makes the prefix check case-sensitive. Both re-queries report their
        // results asynchronously through onBillingEvent, not to this caller.
        val isGoogleOrder=orderId.startsWith("GPA",false)
        if(isGoogleOrder){
               restoreSubs()
               restoreInApp()
        }else{
            // Only a stored order with status 0 is checked against the web-pay service. A missing
            // order, or one with any other status, just refreshes the user account.
            DBHelper.get().getOrder(orderId) { orderRec ->
                if(null!=orderRec&&orderRec.status==0){
                    ApiProvider.queryWebPayOrder(orderId){ account ->
                        AnalysisSdk.trackCheckOrder(orderId, account != null)
                        if (account != null) {
                            UserCenter.getInstance().setUserAccount(account)
                        }
                        BaseChannel.updateOrder(orderId, orderRec, account != null)
                    }
                }else{
                    UserCenter.getInstance().fetchUserAccount()
                }
            }
        }
    }


    fun restoreSubs(){
        billingManager.queryPurchases(SkuType.SUBS.key)
    }


}
