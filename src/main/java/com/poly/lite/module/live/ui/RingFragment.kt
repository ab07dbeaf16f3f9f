/*
 * Runs the callee's incoming video call screen: it plays a looping ringtone, shows the caller's
 * profile over a video, photo carousel or still background, and lets the user answer or hang up.
 * onCreate checks the pending invitation and the "user_id" argument, prepares the activity-scoped
 * LiveVideoCallViewModel and registers this fragment as its call listener and as an
 * EventDispatcher listener. onViewCreated wires the buttons and then loads the caller's profile
 * asynchronously. Answering needs the required permissions and enough gems, or a successful
 * recharge. Every end path goes through onCallEnded, which finishes the hosting activity, and
 * onDestroyView stops the animators, video and audio started here.
 */
package com.poly.lite.module.live.ui

import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import androidx.lifecycle.lifecycleScope
import app.anim.AnimationHelper
import app.anim.AudioPlayer
import app.anim.DateUtils
import app.anim.ResourceUtils
import app.anim.ToastUtils
import app.anim.loadImage
import app.binding.VideoPageBinding
import app.dialog.ConfirmDialog
import app.list.BaseFragment2
import app.session.AppSession
import app.upgrade.ChatPriceHelper
import app.upgrade.CountryFlagHelper
import dialog.BillingDialogListener
import com.poly.lite.R
import com.poly.lite.app.user.UserCenter
import com.poly.lite.app.user.UserState
import com.poly.lite.data.model.anchor.AnchorInfo
import com.poly.lite.data.model.anchor.MediaInfo
import com.poly.lite.helper.CountDownHelper
import com.poly.lite.helper.EventDispatcher
import com.poly.lite.module.billing.ui.coin.LiveRechargeFragment
import com.poly.lite.module.live.rtm.CallManager
import com.poly.lite.module.live.viewmodel.CallEnd
import com.poly.lite.module.live.viewmodel.CallType
import com.poly.lite.module.live.viewmodel.LiveVideoCallViewModel
import com.poly.lite.module.live.viewmodel.RoleType
import com.poly.lite.module.permission.PermissionSettingsDialogFragment
import com.poly.lite.widgets.player.VideoPlayer
import app.permission.Permissions
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import permission.PermissionDispatcher
import conversation.CallStateListener

class RingFragment : BaseFragment2(), CallStateListener, EventDispatcher.EventListener {

    private var timer: ConfirmDialog? = null
    /**
     * Scoped to the activity, so other fragments of the same activity share this call state.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get<LiveVideoCallViewModel>()
    }

    /**
     * Stays empty until onCreate reads it from the arguments; every view model call below uses it.
     */
    private var userId: String = ""

    private lateinit var binding: VideoPageBinding
    /**
     * Holds carousel animators so onDestroyView can stop them.
     */
    private val animators = ArrayList<Animator>()


    private fun fetchUserInfo() {
        lifecycleScope.launch {
            // A profile passed in the arguments skips the remote fetch but is still handed to the
            // view model.
            val userInfo = (arguments?.getSerializable("user_info") as? AnchorInfo)
            if (userInfo != null) {
                viewModel.getAndSetUserInfo(userId, userInfo)
                bindAnchorInfo(userInfo)
                playDynamicBackground(userInfo)
                return@launch
            }
            val fetchedInfo = viewModel.getAndSetUserInfo(userId)
            if (fetchedInfo != null) {
                bindAnchorInfo(fetchedInfo)
                playDynamicBackground(fetchedInfo)
            } else {
                // 数据请求失败 直接关闭页面
                onCallEnded(userId, CallEnd.ERR_NO_CONNECTION)
            }
        }
    }


    private fun bindAnchorInfo(anchorInfo: AnchorInfo) {
        binding.ivAnchorAvatar.loadImage(anchorInfo.avatar)
        binding.ivMineAvatar.loadImage(UserCenter.getCurrentLoginUser()?.avatar ?: "")

        // For example, an age of 25 gives "Name,25", while an age of 0 or less shows the name
        // alone.
        val age = DateUtils.yearsSince(anchorInfo.birthday)
        val nameDisplay = if (age > 0) "%s,%s".format(
            anchorInfo.userName,
            age
        ) else anchorInfo.userName
        binding.timeText.text = nameDisplay

        val badgeDrawable = CountryFlagHelper.getFlag(anchorInfo.countryCode)
        binding.badgeImage.apply {
            setImageDrawable(badgeDrawable)
            // Hides the badge when there is no flag for the country code.
            isVisible = badgeDrawable != null
        }

        binding.subtitleText.text = anchorInfo.country

        val coinCost = ChatPriceHelper.getChatPrice(anchorInfo.userId)
        binding.durationText.text =
            ResourceUtils.getFormattedString(R.string.coins_per_10_minutes_hint, coinCost)

        binding.titleText.text = ResourceUtils.getFormattedString(R.string.video_call_hint, anchorInfo.userName)
    }

    private fun loadBackground(anchorInfo: AnchorInfo, photos: List<MediaInfo>?) {
        // With no photos the cover is used, falling back to the avatar when the cover is null or
        // empty.
        if (photos.isNullOrEmpty()) {
            binding.ivBg.loadImage(if (anchorInfo.cover.isNullOrEmpty()) anchorInfo.avatar else anchorInfo.cover)
        } else if (photos.size == 1) {
            binding.ivBg.loadImage(photos[0].url)
        } else {
            // At most five photos are picked in random order, so 8 photos yield 5 carousel frames
            // and 3 yield all 3.
            val photoUrls = photos.shuffled().take(5)
                .map { it.url }
            val animator =
                AnimationHelper.startImageCarousel(
                    binding.ivBg,
                    photoUrls,
                )
            // Kept so the carousel can be cancelled when the view is destroyed.
            animators.add(animator)

        }
    }

    private fun tryAcceptCall() {
        //检查权限
        val requiredPermissions = Permissions.REQUIRED_PERMISSIONS
        if (PermissionDispatcher.hasPermissions(requireContext(), *requiredPermissions)) {
            // The gem check uses this caller's chat price; if the balance is short, a recharge
            // dialog opens, and only a successful purchase answers the call.
            if (UserState.INSTANCE.hasGems(ChatPriceHelper.getChatPrice(userId))) {
                viewModel.answerVideoCall(userId)
                hideCallControls()
            } else {
                LiveRechargeFragment.newInstance(userId).apply {
                    billingDialogListener = object : BillingDialogListener {
                        override fun onResult(isSuccess: Boolean) {
                            if (isSuccess) {
                                viewModel.answerVideoCall(userId)
                                hideCallControls()
                            }
                        }
                    }
                }
                    .show(childFragmentManager)
            }
        } else {
            // A denial comes back through onPermissionsDenied, and the user has to tap answer
            // again.
            PermissionDispatcher.requestPermissions(this, "", 0, *requiredPermissions)
        }
    }

    private fun setUpViews() {
        val answerView = binding.llAnswer
        answerView.setOnClickListener {
            // Disabling the button for 500 ms stops rapid taps from starting several answer
            // attempts or recharge dialogs.
            answerView.isClickable = false
            tryAcceptCall()

            answerView.postDelayed({ answerView.isClickable = true }, 500)
        }
        val hangupView = binding.llHangup
        hangupView.setOnClickListener {
            hangupView.isClickable = false
            // The dialog is built once and shown again on later taps.
            if (timer == null) {
                timer = ConfirmDialog(
                    requireContext(),
                    {
                        tryAcceptCall()
                    },
                    {
                        // The hang-up sound replaces the ringtone, and the 500 ms delay lets it
                        // play before the call is refused.
                        lifecycleScope.launch {
                            AudioPlayer.INSTANCE.play(AppSession.getAppContext(), ResourceUtils.getResourceUri(R.raw.hung_up), false, null)
                            delay(500)
                            viewModel.refuseVideoCall(userId)
                        }
                    })
            }
            timer?.show()
            hangupView.postDelayed({ hangupView.isClickable = true }, 500)
        }

        // 是否展示免费通话提示
        binding.tvFree.isVisible = UserState.INSTANCE.canSpendGems(ChatPriceHelper.getChatPrice(userId))
    }

    private fun playBackgroundVideo(anchorInfo: AnchorInfo, media: MediaInfo) {
        // The still image shows until the video is prepared, because the video view becomes
        // visible only in onPrepared.
        binding.ivBg.loadImage(if (anchorInfo.cover.isNullOrEmpty()) anchorInfo.avatar else anchorInfo.cover)
        binding.videoView.initMediaPlayer()
        binding.videoView.setOnPreparedListener(object : VideoPlayer.OnPreparedListener {
            override fun onPrepared(mediaPlayer: VideoPlayer) {
                binding.videoView.visibility = View.VISIBLE
            }
        })
        binding.videoView.setMute(true)
        binding.videoView.setLooping(true)
        binding.videoView.setDataSource(media.url)
        binding.videoView.start()
    }

    private fun playDynamicBackground(anchorInfo: AnchorInfo) {
        // A video is preferred; photos are fetched only when the caller has none.
        lifecycleScope.launch {
            val videos = viewModel.getVideos(userId)
            if (videos.isNotEmpty()) {
                playBackgroundVideo(anchorInfo, videos.shuffled()[0])
            } else {
                val photos = viewModel.getPhotos(userId)
                loadBackground(anchorInfo, photos)
            }
        }
    }


    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<VideoPageBinding>(inflater, R.layout.fragment_ring, container, false)
        return binding.root
    }

    /**
     * Runs after the call is answered: it removes the answer button, hints and loading animation,
     * and leaves the hang-up control in place.
     */
    private fun hideCallControls() {
        binding.loadingView.cancelAnimation()
        binding.tvFree.isGone = true
        binding.titleText.isGone = true

        binding.loadingView.isGone = true
        binding.llAnswer.isGone = true
        binding.spacer.isGone = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a pending callee invitation the screen closes at once with a null end reason, so
        // no toast appears.
        if (CallManager.getInvitationCallModel(RoleType.CALLEE) == null) {
            onCallEnded("", null)
            return
        }
        val userId = arguments?.getString("user_id")

        if (userId.isNullOrEmpty()) {
            onCallEnded("", CallEnd.ERR_CALL_FAILED)
            return
        }
        this.userId = userId
        viewModel.prepareCall(userId, RoleType.CALLEE, CallType.RING)
        viewModel.setVideoCallListener(this)
        // Started before the ringtone so the call timer runs even if the profile loads slowly.
        viewModel.startCallCountDownTimer(userId)
        // The ringtone loops until AudioPlayer.INSTANCE.cancel() in onDestroyView or another
        // AudioPlayer.play call replaces it.
        AudioPlayer.INSTANCE.play(AppSession.getAppContext(), ResourceUtils.getResourceUri(R.raw.phonering), true, null)
        // Paired with the removeListener call in onDestroyView.
        EventDispatcher.getInstance().addListener(this)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        animators.forEach {
            // Listeners are removed before cancel so that cancel does not trigger their end
            // callbacks.
            it.removeAllListeners()
            it.cancel()
        }
        animators.clear()
        binding.loadingView.cancelAnimation()
        binding.lottieView.cancelAnimation()
        binding.videoView.release()
        timer?.dismiss()
        // Stops the looping ringtone or the hang-up sound when the view goes away.
        AudioPlayer.INSTANCE.cancel()
        EventDispatcher.getInstance().removeListener(this)
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // Only when the rationale check passes is the settings dialog shown; otherwise the denial
        // leaves the screen ringing.
        if (PermissionDispatcher.shouldShowRationale(this, perms)) {
            PermissionSettingsDialogFragment.newInstance(ArrayList(perms)).apply {
                onDismissListener = {
                    this@RingFragment.lifecycleScope.launch {
                        AudioPlayer.INSTANCE.play(AppSession.getAppContext(), ResourceUtils.getResourceUri(R.raw.hung_up), false, null)
                        delay(500)
                        onCallEnded(userId, CallEnd.ERR_PERMISSION_DENY)
                    }
                }
            }.show(childFragmentManager)

        }
    }

    override fun onCallEnded(userId: String, callEnd: CallEnd?) {
        // The toast uses the application context, so it can still show after the activity
        // finishes.
        activity?.finish()
        callEnd?.msg?.let {
            if (it.isNotEmpty()) {
                ToastUtils.showShort(AppSession.getAppContext(), it)
            }
        }

    }

    override fun onEvent(event: String?) {
        // The event string is ignored, and nothing opens unless the dispatcher reports ready and
        // an activity is attached.
        if (EventDispatcher.getInstance().isReady()) {
            activity?.let {
                CountDownHelper.getInstance().open(it, trackNode.trackParams)
            }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are set first, and profile data arrives later from a coroutine.
        setUpViews()
        fetchUserInfo()
    }

    companion object {
        /**
         * Expects a "user_id" string and optionally a serializable AnchorInfo under "user_info".
         */
        fun newInstance(args: Bundle): RingFragment {
            return RingFragment().also {
                it.arguments = args
            }
        }
    }
}
