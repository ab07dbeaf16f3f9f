package wrapper

import android.content.Context
import app.billing.callback.ConfirmListener
import com.poly.lite.data.model.lucky.Voucher
import com.poly.lite.module.billing.model.SkuItem
import com.poly.lite.module.billing.payment.PaymentListener
import com.poly.lite.module.billing.payment.channel.BaseChannel
import com.poly.lite.module.billing.payment.channel.GooglePayChannel

/**
 * The copy of the store channel that the channel picker gets: it launches through [channel], the one billing
 * connection, and its release leaves that connection to its owner (PaymentFlow).
 */
class SkuChannelWrapper(context: Context, flowCallback: PaymentListener, private val channel: GooglePayChannel) :
    BaseChannel(context, flowCallback) {

    override fun performLaunch(context: Context, skuItem: SkuItem, voucher: Voucher?, callback: ConfirmListener?) =
        channel.performLaunch(context, skuItem, voucher, callback)

    override fun copyChannel(): BaseChannel = SkuChannelWrapper(context, flowCallback, channel)
}
