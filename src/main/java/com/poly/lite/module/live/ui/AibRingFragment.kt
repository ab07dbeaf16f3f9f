/*
 * Runs the ringing screen for an outgoing AIB-type call. onCreate reads the user id from the
 * arguments, prepares the call in an activity-scoped view model, starts a ring countdown and a
 * looping ring tone, and registers for dispatcher events. Once the view exists, the buttons are
 * wired and the callee's profile is taken from the arguments or fetched, then shown over a video,
 * carousel or static background. Answering checks permissions and gem balance, possibly through a
 * recharge dialog, before the video call starts. Ending paths call onCallEnded, which finishes the
 * host activity, and onDestroyView releases the animators, player, dialog and audio.
 */
package com.poly.lite.module.live.ui

import permission.PermissionDispatcher
import dialog.BillingDialogListener
import android.animation.Animator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.anim.AnimationHelper
import app.anim.AudioPlayer
import app.anim.DateUtils
import app.anim.ResourceUtils
import app.anim.ToastUtils
import app.anim.loadImage
import app.binding.VideoFeedBinding
import app.dialog.ConfirmDialog
import app.list.BaseFragment2
import app.session.AppSession
import app.upgrade.ChatPriceHelper
import app.upgrade.CountryFlagHelper
import com.poly.lite.R
import com.poly.lite.app.user.UserCenter
import com.poly.lite.app.user.UserState
import com.poly.lite.data.model.anchor.AnchorInfo
import com.poly.lite.data.model.anchor.MediaInfo
import com.poly.lite.helper.AIBHelper
import com.poly.lite.helper.CountDownHelper
import com.poly.lite.helper.EventDispatcher
import com.poly.lite.module.billing.ui.coin.LiveRechargeFragment
import com.poly.lite.module.live.viewmodel.CallEnd
import com.poly.lite.module.live.viewmodel.CallType
import com.poly.lite.module.live.viewmodel.LiveVideoCallViewModel
import com.poly.lite.module.live.viewmodel.RoleType
import com.poly.lite.module.permission.PermissionSettingsDialogFragment
import com.poly.lite.widgets.player.VideoPlayer
import kotlin.random.Random
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import conversation.CallStateListener
import app.permission.Permissions

/**
 * Implements the call-state listener so the view model can report call endings here, and the event
 * listener so dispatcher events reach onEvent.
 */
class AibRingFragment : BaseFragment2(), CallStateListener, EventDispatcher.EventListener {

    companion object {
        /**
         * Callers put "user_id" and, optionally, a serializable AnchorInfo under "user_info" in
         * args.
         */
        fun newInstance(args: Bundle): AibRingFragment {
            return AibRingFragment().apply {
                arguments = args
            }
        }
    }

    /**
     * Scoped to the activity, so other fragments in the same activity get the same call view
     * model; lazy so requireActivity is only called on first use.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(LiveVideoCallViewModel::class.java)
    }

    private lateinit var binding: VideoFeedBinding
    private var userId: String = ""
    /**
     * Created on the first hang-up tap and reused on later taps.
     */
    private var overlay: ConfirmDialog? = null
    /**
     * Holds the carousel animators started by bindBackground so onDestroyView can stop them.
     */
    private val animators: MutableList<Animator> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        userId = arguments?.getString("user_id").orEmpty()

        // An empty id ends the call at once with a failure reason, and the return skips call
        // setup, the ring tone and listener registration.
        if (userId.isEmpty()) {
            onCallEnded("", CallEnd.ERR_CALL_FAILED)
            return
        }
        viewModel.prepareCall(userId, RoleType.CALLER, CallType.AIB)
        // The listener is set before the countdown begins.
        viewModel.setVideoCallListener(this)
        // Ring for a random time between 20 and 30 seconds
        viewModel.startCallCountDownTimer(
            userId,
            Random.nextLong(20000L, 30000L)
        )
        // The third argument makes the ring tone loop until AudioPlayer is cancelled in
        // onDestroyView.
        AudioPlayer.INSTANCE.play(AppSession.getAppContext(), ResourceUtils.getResourceUri(R.raw.phonering), true, null)

        EventDispatcher.getInstance().addListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews()
        fetchUserInfo()
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_aib_ring, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Listeners are removed before cancel because cancel otherwise delivers cancel and end
        // callbacks to them while the view is being torn down.
        animators.forEach { anim ->
            anim.removeAllListeners()
            anim.cancel()
        }
        animators.clear()
        binding.loadingView.cancelAnimation()
        binding.lottieView.cancelAnimation()
        binding.videoView.release()
        overlay?.dismiss()
        AudioPlayer.INSTANCE.cancel()

        EventDispatcher.getInstance().removeListener(this)
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // The settings dialog appears only when rationale should be shown; otherwise this method
        // does nothing and the ring goes on.
        if (PermissionDispatcher.shouldShowRationale(this, perms)) {
            val dialog = PermissionSettingsDialogFragment.newInstance(ArrayList(perms))
            // On dismiss, the hang-up sound plays, then after 500 ms the call ends with the
            // permission-denied reason.
            dialog.onDismissListener = {
                lifecycleScope.launch {
                    AudioPlayer.INSTANCE.play(AppSession.getAppContext(), ResourceUtils.getResourceUri(R.raw.hung_up), false, null)
                    delay(500)
                    onCallEnded(userId, CallEnd.ERR_PERMISSION_DENY)
                }
            }
            dialog.show(childFragmentManager)
        }
    }

    override fun onCallEnded(userId: String, reason: CallEnd?) {
        // The activity is finished first; the toast uses the application context rather than the
        // activity. A null or empty reason message shows no toast.
        activity?.finish()
        if (!reason?.msg.isNullOrEmpty()) {
            ToastUtils.showShort(AppSession.getAppContext(), reason?.msg)
        }
    }

    private fun fetchUserInfo() {
        lifecycleScope.launch {
            // A profile passed in the arguments is used first and handed to the view model,
            // skipping the lookup; only when it is absent is it fetched, and a null result ends
            // the call as no connection.
            val user = arguments?.getSerializable("user_info") as? AnchorInfo
            if (user != null) {
                viewModel.getAndSetUserInfo(userId, user)
                bindAnchorInfo(user)

                playDynamicBackground(user)
                return@launch
            }

            val info = viewModel.getAndSetUserInfo(userId)
            if (info != null) {
                bindAnchorInfo(info)
                playDynamicBackground(info)
            } else {
                onCallEnded(userId, CallEnd.ERR_NO_CONNECTION)
            }
        }
    }

    private fun bindAnchorInfo(info: AnchorInfo) {
        loadImage(binding.ivAnchorAvatar, info.avatar)
        loadImage(binding.ivMineAvatar, UserCenter.getCurrentLoginUser()?.avatar.orEmpty())

        val year = DateUtils.yearsSince(info.birthday)
        var countText: String = info.userName
        // The age is appended only when positive, e.g. name "Mia" and 24 years gives "Mia,24";
        // zero or less leaves the name alone.
        if (year > 0) {
            countText = String.format("%s,%s", info.userName, year)
        }
        binding.countText.text = countText

        val country = CountryFlagHelper.getFlag(info.countryCode)
        binding.playIcon.setImageDrawable(country)
        // The flag icon is hidden when no drawable is found for the country code.
        binding.playIcon.visibility = if (country != null) View.VISIBLE else View.GONE
        binding.subtitleText.text = info.country
        binding.descriptionText.text =
            ResourceUtils.getFormattedString(R.string.aib_chat_desc, ChatPriceHelper.getChatPrice(info.userId))
        binding.titleText.text =
            ResourceUtils.getFormattedString(R.string.aib_ringing, info.userName)
    }

    private fun callUser() {
        // When any required permission is missing, a request is made and the method returns
        // without starting the call.
        if (!PermissionDispatcher.hasPermissions(
                requireContext(), *Permissions.REQUIRED_PERMISSIONS
            )
        ) {
            PermissionDispatcher.requestPermissions(
                this, "",
                0, *Permissions.REQUIRED_PERMISSIONS
            )
            return
        }
        // With enough gems the call starts at once; otherwise a recharge dialog opens, and its
        // result either starts the call or plays the hang-up tone and, after 1 s, ends with
        // insufficient money.
        if (UserState.INSTANCE.hasGems(ChatPriceHelper.getChatPrice(userId))) {
            viewModel.startVideoCall(userId)
            hideControls()
        } else {
            val instance = LiveRechargeFragment.newInstance(userId)
            instance.billingDialogListener = BillingDialogListener { isSuccess ->
                if (isSuccess) {
                    viewModel.startVideoCall(userId)
                    hideControls()
                } else {
                    lifecycleScope.launch {
                        AudioPlayer.INSTANCE.play(AppSession.getAppContext(), ResourceUtils.getResourceUri(R.raw.hung_up), false, null)
                        delay(1000)
                        onCallEnded(userId, CallEnd.ERR_INSUFFICIENT_MONEY)
                    }
                }
            }
            instance.show(childFragmentManager)
        }
    }

    private fun setUpViews() {
        binding.llAnswer.let { call ->
            call.setOnClickListener {
                // Disabling the view for 500 ms drops rapid repeat taps, so one burst of taps runs
                // callUser once.
                call.isClickable = false
                callUser()
                call.postDelayed({ call.isClickable = true }, 500)
            }
        }
        binding.llHangup.let { close ->
            close.setOnClickListener {
                close.isClickable = false
                if (overlay == null) {
                    // First action answers the call, second one hangs up
                    overlay = ConfirmDialog(
                        requireContext(),
                        { callUser() },
                        {
                            // Declining raises the helper's attempt counter, then cancels the call
                            // 500 ms after the hang-up tone starts.
                            val helper = AIBHelper.getInstance()
                            helper.attemptCount = helper.attemptCount + 1
                            lifecycleScope.launch {
                                AudioPlayer.INSTANCE.play(AppSession.getAppContext(), ResourceUtils.getResourceUri(R.raw.hung_up), false, null)
                                delay(500)
                                viewModel.cancelVideoCall(userId)
                            }
                        }
                    )
                }
                overlay?.show()
                close.postDelayed({ close.isClickable = true }, 500)
            }
        }
        // The free label shows only when canSpendGems holds for this callee's price.
        val hasMoney = UserState.INSTANCE.canSpendGems(ChatPriceHelper.getChatPrice(userId))
        binding.tvFree.visibility = if (hasMoney) View.VISIBLE else View.GONE
    }

    private fun bindBackground(info: AnchorInfo, mediaResources: List<MediaInfo>?) {
        // The background depends on the media count: none falls back to the cover, or the avatar
        // when the cover is null or empty; exactly one shows that image; two or more are shuffled
        // and cut to at most five, e.g. eight photos become five random URLs for the carousel.
        if (mediaResources.isNullOrEmpty()) {
            loadImage(binding.ivBg, info.cover.takeIf { it.isNullOrEmpty().not() } ?: info.avatar)
        } else if (mediaResources.size == 1) {
            loadImage(binding.ivBg, mediaResources.get(0).url)
        } else {
            val resources: List<MediaInfo> = mediaResources.shuffled().take(5)
            val list = mutableListOf<String>()
            for (info in resources) {
                list.add(info.url)
            }
            val startImageCarousel: Animator = AnimationHelper.startImageCarousel(binding.ivBg, list)
            animators.add(startImageCarousel)
        }
    }

    private fun playDynamicBackground(info: AnchorInfo) {
        lifecycleScope.launch {
            val videos = viewModel.getVideos(userId)
            // A video is preferred over photos; with several, shuffling picks one at random.
            // Photos are fetched only when there are no videos.
            if (videos.isNotEmpty()) {
                playVideoBackground(info, videos.shuffled()[0])
            } else {
                val photo = viewModel.getPhotos(userId)
                bindBackground(info, photo)
            }
        }
    }

    private fun playVideoBackground(info: AnchorInfo, mediaInfo: MediaInfo) {
        // The static cover is loaded first, so something shows while the video view waits for its
        // prepared callback.
        loadImage(binding.ivBg, info.cover.takeIf { !it.isNullOrEmpty() } ?: info.avatar)

        binding.videoView.initMediaPlayer()
        binding.videoView.setOnPreparedListener(object : VideoPlayer.OnPreparedListener {
            override fun onPrepared(mediaPlayer: VideoPlayer) { // 视频准备完成后显示它
                binding.videoView.visibility = View.VISIBLE
            }
        })
        // Muted and looped, so the ring tone stays the only audio for as long as the screen rings.
        binding.videoView.setMute(true)
        binding.videoView.setLooping(true)
        binding.videoView.setDataSource(mediaInfo.url)
        binding.videoView.start()
    }

    /**
     * Runs once the video call is started: stops the loading animation and hides the answer
     * button, title, spacer and free label, leaving hang-up in place.
     */
    private fun hideControls() {
        binding.loadingView.cancelAnimation()

        binding.tvFree.visibility = View.GONE
        binding.titleText.visibility = View.GONE
        binding.loadingView.visibility = View.GONE
        binding.llAnswer.visibility = View.GONE
        binding.spacer.visibility = View.GONE
    }

    override fun onEvent(msg: String?) {
        // Only when the dispatcher reports ready does it open the countdown helper, passing the
        // host activity and that activity's tracking parameters.
        if (EventDispatcher.getInstance().isReady()) {
            activity?.run {
                CountDownHelper.getInstance().open(
                    this,
                    trackNode.trackParams
                )
            }
        }
    }
}
