/*
 * Shows a paged list of chat conversations in a RecyclerView, mixing ordinary conversation rows
 * with a notification switcher, a native ad slot and a reward ad row, chosen by fixed ids on the
 * items. Paging delivers ConversationModel pages, DiffUtil compares them by id and by a set of row
 * fields, and getItemViewType sends each position to one of four holders. Binding a conversation
 * row records non-official users in `conversations`, which refreshOnlineStatus hands to the
 * listener and deleteConversation prunes. User actions leave only through the Listener set by
 * setListener, and headerView supplies the view that the native ad row hosts.
 */
package com.poly.lite.module.chat.conversation.adapter

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.CommentItemBinding
import app.binding.FrameContainerBinding2
import app.binding.IconTextBinding3
import app.binding.LottieStatsBinding
import com.poly.lite.R
import com.poly.lite.app.sdks.TopOnSdk
import com.poly.lite.app.user.UserCenter
import com.poly.lite.module.chat.db.entity.ConversationModel
import com.lxj.xpopup.XPopup
import app.anim.AppUtils
import app.anim.RandomUtils
import app.anim.ResourceUtils
import app.common.TimeFormatter
import app.anim.detachFromParent
import app.anim.loadImage
import kotlinx.coroutines.Dispatchers

class ConversationsAdapter : PagingDataAdapter<ConversationModel, RecyclerView.ViewHolder>(
    object : DiffUtil.ItemCallback<ConversationModel>() {
        /**
         * Identity is the id alone, so the rows with fixed ids stay the same item from one
         * generation to the next and are not recreated.
         */
        override fun areItemsTheSame(oldItem: ConversationModel, newItem: ConversationModel): Boolean {
            return oldItem.id == newItem.id
        }

        /**
         * A change only in a field left out of this chain does not count as changed content, so
         * the row is not rebound for it.
         */
        override fun areContentsTheSame(oldItem: ConversationModel, newItem: ConversationModel): Boolean {
            return oldItem.lastMsgContent == newItem.lastMsgContent &&
                    oldItem.unreadCount == newItem.unreadCount &&
                    oldItem.avatar == newItem.avatar &&
                    oldItem.userID == newItem.userID &&
                    oldItem.timestamp == newItem.timestamp &&
                    oldItem.nickname == newItem.nickname &&
                    oldItem.isPinned == newItem.isPinned &&
                    oldItem.draftText == newItem.draftText &&
                    oldItem.state == newItem.state
        }
    },
    // The diff runs on the main thread, in the same task that swaps the presented list: paging-runtime swaps the
    // list before a background diff, and a newer generation submitted during that diff cancelled it unsent, so the
    // list never heard of the rows it added (a new conversation did not show until the screen started again).
    Dispatchers.Main, Dispatchers.Main
) {
    // View type codes returned by getItemViewType; onCreateViewHolder sends any code other than 0,
    // 2 and 3 to the conversation layout.
    companion object {
        private const val TYPE_CONVERSATION = 1
        private const val TYPE_AD_NATIVE = 2
        private const val TYPE_AD_REWARD = 3
        private const val TYPE_SWITCHER = 0
    }

    // Every use goes through a safe call, so clicks and refreshes before setListener are silently
    // dropped.
    private var listener: Listener? = null
    // The view placed inside the native ad row; while it is null that row's container is hidden.
    var headerView: View? = null

    // Non-official conversations seen while binding, one per user
    val conversations = mutableListOf<ConversationModel>()

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    // Removes every tracked entry with the same userID from the tracking list only; the paged data
    // itself is left as it is.
    fun deleteConversation(conversation: ConversationModel) {
        conversations.removeAll {
            it.userID == conversation.userID
        }
    }

    // Passes the live mutable list to the listener; with no listener set, `complete` is never
    // invoked.
    fun refreshOnlineStatus(complete: () -> Unit = {}) {
        listener?.refreshConversations(conversations, complete)
    }

    override fun getItemViewType(position: Int): Int {
        // getItem returns null for a placeholder, and a null id falls to the else branch, so
        // placeholders get the conversation layout.
        return when (getItem(position)?.id) {
            "ad_conversation_reward_id" -> TYPE_AD_REWARD
            "ad_conversation_native_id" -> TYPE_AD_NATIVE
            "notification_switcher_id" -> TYPE_SWITCHER
            else -> TYPE_CONVERSATION
        }
    }

    // attachToParent is false because RecyclerView attaches the holder's root itself.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_SWITCHER -> {
                val binding = DataBindingUtil.inflate<IconTextBinding3>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_notification_tip,
                    parent,
                    false
                )
                NotificationViewHolder(binding)
            }

            TYPE_AD_NATIVE -> {
                val binding = DataBindingUtil.inflate<FrameContainerBinding2>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_native_ad_for_conversation,
                    parent,
                    false
                )
                AdViewHolder(binding)
            }

            TYPE_AD_REWARD -> {
                val binding = DataBindingUtil.inflate<LottieStatsBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_ad_for_chat,
                    parent,
                    false
                )
                RewardViewHolder(binding)
            }
            else -> {
                val binding = DataBindingUtil.inflate<CommentItemBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_conversation,
                    parent,
                    false
                )
                ConversationViewHolder(binding)
            }
        }
    }

    // The reward and notification holders fill their views once in init, so rebinding them does
    // nothing; for a null item a conversation holder keeps whatever it showed before.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is ConversationViewHolder -> {
                item?.let { holder.bind(it) }
            }

            is AdViewHolder -> {
                holder.updateAdContainer()
            }
        }
    }

    inner class ConversationViewHolder(private val conversationBinding: CommentItemBinding) : RecyclerView.ViewHolder(conversationBinding.root) {
        fun bind(model: ConversationModel) {
            // When supportConfig is null, the comparison is against null.
            val supportConfig = UserCenter.getInstance().getMainInfo().supportConfig
            val isSupport = supportConfig?.officialUid == model.userID
            val value = model.avatar
            if (!isSupport) {
                // Find-or-add keeps the first model seen for a user, so if user A is bound with
                // unreadCount 1 and later with 3, the tracked entry still holds 1.
                conversations.find { it.userID == model.userID } ?: conversations.add(model)
            }

            if (isSupport) {
                conversationBinding.ivAvatar.setActualImageResource(R.drawable.ic_official_chat)
            } else {
                conversationBinding.ivAvatar.loadImage(value)
            }
            conversationBinding.subtitleText.text = if (isSupport) ResourceUtils.getString(R.string.official_title) else model.nickname
            conversationBinding.titleText.text = model.lastMsgContent

            // The title is hidden only for the official row with no last message and no unread:
            // official, "" and 0 gives GONE, while official, "" and 2 stays visible.
            if ((isSupport && model.lastMsgContent.isEmpty()) && model.unreadCount <= 0) {
                conversationBinding.titleText.visibility = View.GONE
            } else {
                conversationBinding.titleText.visibility = View.VISIBLE
            }

            // Long.MAX_VALUE means there is no time to show. In that case the text is cleared, so
            // a recycled holder does not keep its previous value.
            if (model.timestamp != Long.MAX_VALUE) {
                conversationBinding.valueText.text = TimeFormatter.format(model.timestamp, TimeFormatter.DEFAULT_FORMAT)
            } else {
                conversationBinding.valueText.text = ""
            }

            // INVISIBLE, unlike GONE, keeps the time's space in the layout; unread count plays no
            // part here.
            if ((isSupport && model.lastMsgContent.isEmpty())) {
                conversationBinding.valueText.visibility = View.INVISIBLE
            } else {
                conversationBinding.valueText.visibility = View.VISIBLE
            }

            // Zero or negative counts hide the badge.
            if (model.unreadCount > 0) {
                conversationBinding.hintText.text = AppUtils.formatCount(model.unreadCount, 2)
                conversationBinding.hintText.visibility = View.VISIBLE
            } else {
                conversationBinding.hintText.visibility = View.GONE
            }

            if (model.isPinned) {
                conversationBinding.root.setBackgroundResource(R.drawable.btn_conversation_item_pined)
            } else {
                // Non-pinned rows resolve the theme's selectableItemBackground so a recycled
                // holder that showed a pinned row loses the pinned background.
                val value = TypedValue()
                conversationBinding.root.context.theme.resolveAttribute(
                    android.R.attr.selectableItemBackground,
                    value,
                    true
                )
                conversationBinding.root.setBackgroundResource(value.resourceId)
            }

            // Listeners are set again on every bind so they capture this row's model rather than
            // one bound earlier.
            conversationBinding.root.setOnClickListener {
                if (isSupport) {
                    // The model is changed in place, so the listener and any other holder of this
                    // object see the official title as its nickname.
                    model.nickname = ResourceUtils.getString(R.string.official_title)
                }

                listener?.updateConversation(model)
            }

            conversationBinding.ivAvatar.setOnClickListener {
                // The official uid is read again at click time instead of reusing isSupport from
                // bind.
                if (model.userID != UserCenter.getInstance().getMainInfo().supportConfig?.officialUid) {
                    listener?.onItemDelete(model)
                }
            }

            // A new popup builder anchored at this row is made on every bind and handed to the
            // listener on long press.
            val menu = XPopup.Builder(conversationBinding.root.context).atView(conversationBinding.root)

            conversationBinding.root.setOnLongClickListener {
                if (model.userID != UserCenter.getInstance().getMainInfo().supportConfig?.officialUid) {
                    listener?.onItemLongClick(model, menu)
                }

                // The long press is consumed even for the official row, so no click follows it.
                true
            }
        }
    }

    inner class AdViewHolder(private val binding: FrameContainerBinding2) : RecyclerView.ViewHolder(binding.root) {
        fun updateAdContainer() {
            // A view can have only one parent, so headerView is detached first; if it was shown by
            // another holder, that holder's container keeps its visibility but loses the view.
            headerView?.let {
                it.detachFromParent()
                binding.container.removeAllViews()
                binding.container.addView(it)
                binding.container.visibility = View.VISIBLE
            } ?: run {
                binding.container.visibility = View.GONE
            }
        }
    }

    inner class RewardViewHolder(private val binding: LottieStatsBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                listener?.onRewardClick()
            }

            // Time, count and reward text are fixed when the holder is created and do not change
            // on later binds.
            binding.valueText.text = TimeFormatter.format(System.currentTimeMillis(), TimeFormatter.DEFAULT_FORMAT)
            // A number from RandomUtils.nextIntRange(1, 5), drawn once per holder.
            binding.captionText.text = RandomUtils.nextIntRange(1, 5).toString()
            binding.titleText.text = ResourceUtils.getFormattedString(
                R.string.you_get_xpoints_for_watch_an_ad,
                TopOnSdk.getAdConfig()?.rewardPerAd ?: 1
            )
        }
    }

    inner class NotificationViewHolder(private val binding: IconTextBinding3) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The subtitle and the icon report to two separate listener callbacks.
            binding.subtitleText.setOnClickListener {
                listener?.onSupportClick()
            }

            binding.iconImage.setOnClickListener {
                listener?.onAddClick()
            }
        }
    }

    // The adapter's only way out to its host: row clicks, deletes, long-press menus, online-status
    // refresh and the special rows all arrive here.
    interface Listener {
        fun updateConversation(model: ConversationModel)
        fun onItemDelete(model: ConversationModel)
        fun refreshConversations(conversations: List<ConversationModel>, complete: () -> Unit)
        fun onItemLongClick(model: ConversationModel, builder: XPopup.Builder)
        fun onRewardClick()
        fun onAddClick()
        fun onSupportClick()
    }
}
