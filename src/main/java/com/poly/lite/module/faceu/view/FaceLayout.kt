/*
 * Runs a swipe stack of FaceItemView cards built from queued MatchAnchorItem objects, keeping at
 * most two cards attached and refilling from the queue as cards are dismissed. Each card reports
 * back through FaceItemCallback, and those events become FaceLayoutCallback calls, view model
 * requests, rating or VIP dialogs. The shared ShowVideoWrapPlayer goes to the top card whenever
 * bindTopView runs. The callback, view model and player are null-checked at every use, so until
 * their setters run those steps are skipped. pause removes every card and empties the queue.
 */
package com.poly.lite.module.faceu.view

import android.content.Context
import android.util.AttributeSet
import android.util.Pair
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.poly.lite.app.user.UserState
import com.poly.lite.data.model.faceu.UserClickLikeResponse
import com.poly.lite.data.model.match.MatchAnchorItem
import com.poly.lite.helper.defaultPrefs
import com.poly.lite.module.dialog.RatingDialogFragment
import com.poly.lite.module.faceu.FaceViewModel
import com.poly.lite.module.faceu.player.ShowVideoWrapPlayer
import com.poly.lite.widgets.AutoSwipeLayout
import app.dialog.VipDialog
import app.upgrade.PreferenceStore
import java.util.Calendar
import java.util.LinkedList

class FaceLayout(
    context: Context,
    attrs: AttributeSet?,
) : AutoSwipeLayout(context, attrs), FaceItemView.FaceItemCallback {

    companion object

    /**
     * Items waiting to become cards; removeAllViews clears it.
     */
    private val pendingItems = LinkedList<MatchAnchorItem>()
    /**
     * onCamVideo urls already counted, so consumeOnCamCount runs once per url.
     */
    private val shownVideos = mutableSetOf<String>()
    /**
     * The post-increment in showRatingIfNeeded compares the old value, so the rating check passes
     * from the 13th call onward.
     */
    private var swipeCount = 0
    private var paused = false
    private var vipDialog: VipDialog? = null


    private var player: ShowVideoWrapPlayer? = null
    private var viewModel: FaceViewModel? = null

    private var callback: FaceLayoutCallback? = null

    interface FaceLayoutCallback {
        fun onFinish()
        fun onVipRequired()
        fun onTopViewReady()
        fun onLikeClicked(item: MatchAnchorItem, response: UserClickLikeResponse, elements: List<Pair<View, String>>)
        fun onEmpty()
        fun onFirstItemAdded()
    }

    fun setCallback(callback: FaceLayoutCallback?) {
        this.callback = callback
    }

    fun setFaceViewModel(model: FaceViewModel?) {
        viewModel = model
    }

    fun setPlayer(showVideoWrapPlayer: ShowVideoWrapPlayer) {
        player = showVideoWrapPlayer
    }

    private fun fillFromPending() {
        // Caps the stack at two cards; for example, one card with three pending adds one card and
        // leaves two pending.
        while (childCount < 2 && pendingItems.isNotEmpty()) {
            val oldCount = childCount
            val item = pendingItems.remove()
            addSwipeView(createItemView(item))
            // onFirstItemAdded fires only when the stack goes from empty to one card.
            if (oldCount == 0 && childCount > 0) {
                callback?.onFirstItemAdded()
            }
        }
    }

    private fun fillAndCheckEmpty() {
        fillFromPending()
        // Counted after filling, so onEmpty fires only if handleTopViewDisplay takes the count
        // from above zero to zero.
        val prevCount = childCount
        handleTopViewDisplay()
        if (prevCount > 0 && childCount == 0) {
            callback?.onEmpty()
        }
    }

    private fun showRatingIfNeeded() {
        if (swipeCount++ >= 12) {
            // The rating dialog appears only while the "rate_showed" preference is false, and
            // bindTopView runs whether or not it appears.
            val rateShowed = defaultPrefs.getBoolean("rate_showed", false)
            if (!rateShowed) {
                val dialog = RatingDialogFragment()
                // Requires the layout's context to be an AppCompatActivity, or this cast throws.
                dialog.show((context as AppCompatActivity).supportFragmentManager, "RatingDialog")
            }
        }
        bindTopView()
    }

    private fun createItemView(item: MatchAnchorItem): View {
        return FaceItemView(context, item).apply {
            setCallback(this@FaceLayout)
        }
    }

    fun addItems(list: List<MatchAnchorItem>?) {
        // With no cards attached, a null or empty list reports onEmpty at once; when cards already
        // exist, new items are queued and fill any free slot.
        val showRate = childCount == 0
        if (showRate && list.isNullOrEmpty()) {
            callback?.onEmpty()
            return
        }
        if (!list.isNullOrEmpty()) {
            pendingItems.addAll(list)
        }
        fillFromPending()
        if (showRate) showRatingIfNeeded()
    }

    private fun bindTopView() {
        (topView as? FaceItemView)?.let {
            // VIP items notify onTopViewReady after 200 ms via postDelayed.
            if (it.matchAnchorItem.isVip) {
                postDelayed({
                    callback?.onTopViewReady()
                }, 200)
            }
            player?.let { vp ->
                it.showVideo(vp, viewModel?.hasOnCamAccess() ?: false)
            }
        }
    }

    override fun onItemPrepared(item: MatchAnchorItem?) {
        // Consumes an on-cam view only for non-VIP users whose video url has not been counted yet.
        item?.anchorInfo?.takeIf {
            !UserState.INSTANCE.isVip && !shownVideos.contains(it.onCamVideo)
        }?.let {
            it.onCamVideo?.let { url -> shownVideos.add(url) }
            it.userId?.let { uid -> viewModel?.consumeOnCamCount(uid) }
        }
    }

    fun resume() {
        paused = false
    }

    fun reload() {
        fillAndCheckEmpty()
        showRatingIfNeeded()
    }

    fun clearAll() {
        // Each card is stopped before the views are removed.
        for (i in 0 until childCount) {
            (getChildAt(i) as? FaceItemView)?.stop()
        }
        removeAllViews()
        dismissVipDialog()
    }

    fun pause() {
        paused = true
        clearAll()
    }

    /**
     * Also discards the queue, so removing all views leaves nothing to refill from; onEmpty fires
     * only if cards were present.
     */
    override fun removeAllViews() {
        pendingItems.clear()
        val prevCount = childCount
        super.removeAllViews()
        if (prevCount > 0 && childCount == 0) {
            callback?.onEmpty()
        }
    }

    override fun onNoVideo() {
        if (vipDialog?.isShowing == true) {
            return  // already shown, skip
        }
        // Limits the VIP dialog to one showing per stored day-of-year number; if it was shown on
        // day 45, it stays suppressed until the day number changes.
        val lastShowDay = defaultPrefs.getInt("face_vip_dialog_show_day", 0)
        val today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
        if (today == lastShowDay) return
        PreferenceStore.put(defaultPrefs, "face_vip_dialog_show_day", today)
        dismissVipDialog()
        // Skipping in the dialog routes through onSkip to onVipRequired.
        VipDialog(context) {
            onSkip()
        }.also { vipDialog = it }.show()
    }

    override fun onSkip() {
        callback?.onVipRequired()
    }

    /**
     * When paused, only onFinish and the refill run; otherwise a swipe is counted, the top card is
     * rebound, and more anchors are fetched when cards plus queue total two or fewer (for example,
     * one card and one pending).
     */
    override fun onDismissed() {
        callback?.onFinish()
        fillAndCheckEmpty()
        if (paused) {
            return
        }
        showRatingIfNeeded()
        if (pendingItems.size + childCount <= 2) {
            viewModel?.fetchAnchors()
        }
    }

    override fun onLikeConfirmed(item: MatchAnchorItem, response: UserClickLikeResponse, elements: List<Pair<View, String>>) {
        callback?.onLikeClicked(item, response, elements)
    }

    /**
     * The reference is cleared so that onNoVideo's isShowing check never sees a dismissed dialog.
     */
    private fun dismissVipDialog() {
        vipDialog?.dismiss()
        vipDialog = null
    }
}
