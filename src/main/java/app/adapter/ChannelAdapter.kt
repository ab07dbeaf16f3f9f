/*
 * Fills a list of pay channels through BaseListAdapter, which asks createViewHolder for a holder
 * for each row. The holder inflates item_pay_channel, finds its two text views in initView, and
 * bind copies the channel's option into them. A tap on the view holding the title passes that
 * channel to onSelect. The price text comes from the priceLabel function the caller supplies.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.list.BaseListAdapter
import app.list.BaseViewHolder
import billing.pay.PayOption
import com.poly.lite.R
import com.poly.lite.module.billing.payment.channel.BaseChannel

/** The pay channels of the channel picker: each row shows the channel's name and its price; the chosen one is marked. */
class ChannelAdapter(
    context: Context,
    items: MutableList<BaseChannel>,
    private val onSelect: (BaseChannel) -> Unit,
    private val priceLabel: (PayOption) -> String?
) : BaseListAdapter<BaseChannel>(context, items) {

    override fun createViewHolder(viewType: Int): BaseViewHolder<BaseChannel> = object : BaseViewHolder<BaseChannel> {
        private lateinit var title: TextView
        private lateinit var price: TextView

        override fun createView(inflater: LayoutInflater, parentView: ViewGroup): View =
            inflater.inflate(R.layout.item_pay_channel, parentView, false)

        // bind writes to these lateinit fields, so initView must have run on the same holder
        // before the first bind.
        override fun initView(viewContainer: View, viewType: Int) {
            title = viewContainer.requireViewById(R.id.pay_channel_title)
            price = viewContainer.requireViewById(R.id.pay_channel_price)
        }

        override fun bind(position: Int, model: BaseChannel, viewType: Int) {
            val option = model.option
            title.text = option?.title
            // priceLabel is called only when an option exists; a null option or a null label
            // leaves the price text empty.
            price.text = option?.let(priceLabel)
            // Selection follows option.available alone: a null option or a null available both
            // give false.
            title.isSelected = option?.available == true
            (title.parent as View).setOnClickListener { onSelect(model) }
        }
    }
}
