/*
 * Takes a payment through a web checkout page. On launch it checks the SKU, builds the order
 * parameters and, for EGP, first asks for a mobile number. It then has the API create a web order
 * and opens the returned link in a Chrome Custom Tab or an external browser. A confirm dialog for
 * verifying that order is posted on a main-looper handler, and release() cancels it if it has not
 * run yet.
 */
package com.poly.lite.module.billing.payment.channel

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import billing.pay.PayOption
import app.billing.callback.ConfirmListener
import com.poly.lite.R
import com.poly.lite.data.api.ApiProvider
import com.poly.lite.data.model.lucky.Voucher
import com.poly.lite.module.billing.model.SkuItem
import com.poly.lite.module.billing.payment.PaymentListener
import com.poly.lite.module.billing.payment.repository.SkuRepository
import app.dialog.ConfirmPayDialog
import app.dialog.InputDialog
import app.anim.AppUtils

//外部浏览器(google inapp browser)
class BrowserChannel(
    context: Context, flowCallback: PaymentListener
) : BaseChannel(context, flowCallback) {

    companion object

    private val handler = Handler(Looper.getMainLooper())

    private fun buildCreateOrderApiParams(
        option: PayOption,
        item: SkuItem,
        voucher: Voucher?,
        callback: (Map<String, String>) -> Unit
    ) {
        val params: MutableMap<String, String> = HashMap()
        // The server product id comes from a fresh SkuRepository's iabSkus map, keyed by
        // productId; an unknown product sends an empty pid instead of stopping the flow.
        params["pid"] = SkuRepository().iabSkus[item.productId]?.id ?: ""
        params["channelid"] = option.channelId
        params["countryCode"] = option.orderId ?: ""
        params["coupon_history_id"] = voucher?.id ?: ""

        // EGP payments ask for a mobile number first; cancelling still continues without it
        if (option.currency == "EGP") {
            InputDialog(context, { mobile ->
                params["mobile"] = mobile

                // Params reach the callback only after the dialog is answered, so the order
                // request waits on the user.
                callback(params)
            }, { callback(params) }).show()
        } else {
            callback(params)
        }
    }

    private fun openCustomTab(uri: Uri) {
        // 判断是否支持 Custom Tabs
        if (isCustomTabsAvailable()) { // 如果支持，则构造 CustomTabsIntent 并启动内置浏览器
            val colorSchemeParams = CustomTabColorSchemeParams.Builder()
                .setToolbarColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .setSecondaryToolbarColor(ContextCompat.getColor(context, R.color.colorPrimaryDark))
                .build()

            val customTabsIntent = CustomTabsIntent.Builder()
                .setCloseButtonIcon(
                    BitmapFactory.decodeResource(context.resources, R.drawable.ic_arrow_back_black_24)
                )
                .setShowTitle(true)
                .setDefaultColorSchemeParams(colorSchemeParams)
                .build()

            customTabsIntent.launchUrl(context, uri)
        } else { // 如果不支持，则直接启动外部浏览器
            AppUtils.openIntentUri(context, uri.toString())
        }
    }

    private fun scheduleConfirmDialog(orderId: String, bundle: Bundle) {
        handler.postDelayed({
            // Confirming verifies this order id with the bundle and an empty completion lambda;
            // the second dialog argument is null.
            ConfirmPayDialog(context, { verifyOrder(orderId, bundle, {}) }, null).show()
        }, 1000L)
    }

    private fun createOrder(skuItem: SkuItem, voucher: Voucher?, map: Map<String, String>) {
        disposables.add(
            // 预下单请求
            ApiProvider.createWebPayOrder(map, {
                // The confirm dialog is scheduled before the tab opens, so it is queued even if
                // opening the link fails; the bundle carries the link, order id and voucher id.
                scheduleConfirmDialog(it.orderId, buildPaymentBundle(skuItem, it.link, it.orderId, voucher?.id))
                hideLoading()
                openCustomTab(Uri.parse(it.link))
            }, {
                // On failure the flow reports "create order error" with the exception message, and
                // no tab or dialog is shown.
                flowCallback.showError(skuItem, "create order error", it.message)
                hideLoading()
            })
        )
    }

    private fun isCustomTabsAvailable(): Boolean {
        val customTabsPackages = "android.support.customtabs.action.CustomTabsService"
        // Only Chrome's package is queried, so any other browser offering Custom Tabs takes the
        // external-browser path.
        val serviceIntent = Intent(customTabsPackages).apply { setPackage("com.android.chrome") }
        return context.packageManager.queryIntentServices(serviceIntent, 0).isNotEmpty()
    }

    override fun performLaunch(
        context: Context,
        skuItem: SkuItem,
        voucher: Voucher?,
        confirmListener: ConfirmListener?
    ) {
        // Clearing drops subscriptions from any earlier launch on this channel, so an old order
        // response cannot act on this attempt.
        disposables.clear()
        if (skuItem.productId.isNullOrEmpty()) {
            flowCallback.showError(skuItem, "invalid skuItem")
            return
        }

        showLoading()
        // With no option set, loading is hidden and the call returns without any error reported.
        option?.apply {
            buildCreateOrderApiParams(this, skuItem, voucher) { createOrder(skuItem, voucher, it) }
        } ?: kotlin.run { hideLoading() }
    }

    override fun release() {
        super.release()
        // A null token removes every pending post, including the delayed confirm dialog.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * The copy shares context, listener, fragment manager, option and extras, but gets its own
     * handler and pending work.
     */
    override fun copyChannel(): BaseChannel = BrowserChannel(context, flowCallback).also {
        it.fragmentManager = fragmentManager
        it.option = option
        it.paymentExtras = paymentExtras
    }
}
