/*
 * onCreateView reads the peer's id, name and avatar from the arguments that createArguments
 * builds. onViewCreated then wires the toolbar, the VIP payment model, the reversed message list
 * with its scroll-up paging, the input row and both panels. Only after that does it register with
 * IMKit, load the first history page and mark the chat read. IMKit's reports arrive in the
 * IMEventListener overrides, which update messageAdapter and the free-message banner. The listener
 * is removed in onDestroyView, so later events no longer reach this view's binding.
 */
package com.poly.lite.module.chat.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ChatInputBinding
import app.chat.message.MessageAdapter
import app.vip.billing.PurchaseResult
import app.vip.billing.VipViewModel
import com.lxj.xpopup.XPopup
import com.poly.lite.R
import com.poly.lite.app.user.UserCenter
import com.poly.lite.app.user.UserState
import com.poly.lite.data.api.ApiProvider
import com.poly.lite.data.model.chat.Material
import com.poly.lite.data.model.chat.VPBProp
import com.poly.lite.data.model.user.User
import com.poly.lite.helper.gift.GiftDownloadHelper
import com.poly.lite.module.billing.model.SkuItem
import com.poly.lite.module.chat.IMKit
import com.poly.lite.module.chat.chat.action.MsgActionPopup
import com.poly.lite.module.chat.model.MessageInfo
import com.poly.lite.module.chat.widget.InputLayoutUI
import com.poly.lite.module.chat.widget.MessageGiftsView
import com.poly.lite.base.BaseActivity
import com.poly.lite.module.deeplink.DeepLinkDispatcher
import com.poly.lite.module.home.NavigationActivity
import com.poly.lite.module.message.conversations.MessageUtils
import app.dialog.UserOptionsDialog
import kotlinx.coroutines.launch
import listener.IMEventListener
import listener.MessageActionListener
import model.ItemModel

/**
 * The chat with one user (NavigationActivity type 13): the history (newest at the bottom, older pages
 * as the list is scrolled up), the input row, the emoji and gift panels, and what IM reports for this
 * conversation: new messages, send results and revokes. A non-VIP user sees the free messages left.
 */
class ChatFragment : Fragment(), MessageActionListener, IMEventListener {

    lateinit var binding: ChatInputBinding
    lateinit var messageAdapter: MessageAdapter
    /**
     * Empty until onCreateView runs; a missing argument becomes an empty string rather than null,
     * and that value is used as-is for history, sends and read marks.
     */
    var userId: String = ""
    private var userName: String? = null
    private var avatar: String? = null
    var pendingScrollToBottom = false
    /**
     * Guards the scroll listener against a second request: it is set false before each older-page
     * request, and this class never sets it true again, so only the history callback can reopen
     * paging.
     */
    var hasMoreHistory = true
    private lateinit var payment: VipViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        userId = arguments?.getString(KEY_USER_ID).orEmpty()
        userName = arguments?.getString(KEY_USER_NAME)
        avatar = arguments?.getString(KEY_AVATAR)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_chat, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With no name in the arguments, the title falls back to the peer's id.
        binding.toolbar.setTitle(userName ?: userId)
        binding.toolbar.setClickHandler(object : ItemModel {
            override fun onClick(view: View) {
                // One handler gets every toolbar click: the left icon finishes the whole host
                // activity, and any other target opens the user options.
                if (view === binding.toolbar.leftIcon) requireActivity().finish() else showUserOptions()
            }
        })
        // Scoped to this fragment, so each chat has its own VipViewModel; startPayment gets the
        // "chat" source and the peer's id, and purchase results are observed only while this view
        // exists.
        payment = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(VipViewModel::class.java).apply {
            startPayment(requireActivity(), childFragmentManager, "chat", mapOf("user_id" to userId))
            purchaseResultLiveData.observe(viewLifecycleOwner, CoinPurchaseCallback(this@ChatFragment))
        }
        // The host must be a BaseActivity or this cast throws; links in message rows get the
        // "chat" source and the same payment model used for recharges.
        messageAdapter = MessageAdapter(requireContext(), DeepLinkDispatcher(requireActivity() as BaseActivity, "chat", payment))
        messageAdapter.setOnItemClickListener(this)
        // reverseLayout is true: position 0 is drawn at the bottom, so the newest message sits at
        // index 0 and older pages extend the end of items.
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, true)
        binding.recyclerView.adapter = messageAdapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The list is reversed: its end is the oldest message loaded (not the loading row of a page still coming).
                if (hasMoreHistory && !recyclerView.canScrollVertically(-1) && messageAdapter.items.lastOrNull()?.v2TIMMessage != null) {
                    // Cleared first so further scroll events during the request start no second
                    // page; false asks for an older page, whereas loadHistory passes true after
                    // clearing.
                    hasMoreHistory = false
                    messageAdapter.getHistoryMessages(requireContext(), userId, false, ScrollStateCallback(this@ChatFragment))
                }
            }
        })
        binding.inputUi.listener = object : InputLayoutUI.Listener {
            override fun onSendText(text: String) = sendText(text)
            // Audio, text and emoji sends all pass onFreeMessagesUsedUp, which refreshes the
            // banner and shows the out-of-free-messages toast; gift sends do not pass it.
            override fun onSendAudio(path: String, durationMs: Int) =
                MessageUtils.sendAudioMessage(userId, path, durationMs, null, ::onFreeMessagesUsedUp)
            override fun onEmojiClick() = togglePanel(binding.emojisView)
            override fun onGiftClick() = togglePanel(binding.giftsView)
        }
        binding.emojisView.visibility = View.GONE
        binding.giftsView.visibility = View.GONE
        binding.giftsView.callback = object : MessageGiftsView.GiftActionListener {
            override fun onGiftSend(prop: VPBProp?) = sendGift(prop)
            override fun onCloseClicked() {
                binding.giftsView.visibility = View.GONE
            }
        }
        // Gift pages come from the cached main info; with no prop categories the gift pager is
        // never set up.
        UserCenter.getInstance().getMainInfo().propCategories?.let { binding.giftsView.setupPager(this, it) }
        // Runs in the view's lifecycle scope, so the load is cancelled if the view is destroyed
        // first.
        viewLifecycleOwner.lifecycleScope.launch { loadEmojiMaterials(binding) }
        // The listener is registered before the history load, so messages that arrive while the
        // first page loads still reach this screen.
        IMKit.addEventListener(this)
        showFreeMessages()
        loadHistory()
        IMKit.sendMessageAsRead(userId)
    }

    override fun onDestroyView() {
        // Unregistered before the view goes, because the callbacks write to binding and
        // messageAdapter.
        IMKit.removeEventListener(this)
        super.onDestroyView()
    }

    fun loadHistory() {
        // The list is emptied first so a reload does not add a second copy of the first page; true
        // requests that first page.
        messageAdapter.items.clear()
        messageAdapter.notifyDataSetChanged()
        messageAdapter.getHistoryMessages(requireContext(), userId, true, ScrollStateCallback(this))
    }

    private fun togglePanel(panel: View) {
        // Read before both panels are hidden, so tapping the open panel's button closes it and
        // tapping the other swaps them; at most one panel is ever visible.
        val show = panel.visibility != View.VISIBLE
        binding.emojisView.visibility = View.GONE
        binding.giftsView.visibility = View.GONE
        panel.visibility = if (show) View.VISIBLE else View.GONE
    }

    /** The banner of free messages left, for a user who is not VIP. */
    private fun showFreeMessages() {
        val vip = UserState.INSTANCE.isVip
        // VIP users do not see the banner, but its text is still updated below.
        binding.stickerView.root.visibility = if (vip) View.GONE else View.VISIBLE
        // A negative count is shown as 0: for example, -2 gives 0.
        binding.stickerView.captionText.text = getString(R.string.chat_free_msg_remain, maxOf(UserState.INSTANCE.freeMsgsCount, 0))
    }

    private fun onFreeMessagesUsedUp() {
        showFreeMessages()
        Toast.makeText(requireContext(), R.string.im_private_chat_free_num_out, Toast.LENGTH_SHORT).show()
    }

    private fun sendText(text: String) {
        // The field is cleared only in the callback passed to sendTextMessage; if that callback
        // does not run, the typed text stays.
        MessageUtils.sendTextMessage(userId, text, { binding.inputUi.messageEdit.setText("") }, ::onFreeMessagesUsedUp)
    }

    fun sendEmojiMaterial(material: Material?) {
        MessageUtils.sendDynamicEmojiMessage(userId, material, null, ::onFreeMessagesUsedUp)
    }

    private fun sendGift(prop: VPBProp?) {
        // A gift send closes the gift panel through its callback; a missing name is sent as an
        // empty string.
        MessageUtils.sendGiftMessage(userId, userName.orEmpty(), prop, "", { binding.giftsView.visibility = View.GONE })
    }

    fun onCoinPurchased(result: PurchaseResult) {
        // Only a successful purchase reloads user info, and the reload is for this chat's userId.
        if (result.isSuccess) ApiProvider.loadUserInfo(userId)
    }

    private fun showUserOptions() {
        val user = User().apply {
            // Inside apply, bare userId, userName and avatar refer to the User, so the fragment's
            // values need the this@ChatFragment qualifier.
            userId = this@ChatFragment.userId
            userName = this@ChatFragment.userName
            avatar = this@ChatFragment.avatar
        }
        UserOptionsDialog(requireContext(), user, "chat").show()
    }

    private fun openDetail(uid: String) {
        // NavigationActivity type 5 opens the detail page for the given user id.
        NavigationActivity.start(requireContext(), 5, Bundle().apply { putString(KEY_USER_ID, uid) })
    }

    // What IM reports: own sends as they start, incoming messages, send results and revokes.
    override fun onMessageStatusChanged(info: MessageInfo, isSelf: Boolean) {
        // Only own messages are added here; incoming ones come through onNewMessage.
        if (isSelf) handleReceivedMessage(info)
    }

    override fun onNewMessage(info: MessageInfo) {
        handleReceivedMessage(info)
        // The banner is refreshed after every incoming message and every send status.
        showFreeMessages()
    }

    override fun onSendStatusChanged(chatID: String, msgUID: String?, status: Int, errorCode: Int?, errorInfo: String?) {
        // A status with no message id changes no row, but the banner is still refreshed.
        if (msgUID != null) messageAdapter.updateStatus(msgUID, status)
        showFreeMessages()
    }

    override fun onMessageRevoked(msgID: String) {
        // Only a message already in items can be marked revoked; a revoke for any other message is
        // dropped.
        messageAdapter.items.firstOrNull { it.msgID == msgID }?.let { messageAdapter.markRevoked(it) }
    }

    // What the rows report.
    override fun onMessageLongClick(view: View, messageInfo: MessageInfo) {
        // The action menu is anchored to the long-pressed row view.
        XPopup.Builder(requireContext()).atView(view)
            .asCustom(MsgActionPopup(requireContext(), messageInfo, MessageMenuHandler(messageInfo, this))).show()
    }

    override fun onSelfAvatarClick() {}

    override fun onOtherAvatarClick() = openDetail(userId)

    /**
     * Both avatar callbacks open the peer's detail page, not the tapped message's sender.
     */
    override fun onAvatarClick() = openDetail(userId)

    override fun onUserClick(userId: String) = openDetail(userId)

    override fun onImageClick(isSelf: Boolean, imageUrl: String) {}

    override fun onGiftDownload(gift: VPBProp) {
        GiftDownloadHelper.download(gift, ChatGiftDownloadCallback())
        // The gift is sent right after its download starts, without waiting for the download
        // callback.
        sendGift(gift)
    }

    override fun onRechargeSelected(skuItem: SkuItem?, userId: String) {
        // A null SKU starts no purchase.
        skuItem?.let { payment.purchase(it) }
    }

    companion object {
        /**
         * These keys are shared by createArguments and onCreateView; renaming one breaks reading
         * the arguments back.
         */
        private const val KEY_USER_ID = "user_id"
        private const val KEY_USER_NAME = "user_name"
        private const val KEY_AVATAR = "avatar"

        @JvmStatic
        fun newInstance(bundle: Bundle?): ChatFragment = ChatFragment().apply { arguments = bundle }

        /** The arguments of a chat with [userId]; NavigationActivity opens it as type 13. */
        @JvmStatic
        @JvmOverloads
        fun createArguments(userId: String?, userName: String?, avatar: String? = null): Bundle = Bundle().apply {
            // Null values are stored as they are: a null id is read back as an empty userId.
            putString(KEY_USER_ID, userId)
            putString(KEY_USER_NAME, userName)
            putString(KEY_AVATAR, avatar)
        }
    }
}
