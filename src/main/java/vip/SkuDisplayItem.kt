package vip

import app.anim.ResourceUtils
import app.vip.billing.SkuTextFormatter
import com.poly.lite.R
import com.poly.lite.module.billing.model.SkuItem

/** One plan card of the VIP page: the plan's price, its term, and its price a month. */
class SkuDisplayItem(val skuItem: SkuItem, var selected: Boolean = skuItem.isSelected) {
    val totalPrice: String? get() = skuItem.price
    val price: String get() = SkuTextFormatter.getDurationText(skuItem)
    val perMonthPrice: String?
        get() = SkuTextFormatter.formatPrice(skuItem.currency, SkuTextFormatter.toCurrencyAmount(skuItem.priceMicros) / skuItem.months.coerceAtLeast(1))
            ?.let { ResourceUtils.getFormattedString(R.string.vip_per_month, it) }
}
