/*
 * Coordinates a purchase by holding one prototype per payment channel type, turning the payment
 * options fetched for a SKU into channel copies, and then either showing a chooser fragment or
 * going straight to Google Pay. closeFlow readies the prototypes and registers with CallbackHub.
 * Until onCancel first sets setupDone, launchFlow only stores the SKU and shows a loading dialog.
 * Purchase results from onDispatch and onPurchaseUpdated are forwarded to the
 * SkuSelectionListener. release frees all channels and the dialog, resets the repository and
 * unregisters, and its released flag makes late fetch results get dropped.
 */
package com.poly.lite.module.billing.payment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.ArrayMap
import androidx.fragment.app.FragmentManager
import app.callback.CallbackHub
import com.poly.lite.R
import com.poly.lite.app.user.UserCenter
import com.poly.lite.helper.defaultPrefs
import com.poly.lite.module.billing.model.SkuItem
import com.poly.lite.module.billing.payment.channel.BaseChannel
import com.poly.lite.module.billing.payment.channel.BrowserChannel
import com.poly.lite.module.billing.payment.channel.GooglePayChannel
import com.poly.lite.module.billing.payment.channel.IntentChannel
import com.poly.lite.module.billing.payment.channel.WebViewChannel
import com.poly.lite.module.billing.payment.repository.PaymentChannelRepository
import com.poly.lite.module.billing.ui.channel.PayChannelsFragment
import app.dialog.MessageDialog
import logging.Logger
import billing.pay.PayOption
import billing.pay.PayOptionFactory
import app.billing.callback.CancelListener
import app.billing.callback.SkuSelectionListener
import app.anim.ActivityUtils
import app.anim.ResourceUtils
import app.anim.ToastUtils

class PaymentFlow(builder: Builder) : PaymentListener, CancelListener, CallbackHub.Callback {
    private val context: Context = builder.context
    private val fragmentManager = builder.fragmentManager
    private val callback: SkuSelectionListener? = builder.callback
    /**
     * Set only by release and never cleared; the fetch callback in launchFlow and onCancel both
     * check it.
     */
    private var released = false
    private var setupDone = false
    /**
     * Prototype channels keyed by channel type. sortByLastChoice looks them up by
     * PayOption.channelType and hands out copies, not these instances.
     */
    private val channels = ArrayMap<String, BaseChannel>()
    /**
     * Copies handed to the chooser, kept here so that release can free them as well as the
     * prototypes.
     */
    private val activeChannels = ArrayList<BaseChannel>()
    private var selectedSku: SkuItem? = null
    val channelRepository: PaymentChannelRepository = PaymentChannelRepository()
    private var loadingDialog: MessageDialog? = null

    class Builder(
        val context: Context,
        val fragmentManager: FragmentManager,
        val callback: SkuSelectionListener?,
    ) {
        val extras = HashMap<String, String>()

        fun putExtra(key: String, value: String): Builder {
            extras[key] = value
            return this
        }

        fun putExtras(map: Map<String, String>): Builder {
            extras.putAll(map)
            return this
        }
    }

    companion object {
        private const val TAG = "PaymentFlow"
        private const val KEY_LAST_PAY_CHOICE_CHANNEL = "last_pay_choice_channel"
    }

    init {
        channels["GOOGLE_PAY"] = GooglePayChannel(context, this, this)
        channels["BROWSER"] = BrowserChannel(context, this)
        channels["INTENT"] = IntentChannel(context, this)
        channels["WEBVIEW"] = WebViewChannel(context, this)
        // Builder extras are pushed into every prototype once, at construction.
        channels.keys.forEach {
            channels[it]?.addExtras(builder.extras)
        }
    }

    fun fetchPaymentChannels(
        countryCode: String?,
        skuItem: SkuItem,
        result: (channels: List<BaseChannel>) -> Unit,
    ) {
        channelRepository.fetchPaymentChannels(skuItem, countryCode) { options ->

            val listData = options.ifEmpty {
                // An empty option list is replaced by a single Google Pay option, so the result is
                // never empty at this point.
                listOf(PayOptionFactory.createGooglePayOption(skuItem, countryCode))
            }.sortByLastChoice()

            // 默认第一位
            listData.firstOrNull()?.option?.available = true
            result(listData)
        }
    }

    fun closeFlow(source: String) {
        channels.keys.forEach { channels[it]?.onReady() }
        CallbackHub.addSourceCallback(source, this)
        channelRepository.fetchCountryList()
    }

    override fun onSkusLoaded(hashMap: HashMap<Int, List<SkuItem>>) {
        callback?.onSkuListLoaded(hashMap)
    }

    override fun onDispatch(result: Bundle, cancel: Boolean) {
        callback?.onSkuSelected(cancel, false, "WEBVIEW", selectedSku)
    }

    override fun onPurchaseUpdated(success: Boolean, cancel: Boolean, skuItem: SkuItem) {
        callback?.onSkuSelected(success, cancel, "GOOGLE_PAY", skuItem)
    }

    fun release() {
        channels.forEach {
            it.value.release()
        }
        channels.clear()
        activeChannels.forEach {
            it.release()
        }
        activeChannels.clear()
        dismissLoading()
        released = true
        selectedSku = null
        channelRepository.reset()
        CallbackHub.removeCallback(this)
    }

    fun launchFlow(skuItem: SkuItem) {
        this.selectedSku = skuItem
        // Before setup, the SKU is stored and loading is shown without fetching; onCancel later
        // replays launchFlow with the stored SKU.
        if (!setupDone) {
            showLoading()
            Logger.log(TAG, "billing not setup yet")
            return
        }
        val mainInfo = UserCenter.getInstance().getMainInfo()
        // With third-party payment disabled, the chooser is skipped and Google Pay launches
        // directly.
        if (!mainInfo.thirdPartyPayment) {
            failGooglePay(skuItem, "channel disabled")
            return
        }
        showLoading()
        fetchPaymentChannels(channelRepository.getFirstCountry()?.countryCode, skuItem) { channels ->
            dismissLoading()
            // release can run while the fetch is pending. Returning here keeps copies out of the
            // cleared list and shows no fragment.
            if (released) return@fetchPaymentChannels
            // Copies are added on every launch and are freed only by release.
            activeChannels.addAll(channels)
            if (channels.isEmpty()) {
                failGooglePay(skuItem, "no availableChannels")
            } else {
                PayChannelsFragment.newInstance(this, skuItem, channels)
                    .show(fragmentManager)
            }
        }
    }

    /**
     * Launches Google Pay directly. It falls back to showError only when no GooglePayChannel is
     * registered under that key, as after release clears the map.
     */
    private fun failGooglePay(product: SkuItem, reason: String) {
        Logger.log(TAG, "googlePayForFailed: $reason")
        val googlePay = channels["GOOGLE_PAY"]
        if (googlePay is GooglePayChannel) {
            googlePay.performLaunch(context, product)
        } else {
            showError(product, "googlePay not found")
        }
    }

    private fun showLoading() {
        // Created lazily on the first call and reused by later calls.
        if (loadingDialog == null) {
            loadingDialog = MessageDialog(context, true, false, null)
        }
        loadingDialog?.show()
    }

    private fun dismissLoading() {
        loadingDialog?.dismiss()
    }

    override fun onCancel() {
        // Replays the pending SKU only while not released and before setup has ever completed.
        if (!released && !setupDone) {
            selectedSku?.run {
                dismissLoading()
                launchFlow(this)
            }
        }
        // The only place setupDone becomes true, and it never resets, so the replay branch above
        // runs at most once per instance.
        setupDone = true
    }

    override fun showError(skuItem: SkuItem?, reason: String, errorMsg: String?) {
        Logger.log(TAG, "showError: reason:$reason, errorMsg:$errorMsg")
        // The toast is shown only when the context is a live Activity; otherwise the failure is
        // only logged.
        if (context is Activity && ActivityUtils.isActivityAlive(context)) {
            ToastUtils.showShort(context, ResourceUtils.getString(R.string.text_pay_fail))
        }
    }

    /**
     * Options whose channelType has no prototype are dropped by mapNotNull. For example, options
     * [WEBVIEW "Card", GOOGLE_PAY "GPay"] with a stored choice of "GPay" give [GPay, Card].
     * sortedByDescending is stable, so the channels that don't match keep their fetched order.
     */
    private fun List<PayOption>.sortByLastChoice(): List<BaseChannel> {
        val channelList = mapNotNull {
            channels[it.channelType]?.copyChannel()?.apply {
                fragmentManager = this@PaymentFlow.fragmentManager
                option = it
            }
        }
        // The stored value is compared against the option title, not the channel type key.
        val lastChoice = defaultPrefs.getString(KEY_LAST_PAY_CHOICE_CHANNEL, "") as String
        // The channel chosen last time comes first
        return channelList.sortedByDescending { it.option?.title == lastChoice }
    }
}
