/*
 * Drives one full-screen match card for a single anchor. It shows the anchor's profile, plays
 * their video or a no-video fallback, runs a countdown, and tracks a like from the user. showVideo
 * is the entry call: it binds the anchor, posts the intro animation and, once the video is
 * prepared or skipped, starts the countdown and may schedule a reveal that the anchor likes the
 * user. The card works as a small state machine over liked, revealed, likeResponse and stopped. A
 * mutual like completes only when all three of the first are set, and stopAll ends every timer,
 * animation and player callback for good.
 */
package com.poly.lite.module.faceu.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.text.TextUtils
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.core.os.HandlerCompat

import app.anim.AnimationHelper
import app.anim.applyBottomInset
import app.anim.ResourceUtils.dpToPx
import app.anim.ResourceUtils.getFormattedString
import app.anim.ResourceUtils.getString2 as getResString
import app.anim.loadBlurredImage
import app.anim.loadImage
import app.anim.RandomUtils.nextIntRange
import app.anim.ToastUtils
import app.anim.DateUtils

import app.binding.LiveRoomBinding

import app.dialog.UserOptionsDialog

import app.media.callback.MediaCallback

import app.upgrade.CountryFlagHelper
import app.upgrade.PreferenceStore

import com.poly.lite.R
import com.poly.lite.data.api.ApiProvider
import com.poly.lite.data.model.anchor.AnchorInfo
import com.poly.lite.data.model.faceu.UserClickLikeResponse
import com.poly.lite.data.model.match.MatchAnchorItem
import com.poly.lite.helper.defaultPrefs
import com.poly.lite.module.faceu.player.ShowVideoWrapPlayer
import com.poly.lite.module.live.widget.FollowingView

/**
 * matchAnchorItem is public so the owner can read back which anchor this card shows.
 */
class FaceItemView(context: Context, val matchAnchorItem: MatchAnchorItem) : FrameLayout(context) {
    private var callback: FaceItemCallback? = null
    private var player: ShowVideoWrapPlayer? = null
    private var hintAnimator: AnimatorSet? = null
    /**
     * Holds the likeAnchor reply and stays null until a non-null response arrives; tryCompleteLike
     * needs it before it confirms.
     */
    private var likeResponse: UserClickLikeResponse? = null
    /**
     * Becomes true on the first like tap and gates the hint and pulse loops; only reset clears it.
     */
    private var liked = false
    private var pulseAnimator: AnimatorSet? = null
    /**
     * Set when the anchor's like for the user is shown, which happens only for items with
     * isLikeUser.
     */
    private var revealed = false
    /**
     * Only ever set to true (in stopAll); no code clears it, so a stopped card never resumes.
     */
    private var stopped = false
    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * FrameLayout.
     */
    private val binding: LiveRoomBinding = LiveRoomBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.spaceBottom.applyBottomInset()
        binding.layoutBottom.setOnClickListener { onDismissClick(it) }
        binding.imageFilter.setOnClickListener { onLikeClick(it) }
    }

    /**
     * Ends the card after a mutual like by stopping everything and then fading imageBeauty out
     * over 1000 ms. Only after the fade does it hand the shared-transition views to the callback.
     */
    private fun fadeOutHeart() {
        stopAll()
        val ofAlpha = ObjectAnimator.ofPropertyValuesHolder(
            binding.imageBeauty,
            PropertyValuesHolder.ofFloat("alpha", 1.0f, 0.0f)
        )
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(ofAlpha)
        animatorSet.duration = 1000
        animatorSet.interpolator = AccelerateDecelerateInterpolator()
        animatorSet.start()
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                binding.imageClose.visibility = VISIBLE
                binding.textTime.visibility = VISIBLE
                binding.textTime.text = getFormattedString(R.string.face2face_talk_now, matchAnchorItem.anchorInfo?.userName)
                // Each pair links a view to a transition name string, for a shared-element
                // transition done by the callback's owner.
                val sharedElements = mutableListOf<Pair<View, String>>(
                    Pair.create(binding.textTime, getResString(R.string.transition_tv_title)),
                    Pair.create(binding.imageClose, getResString(R.string.transition_iv_title))
                )
                // No confirmation is sent without a stored like response.
                likeResponse?.let { callback?.onLikeConfirmed(matchAnchorItem, it, sharedElements) }
            }
        })
    }

    private fun createPlayerListener(): MediaCallback {
        return object : MediaCallback {
            /**
             * Playback failure switches to the offline label and icon, but the countdown still
             * runs so the card dismisses itself. imageFilter is not enabled here and no reveal is
             * scheduled.
             */
            override fun onError(str: String?) {
                binding.shimmerLayout.stopShimmer()
                binding.textDesc.setText(R.string.face2face_ongoing_label_offline)
                binding.imageShare.setImageResource(R.drawable.ic_round_face2face_offline)
                startCountDown()
            }

            /**
             * Only after the video is ready is imageFilter enabled and the countdown and like
             * reveal started, so timing counts from visible playback.
             */
            override fun onPrepared() {
                callback?.onItemPrepared(matchAnchorItem)
                binding.imageFilter.isEnabled = true
                binding.shimmerLayout.stopShimmer()
                player?.slideInParent()
                startCountDown()
                scheduleLikeHint()
            }
        }
    }

    /**
     * Shows that the anchor likes the user by playing the heart Lottie on animationLoading. The
     * text is only set when the user has not liked yet, so it never overwrites the "you like this
     * user" message from onUserLikeClicked.
     */
    private fun revealLike() {
        binding.countDownLine.setColor(ContextCompat.getColor(context, R.color.opacity_90White))
        revealed = true
        if (!liked) {
            binding.textName.text = getFormattedString(R.string.face2face_see_who_like_u, matchAnchorItem.anchorInfo?.userName ?: "")
            binding.textName.visibility = VISIBLE
            binding.imageGift.visibility = VISIBLE
        }
        playLottie(false, object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // The Lottie may finish after the card was stopped; then nothing is updated and
                // completion is not attempted.
                if (!stopped) {
                    binding.animationLoading.visibility = GONE
                    // If the user liked first, the icon becomes the mutual one; otherwise it is
                    // the plain like icon.
                    binding.imageFilter.setImageResource(if (liked) R.mipmap.face2face_like_mutual else R.mipmap.face2face_like)
                    if (liked) {
                        binding.imageBeauty.visibility = VISIBLE
                    }
                    tryCompleteLike()
                }
            }
        })
    }

    // Runs once the user liked, the anchor's like was revealed and the like request returned a response.
    private fun tryCompleteLike() {
        // Whichever comes last, the end of revealLike's animation or the likeAnchor response,
        // triggers completion. fadeOutHeart's stopAll sets stopped, which blocks both paths from
        // getting here again.
        if (liked && revealed && likeResponse != null) {
            fadeOutHeart()
            ApiProvider.reportMutualLike(matchAnchorItem.anchorInfo?.userId)
        }
    }

    /**
     * When the countdown line runs out the card resets and reports dismissal, unless stopAll
     * already ended it.
     */
    private fun startCountDown() {
        binding.countDownLine.startCountdown {
            if (!stopped) reset()
        }
    }

    /**
     * Scales four views 1.0 to 1.1 and back over 800 ms, in step with each other. The set restarts
     * itself from onAnimationEnd until the user likes, and cancelAnimators removes that listener
     * before cancelling.
     */
    private fun startHeartPulse() {
        pulseAnimator = AnimatorSet()
        val ofFloat = ObjectAnimator.ofPropertyValuesHolder(
            binding.imageFilter,
            PropertyValuesHolder.ofFloat("scaleX", 1.0f, 1.1f, 1.0f),
            PropertyValuesHolder.ofFloat("scaleY", 1.0f, 1.1f, 1.0f)
        )
        val ofFloat2 = ObjectAnimator.ofPropertyValuesHolder(
            binding.animationLoading,
            PropertyValuesHolder.ofFloat("scaleX", 1.0f, 1.1f, 1.0f),
            PropertyValuesHolder.ofFloat("scaleY", 1.0f, 1.1f, 1.0f)
        )
        val ofFloat3 = ObjectAnimator.ofPropertyValuesHolder(
            binding.animationCountDown,
            PropertyValuesHolder.ofFloat("scaleX", 1.0f, 1.1f, 1.0f),
            PropertyValuesHolder.ofFloat("scaleY", 1.0f, 1.1f, 1.0f)
        )
        val ofFloat4 = ObjectAnimator.ofPropertyValuesHolder(
            binding.imageBeauty,
            PropertyValuesHolder.ofFloat("scaleX", 1.0f, 1.1f, 1.0f),
            PropertyValuesHolder.ofFloat("scaleY", 1.0f, 1.1f, 1.0f)
        )
        pulseAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationEnd(animator: Animator) {
                if (!liked) {
                    pulseAnimator?.start()
                }
            }

            override fun onAnimationRepeat(animator: Animator) {}
            override fun onAnimationStart(animator: Animator) {}
        })
        // Duration set on the AnimatorSet applies to each child animator, so all four pulse
        // together.
        pulseAnimator?.duration = 800
        pulseAnimator?.playTogether(ofFloat, ofFloat2, ofFloat3, ofFloat4)
        pulseAnimator?.start()
    }

    /**
     * Fills the profile views from anchorInfo and does nothing when it is null.
     */
    private fun bindAnchor() {
        matchAnchorItem.anchorInfo?.let { anchorInfo ->
            binding.avatarDraweeView.loadImage(anchorInfo.avatar)
            // The cover falls back to the avatar when cover is null or empty, since
            // null?.isEmpty() yields null, which is not equal to false.
            binding.coverDraweeView.loadImage(if (anchorInfo.cover?.isEmpty() != false) anchorInfo.avatar else anchorInfo.cover)
            if (!TextUtils.isEmpty(anchorInfo.avatar)) {
                binding.logoDraweeView.loadBlurredImage(anchorInfo.avatar)
            }
            val yearsSince = DateUtils.yearsSince(anchorInfo.birthday)
            // Age is appended only when positive; for userName "Ann" and 24 years the text is
            // "Ann,24 ", with a trailing space.
            binding.textViewerCount.text = if (yearsSince > 0) {
                String.format("%s,%d ", anchorInfo.userName, yearsSince)
            } else {
                anchorInfo.userName
            }
            binding.imageLiveBadge.setImageDrawable(CountryFlagHelper.getFlag(anchorInfo.countryCode))
            if (!TextUtils.isEmpty(anchorInfo.country)) {
                binding.textTitle.text = anchorInfo.country
                binding.textTitle.visibility = VISIBLE
            } else {
                binding.textTitle.visibility = GONE
            }
            // An empty about leaves textSubtitle's visibility as the layout set it.
            if (!TextUtils.isEmpty(anchorInfo.about)) {
                binding.textSubtitle.text = anchorInfo.about
                binding.textSubtitle.visibility = VISIBLE
            }
            // Follow changes made in FollowingView are written back into anchorInfo, so later
            // reads of isFollowed see them.
            binding.followingView.bind(anchorInfo.isFollowed, object : FollowingView.FollowCallback {
                override fun getUserId() = anchorInfo.userId
                override fun isFollowed() = anchorInfo.isFollowed
                override fun onFollowChanged(followed: Boolean) {
                    anchorInfo.isFollowed = followed
                }
            })
            binding.imageMute.setOnClickListener { openAnchorProfile(anchorInfo, it) }
        }
    }

    private fun openAnchorProfile(anchorInfo: AnchorInfo, view: View) {
        UserOptionsDialog(context, anchorInfo, null).show()
    }

    private fun onSkipClick(view: View) {
        callback?.onSkip()
    }

    /**
     * liked is cleared after stopAll, but stopped stays true, so the card is not reusable.
     */
    private fun reset() {
        stopAll()
        callback?.onDismissed()
        liked = false
    }

    /**
     * Only anchors flagged isLikeUser reveal a like, after a random delay between 3000 and 8000
     * ms. The post carries this card as its token, so stopAll can drop it.
     */
    fun scheduleLikeHint() {
        if (matchAnchorItem.isLikeUser) {
            HandlerCompat.postDelayed(handler, { revealLike() }, this, nextIntRange(3000, 8000).toLong())
        }
    }

    fun stop() {
        stopAll()
    }

    /**
     * Idempotent teardown shared by stop, reset and fadeOutHeart. Every later animation end or
     * network callback checks stopped to do nothing.
     */
    private fun stopAll() {
        stopped = true
        // Drops the pending showIntro and revealLike posts, which carry this card as their token;
        // other views' work on the window's shared handler stays. They are only queued while the
        // view is attached.
        handler?.removeCallbacksAndMessages(this)
        // The player's listener is cleared so late onPrepared or onError calls cannot restart the
        // countdown on a dead card.
        player?.run {
            pause()
            slideOutParent()
            setListener(null)
        }
        cancelAnimators()
        binding.countDownLine.cancelCountdown()
        // Listeners are removed before cancelAnimation, so cancelling does not run revealLike's or
        // onUserLikeClicked's end handlers.
        binding.animationLoading.apply {
            removeAllAnimatorListeners()
            cancelAnimation()
            setOnClickListener(null)
            visibility = INVISIBLE
        }
        binding.animationCountDown.apply {
            removeAllAnimatorListeners()
            removeAllAnimatorListeners()
            cancelAnimation()
            visibility = GONE
        }
        binding.imageFlash.visibility = INVISIBLE
        // Both tap targets are disabled so a stopped card ignores dismiss and like taps.
        binding.layoutBottom.isEnabled = false
        binding.imageFilter.isEnabled = false
    }

    /**
     * Handles the like tap once; repeat taps return early. It stops the hint and pulse loops and
     * plays the like Lottie on animationCountDown. Only after that does it send the like request.
     */
    private fun onUserLikeClicked() {
        if (liked) return
        liked = true
        cancelAnimators()
        if (!revealed) {
            binding.textName.text = getFormattedString(R.string.face2face_you_like_this_user, matchAnchorItem.anchorInfo?.userName)
            binding.textName.visibility = VISIBLE
            binding.imageGift.visibility = VISIBLE
        }
        // layoutBottom is hidden so the user cannot dismiss a card they have liked; onDismissClick
        // also ignores taps once liked.
        AnimationHelper.setVisibilityAnimated(binding.layoutBottom, INVISIBLE)
        playLottie(true, object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                binding.animationCountDown.visibility = GONE
                // If the anchor's like was already revealed the icon becomes mutual; otherwise it
                // is the like-plus icon.
                binding.imageFilter.setImageResource(if (revealed) R.mipmap.face2face_like_mutual else R.mipmap.face2face_like_plus)
                if (revealed) {
                    binding.imageBeauty.visibility = VISIBLE
                }
                // A null response shows a failure toast and leaves likeResponse null, so the card
                // waits for its countdown instead of completing.
                ApiProvider.likeAnchor(matchAnchorItem.anchorInfo?.userId) { response ->
                    if (stopped) return@likeAnchor

                    if (response != null) {
                        likeResponse = response
                        tryCompleteLike()
                    } else {
                        ToastUtils.showShortRes(context, R.string.face2face_report_failed_warning)
                    }
                }
                // Recorded after the first like, so later cards skip the bouncing like hint in
                // showLikeHint.
                PreferenceStore.put(defaultPrefs, "has_faceu_click_like", true)
            }
        })
    }

    /**
     * Taps on the bottom area dismiss the card at once, unless the user has already liked.
     */
    private fun onDismissClick(view: View) {
        if (liked) {
            return
        }
        reset()
    }

    /**
     * Runs 300 ms after showVideo through the card's handler token; stopAll drops it if it has not
     * run yet.
     */
    private fun showIntro() {
        binding.animationLoading.visibility = VISIBLE
        startHeartPulse()
        showLikeHint()
    }

    /**
     * Plays one of the two Lottie views once, since repeatCount is 0. The listener is added to any
     * already attached; only stopAll clears them.
     */
    private fun playLottie(likeAnchor: Boolean, listener: Animator.AnimatorListener) {
        val lottie = if (likeAnchor) binding.animationCountDown else binding.animationLoading
        lottie.visibility = VISIBLE
        lottie.repeatCount = 0
        lottie.cancelAnimation()
        lottie.setAnimation(if (likeAnchor) R.raw.facee_lottie_like else R.raw.faceu_lottie_heart)
        lottie.addAnimatorListener(listener)
        lottie.playAnimation()
    }

    /**
     * Users who have liked before get no hint. Otherwise textName and imageCover bounce 4 dp down
     * while fading to full opacity over 400 ms, then return over 700 ms, and this repeats until a
     * like.
     */
    private fun showLikeHint() {
        if (defaultPrefs.getBoolean("has_faceu_click_like", false)) {
            binding.textName.text = ""
            return
        }
        binding.textName.visibility = VISIBLE
        binding.imageGift.visibility = VISIBLE
        binding.imageCover.visibility = VISIBLE
        // The down leg goes from translationY1 to translationY2 and the return leg from
        // translationY3 to translationY4, so each cycle ends where it began.
        val translationY1 = 0.0f
        val translationY2 = dpToPx(4.0f).toFloat()
        val translationY3 = dpToPx(4.0f).toFloat()
        val translationY4 = 0.0f
        val alpha1 = 0.7f
        val alpha2 = 1.0f
        val alpha3 = 1.0f
        val alpha4 = 0.7f
        val imageCoverUp = ObjectAnimator.ofPropertyValuesHolder(
            binding.imageCover,
            PropertyValuesHolder.ofFloat("translationY", translationY1, translationY2),
            PropertyValuesHolder.ofFloat("alpha", alpha1, alpha2)
        )
        val imageCoverDown = ObjectAnimator.ofPropertyValuesHolder(
            binding.imageCover,
            PropertyValuesHolder.ofFloat("translationY", translationY3, translationY4),
            PropertyValuesHolder.ofFloat("alpha", alpha3, alpha4)
        )
        val textNameUp = ObjectAnimator.ofPropertyValuesHolder(
            binding.textName,
            PropertyValuesHolder.ofFloat("translationY", translationY1, translationY2),
            PropertyValuesHolder.ofFloat("alpha", alpha1, alpha2)
        )
        val textNameDown = ObjectAnimator.ofPropertyValuesHolder(
            binding.textName,
            PropertyValuesHolder.ofFloat("translationY", translationY3, translationY4),
            PropertyValuesHolder.ofFloat("alpha", alpha3, alpha4)
        )
        val enterSet = AnimatorSet().apply {
            duration = 400
            playTogether(imageCoverUp, textNameUp)
        }
        val stayUp = AnimatorSet().apply {
            duration = 700
            playTogether(imageCoverDown, textNameDown)
        }
        // The repeat comes from restarting in onAnimationEnd instead of a repeat count, so the
        // loop can stop on a like.
        hintAnimator = AnimatorSet().apply {
            playSequentially(enterSet, stayUp)
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    if (!liked) {
                        hintAnimator?.start()
                    }
                }
            })
            start()
        }
    }

    private fun onLikeClick(view: View) {
        onUserLikeClicked()
    }

    /**
     * Listeners are removed first because AnimatorSet.cancel also dispatches onAnimationEnd, which
     * would otherwise restart the hint and pulse loops.
     */
    private fun cancelAnimators() {
        hintAnimator?.run {
            removeAllListeners()
            cancel()
        }
        pulseAnimator?.run {
            removeAllListeners()
            cancel()
        }
    }

    /**
     * May be null; every callback use is null-safe.
     */
    fun setCallback(faceItemCallback: FaceItemCallback?) {
        callback = faceItemCallback
    }

    /**
     * Starts the card: binds the anchor, keeps the player and posts showIntro with this card as
     * the token. With a face video the countdown waits for onPrepared. Without one, the countdown,
     * reveal scheduling and like button start at once, and the round frame acts as a skip button.
     */
    fun showVideo(showVideoWrapPlayer: ShowVideoWrapPlayer, hasFace: Boolean) {
        bindAnchor()
        player = showVideoWrapPlayer
        HandlerCompat.postDelayed(handler, { showIntro() }, this, 300)
        if (hasFace) {
            binding.shimmerLayout.startShimmer()
            player?.playUrl(matchAnchorItem.anchorInfo?.onCamVideo, createPlayerListener())
        } else {
            callback?.onNoVideo()
            player?.slideOutParent()
            binding.shimmerLayout.stopShimmer()
            startCountDown()
            scheduleLikeHint()
            binding.imageFilter.isEnabled = true
            binding.textDesc.visibility = GONE
            binding.frameTop.visibility = VISIBLE
            binding.frameRound.setOnClickListener { onSkipClick(it) }
        }
    }

    /**
     * Events the card reports to its owner. They are: preparation, a confirmed mutual like with
     * transition views, the no-video path, skip, and dismissal by countdown or tap.
     */
    interface FaceItemCallback {
        fun onItemPrepared(matchAnchorItem: MatchAnchorItem?)
        fun onLikeConfirmed(matchAnchorItem: MatchAnchorItem, userClickLikeResponse: UserClickLikeResponse, list: List<Pair<View, String>>)
        fun onNoVideo()
        fun onSkip()
        fun onDismissed()
    }

    companion object
}
