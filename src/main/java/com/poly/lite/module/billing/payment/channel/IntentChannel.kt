/*
 * Launches a payment by creating a web-pay order and handing the returned link to an installed app
 * that can open it. performLaunch checks the SKU, shows loading and builds the order parameters,
 * asking for a mobile number first when the currency is EGP. Those parameters feed
 * createOrderFlow, which calls the order API and picks the apps that can handle the returned link.
 * One app is opened directly and several are offered in a picker; either path then schedules a
 * delayed confirm dialog on a main-thread handler, whose pending posts release removes.
 */
package com.poly.lite.module.billing.payment.channel

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.billing.callback.ConfirmListener
import app.dialog.ConfirmPayDialog
import app.dialog.InputDialog
import billing.pay.PayOption
import app.anim.AppUtils
import com.poly.lite.data.api.ApiProvider
import com.poly.lite.data.model.lucky.Voucher
import com.poly.lite.module.billing.model.SkuItem
import com.poly.lite.module.billing.payment.PaymentListener
import com.poly.lite.module.billing.payment.repository.SkuRepository
import com.poly.lite.module.billing.ui.channel.SelectAppFragment

class IntentChannel(context: Context, flowCallback: PaymentListener) : BaseChannel(context, flowCallback) {
    /**
     * Bound to the main looper so the delayed dialog runs on the UI thread; release empties its
     * queue so a pending dialog is not shown after the channel is released.
     */
    private val handler = Handler(Looper.getMainLooper())

    private fun createOrderFlow(skuItem: SkuItem, voucher: Voucher?, apiParams: Map<String, String>) {
        val task = ApiProvider.createWebPayOrder(apiParams, { orderModel ->
            hideLoading()

            // Initial Scan based on Link
            val linkApps = resolvePackageNames(context, orderModel.link)
            // This check comes before the backend list is used, so if nothing resolves the link
            // the flow stops there whatever the backend returned.
            if (linkApps.isNullOrEmpty()) {
                flowCallback.showError(skuItem, "No apps detected that provide this feature")
                return@createWebPayOrder
            }

            // Initial Scan based on Backend Response
            val backendApps = orderModel.packageNames

            // Intersection Logic
            val targetPackages = if (backendApps.isNullOrEmpty()) linkApps else backendApps.intersect(linkApps)
            // Example: backend [a, b] and link apps [b, c] give [b]; a null or empty backend list
            // falls back to every link app.
            val detectedApps = queryInstalledApps(context, targetPackages)

            if (detectedApps.isEmpty()) {
                flowCallback.showError(skuItem, "No apps detected that provide this feature")
                return@createWebPayOrder
            }

            // With one app the confirm dialog is scheduled just before the link is opened, so it
            // appears about a second after the hand-off.
            if (detectedApps.size == 1) {
                scheduleConfirmDialog(orderModel.orderId, buildPaymentBundle(skuItem, orderModel.link, orderModel.orderId, if (voucher == null) null else voucher.id))
                AppUtils.openIntentForPackage(context, orderModel.link, detectedApps[0].packageName)
            } else {
                // When fragmentManager is null no picker is shown and no confirm dialog is
                // scheduled; loading has already been hidden.
                fragmentManager?.let {
                    // Here the confirm dialog is scheduled only from the picker's callback, not
                    // when the picker is shown.
                    SelectAppFragment.newInstance(orderModel.link, detectedApps) {
                        scheduleConfirmDialog(orderModel.orderId, buildPaymentBundle(skuItem, orderModel.link, orderModel.orderId, if (voucher == null) null else voucher.id))
                    }.show(it)
                }
            }
        }) { error ->
            flowCallback.showError(skuItem, "create order error", error.message)
            hideLoading()
        }
        // Kept in disposables, which the next performLaunch clears first, so a new launch drops a
        // still-running order request.
        disposables.add(task)
    }

    /**
     * pid becomes an empty string when the product id is not in the repository's IAB SKUs. For EGP
     * the dialog's first callback adds the entered mobile and continues, the second continues
     * without it; loading stays visible while the dialog is open.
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

    // 显示确认对话框（延迟 1 秒）
    private fun scheduleConfirmDialog(orderId: String, bundle: Bundle) {
        handler.postDelayed({
            ConfirmPayDialog(context, {
                verifyOrder(orderId, bundle) {
                }
            }, null).show()
        }, 1000L)
    }

    override fun performLaunch(context: Context, skuItem: SkuItem, voucher: Voucher?, callback: ConfirmListener?) {
        // Clears any earlier order request before a new one starts.
        disposables.clear()

        if (skuItem.productId.isNullOrEmpty()) {
            flowCallback.showError(skuItem, "invalid skuItem")
            return
        }

        showLoading()
        // Copied to a local val so the null check smart-casts; with no option, loading is hidden
        // and no error is reported.
        val option = option
        if (option != null) {
            buildCreateOrderApiParams(option, skuItem, voucher) { apiParams ->
                createOrderFlow(skuItem, voucher, apiParams)
            }
        } else {
            hideLoading()
        }
    }

    override fun release() {
        super.release()
        handler.removeCallbacksAndMessages(null)
    }

    override fun copyChannel(): BaseChannel {
        return IntentChannel(context, flowCallback)
    }

    companion object
}
