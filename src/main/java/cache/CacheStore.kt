package cache

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONException
import com.alibaba.fastjson.TypeReference
import com.poly.lite.data.local.cacher.CachedItem

/**
 * The app's key-value cache: values are kept as JSON text in the SQLite "general_cache" table of
 * [app.cache.CacheStore], without expiry. CacheDatabaseHelper.init must have run first.
 */
object CacheStore {
    private val store by lazy { app.cache.CacheStore() }

    @JvmStatic
    fun getString(key: String): String? = store.getItem(key)?.blobAsString

    @JvmStatic
    fun putString(key: String, value: String?) {
        if (value == null) remove(key) else store.putItem(CachedItem(key, value, -1L))
    }

    /** The value under the key, or null when there is none or it is not of the type asked for. */
    @JvmStatic
    fun <T> get(key: String, type: Class<T>): T? = parse { getString(key)?.let { JSON.parseObject(it, type) } }

    @JvmStatic
    fun <T> get(key: String, type: TypeReference<T>): T? = parse { getString(key)?.let { JSON.parseObject(it, type) } }

    private fun <T> parse(read: () -> T?): T? = try {
        read()
    } catch (e: JSONException) {
        null
    }

    @JvmStatic
    fun put(key: String, value: Any?) = putString(key, value?.let { JSON.toJSONString(it) })

    @JvmStatic
    fun remove(key: String) {
        store.removeItem(key)
    }
}
