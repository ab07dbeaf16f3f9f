/*
 * Provides a base for payment channels that keeps a fragment manager, a pay option, an extras
 * bundle, a lazily created loading dialog and a group of cancelable tasks, while subclasses supply
 * the purchase launch and copying. Companion helpers find installed apps that can handle an intent
 * URI and verify web orders through the API. verifyOrder hands its result to updateOrder, which
 * loads or creates the local order record, updates its count and status and saves it. Purchase
 * analytics and the last-used channel are recorded only when a successful record is not yet marked
 * as tracked. Calling release dismisses the dialog and cancels the pending tasks.
 */
package com.poly.lite.module.billing.payment.channel

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import app.analytics.AdjustTracker
import app.analytics.FacebookEvents
import app.billing.callback.ConfirmListener
import app.callback.CallbackHub
import app.dialog.MessageDialog
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.model.AppInfo
import app.msg.OrderRecord
import app.msg.OrderMapperKt.fromBundle
import app.upgrade.PreferenceStore
import app.vip.billing.SkuTextFormatter
import billing.pay.PayOption
import com.poly.lite.analysis.AnalysisSdk
import com.poly.lite.app.user.UserCenter
import com.poly.lite.data.api.ApiProvider
import com.poly.lite.data.local.db.DBHelper
import com.poly.lite.data.model.account.UserAccount
import com.poly.lite.data.model.lucky.Voucher
import com.poly.lite.helper.defaultPrefs
import com.poly.lite.module.billing.model.SkuItem
import com.poly.lite.module.billing.payment.PaymentListener

abstract class BaseChannel(
    protected val context: Context,
    protected val flowCallback: PaymentListener
) {

    companion object {

        /**
         * Builds one AppInfo per package name, skipping any name whose package info or application
         * info comes back null, so the result can be shorter than the input.
         */
        fun queryInstalledApps(
            context: Context,
            packageNames: Iterable<String>
        ): List<AppInfo> = buildList {
            val pm = context.packageManager
            for (packageName in packageNames) {
                val pkgInfo = pm.getPackageInfo(packageName, 0) ?: continue
                val appInfo = pkgInfo.applicationInfo ?: continue
                val icon = appInfo.loadIcon(pm)
                val name = appInfo.loadLabel(pm).toString()
                add(AppInfo(packageName, icon, name))
            }
        }

        /**
         * The android-app scheme flag is added only on API 22 and above. Any parse or query
         * exception returns null, while a URI that no activity handles returns an empty list, so
         * callers can tell the two cases apart.
         */
        fun resolvePackageNames(context: Context, uri: String): List<String>? {
            return try {
                val intent = Intent.parseUri(
                    uri,
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1)
                        Intent.URI_INTENT_SCHEME or Intent.URI_ANDROID_APP_SCHEME
                    else
                        Intent.URI_INTENT_SCHEME
                ) ?: return null
                context.packageManager
                    .queryIntentActivities(intent, 0)
                    .map { it.activityInfo.packageName }
            } catch (_: Exception) {
                null
            }
        }

        fun reportOrderAnalytics(orderRecord: OrderRecord) {
            val vendorName = orderRecord.channelName
            val itemId = orderRecord.productId
            val itemType = orderRecord.productType
            // The price string is parsed leniently, so "9.99" becomes 9.99, while a null or
            // unparsable value such as "abc" becomes 0.0 and is still reported.
            val price = orderRecord.price?.toDoubleOrNull() ?: 0.0
            val currency = orderRecord.currency

            val currentUser = UserCenter.getCurrentLoginUser()

            FacebookEvents.INSTANCE.logPurchase(
                vendorName, itemId, itemType, price, currency, currentUser?.country
            )

            AdjustTracker.INSTANCE.trackPurchase(
                price, orderRecord.currency, orderRecord.orderId
            )

            // This SDK takes non-null strings, so a missing channel name, product id or product
            // type is sent as an empty string.
            AnalysisSdk.trackPurchaseSuccess(
                orderRecord.orderId, orderRecord.channelName ?: "",
                orderRecord.productId ?: "", orderRecord.productType ?: "",
                orderRecord.currency
            )
        }

        /**
         * Verify payment order status via API
         *
         * @param orderId Order ID to verify
         * @param bundle Payment bundle containing order details
         * @param callback Callback for result
         * @return Disposable to cancel the request
         */
        fun verifyOrder(
            orderId: String,
            bundle: Bundle,
            callback: ((Boolean) -> Unit)?
        ): Disposable {
            // A non-null account counts as a paid order. The caller's callback runs first, then
            // the stored order is updated, the bundle is dispatched to CallbackHub and the account
            // is stored and refreshed. A null account takes the failure path, and the returned
            // Disposable can cancel the query.
            return ApiProvider.queryWebPayOrder(orderId) { userAccount: UserAccount? ->
                if (userAccount != null) {
                    callback?.invoke(true)
                    updateOrder(orderId, fromBundle(bundle), true)
                    CallbackHub.dispatch(bundle, true)
                    UserCenter.getInstance().setUserAccount(userAccount)
                    UserCenter.getInstance().fetchUserAccount()
                } else {
                    callback?.invoke(false)
                    updateOrder(orderId, fromBundle(bundle), false)
                    CallbackHub.dispatch(bundle, false)
                }
            }
        }

        /**
         * Get existing order or create new one, then update with result
         */
        fun updateOrder(
            orderId: String, newOrder: OrderRecord,
            success: Boolean
        ) {
            // The lambda gets the stored record or null. When it is null, newOrder is inserted and
            // then changed and saved like an existing record.
            DBHelper.get().getOrder(orderId) { rawRecord: OrderRecord? ->
                val record = rawRecord ?: newOrder
                if (rawRecord == null) {
                    DBHelper.get().createOrder(newOrder)
                }
                // Each check adds one to checkCount and sets status to 1 for success or 0 for
                // failure. A failure after an earlier success sets status back to 0 but leaves
                // isTracked set.
                record.checkCount++
                record.status = if (success) 1 else 0
                record.lastModifyTimeStamp = System.currentTimeMillis()

                // For a new order that succeeds, the purchase is reported, the channel is
                // remembered and isTracked becomes true before the save, so later successful
                // checks of the same order report nothing.
                if (success && !record.isTracked) {
                    reportOrderAnalytics(record)
                    PreferenceStore.put(defaultPrefs, "last_pay_choice_channel", record.channelName)
                    record.isTracked = true
                }

                DBHelper.get().updateOrder(record)
            }
        }
    }

    var fragmentManager: FragmentManager? = null

    /** Additional payment parameters (e.g. source) */
    protected var paymentExtras = Bundle()

    /** Loading indicator dialog */
    private var loadingState: MessageDialog? = null

    /** Pay option metadata */
    var option: PayOption? = null

    /** Disposable group for managing cancelable tasks */
    protected val disposables = CompositeDisposable()

    /**
     * Add the given entries to the payment extras bundle
     */
    open fun addExtras(map: Map<String, String>) {
        for ((key, value) in map) {
            paymentExtras.putString(key, value)
        }
    }

    /**
     * Initiate a purchase flow for the given SKU item
     */
    abstract fun performLaunch(
        context: Context,
        skuItem: SkuItem,
        voucher: Voucher? = null,
        callback: ConfirmListener? = null
    )

    /**
     * Show the loading indicator dialog
     */
    protected fun showLoading() {
        // The dialog is created on first use and reused by later calls, and hideLoading only
        // dismisses it.
        if (loadingState == null) loadingState = MessageDialog(context, true, false, null)
        loadingState?.show()
    }

    /**
     * An empty hook that subclasses may override.
     */
    open fun onReady() {}

    /**
     * Hide the loading indicator dialog
     */
    protected fun hideLoading() {
        loadingState?.dismiss()
    }

    /**
     * Release all resources and cancel pending tasks
     */
    open fun release() {
        hideLoading()
        // Once a CompositeDisposable is disposed, it disposes anything added later right away, so
        // a released channel cannot start new tracked tasks.
        disposables.dispose()
    }

    /**
     * Build a pre-filled Bundle for the payment
     */
    protected fun buildPaymentBundle(
        skuItem: SkuItem,
        weblink: String,
        orderId: String,
        voucherId: String?
    ): Bundle {
        return Bundle().apply {
            putString("web_url", weblink)
            putString("sku", skuItem.productId)
            putString("sku_type", skuItem.type.key)
            putString("order_id", orderId)
            putString("voucher_id", voucherId)
            // The source is copied from the extras set through addExtras and is null if no source
            // was added.
            putString("source", paymentExtras.getString("source"))
            this@BaseChannel.option?.let {
                val rewards = SkuTextFormatter.buildTitle(skuItem, it.rewardDays, it.rewardCoins)
                // For example, an option titled "VIP" whose rewards text is "30 days" gives "VIP
                // (30 days)", while empty rewards give just "VIP". With no option set, none of the
                // title, channel name, price or currency keys are added.
                putString("title", if (rewards.isNotEmpty()) "${it.title} ($rewards)" else it.title)
                putString("channel_name", it.title)
                putString("price_micros", it.priceValue.toString())
                putString("currency", it.currency)
            }
        }
    }

    abstract fun copyChannel(): BaseChannel
}
