/*
 * Shows one user's profile page, found by the "user_id" argument, and keeps it in step with later
 * changes. loadInitialData fetches an AnchorDetail with a blocking request, and onPrepareLoad
 * starts the photo, sound and video fetches on a DetailViewModel shared across the activity.
 * onDataLoaded then fills the header views and hands off to helpers that observe the view model's
 * LiveData for the banner, voice clip, language and favourite labels. The loaded detail stays in
 * anchorDetail, which the share button and onUserStateChanged read. onAttach registers the
 * call-state and event-bus listeners, and onDestroy removes them.
 */
package com.poly.lite.module.detail

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.anim.ActivityUtils
import app.anim.AnimationHelper
import app.anim.AudioPlayer
import app.anim.ResourceUtils
import app.anim.detachFromParent
import app.anim.loadImage
import app.anim.setLeftDrawableRes
import app.banner.ImageBannerAdapter
import app.binding.DetailLayoutBinding
import app.dialog.UserOptionsDialog
import event.EventBusRegistry
import event.ReportEvent
import app.event.track.trackFragment
import app.list.BaseFragment
import app.upgrade.CallStateManager
import app.upgrade.ChatPriceHelper
import app.upgrade.PreferenceStore
import app.video.VideoPhotoFragment
import com.gyf.immersionbar.ImmersionBar
import com.poly.lite.R
import com.poly.lite.app.user.UserState
import com.poly.lite.data.ApiResponse
import com.poly.lite.data.api.ApiProvider
import com.poly.lite.data.model.anchor.AnchorDetail
import com.poly.lite.data.model.anchor.MediaInfo
import com.poly.lite.helper.defaultPrefs
import com.poly.lite.module.chat.chat.ChatFragment
import com.poly.lite.module.detail.view.FollowingView
import com.poly.lite.module.detail.view.ObservableScrollView
import com.poly.lite.module.discover.view.RTLCircleIndicator
import com.poly.lite.module.home.NavigationActivity
import com.poly.lite.module.live.ui.LiveChatActivity
import java.io.IOException
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements CallStateListener so that status changes pushed by CallStateManager reach
 * onUserStateChanged while the fragment is registered.
 */
class DetailFragment : BaseFragment(), CallStateManager.CallStateListener {
    /**
     * Null until onDataLoaded gets an AnchorDetail; the share click and onUserStateChanged return
     * early while it is null.
     */
    private var anchorDetail: AnchorDetail? = null
    private lateinit var binding: DetailLayoutBinding
    /**
     * Read on first access, so arguments must be set by then; it is null when the "user_id" key is
     * absent.
     */
    private val userIdLazy = lazy { arguments?.getString("user_id") }
    private val viewModelLazy = lazy {
        // The store owner is the activity, so other fragments of the same activity asking for
        // DetailViewModel get this same instance; first access needs the fragment attached.
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(
            DetailViewModel::class.java
        )
    }

    /**
     * Hands the raw tags to the view model to parse, then renders each parsed list the LiveData
     * emits.
     */
    private fun showFavouriteLabels(anchorDetail: AnchorDetail) {
        viewModel.parseFavouriteTags(anchorDetail.tags)
        // Tied to viewLifecycleOwner, so the observer is dropped when the view is destroyed, not
        // when the fragment is.
        viewModel.getFavouriteTags().observe(viewLifecycleOwner, Observer { list ->
            binding.header.fblFavourite.isVisible = list.isNotEmpty()
            binding.header.tvTitleFavourite.isVisible = list.isNotEmpty()

            list.forEach { item ->
                val label =
                    layoutInflater.inflate(
                        R.layout.item_two_fbl,
                        binding.header.fblFavourite,
                        false
                    ) as TextView
                label.text = item.title
                label.setLeftDrawableRes(item.iconRes)
                label.setBackgroundResource(item.backgroundRes)
                binding.header.fblFavourite.addView(label)
            }
        })
    }

    private val viewModel: DetailViewModel
        get() = viewModelLazy.value

    private fun showLanguageLabels(anchorDetail: AnchorDetail) {
        viewModel.parseLanguages(anchorDetail.languages)
        // Same flow as the favourite labels; isNullOrEmpty also hides the section when the emitted
        // list is null.
        viewModel.getLanguages().observe(viewLifecycleOwner, Observer { list ->
            binding.header.fblLanguage.isVisible = !list.isNullOrEmpty()
            binding.header.tvTitleLanguage.isVisible = !list.isNullOrEmpty()

            list.forEach { language ->
                val label =
                    layoutInflater.inflate(
                        R.layout.item_single_fbl,
                        binding.header.fblLanguage,
                        false
                    ) as TextView
                label.text = language
                binding.header.fblLanguage.addView(label)
            }
        })
    }

    private fun showVideos(anchorDetail: AnchorDetail) {
        // Hosts VideosFragment inside videoFrame; commitAllowingStateLoss lets the commit run even
        // after state was saved, at the cost of the transaction not being restored.
        childFragmentManager.beginTransaction()
            .add(binding.header.videoFrame.id, VideosFragment.newInstance(anchorDetail))
            .commitAllowingStateLoss()
    }

    private fun showDetailBanner(anchorDetail: AnchorDetail) {
        // The banner is shown on every emission, even an empty one, because of the avatar
        // fallback.
        viewModel.getPhotoMedias().observe(viewLifecycleOwner, Observer { list ->
            binding.header.bannerView.isVisible = true

            val items = arrayListOf<MediaInfo>()

            // Fall back to the avatar when there are no photos
            if (list == null || list.isEmpty()) {
                // One avatar page keeps the banner from ever being empty.
                items.add(MediaInfo.createImage(anchorDetail.avatar))
            } else {
                items.addAll(list)
            }

            binding.header.bannerView.apply {
                setIndicator(RTLCircleIndicator(requireContext()))
                setAdapter(ImageBannerAdapter(items).apply {
                    setOnBannerListener { _, position ->
                        val args = VideoPhotoFragment.Companion.newBundle(position, anchorDetail, items)
                        NavigationActivity.start(requireContext(), 14, args)
                    }
                }).addBannerLifecycleObserver(viewLifecycleOwner)
            }
        })
    }

    private fun renderVoiceView() {
        // info.first is the voice media, or null when there is none, and info.second is its length
        // in milliseconds.
        viewModel.getSoundInfo().observe(viewLifecycleOwner, Observer { info ->
            binding.header.clVoice.isVisible = info.first != null
            binding.header.tvTitleVoice.isVisible = info.first != null
            if (info.first == null) return@Observer

            // toSeconds truncates, so 12500 ms gives 12.
            val seconds: Long = TimeUnit.MILLISECONDS.toSeconds(info.second)
            // The duration is hidden when the length is zero or below.
            binding.header.tvVoiceDuration.isVisible = info.second > 0
            binding.header.tvVoiceDuration.apply {
                text = ResourceUtils.getFormattedString(R.string.second_sign, seconds)
            }

            binding.header.clVoice.setOnClickListener {
                // A tap while playing stops both the audio and the countdown; otherwise it starts
                // playback.
                if (AudioPlayer.INSTANCE.isPlaying) {
                    AudioPlayer.INSTANCE.cancel()
                    viewModel.cancelCountdown()
                    return@setOnClickListener
                }

                // info.first is non-null here because this emission returned early at the null
                // check.
                AudioPlayer.INSTANCE.playUri(requireContext(), info.first!!.url, false, object : AudioPlayer.PlayerListener {
                    override fun onPlaybackError(uri: Uri?) {
                        // Errors and completion both reset the view to the idle play icon and stop
                        // the countdown.
                        viewModel.cancelCountdown()
                        binding.header.voiceView.cancelAnimation()
                        binding.header.voiceIcon.setImageResource(R.drawable.ic_detail_voice_play)
                    }

                    override fun onPlaybackCompleted(uri: Uri) {
                        viewModel.cancelCountdown()
                        binding.header.voiceView.cancelAnimation()
                        binding.header.voiceIcon.setImageResource(R.drawable.ic_detail_voice_play)
                    }

                    override fun onPlaybackPrepared(uri: Uri) {
                        // Resets the text to the full length before the countdown begins, so a
                        // value left by an earlier run is replaced.
                        binding.header.tvVoiceDuration.text = ResourceUtils.getFormattedString(R.string.second_sign, seconds)
                        binding.header.voiceView.playAnimation()
                        binding.header.voiceIcon.setImageResource(R.drawable.ic_detail_voice_pause)
                        // The countdown is started only once playback is prepared, so it matches
                        // real audio time.
                        viewModel.startCountdown(seconds)
                    }
                })
            }
        })

        viewModel.getCountdown().observe(viewLifecycleOwner, Observer {
            // Each countdown value overwrites the duration text.
            binding.header.tvVoiceDuration.text = ResourceUtils.getFormattedString(R.string.second_sign, it)
        })
    }

    private fun setOnlineStatusView(state: Int, view: TextView, showBackground: Boolean) {
        // State 1 is online, 2 is busy, and any other value, -1 included, falls to offline.
        when (state) {
            1 -> {
                view.setLeftDrawableRes(R.drawable.dot_online)
                view.setText(R.string.live_detail_online)
                view.setTextColor(ResourceUtils.getColor(R.color.teal_80DFB5))
                // The coloured background is only applied when showBackground is true, as for the
                // header description.
                if (showBackground) view.setBackgroundResource(R.drawable.bg_online_status)
            }

            2 -> {
                view.setLeftDrawableRes(R.drawable.dot_busy)
                view.setText(R.string.live_detail_busy)
                view.setTextColor(ResourceUtils.getColor(R.color.red_FF7276))
                if (showBackground) view.setBackgroundResource(R.drawable.bg_busy_status)
            }

            else -> {
                // Reached for every state other than 1 and 2.
                view.setLeftDrawableRes(R.drawable.dot_offline)
                view.setText(R.string.live_detail_offline)
                view.setTextColor(ResourceUtils.getColor(R.color.default_black_98))
                if (showBackground) view.setBackgroundResource(R.drawable.bg_offline_status)
            }
        }
    }

    override fun getPageName(): String = "DetailFragment"

    private val userId: String?
        get() = userIdLazy.value

    override fun onUserStateChanged(uid: String, newState: Int, unionCode: String) {
        // Ignores events for other users and repeats of the current state; otherwise it stores the
        // new state and redraws both status views.
        val user = anchorDetail ?: return
        if (uid == user.userId && newState != user.state) {
            user.state = newState
            setOnlineStatusView(user.state, binding.tvAnchorOnline, false)
            setOnlineStatusView(user.state, binding.header.descriptionText, true)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Paired with the unregister and removeListener calls in onDestroy.
        EventBusRegistry.register(this)
        CallStateManager.addListener(this@DetailFragment)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the voice animation and frees the banner before releasing the shared AudioPlayer.
        binding.header.voiceView.cancelAnimation()
        binding.header.bannerView.destroy()
        AudioPlayer.INSTANCE.release()
        EventBusRegistry.unregister(this)
        CallStateManager.removeListener(this@DetailFragment)
    }

    override fun onPause() {
        super.onPause()
        // Stops any voice clip when the page leaves the foreground.
        AudioPlayer.INSTANCE.cancel()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceivedReportEvent(reportEvent: ReportEvent) {
        // A ReportEvent, delivered on the main thread, closes the host activity if it is still
        // alive.
        if (ActivityUtils.isActivityAlive(activity)) {
            activity?.finish()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Transparent status bar with light icons; setTitleBar offsets dividerView by the status
        // bar height.
        ImmersionBar.with(this).transparentStatusBar()
            .statusBarDarkFont(false).init()
        ImmersionBar.setTitleBar(this, binding.dividerView)

        binding.shareIcon.setOnClickListener {
            val detail = anchorDetail ?: return@setOnClickListener
            UserOptionsDialog(requireContext(), detail, "").show()
        }

        binding.actionIcon.setOnClickListener {
            activity?.finish()
        }

        binding.tvVideoCallTip.setOnClickListener {
            // A stored true means the tip was dismissed; it is saved before the view is removed.
            PreferenceStore.put(defaultPrefs, "show_call_video_tip", true)
            it.detachFromParent()
        }

        val isShowDescTip = PreferenceStore.get(defaultPrefs, "show_call_video_tip", false)
        // Once dismissed, the tip is removed each time the view is created.
        if (isShowDescTip) {
            binding.tvVideoCallTip.detachFromParent()
        }

        binding.header.scrollView.setOnScrollListener(object :
            ObservableScrollView.ScrollListener {
            // At the bottom the compact header is shown with coloured backgrounds and the
            // alternate icons; onScrolling undoes each of these.
            override fun onScrollBottom() {
                with(AnimationHelper) {
                    setVisibilityAnimated(binding.headerInfo, View.VISIBLE)
                    binding.contentLayout.setBackgroundResource(R.color.circle_background_04EDBE)
                    binding.dividerView.setBackgroundResource(R.color.circle_background_04EDBE)
                    binding.actionIcon.setImageResource(R.drawable.ic_chevron_right)
                    binding.shareIcon.setImageResource(R.drawable.ic_mini_share)
                    fadeVisibility(binding.tvVideoCallTip, true)
                }
            }

            override fun onScrolling() {
                with(AnimationHelper) {
                    setVisibilityAnimated(binding.headerInfo, View.INVISIBLE)
                    fadeVisibility(binding.tvVideoCallTip, false)
                    binding.actionIcon.setImageResource(R.drawable.ic_chevron_left)
                    binding.shareIcon.setImageResource(R.drawable.ic_mini_share_black_33)
                    binding.contentLayout.background = null
                    binding.dividerView.background = null
                }
            }
        })
    }

    @Throws(IOException::class)
    override fun loadInitialData(): ApiResponse<*>? {
        // Runs synchronously on the caller's thread and may throw IOException; Retrofit's body()
        // is null for an unsuccessful response.
        return ApiProvider.iAnchorApi.getAnchorDetail(userId).execute().body()
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        // Sets binding, which every other method here reads, so this has to run before them.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_detail, container, false)
        return binding.root
    }

    override fun onPrepareLoad() {
        super.onPrepareLoad()
        // All three fetches are keyed by userId; the photo and sound results feed showDetailBanner
        // and renderVoiceView.
        viewModel.fetchPhotoMedias(userId)
        viewModel.fetchSoundMedias(userId)
        viewModel.fetchVideoMedias(userId)
    }

    override fun onDataLoaded(response: ApiResponse<*>) {
        // as? gives null for any other data type, so tracking records null fields and rendering
        // stops at the check below.
        anchorDetail = response.data as? AnchorDetail
        trackNode.set("user_id", anchorDetail?.userId)
        trackNode.set("user_type", anchorDetail?.role)
        trackNode.set("online_state", anchorDetail?.state)
        // Tracking runs before the null check, so the event is sent even when no detail was
        // loaded.
        trackFragment("view_anchor_detail")

        val detail = anchorDetail ?: return
        loadImage(binding.ivAvatar, detail.avatar)
        loadImage(binding.header.ivAvatar, detail.avatar)

        binding.priceText.text = detail.userName
        binding.header.tvUserName.text = detail.userName
        binding.header.tvUserId.text =
            ResourceUtils.getFormattedString(R.string.caption_user_id, detail.userId)
        binding.header.tvCountry.text = detail.country

        detail.about.let {
            // let runs even when about is null, and isNullOrEmpty then hides the view.
            binding.header.tvAbout.isVisible = !it.isNullOrEmpty()
            binding.header.tvAbout.text = it
        }

        binding.actionLayout.setOnClickListener {
            // Opens chat with this user's id and name as arguments.
            NavigationActivity.start(requireContext(), 13, ChatFragment.createArguments(detail.userId, detail.userName))
        }

        binding.bottomLayout.setOnClickListener {
            LiveChatActivity.Companion.startNormalCall(requireContext(), detail.userId, detail, null)
        }

        // The same formatted gem cost fills both price views; tvFree is shown when
        // canSpendGems(price) is true.
        val price = ChatPriceHelper.getChatPrice(detail.userId)
        val gemCost = ResourceUtils.getFormattedString(R.string.gem_cost, price)
        binding.header.tvPrice.text = gemCost
        binding.tagText.text = gemCost
        binding.tvFree.isVisible = UserState.INSTANCE.canSpendGems(price)

        // An online status passed in the arguments takes precedence over the loaded one
        val status = arguments?.getInt("online_status", -1) ?: -1
        // With online_status 2 in the arguments the view shows busy whatever detail.state says;
        // -1, the default for a missing key or missing arguments, uses detail.state.
        setOnlineStatusView(if (status == -1) detail.state else status, binding.tvAnchorOnline, false)
        setOnlineStatusView(if (status == -1) detail.state else status, binding.header.descriptionText, true)

        binding.header.followingView.bind(detail.isFollowed, object : FollowingView.FollowingCallback {
            override fun getUserId(): String = detail.userId

            override fun onFollowingChanged(isFollowing: Boolean) {
                // Writes the new flag back into detail so later readers of anchorDetail see it.
                detail.isFollowed = isFollowing
            }
        })

        // Runs only when about is non-null, then shows the view if it is not empty.
        detail.about?.let {
            binding.header.tvAbout.isVisible = it.isNotEmpty()
            binding.header.tvAbout.text = it
        }

        // Called after the text fields are set; each helper registers its own LiveData observers.
        renderVoiceView()
        showDetailBanner(detail)
        showLanguageLabels(detail)
        showFavouriteLabels(detail)
        showVideos(detail)
    }

    companion object {
        /**
         * An onlineStatus of -1 means onDataLoaded uses the loaded state; the other keys get fixed
         * values.
         */
        fun buildArguments(userId: String?, onlineStatus: Int = -1): Bundle {
            val args = Bundle()
            args.putString("user_id", userId)
            args.putBoolean("setStatusBar", false)
            args.putInt("online_status", onlineStatus)
            args.putBoolean("arg_need_refresh", false)
            args.putBoolean("arg_load_on_start", true)
            return args
        }

        fun newInstance(args: Bundle?): DetailFragment {
            // Arguments go on the instance so they survive re-creation of the fragment.
            val fragment = DetailFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
