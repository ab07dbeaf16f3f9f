package app.upgrade

import com.poly.lite.data.model.ListItemData
import com.poly.lite.data.model.chat.UnitPrice
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The video-chat price of each anchor, in gems per minute, as the last GET /anchors/price gave it.
 * An anchor the list does not name costs nothing.
 */
object ChatPriceHelper {
    @JvmField
    val fetching = AtomicBoolean(false)
    private val prices = ConcurrentHashMap<String, Int>()

    fun update(data: ListItemData<UnitPrice>) {
        prices.clear()
        data.items?.forEach { price -> price.uid?.let { prices[it] = price.videoChatPrice } }
        fetching.set(false)
    }

    fun getChatPrice(userId: String?): Int = userId?.let { prices[it] } ?: 0

    fun formatPrice(userId: String?): String = getChatPrice(userId).toString()

    fun clearCache() {
        prices.clear()
    }
}
