/*
 * Shows the chat conversation list in a pull-to-refresh RecyclerView and mixes extra rows into it
 * through IMKit expand items keyed by string ids: a reward ad, a native ad, a notification prompt
 * and per-user "c2c_" entries. The view model's conversations LiveData feeds the adapter, and
 * adapter callbacks open the detail, chat and notification-settings screens or a pin/delete popup.
 * EventBus events for account changes, reports and unblocks update the block list and the mixed-in
 * rows. A report of type "VideoCall" sets a flag that makes the next onResume reload after 500 ms.
 * The bottom-bar listener, EventBus registration, adapter and header view are set up in
 * onViewCreated and released in onDestroyView, so those two methods must stay paired.
 */
package com.poly.lite.module.chat.conversation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.NotificationManagerCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.list.BaseFragment2
import app.binding.RefreshListBinding2
import com.facebook.drawee.backends.pipeline.Fresco
import com.poly.lite.R
import com.poly.lite.app.sdks.TopOnSdk
import com.poly.lite.app.user.UserState
import com.poly.lite.data.model.config.AdConfig
import com.poly.lite.module.chat.IMKit
import com.poly.lite.module.chat.chat.ChatFragment
import com.poly.lite.module.chat.conversation.adapter.ConversationsAdapter
import com.poly.lite.module.chat.db.entity.ConversationModel
import com.poly.lite.module.detail.DetailFragment
import com.poly.lite.module.home.MainActivity
import com.poly.lite.module.home.NavigationActivity
import app.dialog.RewardPromptView
import event.EventBusRegistry
import event.ReportEvent
import event.UnblockEvent
import event.UserAccountEvent
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.lxj.xpopup.XPopup
import app.common.UiUtils
import app.anim.AppUtils
import app.anim.ResourceUtils

class ConversationsFragment : BaseFragment2(), ConversationsAdapter.Listener {
    private lateinit var binding: RefreshListBinding2

    /**
     * Scoped to this fragment through NewInstanceFactory, so ConversationsViewModel needs a
     * no-argument constructor.
     */
    private val viewModel: ConversationsViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelProvider.NewInstanceFactory()
        ).get(
            ConversationsViewModel::class.java
        )
    }

    /**
     * Created once per fragment instance and kept across view recreation; onDestroyView detaches
     * it from the RecyclerView and onViewCreated attaches it again.
     */
    private val adapter: ConversationsAdapter by lazy {
        ConversationsAdapter().apply {
            setListener(this@ConversationsFragment)
        }
    }

    /**
     * Held in a val so that onDestroyView can remove this same lambda instance from the activity's
     * listener list, which a new lambda would not match. Only the "CHAT" route loads ads.
     */
    private val bottomBarListener = { route: String ->
        if (route == "CHAT") {
            TopOnSdk.loadMessageListRewardAd(
                requireActivity(),
                lifecycle,
                { isExpanded, _ ->
                    if (isExpanded) {
                        lifecycleScope.launch {
                            IMKit.addExpandItem(
                                "ad_conversation_reward_id",
                                8
                            )
                        }
                    }
                }, { data: AdConfig ->
                    viewModel.adConfigLiveData.postValue(data)
                })
            loadNativeAd()
        }
    }

    /**
     * Set by a "VideoCall" report and consumed by the next onResume.
     */
    private var pendingRefresh: Boolean = false

    /**
     * Once onAddClick sets this, onResume no longer adds or refreshes the notification row for the
     * rest of this instance's life.
     */
    private var notificationSwitchShown: Boolean = false

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_conversation_list, container, false)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Unregistration happens in onDestroyView, so onViewCreated registers again for a view
        // that is made anew without a new attach.
        EventBusRegistry.register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChange(event: UserAccountEvent) {
        // Only paid or VIP users trigger a refresh of the native ad row when the account changes.
        if (UserState.INSTANCE.isPaidOrVip) {
            IMKit.refreshExpandItem("ad_conversation_native_id")
        }
    }

    override fun onDestroyView() {
        // Runs before super so the kept adapter and header view no longer point at the view being
        // destroyed.
        EventBusRegistry.unregister(this)
        TopOnSdk.destroyRewardVideo()
        adapter.headerView = null
        binding.recyclerView.adapter = null
        (activity as? MainActivity)?.bottomBarClickListeners?.remove(bottomBarListener)
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceivedReportEvent(reportEvent: ReportEvent) {
        // Only this report type schedules a reload, but every report updates the block list,
        // refreshes that user's row and blacklists the user. For userId "42" the refreshed item is
        // "c2c_42", and a null userId gives an empty blacklist call.
        if ("VideoCall" == reportEvent.type) {
            pendingRefresh = true
        }
        viewModel.updateBlockUserList()
        IMKit.refreshExpandItem(String.format("c2c_%s", reportEvent.userId))
        IMKit.addToBlackList2(listOfNotNull(reportEvent.userId))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceivedUnlockEvent(unBlockEvent: UnblockEvent) {
        viewModel.updateBlockUserList()
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared right after scheduling, so one report causes at most one delayed
        // reload.
        if (pendingRefresh) {
            postDelayed2({ reloadConversations() }, 500)
        }
        pendingRefresh = false
        // The check repeats on every resume, so notifications turned on in system settings after
        // onSupportClick are seen when the user returns.
        lifecycleScope.launch {
            if (notificationSwitchShown) {
                return@launch
            }
            val manager = NotificationManagerCompat.from(requireContext())
            if (!manager.areNotificationsEnabled()) {
                IMKit.addExpandItem("notification_switcher_id", 9)
            } else {
                IMKit.refreshExpandItem("notification_switcher_id")
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBusRegistry.register(this)
        binding.swipeRefresh.setColorSchemeResources(R.color.colorAccent)
        binding.swipeRefresh.setOnRefreshListener { onRefreshRequested() }
        binding.recyclerView.adapter = adapter
        // Pause image loading while the list is scrolling
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
                super.onScrollStateChanged(rv, newState)
                val pipeline = Fresco.getImagePipeline()
                // Image loading resumes only when scrolling is idle; both dragging and settling
                // pause the pipeline.
                if (RecyclerView.SCROLL_STATE_IDLE == newState) {
                    pipeline.resume()
                } else {
                    pipeline.pause()
                }
            }
        })
        viewModel.conversations.observe(viewLifecycleOwner, Observer { ret ->
            adapter.submitData(lifecycle, ret)
        })

        // Each AdConfig posted by the reward-ad loader shows the prompt and then refreshes the
        // reward row.
        viewModel.adConfigLiveData.observe(viewLifecycleOwner, Observer {
            RewardPromptView.showWithConfig(requireContext(), it)
            IMKit.refreshExpandItem("ad_conversation_reward_id")
        })

        // Refreshes both ad rows each time a view is created.
        lifecycleScope.launch {
            IMKit.refreshExpandItem("ad_conversation_reward_id")
            IMKit.refreshExpandItem("ad_conversation_native_id")
        }
        (activity as? MainActivity)?.bottomBarClickListeners?.add(bottomBarListener)
    }

    /**
     * Opens the user's detail screen in NavigationActivity with page id 5 and DetailFragment
     * arguments for model.userID; nothing is deleted here.
     */
    override fun onItemDelete(model: ConversationModel) {
        NavigationActivity.start(
            requireContext(),
            5,
            DetailFragment.buildArguments(model.userID)
        )
    }

    /**
     * Does nothing when the fragment is detached. The popup's first action sets pinning to the
     * opposite of the current state; the second deletes the conversation.
     */
    override fun onItemLongClick(model: ConversationModel, popup: XPopup.Builder) {
        context?.let {
            popup.asCustom(
                EditConversationPop(
                    it,
                    model.isPinned,
                    {
                        IMKit.changeConvPinned(
                            model.id, !model.isPinned
                        )
                    },
                    {
                        lifecycleScope.launch {
                            // Progress stays visible until either callback hides it. On success
                            // the row is removed locally through the adapter; on failure the toast
                            // shows the returned message, or the fallback string when that message
                            // is null.
                            showProgress(true)
                            IMKit.deleteConversation(
                                model.id,
                                {
                                    UiUtils.showFragmentToast(
                                        this@ConversationsFragment,
                                        ResourceUtils.getString2(R.string.delete_conversation_success)
                                    )
                                    adapter.deleteConversation(model)
                                    hideProgress()
                                }, { _, msg: String? ->
                                    UiUtils.showFragmentToast(
                                        this@ConversationsFragment,
                                        msg ?: ResourceUtils.getString2(R.string.delete_conversation_failed)
                                    )
                                    hideProgress()
                                })
                        }
                    }
                )
            )?.let {
                it.show()
            }
        }
    }

    override fun onSupportClick() {
        AppUtils.openNotificationSettings(requireContext())
    }

    override fun refreshConversations(
        conversations: List<ConversationModel>,
        callback: () -> Unit
    ) {
        // Passes the adapter's conversations and its callback straight to the view model's
        // online-state update.
        viewModel.updateAnchorsOnlineState(conversations, callback)
    }

    override fun updateConversation(model: ConversationModel) {
        // Opens the chat screen with page id 13, passing the user id and nickname.
        NavigationActivity.start(
            requireContext(),
            13,
            ChatFragment.createArguments(
                model.userID, model.nickname
            )
        )
    }

    override fun onAddClick() {
        notificationSwitchShown = true
        IMKit.refreshExpandItem("notification_switcher_id")
    }

    override fun onRewardClick() {
        // Shows the reward video only when it is ready; otherwise the tap does nothing.
        if (TopOnSdk.isRewardVideoReady()) {
            TopOnSdk.showRewardVideo(requireActivity())
        }
    }

    /**
     * Used for the delayed reload after a report and does not touch the swipe spinner.
     */
    private fun reloadConversations() {
        adapter.refresh()
        adapter.refreshOnlineStatus()
    }

    /**
     * Pull-to-refresh path: the spinner stops only after the online-status refresh calls back, and
     * the native ad is reloaded too.
     */
    private fun onRefreshRequested() {
        adapter.refresh()
        adapter.refreshOnlineStatus {
            binding.swipeRefresh.isRefreshing = false
        }
        loadNativeAd()
    }

    private fun loadNativeAd() {
        // When the native ad loads, it becomes the adapter's header and its expand row is added in
        // a lifecycle-bound coroutine.
        TopOnSdk.loadNativeMessageList(
            requireActivity(),
            lifecycle,
            {
                adapter.headerView = it
                lifecycleScope.launch {
                    IMKit.addExpandItem(
                        "ad_conversation_native_id",
                        10, "ad_conversation_native_id"
                    )
                }
            })
    }

    companion object {

        fun newInstance(): ConversationsFragment {
            return ConversationsFragment()
        }
    }


}
