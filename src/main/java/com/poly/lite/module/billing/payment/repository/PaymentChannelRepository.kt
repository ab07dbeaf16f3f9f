/*
 * Loads the payment-country list and the payment channels for a product, doing network and cache
 * work on an IO coroutine scope. fetchCountryList fills the in-memory list from the API, falling
 * back to the cached JSON copy and then to a bundled asset, and records whether the asset was
 * used. getFirstCountry supplies the default country for fetchPaymentChannels, which delivers its
 * results on the main thread. reset clears the list and cancels the scope's job.
 */
package com.poly.lite.module.billing.payment.repository

import billing.pay.PayOption
import billing.pay.PayOptionFactory
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.blankj.utilcode.util.ResourceUtils
import com.poly.lite.data.api.ApiProvider
import com.poly.lite.data.model.billing.ChannelCountryItem
import com.poly.lite.module.billing.model.SkuItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import cache.CacheStore

class PaymentChannelRepository {

    companion object {
        private const val CACHE_COUNTRY_LIST = "country_list"
    }

    /**
     * A SupervisorJob keeps one failed launch from cancelling the other coroutines on this scope.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.IO + job)
    private var countryList = ArrayList<ChannelCountryItem>()
    /**
     * True only when the list came from the bundled asset; getFirstCountry then returns null, so
     * no country is preselected.
     */
    private var usingDefaultCountry = false

    private fun writeCountryListCache(countryList: List<ChannelCountryItem>) {
        CacheStore.putString(CACHE_COUNTRY_LIST, JSON.toJSONString(countryList))
    }

    private fun loadDefaultCountryList(): List<ChannelCountryItem>? {
        return try {
            JSON.parseObject(
                ResourceUtils.readAssets2String("default_country.json", "UTF-8"),
                object : TypeReference<ArrayList<ChannelCountryItem>>() {}
            )
        } catch (e: Exception) {
            // Any read or parse failure becomes null, which fetchCountryList treats the same as an
            // empty list.
            null
        }
    }

    private fun loadCachedCountryList(): List<ChannelCountryItem>? {
        return try {
            JSON.parseObject(
                CacheStore.getString(CACHE_COUNTRY_LIST),
                object : TypeReference<ArrayList<ChannelCountryItem>>() {}
            )
        } catch (e: Exception) {
            null
        }
    }

    fun fetchCountryList() {
        scope.launch {
            try {
                val apiCountryList = ApiProvider.fetchPayCountryList()
                if (!apiCountryList.isNullOrEmpty()) {
                    usingDefaultCountry = false
                    // 有国家列表，写入缓存
                    countryList.clear()
                    countryList.addAll(apiCountryList)
                    writeCountryListCache(apiCountryList)
                    return@launch
                }
            } catch (e: Exception) {
            }
            // Reached when the API call throws or returns null or empty. The cache is preferred
            // over the asset, and if both are empty, countryList keeps its previous contents.
            val cachedCountryList = loadCachedCountryList()
            if (cachedCountryList.isNullOrEmpty()) {
                val defaultCountryList = loadDefaultCountryList()
                if (!defaultCountryList.isNullOrEmpty()) {
                    // 请求国家接口失败且缓存为空，使用默认国家列表
                    usingDefaultCountry = true
                    countryList.clear()
                    countryList.addAll(defaultCountryList)
                }
            } else {
                // 请求国家列表失败，使用缓存列表
                usingDefaultCountry = false
                countryList.clear()
                countryList.addAll(cachedCountryList)
            }
        }
    }

    fun fetchPaymentChannels(
        skuItem: SkuItem,
        countryCode: String? = getFirstCountry()?.countryCode,
        spm: String? = null,
        callback: (List<PayOption>) -> Unit) {
        scope.launch {
            val items = ArrayList<PayOption>()
            try {
                // An unknown productId sends an empty product number instead of failing.
                val productNo = SkuRepository().iabSkus[skuItem.productId]?.id ?: ""
                val payChannels = ApiProvider.fetchPayChannels(productNo, countryCode, spm)
                payChannels?.forEach {
                    items.add(PayOptionFactory.fromChannelItem(it, countryCode, skuItem))
                }
            } catch (e: Exception) {
            }
            // A failed request still invokes the callback, passing an empty list.
            withContext(Dispatchers.Main) {
                callback(items)
            }
        }
    }

    fun copyCountryList(): List<ChannelCountryItem> {
        // Returns a snapshot, so later clear and addAll calls do not change what the caller holds.
        return countryList.toList()
    }

    fun getFirstCountry(): ChannelCountryItem? =
        if (usingDefaultCountry) null else countryList.getOrNull(0)

    fun reset() {
        countryList.clear()
        job.cancel()
    }
}
