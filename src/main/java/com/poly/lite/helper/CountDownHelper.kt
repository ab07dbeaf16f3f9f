/*
 * Runs one reward countdown shared by the whole app, reached through getInstance. requestReward
 * fetches a reward model, downloads its video and starts a one-second timer three seconds later.
 * The timer reports the remaining seconds to every registered listener. stop cancels the fetch,
 * the timer and any pending delayed start, and it runs by itself when the countdown ends. The
 * listeners also share a floating anchor point, which they move through updatePosition.
 */
package com.poly.lite.helper

import android.app.Activity
import android.graphics.Point
import android.os.Handler
import android.os.Looper
import app.analytics.DownloadCache
import com.poly.event.core.TrackParams
import com.poly.lite.data.api.ApiProvider
import com.poly.lite.data.model.billing.RewardModel
import com.poly.lite.module.home.CountDownActivity
import com.poly.lite.widgets.CountDownView
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit
import app.anim.ActivityUtils
import app.anim.AppUtils
import app.anim.ResourceUtils
import io.reactivex.rxjava3.disposables.Disposable

class CountDownHelper {
    private var rewardModel: RewardModel? = null
    private var anchorPoint: Point? = null
    private var requestDisposable: Disposable? = null
    private var countDownDisposable: Disposable? = null
    private val listeners = ArrayList<CountDownListener>()
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Falls back to the default corner when no anchor has been set, and stores it so that later
     * moves change that same point.
     */
    val position: Point
        get() {
            if (anchorPoint == null) {
                anchorPoint = defaultPosition()
            }
            return anchorPoint!!
        }

    val isRunning: Boolean
        get() = countDownDisposable != null && !countDownDisposable!!.isDisposed

    /**
     * In RTL layouts x is 0. Otherwise x is the screen width minus 100dp, for example 1080 − 300 =
     * 780 at density 3, and y sits 241dp above the bottom edge.
     */
    private fun defaultPosition(): Point {
        return Point(
            if (ActivityUtils.isRtl()) 0 else ResourceUtils.getScreenWidth() - ResourceUtils.dpToPx(100f),
            ResourceUtils.getScreenHeight() - ResourceUtils.dpToPx(241f)
        )
    }

    private fun playVideo(info: RewardModel.MediaInfo?) {
        if (info?.videoUrl.isNullOrEmpty()) return
        DownloadCache.INSTANCE.downloadWithCallback(info!!.videoUrl!!, null)
    }

    private fun startCountDownTimer(rewardResponse: RewardModel) {
        // Emits 0 to countDown−1, one value per second with no first delay. For countDown = 3,
        // listeners get 2, 1 and then 0.
        val countDownObservable = Observable.intervalRange(0, rewardResponse.countDown.toLong(), 0, 1, TimeUnit.SECONDS)
        countDownDisposable = AppUtils.subscribeAsync(countDownObservable, {
            for (listener in listeners) {
                listener.onTime((rewardResponse.countDown - it - 1).toInt())
            }
        }, { }, { stop() })

        for (listener in listeners) {
            listener.onStartTime(CountDownView.startTime)
        }
    }

    fun requestReward(id: Int) {
        // Resets the anchor before stopping. Because stop also clears the handler, a start still
        // waiting from an earlier request is dropped.
        anchorPoint = defaultPosition()
        stop()

        requestDisposable = ApiProvider.getReward(id) { model ->
            if (model != null && model.countDown > 0) {
                rewardModel = model
                // The video download starts right away, while the timer only starts after this
                // 3000 ms delay on the main thread.
                handler.postDelayed({ startCountDownTimer(model) }, 3000)
                playVideo(model.mediaInfo)
            }
        }
    }

    /**
     * When no anchor exists yet, the coordinates are only passed on and not stored. The listener
     * that made the move is skipped, so it does not get its own move back.
     */
    fun updatePosition(listener: CountDownListener?, x: Int, y: Int) {
        if (anchorPoint != null) anchorPoint!!.x = x
        if (anchorPoint != null) anchorPoint!!.y = y

        for (l in listeners) {
            if (l !== listener) l.onMove(x, y)
        }
    }

    fun addListener(listener: CountDownListener?) {
        // Null and duplicate listeners are ignored, so each listener is notified at most once per
        // event.
        if (!listeners.contains(listener) && listener != null) listeners.add(listener)
    }

    fun removeListener(listener: CountDownListener?) {
        if (listeners.contains(listener)) listeners.remove(listener)
    }

    fun stop() {
        if (requestDisposable != null && !requestDisposable!!.isDisposed) requestDisposable!!.dispose()
        if (countDownDisposable != null && !countDownDisposable!!.isDisposed) countDownDisposable!!.dispose()
        handler.removeCallbacksAndMessages(null)

        // Sent with complete = true even when nothing was running. The listeners are views, and a login
        // stops the countdown from its IO thread, so they hear of it on the main thread.
        val notify = Runnable { for (listener in listeners) listener.onStopTime(true) }
        if (Looper.myLooper() == Looper.getMainLooper()) notify.run() else handler.post(notify)
    }

    fun open(activity: Activity, params: TrackParams? = null) {
        // Does nothing unless a countdown is in progress.
        if (!isRunning) return
        EventDispatcher.getInstance().setState(257)
        CountDownActivity.start(activity, true, params)
    }

    fun getRewardModel(): RewardModel? {
        return rewardModel
    }

    fun setRewardModel(rewardModel: RewardModel?) {
        this.rewardModel = rewardModel
    }

    /**
     * Only onTime is abstract, so a lambda can implement this interface and the other callbacks
     * default to no-ops.
     */
    fun interface CountDownListener {
        fun onMove(x: Int, y: Int) {}
        fun onTime(time: Int)
        fun onStartTime(startTime: Int) {}
        fun onStopTime(complete: Boolean) {}
    }

    companion object {
        private var instance: CountDownHelper? = null

        fun getInstance(): CountDownHelper {
            if (instance == null) {
                synchronized(CountDownHelper::class.java) {
                    if (instance == null) {
                        instance = CountDownHelper()
                    }
                }
            }
            return instance!!
        }
    }
}
