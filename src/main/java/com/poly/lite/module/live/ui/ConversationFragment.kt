/*
 * The fragment drives the call through the activity-scoped LiveVideoCallViewModel: it registers
 * itself as call state listener and IM listener in onCreate and removes them in onDestroy. It
 * reads the talk time, the other party's messages and the gift or recharge prompts from LiveData
 * bound to the view's lifecycle. Taps and panel callbacks become view model calls or MessageUtils
 * sends addressed to callViewModel.userId, and onCallEnded closes the whole activity.
 */
package com.poly.lite.module.live.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.anim.ToastUtils
import app.binding.LiveStreamBinding
import app.list.BaseFragment2
import app.session.AppSession
import chat.ChatAdapter
import chat.ChatMsg
import com.poly.lite.R
import com.poly.lite.app.user.UserCenter
import com.poly.lite.app.user.UserState
import com.poly.lite.data.model.chat.Material
import com.poly.lite.data.model.chat.VPBProp
import com.poly.lite.module.billing.ui.coin.BottomCoinStoreFragment
import com.poly.lite.module.dialog.ReportUserDialog
import com.poly.lite.module.live.viewmodel.CallEnd
import com.poly.lite.module.live.viewmodel.LiveVideoCallViewModel
import com.poly.lite.module.live.widget.EmojisView
import com.poly.lite.module.live.widget.GiftsView
import com.poly.lite.module.message.conversations.MessageUtils
import com.poly.lite.widgets.player.ExoVideoView
import conversation.CallStateListener
import kotlinx.coroutines.launch
import recharge.RechargeViewModel

/**
 * The in-call screen (ConverState.CONVERSATION): the anchor's video large and the user's own small, the talk
 * time, the in-call chat, gifts, emoji, follow, report and the coin store. Hanging up leaves the channel; the
 * view model then ends the call on the server and moves to END.
 */
class ConversationFragment : BaseFragment2(), CallStateListener {
    lateinit var binding: LiveStreamBinding

    /**
     * Scoped to the activity, so this fragment shares one view model and its call state with the
     * rest of the activity; NewInstanceFactory builds it with the no-argument constructor.
     */
    val callViewModel: LiveVideoCallViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())[LiveVideoCallViewModel::class.java]
    }

    val purchaseViewModel: RechargeViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[RechargeViewModel::class.java]
    }

    private val chatAdapter = ChatAdapter()

    /** The user's own video fills the screen instead of the anchor's; the first layout puts the anchor's there. */
    private var localLarge = true
    /**
     * Both previews are kept after the first layout, so a swap only moves views between containers
     * and the remote player is started once.
     */
    private var remoteView: View? = null
    private var localView: View? = null

    /**
     * Registered here and removed in onDestroy, so the listeners span the fragment's whole life,
     * not one view's.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        callViewModel.setVideoCallListener(this)
        callViewModel.registerIMListener()
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_conversation, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs first so both videos get placed: it flips localLarge from true to false, putting
        // the anchor's video in the large container.
        updateVideoLayoutFromCall()
        binding.messageList.layoutManager = LinearLayoutManager(requireContext())
        binding.messageList.adapter = chatAdapter
        binding.closeIcon.setOnClickListener(EndCallClick(binding.closeIcon, 500, this))
        binding.cameraIcon.setOnClickListener(UpdateVideoLayoutClick(binding.cameraIcon, 500, this))
        binding.backIcon.setOnClickListener(ShowReportClick(binding.backIcon, 500, this))
        binding.iconView.setOnClickListener(ShowCoinStoreClick(binding.iconView, 500, this))
        binding.giftIcon.setOnClickListener { binding.giftsView.show() }
        binding.micIcon.setOnClickListener { binding.chatInputView.show() }
        binding.roundContainer.setOnClickListener { binding.emojisView.show() }
        binding.chatInputView.setCallback(SendTextListener(binding.chatInputView, this))
        binding.chatInputView.setOutSideListener(HideVideoInputClick(binding.chatInputView, 500, this))
        binding.giftsView.reload(this, UserCenter.getInstance().getMainInfo().propCategories)
        binding.giftsView.updateCoins(UserState.INSTANCE.gemsBalance, false)
        binding.giftsView.callback = object : GiftsView.Callback {
            override fun onPropSend(item: VPBProp) = sendGift(item)

            override fun onClose() {
                binding.giftsView.hide()
            }
        }
        binding.emojisView.callback = object : EmojisView.Callback {
            override fun onMaterialSelected(material: Material) {
                // The sticker goes to the other party through MessageUtils, whose last lambda
                // opens the coin store; the Lottie plays here at once, without waiting for the
                // send.
                MessageUtils.sendDynamicEmojiMessage(callViewModel.userId, material, null) { openCoinStore() }
                playLottieFromCall(material.thumbUrl)
            }
        }
        // Launched in the fragment's lifecycleScope, not the view's, so the job is tied to the
        // fragment's lifetime.
        lifecycleScope.launch { reloadEmojis(binding.emojisView, this@ConversationFragment) }
        lifecycleScope.launch {
            // The same lookup fills the title and the follow button; a null result leaves both
            // untouched.
            callViewModel.getAndSetUserInfo(callViewModel.userId)?.let {
                binding.titleText.text = it.userName
                binding.followingView.bind(it.isFollowed, UserInfoFollowCallback(it))
            }
        }
        callViewModel.elapsedSeconds.observe(viewLifecycleOwner) {
            // Whole seconds split into minutes and seconds, each padded to two digits: 125 gives
            // 02:05, and 6000 gives 100:00, since the padding is only a minimum width.
            binding.timeText.text = String.format("%02d:%02d", it / 60, it % 60)
        }
        // Each message starts its own coroutine, so a slow sendAnchorMessage does not hold back
        // the next one.
        callViewModel.textMessage.observe(viewLifecycleOwner) { lifecycleScope.launch { sendAnchorMessage(it) } }
        callViewModel.dynamicEmojiMsg.observe(viewLifecycleOwner) { lifecycleScope.launch { playStickerThumb(it) } }
        callViewModel.remainingTime.observe(viewLifecycleOwner) { binding.tipText.isVisible = it.first }
        callViewModel.askGiftMsg.observe(viewLifecycleOwner) { binding.askGiftView.show(it) { prop -> sendGift(prop) } }
        callViewModel.askRechargeMsg.observe(viewLifecycleOwner) { binding.askRechargeView.show(it, PurchaseProductHandler(this)) }
        // Set up once per view creation, tagged with this screen's name and the other party's id
        // as user_id.
        purchaseViewModel.startPayment(requireActivity(), childFragmentManager, "ConversationFragment", mapOf("user_id" to callViewModel.userId))
    }

    override fun onDestroy() {
        super.onDestroy()
        callViewModel.removeListeners()
    }

    /**
     * The activity is finished before the toast, which therefore uses the application context; a
     * reason with no msg (SUCCESS_ACTIVE_QUIT, ERR_CALL_CANCEL, ERR_RING_REJECT) ends the call
     * with no toast.
     */
    override fun onCallEnded(userId: String, reason: CallEnd?) {
        activity?.finish()
        reason?.msg?.let { ToastUtils.showShort(AppSession.getAppContext(), it) }
    }

    fun endCall() = callViewModel.leaveChannel(CallEnd.SUCCESS_ACTIVE_QUIT)

    fun hideEmojisFromCall() {
        binding.emojisView.hide()
    }

    fun hideVideoInput() {
        binding.chatInputView.hide()
    }

    fun markGiftGuideShown() {
        binding.floatGift.isVisible = false
    }

    fun showCoinStore() = openCoinStore()

    fun openCoinStore() {
        // The store opens as a child of this fragment, with the other party's id and this screen's
        // tracking parameters.
        BottomCoinStoreFragment.newInstance(callViewModel.userId, trackNode.trackParams).show(childFragmentManager)
    }

    fun showReport() {
        lifecycleScope.launch {
            // The user info is fetched again for the dialog; when none comes back, no dialog is
            // shown.
            callViewModel.getAndSetUserInfo(callViewModel.userId)?.let { ReportUserDialog(requireContext(), it, null).show() }
        }
    }

    /** Puts the anchor's and the user's video each in its place: large or the small draggable one. */
    fun updateVideoLayoutFromCall() {
        // Each call swaps the two videos: going from false to true puts the user's own video large
        // and the anchor's in the small draggable container, and the next call swaps them back.
        localLarge = !localLarge
        // Both containers are emptied first because a view can have only one parent; adding a view
        // still attached to the other container would throw.
        binding.videoContainer.removeAllViews()
        binding.dragContainer.removeAllViews()
        // The remote preview is created with false and the local with true; only the remote one,
        // and only on creation, gets the mock video.
        val remote = remoteView ?: callViewModel.createPreviewView(requireContext(), false).also { remoteView = it; playMockVideo(it) }
        val local = localView ?: callViewModel.createPreviewView(requireContext(), true).also { localView = it }
        binding.videoContainer.addView(if (localLarge) local else remote)
        binding.dragContainer.addView(if (localLarge) remote else local)
    }

    /** A mock call's "remote video" is a local player: it plays the ring's video, muted as the ring said. */
    private fun playMockVideo(view: View) {
        val player = view as? ExoVideoView ?: return
        // Mute and source come from the arguments given to newInstance; with no "mute_state" entry
        // the video plays with sound.
        player.setMute(arguments?.getBoolean("mute_state") ?: false)
        player.setDataSource(arguments?.getString("resource_url"))
        player.start()
    }

    fun sendText(text: String) {
        // On success the message is echoed into the list as this user's own, under the logged-in
        // name; the second lambda opens the coin store.
        MessageUtils.sendTextMessage(callViewModel.userId, text, {
            addMessageFrom(ChatMsg(it, UserCenter.getCurrentLoginUser()?.userName, false, null, false))
        }) { openCoinStore() }
    }

    fun addMessageFrom(chatMsg: ChatMsg) {
        chatAdapter.addMessage(chatMsg)
        binding.messageList.scrollToPosition(chatAdapter.itemCount - 1)
    }

    fun playLottieFromCall(url: String?) {
        if (url.isNullOrEmpty()) return
        app.anim.ViewExtensionsKt.loadLottie(binding.lottieAnimation, url)
    }

    private fun sendGift(item: VPBProp) {
        // A missing user name is sent as an empty string; the gift carries the call's channel id,
        // and GiftSentHandler takes the result.
        MessageUtils.sendGiftMessage(callViewModel.userId, UserCenter.getCurrentLoginUser()?.userName.orEmpty(), item,
            callViewModel.getChannelId(), GiftSentHandler(this))
    }

    companion object {
        /**
         * The bundle becomes the fragment's arguments, from which playMockVideo reads "mute_state"
         * and "resource_url".
         */
        fun newInstance(args: Bundle): ConversationFragment = ConversationFragment().apply { arguments = args }
    }
}
