/*
 * Shows the connecting screen of a video call, using an activity-scoped LiveVideoCallViewModel
 * that it shares with the host activity. It registers itself as the call-state listener in
 * onCreate. After the view is created it starts the entry animation, then loads the other user's
 * profile in a coroutine; once that returns, it fills in avatars, name, age, flag, country and
 * billing text and starts a second coroutine that loads photos for the background. When no profile
 * comes back, or when the call ends, it finishes the host activity and may show the end reason as
 * a toast.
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
import com.poly.lite.R
import com.poly.lite.app.user.UserCenter
import com.poly.lite.data.model.anchor.AnchorInfo
import com.poly.lite.data.model.anchor.MediaInfo
import com.poly.lite.module.live.viewmodel.CallEnd
import com.poly.lite.module.live.viewmodel.CallType
import com.poly.lite.module.live.viewmodel.LiveVideoCallViewModel
import app.anim.DateUtils
import app.anim.ResourceUtils
import app.anim.ToastUtils
import app.anim.loadImage
import app.binding.VideoPlayerBinding4
import app.list.BaseFragment2
import app.session.AppSession
import app.upgrade.ChatPriceHelper
import app.upgrade.CountryFlagHelper
import kotlinx.coroutines.launch
import conversation.CallStateListener

class ConnectingFragment : BaseFragment2(), CallStateListener {
    /**
     * Scoped to the activity, so this fragment reads the same userId and callType as the rest of
     * the call screen.
     */
    private val viewModel by lazy { ViewModelProvider(requireActivity(),ViewModelProvider.NewInstanceFactory()).get(LiveVideoCallViewModel::class.java) }
    private lateinit var binding: VideoPlayerBinding4
    private val animators = mutableListOf<Animator>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.setVideoCallListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // 动画资源释放
        animators.forEach { it.cancel() }
        animators.clear()
        // The video view, the entry animation and the Lottie view are stopped here, when the view
        // goes away, rather than when the fragment is destroyed.
        binding.videoView.release()
        binding.appearAnimation.release()
        binding.lottieView.cancelAnimation()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        // The click handler and the animation are set up before the profile request starts, so the
        // screen can respond while loading.
        fetchUserInfo()
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_connecting, container, false)
        return binding.root
    }
    companion object {
        fun newInstance(args: Bundle): ConnectingFragment {
            val fragment = ConnectingFragment()
            fragment.arguments = args
            return fragment
        }
    }
    private fun fetchUserInfo() {
        lifecycleScope.launch {
            // A null profile is handled as a failed connection: the activity finishes with
            // ERR_NO_CONNECTION.
            viewModel.getAndSetUserInfo(viewModel.userId)?.let {
                bindAnchorInfo(it)
                playDynamicBackground(it)
            } ?: onCallEnded(viewModel.userId, CallEnd.ERR_NO_CONNECTION)
        }
    }

    private fun bindAnchorInfo(anchorInfo: AnchorInfo) {
        when (viewModel.callType) {
            // For these call types the other user's avatar goes on the left and the logged-in
            // user's on the right; other types swap the two. A missing current user gives an empty
            // avatar string.
            CallType.RING,CallType.AIB,CallType.FACE,CallType.MOCK ->  {
                loadImage(binding.ivLeftAvatar, anchorInfo.avatar)
                loadImage(binding.ivRightAvatar, (UserCenter.getCurrentLoginUser()?.avatar) ?: "")
            }
            else -> {
                loadImage(binding.ivRightAvatar, anchorInfo.avatar)
                loadImage(binding.ivLeftAvatar, (UserCenter.getCurrentLoginUser()?.avatar) ?: "")
            }
        }
        val age = DateUtils.yearsSince(anchorInfo.birthday)
        // For example, a user named Mia with age 25 shows "Mia,25". An age of zero or less shows
        // the name only.
        binding.subtitleText.text = if (age > 0) String.format("%s,%s", anchorInfo.userName, age) else anchorInfo.userName
        val drawableId = CountryFlagHelper.getFlag(anchorInfo.countryCode)
        binding.playIcon.setImageDrawable(drawableId)
        // The flag is hidden when no drawable exists for the country code.
        binding.playIcon.visibility = if (drawableId != null) View.VISIBLE else View.GONE
        binding.titleText.text = anchorInfo.country
        binding.durationText.text = ResourceUtils.getString(R.string.connection_billing_tips, ChatPriceHelper.formatPrice(anchorInfo.userId))
    }

    private fun setBackground(anchorInfo: AnchorInfo, mediaInfoList: List<MediaInfo>?) {
        // A random photo from a non-empty list is used. Otherwise the cover is used, or the avatar
        // if the cover is null or empty.
        mediaInfoList?.takeIf { it.isNotEmpty() }?.let {
            loadImage(binding.ivBg,it.shuffled()[0].url)
        } ?: loadImage(binding.ivBg, if(!anchorInfo.cover.isNullOrEmpty())anchorInfo.cover else anchorInfo.avatar)

    }

    private fun initViews() {
        binding.closeIcon.setOnClickListener {
            viewModel.leaveChannel(CallEnd.ERR_CONNECT_FAILED)
        }
        binding.appearAnimation.startAnimation()
    }

    private fun playDynamicBackground(anchorInfo: AnchorInfo) {
        lifecycleScope.launch {
            // This runs in its own coroutine, so the photo request does not delay the profile
            // binding that has already happened.
            setBackground(anchorInfo,viewModel.getPhotos(viewModel.userId))
        }
    }

    override fun onCallEnded(userId: String, reason: CallEnd?) {
        activity?.finish()
        // A null reason or an empty message ends the call without a toast. The toast uses the
        // application context, not the activity that has just been asked to finish.
        if(!reason?.msg.isNullOrEmpty()){
            reason?.msg?.let { ToastUtils.showShort(AppSession.getAppContext(),it) }
        }
    }
}
