package com.poly.lite.helper

import android.os.Handler
import android.os.Looper
import android.os.Message
import cache.CacheStore
import com.alibaba.fastjson.TypeReference
import com.blankj.utilcode.util.FileUtils
import com.poly.lite.app.user.UserCenter
import com.poly.lite.app.user.UserState
import com.poly.lite.data.api.ApiProvider
import com.poly.lite.data.model.anchor.AnchorInfo
import com.poly.lite.data.model.call.FakeVideoCall
import com.poly.lite.module.live.ui.ringTime
import com.poly.lite.module.live.ui.shouldRing
import app.analytics.DownloadCache
import logging.logd
import java.util.ArrayDeque
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 模拟视频通话
 */
class AIAHelper private constructor() : Handler.Callback {
    /**
     * Calls that have been taken from the queue and handed to download; persisted as a whole under
     * callKey and restored in init. Every lookup here keys on userId.
     */
    private val calls = HashSet<FakeVideoCall>()
    /**
     * Called on the main thread with the fetched anchor and its call when a fake call is launched;
     * release sets it to null, so a later launch does nothing.
     */
    var anchorCallback: ((AnchorInfo, FakeVideoCall) -> Unit)? = null

    /**
     * Drives the download tick; scheduleDownload clears it first, so at most one startDownload is
     * pending.
     */
    private val downloadHandler = Handler(Looper.getMainLooper())
    /**
     * Delivers MSG_LAUNCH to handleMessage, where the next fake call is chosen and launched.
     */
    private val messageHandler = Handler(Looper.getMainLooper(), this)
    /**
     * Fetched calls not yet added to calls; startDownload polls one per tick.
     */
    private val pendingQueue = ArrayDeque<FakeVideoCall>()

    /**
     * The only message code that handleMessage acts on.
     */
    private val MSG_LAUNCH = 0xFF01
    private val callKey = "fake_video_calls"
    // Cache writes and removals run one at a time in the order they were issued.
    private val cacheDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    /**
     * Generation counter bumped by logout; downloadFakeVideo captures it so that a download
     * finishing after logout does not write its call back into calls or the cache.
     */
    @Volatile
    private var logoutCount = 0

    /**
     * Runs on the first getInstance and restores the cached set, so calls survive process restarts
     * until logout removes the key.
     */
    init {
        CacheStore.get(callKey, object : TypeReference<HashSet<FakeVideoCall>>() {})?.forEach {
            calls.add(it)
            logd("AIAHelper", "$it")
        }
        logd("AIAHelper", "init:${calls.size}")
    }


    companion object {
        private val lazyInstance by lazy {
            AIAHelper()
        }

        fun getInstance(): AIAHelper {
            return lazyInstance
        }
    }

    /**
     * 获取模拟列表
     */
    fun fetchFakeVideoCallList() {
        // Only paid or VIP users get the robot list; for others, neither ticking nor a launch is
        // started here.
        if (!UserState.INSTANCE.isPaidOrVip()){
            return
        }
        ApiProvider.instance.fetchRobotMedias { items ->
            if (items != null) {
                // Entries with a null or empty userId are dropped, since deduplication and every
                // later lookup depend on it.
                items.filter { !it.userId.isNullOrEmpty() }.forEach {
                    enqueueCall(it)
                }
            }
            // Starts the download tick now and queues a launch, keeping any launch already pending
            // (force = false).
            scheduleDownload(0)
            scheduleNextAnchor(force = false)
        }
    }


    private fun enqueueCall(call: FakeVideoCall) {
        logd("AIAHelper", "add item ${call.userId}")
        // A userId already in calls or in pendingQueue is ignored, so refetching the list does not
        // duplicate entries.
        if (calls.find { it.userId == call.userId } == null && pendingQueue.find { it.userId == call.userId } == null) {
            pendingQueue.add(call)
        }
    }

    fun logout() {
        release()
        calls.clear()
        pendingQueue.clear()
        // Bumped after clearing, so callbacks of downloads still running see a different
        // generation and skip updateCall.
        logoutCount++
        GlobalScope.launch(cacheDispatcher) {
            CacheStore.remove(callKey)
        }
    }

    private fun startDownload() {
        logd("AIAHelper","startDownload:${pendingQueue.size}")
        val config = UserCenter.getInstance().chatConfig
        // While hasGems returns true for the threshold (default 60), nothing is drained; the queue
        // is checked again in 15 s if it still holds items.
        if (UserState.INSTANCE.hasGems(config?.aiaConfig?.maxCoins?:60)) {
            if (!pendingQueue.isEmpty()) {
                scheduleDownload(15)
            }
            return
        }
        // An empty queue ends the tick until something calls scheduleDownload again.
        val call = pendingQueue.poll() ?: return
        addCall(call)
        downloadFakeVideo(call)
        // Pacing example: with 3 calls held, the next tick comes in 15 s; with 5 or more, it comes
        // in 45 s.
        scheduleDownload(if (calls.size < 5) 15 else 45)
    }

    /**
     * 下载当前用户的预览视频
     */
    fun downloadFakeVideo(call: FakeVideoCall?, onCompleted: ((String) -> Unit)? = null) {
        if (call == null) {
            return
        }
        val gen = logoutCount
        DownloadCache.INSTANCE.downloadWithCallback(call.videoUrl) {
            logd("AIAHelper","download:$call")
            // A null or empty path counts as failure, and the call keeps its previous
            // downloadedPath.
            if (!it.isNullOrEmpty()) {
                call.downloadedPath = it
                onCompleted?.invoke(it)
                // onCompleted still fires after a logout; only the write back to calls and the
                // cache is skipped.
                if (gen == logoutCount) updateCall(call)
            }
        }
    }

    private fun scheduleDownload(delaySec: Long) {
        // Passing null removes every pending callback, so a new schedule replaces the old one
        // instead of adding a second tick.
        downloadHandler.removeCallbacksAndMessages(null)
        downloadHandler.postDelayed({ startDownload() }, TimeUnit.SECONDS.toMillis(delaySec))
    }

    /**
     * 启动模拟对话
     * force 为true 时忽略已在队列中的消息，重新排队
     */
    fun scheduleNextAnchor(interval: Long = getCallIntervalSeconds().toLong(), force:Boolean = true) {
        // The default interval is recomputed on each call, so a ranged config yields a new random
        // delay every time.
        logd("AIAHelper", "nextAnchor $interval")
        // In AIA mode, eligibility is checked only when the message fires. In the other mode, the
        // candidate is checked now, and if it is unusable the work is handed to AIBHelper without
        // posting.
        if (isAiaMode()) {
            AIBHelper.getInstance().nextAnchor(force = false)
            // With force = false, an existing launch timer is kept rather than restarted.
            if (messageHandler.hasMessages(MSG_LAUNCH) && !force) {
                logd("AIAHelper","nextAnchor in queue")
                return
            }
            cancelMessage()
        } else {
            if (messageHandler.hasMessages(MSG_LAUNCH) && !force) {
                logd("AIAHelper","nextAnchor in queue")
                return
            }
            cancelMessage()
            val call = findNextCall()
            if (call == null || shouldSkip(call)) {
                AIBHelper.getInstance().nextAnchor()
                return
            }
            // Cancels AIBHelper's pending turn, so only this helper's launch fires.
            AIBHelper.getInstance().cancelNext()
        }

        // Example: an interval of 30 posts MSG_LAUNCH 30,000 ms later.
        messageHandler.sendEmptyMessageDelayed(MSG_LAUNCH, TimeUnit.SECONDS.toMillis(interval))
    }

    /**
     * 是否是AIA模式
     */
    private fun isAiaMode():Boolean{
        // Mode 1 selects AIA mode; a null config counts as not AIA.
        return UserCenter.getInstance().chatConfig?.mode == 1
    }
    /**
     * 同步本地视频通话列表到文件
     */
    private fun syncLocalFakeVideoListToFile() {
        // A copy is taken on the caller's thread, so the background write never iterates the live
        // set while it changes.
        val set = HashSet(calls)
        GlobalScope.launch(cacheDispatcher) {
            CacheStore.put(callKey, set)
        }
    }

    /**
     * 更新call
     */
    private fun updateCall(call: FakeVideoCall) {
        logd("AIAHelper","update:$call")
        // HashSet.add keeps an existing equal element, so removing it first makes the set hold
        // this instance with its current fields.
        calls.remove(call)
        calls.add(call)
        syncLocalFakeVideoListToFile()
    }

    /**
     * 添加call
     */
    private fun addCall(data: FakeVideoCall) {
        logd("AIAHelper","addTo:$data")
        // findNextCall takes the smallest priority, so the earliest added call goes first.
        data.priority = System.currentTimeMillis()
        calls.add(data)
        syncLocalFakeVideoListToFile()
    }

    /**
     * 是否应该跳过
     */
    private fun shouldSkip(call: FakeVideoCall): Boolean {
        val config = UserCenter.getInstance().chatConfig
        // In AIA mode, a call needs received set and a file on disk. Otherwise it is skipped only
        // when aiaConfig exists and is closed. In both modes, hasGems(maxCoins) also forces a
        // skip.
        if (isAiaMode()) {
            if (!call.received || !isFileReady(call.downloadedPath)) {
                return true
            }
        } else {
            if (config?.aiaConfig != null) {
                if (!config.aiaConfig!!.isOpen) {
                    return true
                }
            }
        }
        val maxCoins = config?.aiaConfig?.maxCoins ?: 60
        if (UserState.INSTANCE.hasGems(maxCoins)) {
            return true
        }
        return false
    }

    /**
     * 本地是否有缓存
     */
    private fun isFileReady(path: String?): Boolean {
        return !path.isNullOrEmpty() && FileUtils.isFileExists(path)
    }


    /**
     * 获取该用户
     * 轮询
     */
    fun findNextCall():FakeVideoCall?{
        // Candidates have been picked fewer than 2 times and have a received flag equal to the
        // current mode. The lowest priority wins, which together with markPicked gives a rotation.
        val list = calls
            .filter { it.pickCount < 2 && it.received == isAiaMode() }
            .minByOrNull { it.priority }

        logd("AIAHelper","find:$list")
        return list
    }



    private fun getCallIntervalSeconds(): Int {
        return try {
            val config = UserCenter.getInstance().chatConfig
            val baseInterval = config?.aiaConfig?.interval ?: "25"
            // 间隔可配置为 "最小-最大"，此时在区间内随机取值
            val parts = baseInterval.split("-")
            val seconds = when {
                parts.isEmpty() -> baseInterval.toInt()
                parts.size == 1 -> parts[0].toInt()
                else -> (parts[0].toInt()..parts[1].toInt()).random(Random)
            }
            // Every result is at least 25 seconds.
            seconds.run { if (this > 25) this else 25 }
        } catch (e: Exception) {
            25
        }
    }

    private fun cancelMessage() {
        messageHandler.removeMessages(MSG_LAUNCH)
    }

    /**
     * 下一个接收对象
     */
    fun nextAnchor(userId: String, videoUrl: String, isAI: Boolean) {
        if (!isAiaMode()) {
            // Outside AIA mode, an unknown user only triggers a full refetch, which is itself
            // gated on paid/VIP.
            if (!calls.any { it.userId == userId } && !pendingQueue.any { it.userId == userId }) {
                fetchFakeVideoCallList()
            }
        } else {
            logd("AIAHelper","nextAnchor:$userId, mainThread:${Looper.getMainLooper() == Looper.myLooper()}")
            val call = findWithUserId(userId)
            // Marking the call received and persisting it makes it eligible for findNextCall in
            // AIA mode.
            call?.received = true
            if (call != null) {
                updateCall(call)
            }

            if (call == null || shouldSkip(call)) {
                if (call == null) {
                    // An unknown user is queued from the given fields, downloading starts at once,
                    // and a launch is queued.
                    enqueueCall(FakeVideoCall(userId, videoUrl, isAI, true))
                    scheduleDownload(0)
                    scheduleNextAnchor(force = false)
                } else {
                    // A known but skipped call starts its download if the file is missing, then a
                    // launch is queued instead of launching now.
                    if (!isFileReady(call.downloadedPath)) {
                        downloadFakeVideo(call)
                    }
                    scheduleNextAnchor(force = false)
                }
                return
            }
            launchVideoCall(call)
        }
    }

    /**
     * 已选过
     */
    fun markPicked(uid: String) {
        // After its second pick, a call drops out of findNextCall and findWithUserId; the new
        // priority sends it to the back of the rotation.
        val call = calls.find { it.userId == uid }?.apply {
            pickCount++
            priority = System.currentTimeMillis()
        }
        call?.let { updateCall(it) }
    }

    /**
     * 获取该用户
     */
    fun findWithUserId(userId: String): FakeVideoCall? {
        // Among this user's calls with fewer than 2 picks, the one with the lowest priority is
        // returned.
        val list = calls.filter { it.pickCount < 2 && it.userId == userId }
        val call = list.minByOrNull { it.priority }
        logd("AIAHelper","findWithUserId:$call")
        return call
    }

    fun release() {
        // Stops the callback and both timers but keeps calls and the queue; logout also clears
        // those.
        anchorCallback = null
        downloadHandler.removeCallbacksAndMessages(null)
        messageHandler.removeCallbacksAndMessages(null)
    }

    override fun handleMessage(msg: Message): Boolean {
        if (msg.what == MSG_LAUNCH) {
            val isAiaMode = isAiaMode()
            // The choice is made again when the message fires, because the state may have changed
            // since scheduling.
            val call = findNextCall()
            if (call == null || shouldSkip(call)) {
                // AIA mode retries later and fetches the file if it is missing; the other mode
                // hands the turn to AIBHelper.
                if (isAiaMode){
                    if (call != null && !isFileReady(call.downloadedPath)){
                        downloadFakeVideo(call)
                    }
                    scheduleNextAnchor(force = false)
                }else{
                    AIBHelper.getInstance().nextAnchor(0)
                }
                return true
            }
            launchVideoCall(call)
        }
        // Every message is reported as handled.
        return true
    }

    /**
     * 发起模拟对话拨通
     */
    private fun launchVideoCall(call: FakeVideoCall) {
        logd("AIAHelper","launchVideoCallIf")

        GlobalScope.launch(Dispatchers.IO) {
            // If a ring happened within the last 25 s or shouldRing refuses, the launch is
            // rescheduled with force = true on the main thread, where messageHandler runs.
            if (System.currentTimeMillis() - ringTime <= TimeUnit.SECONDS.toMillis(25) || !shouldRing(call.userId)){
                withContext(Dispatchers.Main){
                    scheduleNextAnchor(force = true)
                }
                return@launch
            }
            try {
                // A null anchor or any exception ends this attempt without rescheduling.
                val anchor = ApiProvider.instance.fetchCallUserInfo(call.userId) ?: return@launch
                withContext(Dispatchers.Main) {
                    anchorCallback?.invoke(anchor, call)
                }
            } catch (e: Exception) {
                // 获取主播信息或回调失败时放弃本次拨通
            }
        }
    }

    fun findFirstByUserId(s: String): FakeVideoCall? {
        // Unlike findWithUserId, this ignores pickCount and priority and returns the first match
        // in HashSet iteration order.
        return calls.find { it.userId == s }
    }
}
