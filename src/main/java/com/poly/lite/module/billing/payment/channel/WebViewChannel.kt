/*
 * Launches a payment by creating a web-pay order and opening its link inside the app's
 * NavigationActivity. performLaunch checks the SKU, shows loading and builds order parameters,
 * prompting for a mobile number first when the currency is EGP. createOrderFlow then calls the API
 * and, on success, starts the activity with a bundle holding the link, order id and voucher id.
 * Errors go to flowCallback, and loading is hidden on both outcomes.
 */
package com.poly.lite.module.billing.payment.channel

import android.content.Context
import app.billing.callback.ConfirmListener
import app.dialog.InputDialog
import billing.pay.PayOption
import com.poly.lite.data.api.ApiProvider
import com.poly.lite.data.model.lucky.Voucher
import com.poly.lite.module.billing.model.SkuItem
import com.poly.lite.module.billing.payment.PaymentListener
import com.poly.lite.module.billing.payment.repository.SkuRepository
import com.poly.lite.module.home.NavigationActivity

class WebViewChannel(context: Context, flowCallback: PaymentListener) : BaseChannel(context, flowCallback) {
    /**
     * pid is an empty string when the SKU is unknown; for EGP, both of the input dialog's
     * callbacks continue the flow, only one of them adding a mobile number.
     */
    private fun buildCreateOrderApiParams(option: PayOption, skuItem: SkuItem, voucher: Voucher?, callback: (Map<String, String>) -> Unit) {
        val params: MutableMap<String, String> = HashMap()
        val iabSkus = SkuRepository().iabSkus
        val sku = iabSkus[skuItem.productId]
        params["pid"] = sku?.id ?: ""
        params["channelid"] = option.channelId
        params["countryCode"] = option.orderId ?: ""
        params["coupon_history_id"] = voucher?.id ?: ""
        if ("EGP" == option.currency) {
            InputDialog(context, { mobile -> params["mobile"] = mobile; callback(params) }) { callback(params) }.show()
        } else {
            callback(params)
        }
    }

    private fun createOrderFlow(skuItem: SkuItem, voucher: Voucher?, apiParams: Map<String, String>) {
        // On success the activity is started before loading is hidden; a null voucher passes a
        // null id into the bundle.
        val task = ApiProvider.createWebPayOrder(apiParams, { order ->
            NavigationActivity.start(context, 15, buildPaymentBundle(skuItem, order.link, order.orderId, if (voucher == null) null else voucher.id))
            hideLoading()
        }) { error ->
            flowCallback.showError(skuItem, "create order error", error.message)
            hideLoading()
        }
        // Tracked so that the clear() at the start of the next launch disposes a request still in
        // flight.
        disposables.add(task)
    }

    override fun performLaunch(context: Context, skuItem: SkuItem, voucher: Voucher?, callback: ConfirmListener?) {
        disposables.clear()

        if (skuItem.productId.isNullOrEmpty()) {
            flowCallback.showError(skuItem, "invalid skuItem")
            return
        }

        showLoading()
        // Local copy for the smart cast; a missing option just hides loading without reporting an
        // error.
        val option = option
        if (option != null) {
            buildCreateOrderApiParams(option, skuItem, voucher) { apiParams: Map<String, String> ->
                createOrderFlow(skuItem, voucher, apiParams)
            }
        } else {
            hideLoading()
        }
    }

    override fun copyChannel(): BaseChannel {
        // The copy shares the fragmentManager, option and paymentExtras references, so its own
        // performLaunch finds the option it needs.
        val channel = WebViewChannel(context, flowCallback)
        channel.fragmentManager = fragmentManager
        channel.option = option
        channel.paymentExtras = paymentExtras
        return channel
    }

    companion object
}
