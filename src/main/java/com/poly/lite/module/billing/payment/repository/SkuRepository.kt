/*
 * Keeps an in-memory map from placement value to product-id-keyed SkuItems, built from the user's
 * IAB SKUs and priced from Play billing SkuDetails. init reads a persisted JSON cache, or a
 * bundled asset, on a background coroutine, then applies it on the main thread and rebuilds it
 * against the current IAB SKUs; if none are known it fetches them first. updateSkuDetails fills
 * prices from SkuDetails, persists the map and stores the currency code. The listener hears of
 * every rebuild and update, and dispose cancels the background work.
 */
package com.poly.lite.module.billing.payment.repository

import app.billing.sku.SkuItemKt.fillFromSkuDetails
import app.billing.sku.SkuItemKt.mergeSkuPrice
import cache.CacheStore
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.android.billingclient.api.SkuDetails
import com.blankj.utilcode.util.ResourceUtils
import com.poly.lite.app.user.UserCenter
import com.poly.lite.data.model.billing.iab.IabSku
import com.poly.lite.helper.defaultPrefs
import com.poly.lite.module.billing.model.SkuItem
import com.poly.lite.module.billing.model.SkuPlacement
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.upgrade.PreferenceStore

class SkuRepository(val listener: SkuRepositoryListener? = null) {

    interface SkuRepositoryListener {
        fun onCacheUpdated(cache: HashMap<Int, Map<String, SkuItem>>)
        // Called when Iab SKUs are loaded, if they weren't previously present
        fun queryAllSkuDetails()
    }

    /**
     * A SupervisorJob keeps one failed child coroutine from cancelling the scope; only dispose
     * cancels it.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Default + job)

    /**
     * Keyed by SkuPlacement.value rather than the enum, so the map survives JSON round trips
     * through the cache.
     */
    private val placementWithSkuItems = hashMapOf<Int, Map<String, SkuItem>>()

    /**
     * If no IAB SKUs are known, the current map is kept unchanged but the listener is still
     * notified.
     */
    private fun rebuildCache() {
        val iabSkus = groupIabSkusByPlacement()
        if (iabSkus.isNotEmpty()) {
            // Taken before the clear below so prices already held survive the swap; since it is
            // flattened, a product id shared by two placements contributes only one price.
            val allSkuItems = skuItems
            val newCache: MutableMap<Int, Map<String, SkuItem>> =
                LinkedHashMap()

            for (placement in iabSkus.keys) {
                val skuItems: MutableMap<String, SkuItem> =
                    LinkedHashMap()
                val placementSkus = iabSkus[placement]
                if (placementSkus != null) {
                    for ((productId, iabSku) in placementSkus) {
                        val skuItem = SkuItem.parse(iabSku)
                        skuItems[productId] =
                            mergeSkuPrice(skuItem, allSkuItems[productId])
                    }
                }
                newCache[placement.value] = skuItems
            }
            // The new map is built in full first, so the shared map is never seen half rebuilt.
            placementWithSkuItems.clear()
            placementWithSkuItems.putAll(newCache)
        }
        listener?.onCacheUpdated(placementWithSkuItems)
    }

    private fun readSkuCache(): Map<Int, Map<String, SkuItem>> {
        try {
            var rData = CacheStore.getString(SKU_CACHE_PREF_KEY)
            if (rData.isNullOrEmpty()) {
                rData = ResourceUtils.readAssets2String("default_skus.json", "UTF-8")
            }
            // A result of one character or less, like any parse failure, gives an empty map, and
            // init then skips applying it.
            if (rData.length > 1) {
                return JSON.parseObject(
                    rData,
                    object : TypeReference<MutableMap<Int, MutableMap<String, SkuItem>>>() {
                    }
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return hashMapOf()
    }

    private fun writeSkuCache(skuCache: Map<Int, Map<String, SkuItem>>) {
        try {
            CacheStore.putString(SKU_CACHE_PREF_KEY, JSON.toJSONString(skuCache))
        } catch (e: Exception) {
            // Ignore
        }
    }

    // Groups the user's IAB SKUs by placement, each keyed by product id
    private fun groupIabSkusByPlacement(): Map<SkuPlacement, Map<String, IabSku>> {
        val iabSkuMap = HashMap<SkuPlacement, MutableMap<String, IabSku>>()
        for (iabSku in UserCenter.getInstance().iabSkus) {
            // IAB SKUs whose placement matches no SkuPlacement value are dropped; a repeated
            // product id within one placement keeps the last entry.
            val placement = SkuPlacement.values().firstOrNull { it.value == iabSku.placement }
            if (placement != null) {
                val skuMap = iabSkuMap[placement] ?: HashMap()
                skuMap[iabSku.productId] = iabSku
                iabSkuMap[placement] = skuMap
            }
        }
        return iabSkuMap
    }

    fun init() {
        scope.launch {
            val cachedSkus = readSkuCache()
            if (cachedSkus.isNotEmpty()) {
                withContext(Dispatchers.Main) {
                    placementWithSkuItems.clear()
                    placementWithSkuItems.putAll(cachedSkus)
                    rebuildCache()
                }
            }
        }
        // Runs at once on the calling thread, without waiting for the cache read launched above.
        val iabSkus = groupIabSkusByPlacement()
        if (iabSkus.isEmpty()) {
            // Load SKUs if not present
            UserCenter.getInstance().fetchIabSkus {
                // Rebuild if new SKUs are fetched
                rebuildCache()
                listener?.queryAllSkuDetails()
            }
        }
    }

    /**
     * Flattens all placements into one map; when two placements hold the same product id, the
     * HashMap iteration order decides which item is kept.
     */
    val skuItems: Map<String, SkuItem> get() {
        val skuItems: MutableMap<String, SkuItem> = HashMap()
        for (skuMap in placementWithSkuItems.values) {
            skuItems.putAll(skuMap)
        }
        return skuItems
    }

    val iabSkus: Map<String, IabSku> get() {
        val skuItems: MutableMap<String, IabSku> = HashMap()
        val iabSkuMap = groupIabSkusByPlacement()
        if (iabSkuMap.isNotEmpty()) {
            for (skuMap in iabSkuMap.values) {
                skuItems.putAll(skuMap)
            }
        }
        return skuItems
    }

    fun updateSkuDetails(skuDetailsList: List<SkuDetails>?) {
        if (!skuDetailsList.isNullOrEmpty()) {
            val iabSkuMap = groupIabSkusByPlacement()
            for (placement in iabSkuMap.keys) {
                // For example, with placements A and B both listing product p and a SkuDetails for
                // p, both entries are rewritten; a product with no matching SkuDetails keeps its
                // old item.
                for (productId in iabSkuMap[placement]!!.keys) {
                    val skuDetails = skuDetailsList
                        .firstOrNull { productId == it.getSku() }
                    if (skuDetails != null) {
                        val skuItems =
                            (placementWithSkuItems[placement.value] ?: HashMap()) as MutableMap<String, SkuItem>
                        // The item is reparsed from the IabSku, so any price merged in earlier is
                        // replaced by what fillFromSkuDetails sets.
                        val skuItem = SkuItem.parse(
                            iabSkuMap[placement]!!.getValue(productId)
                        )
                        skuItems[productId] = fillFromSkuDetails(skuItem, skuDetails)
                        placementWithSkuItems[placement.value] = skuItems
                    }
                }
            }
            // The currency is taken from the first SkuDetails only, on the basis that one query
            // returns a single currency.
            val currency = skuDetailsList[0].getPriceCurrencyCode()
            if (currency != PreferenceStore.get(defaultPrefs, GP_CURRENCY, "")) {
                PreferenceStore.put(defaultPrefs, GP_CURRENCY, skuDetailsList[0].getPriceCurrencyCode())
            }
        }
        // Runs even for a null or empty list, rewriting the current map to the cache and notifying
        // the listener.
        writeSkuCache(placementWithSkuItems)
        listener?.onCacheUpdated(placementWithSkuItems)
    }

    fun dispose() {
        // After this the scope cannot start new work, so a later init would not read the cache.
        job.cancel()
    }

    companion object {
        private const val SKU_CACHE_PREF_KEY = "cache_key_bsi"
        private const val GP_CURRENCY = "gp_currency"
    }
}
