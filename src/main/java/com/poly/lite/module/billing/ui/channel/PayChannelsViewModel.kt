/*
 * Holds state for a payment-channel picker: channel lists are published on channelsData, price
 * labels are derived from appliedVoucher, and consumeVoucher removes a voucher, reports what
 * remains as a code and message pair, and clears appliedVoucher.
 */
package com.poly.lite.module.billing.ui.channel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.anim.ResourceUtils
import app.vip.billing.SkuTextFormatter
import billing.pay.PayOption
import com.poly.lite.R
import com.poly.lite.data.model.lucky.Voucher
import com.poly.lite.module.billing.model.SkuItem
import com.poly.lite.module.billing.payment.PaymentFlow
import com.poly.lite.module.billing.payment.channel.BaseChannel

class PayChannelsViewModel : ViewModel() {
    private val resultData = MutableLiveData<Pair<Int, String>>()
    val channelsData = MutableLiveData<List<BaseChannel>?>()
    private val vouchers = mutableListOf<Voucher>()

    var appliedVoucher: Voucher? = null
        private set

    /**
     * Returns early if either id is missing, and postValue lets the fetch callback publish from
     * any thread.
     */
    fun fetchChannels(appSkuId: String?, skuItem: SkuItem?, paymentFlow: PaymentFlow) {
        if (skuItem == null || appSkuId == null) return
        paymentFlow.fetchPaymentChannels(appSkuId, skuItem) {
            channelsData.postValue(it)
        }
    }

    fun getChannelLabel(paymentChannel: PayOption): String? {
        val voucher = appliedVoucher ?: return paymentChannel.priceString // If no voucher, return original price label
        // A non-empty subChannel is preferred over channel when matching the voucher's channels,
        // and a null channel is tested as an empty string.
        val channel = paymentChannel.subChannel.takeIf { !it.isNullOrEmpty() } ?: paymentChannel.channel
        if (voucher.discount > 0 && voucher.payChannels?.contains(channel ?: "") == true && paymentChannel.priceValue > 0) {
            // discount is taken as the percentage of the price to charge, so discount 80 on
            // priceValue 25.0 gives 20.0; if formatting yields null, the original label is kept.
            val discountedPrice = voucher.discount * paymentChannel.priceValue / 100.0f
            return SkuTextFormatter.formatPrice(paymentChannel.currency, discountedPrice) ?: paymentChannel.priceString
        }
        return paymentChannel.priceString
    }

    /**
     * An unknown id returns early and leaves appliedVoucher set.
     */
    fun consumeVoucher(voucherId: String?) {
        if (vouchers.none { it.id == voucherId }) {
            return
        }
        vouchers.removeAll { it.id == voucherId }
        if (vouchers.isEmpty()) {
            resultData.value = Pair(1, ResourceUtils.getString2(R.string.voucher_optional))
        } else {
            resultData.value = Pair(3,
                ResourceUtils.getFormattedString(R.string.vouchers_available, vouchers.size))
        }
        this.appliedVoucher = null
    }

    fun setChannelsData(channels: List<BaseChannel>) {
        channelsData.setValue(channels)
    }
}
