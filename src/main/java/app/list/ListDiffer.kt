package app.list

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * Replaces a shown list's items with new ones and tells the adapter only what changed; items are
 * compared with equals.
 */
object ListDiffer {
    @JvmStatic
    fun <T> update(items: MutableList<T>, newItems: List<T>, adapter: RecyclerView.Adapter<*>) {
        val old = ArrayList(items)
        val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size
            override fun getNewListSize() = newItems.size
            override fun areItemsTheSame(oldPosition: Int, newPosition: Int) = old[oldPosition] == newItems[newPosition]
            override fun areContentsTheSame(oldPosition: Int, newPosition: Int) = true
        })
        items.clear()
        items.addAll(newItems)
        result.dispatchUpdatesTo(adapter)
    }
}
