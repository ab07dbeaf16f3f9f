/*
 * Schedules delayed anchor lookups on a main-thread handler and passes a found anchor to
 * anchorCallback. nextAnchor posts a delayed message, with the delay taken from computeInterval.
 * When the message arrives, handleMessage checks the remote config, the gem balance, the disturbed
 * flag and a daily counter kept in preferences, then calls fetchAnchorInfo. Request disposables
 * are kept so that cancelNext and reset can stop them along with the queued message. When no
 * anchor is delivered, the next try is handed to AIAHelper.
 */
package com.poly.lite.helper

import android.os.Handler
import android.os.Looper
import android.os.Message
import app.anim.RandomUtils
import app.upgrade.PreferenceStore.set
import com.poly.lite.app.user.UserCenter
import com.poly.lite.app.user.UserState
import com.poly.lite.data.api.ApiProvider
import com.poly.lite.data.model.anchor.AnchorInfo
import com.poly.lite.module.live.ui.ringTime
import com.poly.lite.module.live.ui.shouldRing
import logging.Logger
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import io.reactivex.rxjava3.disposables.Disposable

/**
 * A single shared instance is created lazily on the first getInstance call; as the
 * Handler.Callback, it receives queued messages on the main looper.
 */
class AIBHelper private constructor() : Handler.Callback {
    companion object {
        private const val TAG = "AIBHelper"

        fun getInstance(): AIBHelper = lazyInstance.value
        private val lazyInstance = lazy { AIBHelper() }
    }

    /**
     * Each unit adds 30 seconds to the computed delay before the 300-second cap.
     */
    var attemptCount = 0
    private val handler = Handler(Looper.getMainLooper(), this)
    var anchorCallback: ((AnchorInfo) -> Unit)? = null
    private val pendingRequests = mutableSetOf<Disposable>()

    private fun fetchAnchorInfo(
        attempts: Int,
        callback: (AnchorInfo) -> Unit,
        failedCallback: () -> Unit
    ) {
        if (attempts <= 0) {
            failedCallback()
            return
        }

        // The argument is (1 - attempts) * 2, so the single attempt from handleMessage passes 0.
        // An anchor is delivered only if more than 30 seconds have passed since ringTime and
        // shouldRing allows its user. Both callbacks run on the main thread.
        val pend = ApiProvider.instance.autoCallAnchor((1 - attempts) * 2L) { anchor ->
            Logger.log(TAG, "fetchAnchorInfo: userId=${anchor?.userId}")
            anchor?.let {
                GlobalScope.launch {
                    if (System.currentTimeMillis() - ringTime > TimeUnit.SECONDS.toMillis(30)) {
                        val canRing = shouldRing(it.userId)
                        if (canRing) {
                            withContext(Dispatchers.Main) {
                                callback(it)
                            }
                            return@launch
                        }
                    }
                    withContext(Dispatchers.Main) {
                        failedCallback()
                    }
                }
            } ?: run {
                // With one attempt, this recursion reaches attempts 0 and calls failedCallback at
                // once.
                fetchAnchorInfo(attempts - 1, callback, failedCallback) // Retry if needed
            }
        }
        pendingRequests.add(pend)
    }

    private fun disposePending() {
        pendingRequests.forEach {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        pendingRequests.clear()
    }

    private fun computeInterval(): Int {
        try {
            UserCenter.getInstance().chatConfig?.aibConfig?.let { aibConfig ->
                val intervalStr = aibConfig.interval
                // A value like "30-60" picks a random base in that inclusive range, and a single
                // number is used as is. For example, base 45 with attemptCount 2 gives 45 + jitter
                // + 60, kept at or below 300.
                val sp = intervalStr.split("-")
                val interval = when (sp.size) {
                    0 -> (aibConfig.interval.toInt())
                    1 -> sp[0].toInt()
                    else -> (sp[0].toInt()..sp[1].toInt()).random()
                }
                return (interval + RandomUtils.nextIntRange(1, 15) + attemptCount * 30).coerceAtMost(300)
            }
        } catch (e: Exception) {

        }
        // This is reached when the config is missing or the interval fails to parse, and it uses a
        // base of 60 seconds.
        return (60 + RandomUtils.nextIntRange(1, 15) + attemptCount * 30).coerceAtMost(300)
    }

    override fun handleMessage(msg: Message): Boolean {
        if (msg.what == 0xee02) {
            val config = UserCenter.getInstance().chatConfig?.aibConfig
            if (config != null) {
                if (!config.isOpen) {
                    return true // close
                }
            }
            // A missing config falls back to a 60-gem minimum.
            if (UserState.INSTANCE.getGemsBalance() < (config?.minCoins ?: 60)
                || UserState.INSTANCE.getAccount().disturbed
            ) {
                return true
            }

            val now = System.currentTimeMillis()
            var lastDayTime = defaultPrefs.getLong("aib_last_day_time", 0)
            var count = defaultPrefs.getInt("aib_last_day_count", 0)
            if (lastDayTime < 1) {
                defaultPrefs["aib_last_day_time"] = now
                lastDayTime = now
            }
            // The daily window runs from the stored start time and resets the count after 24
            // hours, not at midnight.
            if (now - lastDayTime > 24 * 3600_000) {
                count = 0
                defaultPrefs["aib_last_day_time"] = now
                defaultPrefs["aib_last_day_count"] = 0
            }
            // The lookup goes ahead while count is at most maximum; with no config, maximum is 0,
            // so only count 0 proceeds.
            if (count > (config?.maximum ?: 0)) {
                return true
            }
            // Earlier in-flight lookups are dropped so that only one result can reach the
            // callbacks.
            disposePending()
            fetchAnchorInfo(1, callback = {
                defaultPrefs["aib_last_day_count"] = count + 1
                anchorCallback?.invoke(it)
            }, failedCallback = {
                AIAHelper.getInstance()
                    .scheduleNextAnchor(force = false)
            })
        }
        return true
    }

    fun nextAnchor(after: Long = computeInterval().toLong(), force: Boolean = true) {
        // Without force, a message already in the queue keeps its original delay.
        if (handler.hasMessages(0xee02) && !force) {
            Logger.log(TAG, "nextAnchor in queue")
            return
        }
        Logger.log(TAG, "nextAnchor:$after")
        cancelNext()
        // The value of after is in seconds.
        handler.sendEmptyMessageDelayed(0xee02, TimeUnit.SECONDS.toMillis(after))
    }

    fun reset() {
        anchorCallback = null
        cancelNext()
    }

    fun cancelNext() {
        handler.removeMessages(0xee02)
        disposePending()
    }
}
