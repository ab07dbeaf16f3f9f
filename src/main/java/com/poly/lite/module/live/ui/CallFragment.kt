/*
 * Runs the caller's side of an outgoing video call. onCreate reads the target id, prepares the
 * call in the activity-scoped view model, starts a looping ring tone and registers for dispatcher
 * events. Once the view exists, fetchUserInfo plays an intro animation and resolves the anchor's
 * details, from the arguments or from the view model. It then calls callUser, which checks
 * permissions and gem balance before starting the call, and opens a permission settings dialog or
 * a recharge dialog when needed. onDestroyView stops the animators, the lookup job, the video and
 * the ring tone.
 */
package com.poly.lite.module.live.ui

import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.anim.AnimationHelper
import app.anim.AudioPlayer
import app.anim.DateUtils
import app.anim.ResourceUtils.getFormattedString
import app.anim.ResourceUtils.getResourceUri
import app.anim.loadBlurredImage
import app.anim.loadImage
import app.anim.ToastUtils.showShort
import dialog.BillingDialogListener
import app.binding.PlayerLayoutBinding
import conversation.CallStateListener
import app.list.BaseFragment2
import permission.PermissionDispatcher
import app.permission.Permissions
import app.session.AppSession
import app.upgrade.ChatPriceHelper
import app.upgrade.CountryFlagHelper
import com.poly.lite.R
import com.poly.lite.app.user.UserState
import com.poly.lite.data.model.anchor.AnchorInfo
import com.poly.lite.data.model.anchor.MediaInfo
import com.poly.lite.helper.CountDownHelper
import com.poly.lite.helper.EventDispatcher
import com.poly.lite.module.billing.ui.coin.LiveRechargeFragment
import com.poly.lite.module.live.viewmodel.CallEnd
import com.poly.lite.module.live.viewmodel.CallType
import com.poly.lite.module.live.viewmodel.LiveVideoCallViewModel
import com.poly.lite.module.live.viewmodel.RoleType
import com.poly.lite.module.permission.PermissionSettingsDialogFragment
import com.poly.lite.widgets.player.VideoPlayer
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class CallFragment : BaseFragment2(), CallStateListener, EventDispatcher.EventListener {

    private var userInfoJob: Job? = null
    private lateinit var binding: PlayerLayoutBinding

    /**
     * Scoped to the host activity, so this fragment shares one call view model with it; the lazy
     * delegate first resolves it in onCreate.
     */
    private val viewModel: LiveVideoCallViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            ViewModelProvider.NewInstanceFactory()
        )[LiveVideoCallViewModel::class.java]
    }

    /**
     * Stays empty until onCreate reads a non-empty id; the hang-up, permission and recharge paths
     * all pass this value on.
     */
    private var userId: String = ""

    /**
     * Every animation started here is collected so onDestroyView can stop it. Listeners are
     * removed before cancel() so that cancel does not notify them.
     */
    private val animators = mutableListOf<Animator>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val id = arguments?.getString("user_id")
        // A missing or empty id ends the call at once with ERR_CALL_FAILED, and the return skips
        // the ring tone, the call listener and the event listener.
        if (id.isNullOrEmpty()) {
            onCallEnded("", CallEnd.ERR_CALL_FAILED)
            return
        }
        userId = id
        viewModel.prepareCall(id, RoleType.CALLER, CallType.CALL)
        viewModel.setVideoCallListener(this)
        // The ring loops until AudioPlayer.INSTANCE.cancel() in onDestroyView.
        AudioPlayer.INSTANCE.play(AppSession.getAppContext(), getResourceUri(R.raw.phonering), true, null)
        EventDispatcher.getInstance().addListener(this)
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_call, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews()
        fetchUserInfo()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        animators.forEach {
            it.removeAllListeners()
            it.cancel()
        }
        // Cancelling the job also cancels a pending awaitAnchorInfo, because that suspends through
        // suspendCancellableCoroutine.
        userInfoJob?.cancel()
        animators.clear()
        binding.videoView.release()
        AudioPlayer.INSTANCE.cancel()
        EventDispatcher.getInstance().removeListener(this)
    }

    /**
     * The activity is finished first. The toast uses the application context and appears only when
     * type carries a non-empty msg, so a null type closes silently.
     */
    override fun onCallEnded(userId: String, type: CallEnd?) {
        activity?.finish()
        val msg = type?.msg
        if (!msg.isNullOrEmpty()) showShort(AppSession.getAppContext(), type?.msg)
    }

    /**
     * Any granted request re-enters callUser, which checks permissions again before it checks the
     * balance.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        callUser()
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // When no rationale applies, this method does nothing and the call screen stays open.
        // Otherwise, dismissing the settings dialog plays the hang-up sound, waits 500 ms and ends
        // with ERR_PERMISSION_DENY.
        if (PermissionDispatcher.shouldShowRationale(this, perms)) {
            PermissionSettingsDialogFragment.newInstance(ArrayList(perms)).apply {
                onDismissListener = {
                    this@CallFragment.lifecycleScope.launch {
                        AudioPlayer.INSTANCE.play(AppSession.getAppContext(), getResourceUri(R.raw.hung_up), false, null)
                        delay(500)
                        onCallEnded(userId, CallEnd.ERR_PERMISSION_DENY)
                    }
                }
            }.show(childFragmentManager)
        }
    }

    /**
     * The event code is ignored. The countdown opens only while the dispatcher reports ready and
     * the fragment still has an activity.
     */
    override fun onEvent(code: String) {
        if (EventDispatcher.getInstance().isReady()) activity?.also {
            CountDownHelper.getInstance().open(it, trackNode.trackParams)
        }
    }

    /**
     * Takes one of two paths. With a "user_info" argument, the intro animation shows that anchor's
     * images before the call starts. Without one, the animation runs with no images, then the user
     * is fetched, and a null result ends the call with ERR_NO_CONNECTION. On both paths callUser
     * runs before the user's details are bound.
     */
    private fun fetchUserInfo() {
        userInfoJob = lifecycleScope.launch {
            val anchor = arguments?.getSerializable("user_info") as? AnchorInfo
            if (anchor != null) {
                viewModel.getAndSetUserInfo(userId, anchor)
                awaitAnchorInfo(anchor)
                callUser()
                bindUserInfo(anchor)
                playDynamicBackground(anchor)
            } else {
                awaitAnchorInfo()
                val user = viewModel.getAndSetUserInfo(userId)
                when (user) {
                    null -> onCallEnded(userId, CallEnd.ERR_NO_CONNECTION)
                    else -> {
                        callUser()
                        bindUserInfo(user)
                        playDynamicBackground(user)
                    }
                }
            }
        }
    }

    private fun setUpViews() {
        binding.llHangup.apply {
            setOnClickListener {
                // The button is disabled for 500 ms against repeated taps. Cancelling userInfoJob
                // stops a pending intro or lookup from reaching callUser after the hang-up.
                isClickable = false
                lifecycleScope.launch {
                    userInfoJob?.cancel()
                    AudioPlayer.INSTANCE.play(AppSession.getAppContext(), getResourceUri(R.raw.hung_up), false, null)
                    delay(500)
                    viewModel.cancelVideoCall(userId)
                }
                postDelayed({ isClickable = true }, 500)
            }
        }
    }

    /**
     * Prefers a video chosen at random from the user's videos. With no videos, it falls back to
     * photos through showBackground.
     */
    private fun playDynamicBackground(anchor: AnchorInfo) {
        binding.ivAvatar.loadImage(anchor.avatar)
        lifecycleScope.launch {
            val videos = viewModel.getVideos(userId)
            when {
                videos.isNotEmpty() -> playBackgroundVideo(anchor, videos.shuffled()[0])
                else -> showBackground(anchor, viewModel.getPhotos(userId))
            }
        }
    }

    // Runs the intro animation and resumes with the given anchor once it has finished.
    private suspend fun awaitAnchorInfo(anchor: AnchorInfo? = null): AnchorInfo? = suspendCancellableCoroutine { cont ->
        anchor?.also {
            // An empty or null cover falls back to the avatar for the blurred background.
            binding.ivBg.loadBlurredImage(if (it.cover.isNullOrEmpty()) it.avatar else it.cover)
            binding.ivAvatar.loadImage(it.avatar)
        }
        // The intro is chained: the scroll pulse ends, then the avatar slides out, then the
        // container is hidden and the coroutine resumes. Both animators are tracked for cleanup.
        animators += AnimationHelper.playScrollPulse(binding.svContainer, binding.ivAvatar) {
            animators += AnimationHelper.slideOutAvatar(binding.ivAvatar) {
                binding.svContainer.isVisible = false
                // Resumes with the anchor that was passed in, which is null on the no-argument
                // path; callers ignore the result.
                cont.resume(anchor)
            }
        }
    }

    private fun callUser() {
        // Requests with code 0 and an empty rationale; the answer returns through
        // onPermissionsGranted or onPermissionsDenied.
        if (!PermissionDispatcher.hasPermissions(requireContext(), *Permissions.REQUIRED_PERMISSIONS)) {
            PermissionDispatcher.requestPermissions(this, "", 0, *Permissions.REQUIRED_PERMISSIONS)
        } else if (UserState.INSTANCE.hasGems(ChatPriceHelper.getChatPrice(userId))) {
            viewModel.startVideoCall(userId)
            binding.titleText.isVisible = true
        } else {
            // The recharge dialog starts the call after a successful top-up. Otherwise it plays
            // the hang-up sound, waits 500 ms and ends with ERR_INSUFFICIENT_MONEY.
            LiveRechargeFragment.newInstance(userId).apply {
                billingDialogListener = object : BillingDialogListener {

                    override fun onResult(recharged: Boolean) {
                        if (recharged) {
                            viewModel.startVideoCall(userId)
                            binding.titleText.isVisible = true
                        } else {
                            this@CallFragment.lifecycleScope.launch {
                                AudioPlayer.INSTANCE.play(AppSession.getAppContext(), getResourceUri(R.raw.hung_up), false, null)
                                delay(500)
                                onCallEnded(userId, CallEnd.ERR_INSUFFICIENT_MONEY)
                            }
                        }
                    }
                }
            }.show(childFragmentManager)
        }
    }

    private fun bindUserInfo(user: AnchorInfo) {
        // If yearsSince returns 25, the text becomes "<userName>,25"; a result of 0 or less shows
        // the name alone.
        with(DateUtils.yearsSince(user.birthday)) { if (this > 0) String.format("%s,%s", user.userName, this) else user.userName }
            .also { binding.durationText.text = it }
        val flag = CountryFlagHelper.getFlag(user.countryCode)
        binding.closeButton.setImageDrawable(flag)
        // The flag view is hidden when the helper has no flag for the country code.
        binding.closeButton.isVisible = flag != null
        binding.timeText.text = user.country
        binding.speedText.text = getFormattedString(
            R.string.call_speed,
            ChatPriceHelper.getChatPrice(user.userId)
        )
        binding.rootLayout.isVisible = true
        binding.titleText.isVisible = true
    }

    private fun playBackgroundVideo(anchor: AnchorInfo, media: MediaInfo) {
        binding.ivBg.loadImage(if (anchor.cover.isNullOrEmpty()) anchor.avatar else anchor.cover)
        // The video view stays hidden until onPrepared, so the cover image loaded above shows in
        // the meantime.
        binding.videoView.initMediaPlayer()
        binding.videoView.setOnPreparedListener(object : VideoPlayer.OnPreparedListener {

            override fun onPrepared(mediaPlayer: VideoPlayer) {
                binding.videoView.isVisible = true
            }
        })
        // The video plays muted and looping as a background.
        binding.videoView.setMute(true)
        binding.videoView.setLooping(true)
        binding.videoView.setDataSource(media.url)
        binding.videoView.start()
    }

    private fun showBackground(anchor: AnchorInfo, medias: List<MediaInfo>?) {
        // With no photos, the cover or avatar is shown; with one photo, that photo. With more, a
        // carousel runs over up to 5 shuffled URLs, and its animator is tracked for cleanup.
        when {
            medias.isNullOrEmpty() -> binding.ivBg.loadImage(if (anchor.cover.isNullOrEmpty()) anchor.avatar else anchor.cover)
            medias.size == 1 -> binding.ivBg.loadImage(medias[0].url)
            else -> animators += AnimationHelper.startImageCarousel(binding.ivBg, medias.shuffled().take(5)
                    .map { it.url })
        }
    }

    companion object {

        /**
         * The bundle should carry a "user_id" string and may carry a serializable AnchorInfo under
         * "user_info".
         */
        fun newInstance(args: Bundle): CallFragment {
            val fragment = CallFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
