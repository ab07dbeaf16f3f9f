/*
 * Shows an incoming call screen for one user in the callee role with call type MOCK, and lets the
 * local user answer or hang up. onCreate reads the user id, prepares the call in the
 * activity-scoped view model, starts a random 20–30 second countdown and starts the ring tone.
 * onViewCreated wires the buttons and then loads the caller's info and a background, which is a
 * looping video, a photo carousel, one photo, or the cover or avatar. Every end path goes through
 * onCallEnded, which finishes the host activity. onDestroyView stops the animations, the video,
 * the dialog and the audio.
 */
package com.poly.lite.module.live.ui

import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.anim.AnimationHelper
import app.anim.AudioPlayer
import app.anim.DateUtils
import app.anim.ToastUtils
import app.anim.ResourceUtils.getFormattedString
import app.anim.ResourceUtils.getResourceUri as getUri
import app.anim.loadImage
import app.binding.VideoPlayerBinding2
import conversation.CallStateListener
import app.permission.Permissions
import app.dialog.ConfirmDialog
import app.list.BaseFragment2
import permission.PermissionDispatcher
import app.session.AppSession
import app.upgrade.CountryFlagHelper
import app.upgrade.IdFormatter
import com.poly.lite.R
import com.poly.lite.app.user.UserCenter
import com.poly.lite.data.model.anchor.AnchorInfo
import com.poly.lite.data.model.anchor.MediaInfo
import com.poly.lite.helper.AIAHelper
import com.poly.lite.module.live.viewmodel.CallEnd
import com.poly.lite.module.live.viewmodel.CallType
import com.poly.lite.module.live.viewmodel.LiveVideoCallViewModel
import com.poly.lite.module.live.viewmodel.RoleType
import com.poly.lite.module.permission.PermissionSettingsDialogFragment
import com.poly.lite.widgets.player.VideoPlayer
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.random.Random

class MockRingFragment : BaseFragment2() , CallStateListener {

    /**
     * Stays empty until onCreate reads the "user_id" argument; every view model call after that
     * uses it.
     */
    private var userId: String = ""
    private lateinit var binding: VideoPlayerBinding2
    private var ringDialog: ConfirmDialog? = null
    /**
     * Holds the carousel animators from showMediaBackground so that onDestroyView can stop them.
     */
    private val animators = ArrayList<Animator>()

    /**
     * Scoped to the activity, so other fragments of the same activity share this instance.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            requireActivity(), ViewModelProvider.NewInstanceFactory()
        )[LiveVideoCallViewModel::class.java]
    }

    companion object {
        fun newInstance(args: Bundle) = MockRingFragment().apply {
            this.arguments = args
        }
    }

    override fun createContentView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val b: VideoPlayerBinding2 = DataBindingUtil.inflate(
            inflater, R.layout.fragment_mock_ring, container, false
        )
        binding = b
        return b.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or empty id ends the call at once, and the return skips preparing the call,
        // the timer and the ring tone.
        val id = arguments?.getString("user_id")
        if (id.isNullOrEmpty()) {
            onCallEnded("", CallEnd.ERR_CALL_FAILED)
            return
        }
        userId = id
        viewModel.prepareCall(userId, RoleType.CALLEE, CallType.MOCK)
        viewModel.setVideoCallListener(this)
        // Kotlin's nextLong(from, until) excludes the upper bound, so the ring lasts from 20000 up
        // to 29999 ms, for example 24317 ms.
        val ringDuration = Random.nextLong(20000, 30000)
        viewModel.startCallCountDownTimer(userId, ringDuration)
        AIAHelper.getInstance().markPicked(userId)
        // 播放铃声
        val uri = getUri(R.raw.phonering)
        // The ring starts before any view exists and is stopped only by AudioPlayer.cancel in
        // onDestroyView.
        AudioPlayer.INSTANCE.play(AppSession.getAppContext(), uri, true, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews()
        fetchUserInfo()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Listeners are removed before cancel, so cancelling does not fire their cancel or end
        // callbacks on a destroyed view.
        for (animator in animators) {
            animator.removeAllListeners()
            animator.cancel()
        }
        animators.clear()
        binding.loadingAnimation.cancelAnimation()
        binding.animationView.cancelAnimation()
        binding.videoView.release()
        ringDialog?.dismiss()
        AudioPlayer.INSTANCE.cancel()
    }

    /**
     * The toast uses the application context, so it can still show after the activity finishes; a
     * null result or an empty msg shows no toast.
     */
    override fun onCallEnded(userId: String, result: CallEnd?) {
        activity?.finish()
        if (!result?.msg.isNullOrEmpty()) {
            ToastUtils.showShort(AppSession.getAppContext(), result?.msg)
        }
    }

    /**
     * Acts only when a rationale should be shown; otherwise this method does nothing and the call
     * keeps ringing. When the settings dialog is dismissed, it plays the hang-up tone, waits 500
     * ms and ends the call with ERR_PERMISSION_DENY. The launch runs in lifecycleScope, so it is
     * cancelled if the fragment is destroyed during the delay.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        if (PermissionDispatcher.shouldShowRationale(this, perms)) {
            PermissionSettingsDialogFragment.newInstance(ArrayList(perms)).apply {
                onDismissListener = {
                    lifecycleScope.launch {
                        val uri = getUri(R.raw.hung_up)
                        val context = AppSession.getAppContext()
                        AudioPlayer.INSTANCE.play(context, uri, false, null)
                        delay(500)
                        onCallEnded(userId, CallEnd.ERR_PERMISSION_DENY)
                    }
                }
            }.show(childFragmentManager)
        }
    }

    private fun setUpViews() {
        // Buttons are disabled briefly after a tap to ignore repeated clicks
        binding.llAnswer.setOnClickListener {
            it.isClickable = false
            checkPermissionsAndCall()
            it.postDelayed({ it.isClickable = true }, 500)
        }
        // Hang-up does not refuse the call directly. It opens a confirm dialog that is built once
        // and reused on later taps. The first callback takes the same permission-and-answer path
        // as the answer button. The second plays the hang-up tone, waits 500 ms and then refuses
        // the call through the view model.
        binding.llHangup.setOnClickListener {
            it.isClickable = false
            if (ringDialog == null) {
                ringDialog = ConfirmDialog(requireContext(), {
                    checkPermissionsAndCall()
                }, {
                    lifecycleScope.launch {
                        val uri = getUri(R.raw.hung_up)
                        val context = AppSession.getAppContext()
                        AudioPlayer.INSTANCE.play(context, uri, false, null)
                        delay(500)
                        viewModel.refuseVideoCall(userId)
                    }
                })
            }
            ringDialog?.show()
            it.postDelayed({ it.isClickable = true }, 500)
        }
    }

    /**
     * Prefers an AnchorInfo passed in the "user_info" argument and hands it to the view model.
     * Otherwise it asks the view model to load one, and a null result ends the call with
     * ERR_NO_CONNECTION.
     */
    private fun fetchUserInfo() {
        lifecycleScope.launch {
            val userInfo = arguments?.getSerializable("user_info") as? AnchorInfo
            if (userInfo != null) {
                viewModel.getAndSetUserInfo(userId, userInfo)
                bindAnchorInfo(userInfo)
                playDynamicBackground(userInfo)
            } else {
                val anchorInfo = viewModel.getAndSetUserInfo(userId)
                if (anchorInfo != null) {
                    bindAnchorInfo(anchorInfo)
                    playDynamicBackground(anchorInfo)
                } else {
                    onCallEnded(userId, CallEnd.ERR_NO_CONNECTION)
                }
            }
        }
    }

    private fun bindAnchorInfo(userInfo: AnchorInfo) {
        binding.ivAnchorAvatar.loadImage(userInfo.avatar)
        binding.ivMineAvatar.loadImage(UserCenter.getCurrentLoginUser()?.avatar ?: "")
        // When age is 0 or less, only the name is shown; otherwise the name and age are shown as
        // "name,age".
        val age = DateUtils.yearsSince(userInfo.birthday)
        binding.durationText.text = if (age > 0) {
            String.format("%s,%s", userInfo.userName, age)
        } else {
            userInfo.userName
        }
        val flag = CountryFlagHelper.getFlag(userInfo.countryCode)
        binding.playIcon.setImageDrawable(flag)
        // The flag view is hidden when the country code yields no drawable.
        binding.playIcon.visibility = if (flag != null) View.VISIBLE else View.GONE
        binding.subtitleText.text = userInfo.country
        binding.countText.text = getFormattedString(R.string.live_call_id_template, IdFormatter.formatId(userInfo.userId))
        binding.titleText.text = getFormattedString(R.string.video_call_title_template, userInfo.userName)
    }

    private fun playDynamicBackground(anchorInfo: AnchorInfo) {
        lifecycleScope.launch {
            val videos = viewModel.getVideos(userId)
            // The isNotEmpty check guards the [0] index; shuffled()[0] picks one random video, and
            // only when there are no videos are the photos fetched.
            if (videos.isNotEmpty()) {
                playBackgroundVideo(anchorInfo, videos.shuffled()[0])
            } else {
                val photos = viewModel.getPhotos(userId)
                showMediaBackground(anchorInfo, photos)
            }
        }
    }

    // 视频封面 + 循环视频
    private fun playBackgroundVideo(anchorInfo: AnchorInfo, videoMedia: MediaInfo) {
        // 1. 封面
        val coverUrl = anchorInfo.cover
        // A null or empty cover falls back to the avatar. This image shows while the video
        // prepares, because the video view is made visible only in onPrepared.
        val finalUrl = if (coverUrl.isNullOrEmpty()) anchorInfo.avatar else coverUrl
        binding.ivBg.loadImage(finalUrl)
        // 2. 视频
        binding.videoView.initMediaPlayer()
        binding.videoView.setOnPreparedListener(object : VideoPlayer.OnPreparedListener {
            override fun onPrepared(mediaPlayer: VideoPlayer) {
                binding.videoView.visibility = View.VISIBLE
            }
        })
        // The background video is muted and loops for as long as the screen stays open.
        binding.videoView.setMute(true)
        binding.videoView.setLooping(true)
        binding.videoView.setDataSource(videoMedia.url)
        binding.videoView.start()
    }

    private fun showMediaBackground(anchorInfo: AnchorInfo, photos: List<MediaInfo>?) {
        when {
            photos.isNullOrEmpty() -> {
                // 1. 如果没有照片, 获取封面作为背景, 如果没有封面, 使用头像
                val coverUrl = anchorInfo.cover
                val finalUrl = if (coverUrl.isNullOrEmpty()) anchorInfo.avatar else coverUrl
                binding.ivBg.loadImage(finalUrl)
            }

            // photos is smart-cast to non-null here, because the null case was taken by the first
            // branch.
            photos.size == 1 -> {
                // 2. 只有一张照片，直接加载
                binding.ivBg.loadImage(photos[0].url)
            }

            else -> {
                // 3. 随机取5张照片, 设置背景轮播动画
                val selected = photos.shuffled().take(5).map { it.url }
                // With 8 photos, take(5) yields 5 random URLs, and with 3 photos all 3 are used in
                // shuffled order. The animator is kept so that onDestroyView can cancel it.
                val animator = AnimationHelper.startImageCarousel(binding.ivBg, selected)
                animators.add(animator)
            }
        }
    }

    /**
     * Used just before answering. It hides the answer button, the title, the timer text and the
     * loading animation, but leaves the hang-up button.
     */
    private fun resetViews() {
        binding.loadingAnimation.cancelAnimation()
        binding.timeText.visibility = View.GONE
        binding.titleText.visibility = View.GONE
        binding.loadingAnimation.visibility = View.GONE
        binding.llAnswer.visibility = View.GONE
        binding.spacer.visibility = View.GONE
    }

    private fun checkPermissionsAndCall() {
        val context = requireContext()
        // The call is answered only when all required permissions are already held. Otherwise they
        // are requested with request code 0, and this method does not answer in that branch.
        if (!PermissionDispatcher.hasPermissions(context, *Permissions.REQUIRED_PERMISSIONS)) {
            PermissionDispatcher.requestPermissions(this, "", 0, *Permissions.REQUIRED_PERMISSIONS)
        } else {
            resetViews()
            viewModel.answerVideoCall(userId)
        }
    }
}
