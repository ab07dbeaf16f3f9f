/*
 * Shows the outgoing face-call ringing screen and ends it by finishing the host activity. onCreate
 * reads the callee id and online flag, prepares the call on an activity-scoped view model and, for
 * online callees, starts a countdown. onViewCreated then loads the callee's details and a
 * background (a video, one photo or a photo carousel) and starts a chain of animations. The chain
 * runs from the title, to the avatar pop-in, to a call animation whose layout depends on the
 * online flag. Every started animator is kept in one list so onDestroyView can stop it, along with
 * the video and the ring tone.
 */
package com.poly.lite.module.live.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.list.BaseFragment2
import dialog.BillingDialogListener
import conversation.CallStateListener
import com.gyf.immersionbar.ImmersionBar
import com.poly.lite.R
import com.poly.lite.app.user.UserCenter
import com.poly.lite.app.user.UserState
import com.poly.lite.data.model.anchor.AnchorInfo
import com.poly.lite.data.model.anchor.MediaInfo
import com.poly.lite.helper.CountDownHelper
import com.poly.lite.helper.EventDispatcher
import com.poly.lite.module.billing.ui.coin.LiveRechargeFragment
import com.poly.lite.module.chat.chat.ChatFragment
import com.poly.lite.module.home.NavigationActivity
import com.poly.lite.module.live.viewmodel.CallEnd
import com.poly.lite.module.live.viewmodel.CallType
import com.poly.lite.module.live.viewmodel.LiveVideoCallViewModel
import com.poly.lite.module.live.viewmodel.RoleType
import com.poly.lite.module.permission.PermissionSettingsDialogFragment
import com.poly.lite.widgets.player.VideoPlayer
import app.permission.Permissions
import app.binding.DetailBinding2
import app.dialog.ConfirmDialog
import app.upgrade.ChatPriceHelper
import app.upgrade.CountryFlagHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import permission.PermissionDispatcher
import app.session.AppSession
import app.anim.AnimationHelper
import app.anim.AudioPlayer
import app.anim.ResourceUtils
import app.anim.ToastUtils
import app.anim.loadImage
import util.setOnSingleClickListener
import kotlin.random.Random

/**
 * Acts as the call listener registered on the view model and as an event listener registered with
 * EventDispatcher; both report back through onCallEnded and onEvent.
 */
class FaceRingFragment : BaseFragment2(), CallStateListener, EventDispatcher.EventListener {
    /**
     * Holds every AnimatorSet started here plus the carousel animator, so that onDestroyView can
     * detach their listeners and cancel them once the binding views are gone.
     */
    private val animators: MutableList<Animator> = ArrayList()
    private lateinit var binding: DetailBinding2
    /**
     * Scoped to the activity through requireActivity(), so other fragments of the same activity
     * get this same instance; the lazy creation first happens in onCreate, when the activity is
     * already attached.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(LiveVideoCallViewModel::class.java)
    }
    private var callback: ConfirmDialog? = null
    /**
     * Stays empty until onCreate reads a non-empty id from the arguments.
     */
    private var userId = ""
    /**
     * Picks the playCallAnimation branch, decides whether viewContinue is shown and whether the
     * countdown timer starts.
     */
    private var onlineStatus = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val id = arguments?.getString("user_id")
        onlineStatus = arguments?.getBoolean("online_status") ?: false
        // A missing or empty id ends the call with ERR_CALL_FAILED and returns before the view
        // model and the EventDispatcher are set up.
        if (id.isNullOrEmpty()) {
            onCallEnded("", CallEnd.ERR_CALL_FAILED)
            return
        }
        userId = id
        // Prepares the call with this side as caller and face type before registering this
        // fragment as the call listener.
        viewModel.prepareCall(id, RoleType.CALLER, CallType.FACE)
        viewModel.setVideoCallListener(this)

        // 如果是在线用户就启动定时器
        if (onlineStatus)
            // The timeout passed is random, from 20000 up to but not including 30000, so two calls
            // rarely share the same value.
            viewModel.startCallCountDownTimer(id, Random.nextLong(20000L, 30000L))
        // 添加监听
        EventDispatcher.getInstance().addListener(this)
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // binding is lateinit and is only assigned here, so any method touching binding must run
        // after view creation.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_face_ring, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are wired first, then the callee data is loaded asynchronously, then the
        // animation chain starts; the title animation does not wait for the data.
        setupClickListeners()
        fetchUserInfo()
        startTitleAnimation()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // 释放动画
        for (animator in animators) {
            // Listeners are removed before cancel() because cancelling an Animator also calls
            // onAnimationEnd, which would otherwise start showUserInfoAnimator or the ring tone
            // during teardown.
            animator.removeAllListeners()
            animator.cancel()
        }
        animators.clear()
        binding.viewShake.cancelAnimation()
        binding.likeAnimation.cancelAnimation()
        binding.followAnimation.cancelAnimation()
        binding.appearAnimation.cancelAnimation()
        // 释放视频
        binding.videoView.release()
        // 停止播放声音
        AudioPlayer.INSTANCE.cancel()

        // 移除监听
        EventDispatcher.getInstance().removeListener(this)
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // When no rationale should be shown, the denial is ignored and the screen stays open;
        // otherwise a settings dialog is shown whose dismissal ends the call as cancelled.
        if (!PermissionDispatcher.shouldShowRationale(this, perms)) {
            return
        }
        val dialog = PermissionSettingsDialogFragment.newInstance(ArrayList(perms))
        dialog.onDismissListener = { lifecycleScope.launch { onCallEnded(userId, CallEnd.ERR_CALL_CANCEL) } }
        dialog.show(childFragmentManager)
    }

    private fun setupClickListeners() {
        // Lets ImmersionBar size the spacer as the title bar under the status bar.
        ImmersionBar.setTitleBar(this, binding.spacer)
        // viewContinue, viewCall and viewAnswer all lead to callUser, while viewCancel and
        // viewReject end with ERR_CALL_CANCEL; each uses a 500L single-click interval.
        binding.viewContinue.setOnSingleClickListener(500L) { callUser() }
        binding.viewCancel.setOnSingleClickListener(500L) { onCallEnded(userId, CallEnd.ERR_CALL_CANCEL) }
        binding.viewMessage.setOnSingleClickListener(500L) { chatWithUser() }
        binding.viewCall.setOnSingleClickListener(500L) { callUser() }
        binding.viewAnswer.setOnSingleClickListener(500L) { callUser() }
        binding.viewReject.setOnSingleClickListener(500L) { onCallEnded(userId, CallEnd.ERR_CALL_CANCEL) }
    }

    private fun fetchUserInfo() {
        lifecycleScope.launch {
            // Prefers the AnchorInfo passed in the arguments under "user_info" and hands it to the
            // view model; otherwise the info is fetched by userId, and a null result ends the call
            // with ERR_NO_CONNECTION.
            val anchorInfo = arguments?.getSerializable("user_info") as? AnchorInfo
            if (anchorInfo != null) {
                viewModel.getAndSetUserInfo(userId, anchorInfo)
                anchorInfo.run {
                    updateUserInfoViews(this)
                    playDynamicBackground(this)
                }
            } else {
                // 获取userId对应的主播信息
                val fetchedInfo = viewModel.getAndSetUserInfo(userId)
                if (fetchedInfo != null) {
                    updateUserInfoViews(fetchedInfo)
                    playDynamicBackground(fetchedInfo)
                } else {
                    // 获取失败，关闭当前界面
                    onCallEnded(userId, CallEnd.ERR_NO_CONNECTION)
                }
            }
        }
    }

    private fun updateUserInfoViews(userInfo: AnchorInfo) {
        loadImage(binding.ivAvatarAnchor, userInfo.avatar)
        // With no logged-in user an empty string is passed to loadImage for the own avatar.
        val avatar = UserCenter.getCurrentLoginUser()?.avatar ?: ""
        loadImage(binding.ivAvatarUser, avatar)
        binding.tvTitle.text = ResourceUtils.getFormattedString(R.string.follow_about, userInfo.userName)
        binding.tvAwaiting.text = ResourceUtils.getFormattedString(R.string.is_calling_you, userInfo.userName)

        // 使用 CountryFlagHelper 获取国家旗帜图标
        val flagDrawable = CountryFlagHelper.getFlag(userInfo.countryCode)
        binding.backIcon.setImageDrawable(flagDrawable)
        // The flag view is hidden when CountryFlagHelper returns no drawable.
        binding.backIcon.visibility = when (flagDrawable) {
            null -> View.GONE
            else -> View.VISIBLE
        }

        binding.titleText.text = userInfo.country
        // Price comes from ChatPriceHelper for the callee's userId and is formatted into the
        // description string.
        binding.descText.text = ResourceUtils.getFormattedString(R.string.talk_demand_gold_coins_s, ChatPriceHelper.getChatPrice(userInfo.userId))
    }

    private fun playDynamicBackground(userInfo: AnchorInfo) {
        lifecycleScope.launch {
            val filteredVideos = viewModel.getVideos(userId)
            // Videos take priority: one is chosen at random by shuffling and taking the first;
            // only with no videos are photos loaded.
            if (filteredVideos.isNotEmpty()) {
                // 播放视频
                playBackgroundVideoFor(userInfo, filteredVideos.shuffled()[0])
            } else {
                // 无视频则播放图片
                val photos = viewModel.getPhotos(userId)
                setBackgroundMedia(userInfo, photos)
            }
        }
    }

    private fun playBackgroundVideoFor(anchorInfo: AnchorInfo, video: MediaInfo) {
        // 设置封面图
        loadImage(binding.ivBg, anchorInfo.cover.takeUnless { it.isNullOrEmpty() } ?: anchorInfo.avatar)
        binding.videoView.apply {
            initMediaPlayer()
            setOnPreparedListener(object : VideoPlayer.OnPreparedListener {
                override fun onPrepared(mediaPlayer: VideoPlayer) {
                    // The video view only becomes visible once the player is prepared, so the
                    // cover image stays visible during loading.
                    binding.videoView.visibility = View.VISIBLE
                }
            })
            // Muted and looping, so the video plays as a silent endless background.
            setMute(true)
            setLooping(true)
            setDataSource(video.url)
            start()
        }
    }

    private fun setBackgroundMedia(anchorInfo: AnchorInfo, photos: List<MediaInfo>?) {
        // No photos falls back to the cover or the avatar, one photo is shown as is, and more
        // photos become a carousel of at most five random ones; for example 8 photos give 5
        // shuffled urls.
        when {
            photos.isNullOrEmpty() -> {
                val coverUrl = anchorInfo.cover.takeUnless { it.isNullOrEmpty() } ?: anchorInfo.avatar
                loadImage(binding.ivBg, coverUrl)
            }

            photos.size == 1 -> {
                loadImage(binding.ivBg, photos[0].url)
            }

            else -> {
                // 多张图片轮播
                val images = photos.shuffled().take(5).map { it.url }
                val animator = AnimationHelper.startImageCarousel(binding.ivBg, images)
                // Kept in the list so the carousel is cancelled in onDestroyView.
                animators.add(animator)
            }
        }
    }


    private fun playCallAnimation() {
        // Online callees get the reject button, shake view, awaiting text and free tag; offline
        // ones get the call and message buttons and their own free tag. Both sets run for 430 ms.
        if (onlineStatus) {
            // 展开动画
            AnimatorSet().apply {
                playTogether(
                    AnimationHelper.createEnterAnimator(binding.viewReject, .07f),
                    AnimationHelper.createEnterAnimator(binding.viewShake, .07f),
                    AnimationHelper.createEnterAnimator(binding.tvAwaiting, .07f),
                    AnimationHelper.createEnterAnimator(binding.tvOnlineFree, .07f)
                )
                interpolator = AccelerateDecelerateInterpolator()

                // 动画开始时处理拨打电话的按钮
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        // 检查是否可免费通话
                        val isFree = UserState.INSTANCE.canSpendGems(ChatPriceHelper.getChatPrice(userId))
                        binding.headerLayout.visibility = View.VISIBLE
                        binding.tvOnlineFree.visibility = if (isFree) View.VISIBLE else View.GONE
                    }

                    override fun onAnimationEnd(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                    override fun onAnimationCancel(animation: Animator) {}
                })

                // 播放呼叫动画
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationEnd(animation: Animator) {
                        binding.viewShake.playAnimation()
                        binding.followAnimation.visibility = View.VISIBLE
                        binding.followAnimation.playAnimation()
                        // The last argument true makes the ring tone loop until AudioPlayer is
                        // cancelled in onDestroyView.
                        AudioPlayer.INSTANCE.play(requireContext(), ResourceUtils.getResourceUri(R.raw.phonering), true, null)
                    }

                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                    override fun onAnimationCancel(animation: Animator) {}
                })

                duration = 430L
                start()
                animators.add(this)
            }
        } else {
            // 展开动画
            AnimatorSet().apply {
                playTogether(
                    AnimationHelper.createEnterAnimator(binding.viewCall, .12f),
                    AnimationHelper.createEnterAnimator(binding.viewMessage, .07f).apply {
                        // The message button enters 80 ms after the call button inside the same
                        // set.
                        startDelay = 80
                    },
                    AnimationHelper.createEnterAnimator(binding.tvOfflineFree, .12f),
                )
                interpolator = AccelerateDecelerateInterpolator()

                // 动画开始时处理拨打电话的按钮
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        // 检查是否可免费通话
                        val isFree = UserState.INSTANCE.canSpendGems(ChatPriceHelper.getChatPrice(userId))
                        binding.viewCall.visibility = View.VISIBLE
                        binding.viewMessage.visibility = View.VISIBLE
                        binding.tvOfflineFree.visibility = if (isFree) View.VISIBLE else View.GONE
                    }

                    override fun onAnimationEnd(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                    override fun onAnimationCancel(animation: Animator) {}
                })

                duration = 430L

                start()
                animators.add(this)
            }
        }
    }

    private fun startTitleAnimation() {
        AnimatorSet().apply {
            playTogether(
                AnimationHelper.createEnterAnimator(binding.ivTitle, .24f),
                AnimationHelper.createEnterAnimator(binding.tvTitle, .14f),
                AnimationHelper.createEnterAnimator(binding.viewContinue, .07f),
            )
            interpolator = AccelerateDecelerateInterpolator()
            duration = 250
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // viewContinue only appears for offline callees; online ones use the buttons
                    // shown by the call animation instead.
                    binding.viewContinue.visibility = if (!onlineStatus) View.VISIBLE else View.GONE
                    binding.ivTitle.visibility = View.VISIBLE
                    binding.tvTitle.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
            })
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    // Chains the next step: the avatar pop-in starts only after the title
                    // animation ends.
                    showUserInfoAnimator()
                }

                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
            })
            start()
            animators.add(this)
        }
    }

    private fun showUserInfoAnimator() {
        // 展开动画
        AnimatorSet().apply {
            playTogether(AnimationHelper.createPopInAnimator(binding.ivAvatarUser), AnimationHelper.createPopInAnimator(binding.ivAvatarAnchor))
            interpolator = AccelerateDecelerateInterpolator()
            duration = 210
            start()
            animators.add(this)
            // Runs in parallel with the 210 ms pop-in: after 80 ms the like animation and the call
            // animation start, so the two overlap.
            lifecycleScope.launch {
                delay(80L)
                binding.likeAnimation.playAnimation()
                playCallAnimation()
            }
        }
    }


    // 启动视频通话
    private fun callUser() {
        // Permissions are checked before the balance; a denial is handled in onPermissionsDenied.
        if (!PermissionDispatcher.hasPermissions(requireContext(), *Permissions.REQUIRED_PERMISSIONS)) {
            PermissionDispatcher.requestPermissions(this, "", 0, *Permissions.REQUIRED_PERMISSIONS)
            return
        }
        // With enough gems the call starts at once; otherwise a recharge dialog is shown, where
        // success starts the call and failure ends it as cancelled.
        if (UserState.INSTANCE.canSpendGems(ChatPriceHelper.getChatPrice(userId))) {
            viewModel.startVideoCall(userId)
            resetCallView()
        } else {
            val fragment = LiveRechargeFragment.newInstance(userId)
            fragment.billingDialogListener = object : BillingDialogListener {
                override fun onResult(success: Boolean) {
                    if (success) {
                        viewModel.startVideoCall(userId)
                        resetCallView()
                    } else
                        this@FaceRingFragment.lifecycleScope.launch { onCallEnded(userId, CallEnd.ERR_CALL_CANCEL) }
                }
            }
            fragment.show(childFragmentManager)
        }
    }

    private fun resetCallView() {
        // Switches from the ringing layout to the calling layout by hiding the controls of
        // whichever branch playCallAnimation showed, then showing the footer and playing
        // appearAnimation.
        binding.likeAnimation.cancelAnimation()
        binding.likeAnimation.visibility = View.GONE
        if (onlineStatus)
            binding.headerLayout.visibility = View.GONE
        else {
            binding.viewCall.visibility = View.GONE
            binding.viewMessage.visibility = View.GONE
            binding.viewContinue.visibility = View.GONE
        }
        binding.footerLayout.visibility = View.VISIBLE
        binding.appearAnimation.playAnimation()
    }

    // 开始聊天
    private fun chatWithUser() {
        lifecycleScope.launch {
            // Fetches the callee again by userId; if nothing comes back, the click does nothing
            // and the screen stays open.
            val anchor = viewModel.getAndSetUserInfo(userId)
            if (anchor != null) {
                requireContext().also {
                    NavigationActivity.start(it, 13, ChatFragment.createArguments(anchor.userId, anchor.userName, ResourceUtils.getString(R.string.one_to_one)))
                    // The ringing screen is closed as cancelled right after the chat page is
                    // started.
                    onCallEnded(userId, CallEnd.ERR_CALL_CANCEL)
                }
            }
        }
    }

    override fun onCallEnded(userId: String, errorCode: CallEnd?) {
        // Sets RESULT_OK whatever the error code, finishes the activity and shows a toast only
        // when the code carries a non-empty message; does nothing to the activity when the
        // fragment is detached.
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
        errorCode?.msg?.takeIf { it.isNotEmpty() }?.let { ToastUtils.showShort(AppSession.getAppContext(), it) }
    }

    companion object {

        /**
         * Callers must put "user_id" and "online_status" in args, and may add a serialized
         * AnchorInfo under "user_info".
         */
        fun newInstance(args: Bundle) = FaceRingFragment().apply {
            arguments = args
        }
    }

    /**
     * The message is ignored; the countdown page opens only when the dispatcher reports ready and
     * the fragment is still attached to an activity.
     */
    override fun onEvent(message: String?) {
        // 打开事件显示
        if (EventDispatcher.getInstance().isReady) {
            activity?.let {
                CountDownHelper.getInstance().open(it, trackNode.trackParams)
            }
        }
    }

}
