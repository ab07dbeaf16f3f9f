/*
 * Resolves local sources for gift props through a handler chain, starts their downloads through
 * DownloadCache, and relays download events back to per-prop callbacks. A single shared listener
 * receives every download event and notifies each registered prop whose resolved path equals the
 * task's url. The resolved path therefore does two jobs: it is the string handed to the download
 * call, and it is the key used to match events. Callbacks stay in the map until clearCallbacks
 * empties it.
 */
package com.poly.lite.helper.gift

import android.util.Pair
import app.analytics.DownloadCache
import app.gift.GiftHandler
import app.gift.SvgaGiftHandler
import app.gift.WebpGiftHandler
import com.poly.lite.app.user.UserCenter
import com.poly.lite.data.model.chat.VPBProp
import com.liulishuo.filedownloader.BaseDownloadTask

object GiftDownloadHelper {

    /**
     * Built on first use, with SvgaGiftHandler at the head of the chain and a WebpGiftHandler set
     * as its next handler.
     */
    private val giftHandler: GiftHandler by lazy {
        SvgaGiftHandler().apply {
            setNextHandler(WebpGiftHandler())
        }
    }

    fun getDownloadUrl(vpbProp: VPBProp): String? {
        // A prop with a null or empty id returns null without asking the handler, so it can never
        // be downloaded or matched to events.
        if (vpbProp.id.isNullOrEmpty()) return null
        return giftHandler.getLocalPath(vpbProp)
    }

    fun isDownloaded(vpbProp: VPBProp): Boolean {
        if (vpbProp.id.isNullOrEmpty()) return false
        return giftHandler.isReady(vpbProp)
    }

    @JvmStatic
    fun resolveSource(vpbProp: VPBProp): Pair<String, SourceType>? {
        if (vpbProp.id.isNullOrEmpty()) return null
        return giftHandler.getLocalPathAndType(vpbProp)
    }

    interface DownloadCallback {
        fun onProgress(vpbProp: VPBProp) {}
        fun onFailure(vpbProp: VPBProp) {}
        fun onComplete(vpbProp: VPBProp) {}
        fun onCancel(vpbProp: VPBProp) {}
    }

    /**
     * Keyed by prop, so downloading the same prop again replaces its earlier callback. Nothing
     * here removes an entry when a download finishes.
     */
    private val callbacks = mutableMapOf<VPBProp, DownloadCallback>()
    /**
     * One listener serves every download. Each event walks all registered props and fires the
     * callback of every prop whose getDownloadUrl equals task.url, so two props that resolve to
     * the same string both get notified.
     */
    private val downloadListener = object : DownloadCache.LoggingListener() {
        override fun progress(task: BaseDownloadTask, blockIndex: Int, progress: Int) {
            super.progress(task, blockIndex, progress)
            callbacks.forEach {
                if (getDownloadUrl(it.key) == task.url) {
                    it.value.onProgress(it.key)
                }
            }
        }

        override fun completed(task: BaseDownloadTask) {
            super.completed(task)
            callbacks.forEach {
                if (getDownloadUrl(it.key) == task.url) {
                    it.value.onComplete(it.key)
                }
            }
        }

        // A pending event is reported to callers as progress.
        override fun pending(task: BaseDownloadTask, cacheSize: Int, realSize: Int) {
            super.pending(task, cacheSize, realSize)
            callbacks.forEach {
                if (getDownloadUrl(it.key) == task.url) {
                    it.value.onProgress(it.key)
                }
            }
        }

        override fun error(task: BaseDownloadTask, e: Throwable) {
            super.error(task, e)
            callbacks.forEach {
                if (getDownloadUrl(it.key) == task.url) {
                    it.value.onFailure(it.key)
                }
            }
        }

        // A pause is reported to callers as a cancel.
        override fun paused(task: BaseDownloadTask, blockIndex: Int, progress: Int) {
            super.paused(task, blockIndex, progress)
            callbacks.forEach {
                if (getDownloadUrl(it.key) == task.url) {
                    it.value.onCancel(it.key)
                }
            }
        }
    }

    fun getCallbacks() = callbacks

    fun getAllProps(): List<VPBProp> {
        val result = mutableListOf<VPBProp>()
        // If propCategories is null, an empty list is returned.
        UserCenter.getInstance().getMainInfo().propCategories?.let {
            val propList = it.flatMap { category -> category.vpbProps }
            propList.forEach { propInfo ->
                result.add(propInfo)
            }
        }
        return result
    }

    fun download(vpbProp: VPBProp, callback: DownloadCallback) {
        // When the path resolves to null, no callback is registered and no download is started.
        getDownloadUrl(vpbProp)?.let {
            callbacks[vpbProp] = callback
            DownloadCache.INSTANCE.downloadWithListener(it, downloadListener)
        }
    }

    /**
     * 清理所有状态的Callback
     */
    fun clearCallbacks() {
        callbacks.clear()
    }

}
