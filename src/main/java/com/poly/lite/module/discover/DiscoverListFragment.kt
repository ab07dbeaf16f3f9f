/*
 * Shows one discover tab as a paged, two-column staggered grid of anchors, loaded from the anchor
 * API, reordered by online state and filtered against locally blocked users. AnchorItemBinder
 * draws each cell with its state styling and price, and routes taps either to a VIP subscription
 * screen when the tab is locked or to chat, call or detail screens. onViewCreated registers with
 * the event bus, CallStateManager and the main activity's bottom bar, and onDestroyView removes
 * all three, so the two must stay paired. Call state updates patch one item in place, while report
 * events and repeated discover tab taps reload the whole list.
 */
package com.poly.lite.module.discover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.anim.ResourceUtils
import app.anim.loadBlurredImage
import app.anim.loadImage
import app.anim.setLeftDrawableRes
import app.binding.LottieProfileBinding
import event.EventBusRegistry
import event.ReportEvent
import app.list.BaseViewHolder
import app.list.RecycleViewFragment
import app.upgrade.CallStateManager
import app.upgrade.ChatPriceHelper
import app.upgrade.CountryFlagHelper
import com.poly.lite.R
import com.poly.lite.app.user.UserState
import com.poly.lite.data.ApiResponse
import com.poly.lite.data.api.ApiProvider
import com.poly.lite.data.local.db.UserDatabase
import com.poly.lite.data.model.ListItemData
import com.poly.lite.data.model.anchor.AnchorInfo
import com.poly.lite.module.chat.chat.ChatFragment
import com.poly.lite.module.detail.DetailFragment
import com.poly.lite.module.home.MainActivity
import com.poly.lite.module.home.NavigationActivity
import com.poly.lite.module.live.ui.LiveChatActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.TimeUnit

class DiscoverListFragment : RecycleViewFragment<AnchorInfo>(), CallStateManager.CallStateListener {
    /**
     * Tab key read from arguments in onViewCreated; it is sent as the list filter to getAnchorList
     * and passed to the parent's refreshBanners, and stays null before onViewCreated runs.
     */
    private var type: String? = null

    /**
     * Undoes each registration from onViewCreated, so a recreated view does not leave an extra
     * listener holding this fragment.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBusRegistry.unregister(this)
        CallStateManager.removeListener(this)
        (activity as? MainActivity)?.bottomBarClickListeners?.remove(bottomBarListener)
    }

    /**
     * Any ReportEvent reloads the list, which runs loadData again and so filters the new data
     * against the block list once more.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceivedReportEvent(reportEvent: ReportEvent) {
        refreshData()
    }

    /**
     * One binder per cell; locked is fixed when the holder is created, so changing the lock needs
     * new holders, not just a rebind.
     */
    inner class AnchorItemBinder(private val locked: Boolean) : BaseViewHolder<AnchorInfo>, View.OnClickListener {
        private lateinit var infoBinding: LottieProfileBinding
        /**
         * Last bound model, read by onClick; while it is null, only the locked root-click path
         * does anything.
         */
        private var anchor: AnchorInfo? = null
        override fun createView(inflater: LayoutInflater, parentView: ViewGroup): View {
            return inflater.inflate(R.layout.item_anchor, parentView, false)
        }

        override fun bind(position: Int, model: AnchorInfo, viewType: Int) {
            anchor = model
            trackNode.set("user_id", model.userId)
            trackNode.set("user_type", model.role)
            trackNode.set("online_state", model.state)
            // The same price feeds both the price text and the canSpendGems check that decides
            // whether the free badge shows.
            val greyGemsPrice = ChatPriceHelper.getChatPrice(model.userId)
            // State 1 is styled as online, 2 as busy, and every other value, including unknown
            // codes, as offline.
            when (model.state) {
                1 -> {
                    infoBinding.tvOnlineStatus.setLeftDrawableRes(R.drawable.dot_online)
                    infoBinding.tvOnlineStatus.setTextColor(ResourceUtils.getColor(R.color.color_anchor_online_text))
                    infoBinding.tvOnlineStatus.setText(R.string.anchor_online)
                    infoBinding.tvOnlineStatus.setBackgroundResource(R.drawable.bg_user_online_state)
                }

                2 -> {
                    infoBinding.tvOnlineStatus.setLeftDrawableRes(R.drawable.dot_busy)
                    infoBinding.tvOnlineStatus.setTextColor(ResourceUtils.getColor(R.color.color_anchor_busy_text))
                    infoBinding.tvOnlineStatus.setText(R.string.anchor_busy)
                    infoBinding.tvOnlineStatus.setBackgroundResource(R.drawable.bg_user_busy_state)
                }

                else -> {
                    infoBinding.tvOnlineStatus.setLeftDrawableRes(R.drawable.dot_offline)
                    infoBinding.tvOnlineStatus.setTextColor(ResourceUtils.getColor(R.color.color_anchor_offline_text))
                    infoBinding.tvOnlineStatus.setText(R.string.anchor_offline)
                    infoBinding.tvOnlineStatus.setBackgroundResource(R.drawable.bg_user_offline_state)
                }
            }
            infoBinding.descriptionText.text = model.userName.trim()
            infoBinding.titleText.text = model.country
            infoBinding.backgroundImage.setImageDrawable(CountryFlagHelper.getFlag(model.countryCode))
            infoBinding.actionText.text = ResourceUtils.getFormattedString(R.string.anchor_price_hint, greyGemsPrice)
            // The cover is preferred; the avatar is used only when the cover is null or empty.
            val imageUrl = if (model.cover.isNullOrEmpty()) model.avatar else model.cover
            // Locked cells always show the lock icon and a blurred image, whatever the anchor's
            // state, and the animation is stopped so a recycled cell does not keep playing.
            if (locked) {
                infoBinding.tvFree.visibility = View.GONE
                infoBinding.iconImage.setImageResource(R.drawable.ic_user_item_locked)
                infoBinding.iconImage.visibility = View.VISIBLE
                infoBinding.animationView.visibility = View.INVISIBLE
                infoBinding.animationView.stopAnimation()
                infoBinding.ivCover.loadBlurredImage(imageUrl)
            } else {
                infoBinding.iconImage.setImageResource(R.drawable.ic_discover_video_call)
                // When unlocked, only online or busy anchors get the running call animation; any
                // other state shows the static call icon instead.
                if (model.state != 1 && model.state != 2) {
                    infoBinding.tvFree.visibility = View.GONE
                    infoBinding.animationView.visibility = View.INVISIBLE
                    infoBinding.animationView.stopAnimation()
                    infoBinding.iconImage.visibility = View.VISIBLE
                } else {
                    // For example, if the price is 60 and canSpendGems(60) is false, the free
                    // badge is hidden.
                    infoBinding.tvFree.visibility = if (UserState.INSTANCE.canSpendGems(greyGemsPrice)) View.VISIBLE else View.GONE
                    infoBinding.animationView.visibility = View.VISIBLE
                    infoBinding.animationView.startAnimation()
                    infoBinding.iconImage.visibility = View.INVISIBLE
                }
                infoBinding.ivCover.loadImage(imageUrl)
            }
        }

        /**
         * The cover ratio is set once, when the view is set up: position 1 gets 100:137 and every
         * other value gets 100:110, so a 200 px wide cover is 274 px or 220 px tall.
         */
        override fun initView(viewContainer: View, position: Int) {
            infoBinding = LottieProfileBinding.bind(viewContainer)
            infoBinding.ivCover.layoutParams = (infoBinding.ivCover.layoutParams as ConstraintLayout.LayoutParams).apply {
                dimensionRatio = if (position == 1) "100:137" else "100:110"
            }
            infoBinding.animationView.setOnClickListener(this)
            infoBinding.iconImage.setOnClickListener(this)
            infoBinding.root.setOnClickListener(this)
        }

        /**
         * The icon opens chat (destination 13), the animation starts a call, and any other click
         * opens detail (destination 5); each path goes to the VIP subscription screen instead when
         * locked.
         */
        override fun onClick(v: View) {
            when (v.id) {
                R.id.icon_image -> {
                    anchor?.let {
                        if (locked) {
                            NavigationActivity.startVipSubscription(requireContext(), "language", trackNode.getTrackParams())
                        } else {
                            NavigationActivity.start(requireContext(), 13, ChatFragment.createArguments(it.userId, it.userName))
                        }
                    }
                }

                R.id.animation_view -> {
                    anchor?.let {
                        if (locked) {
                            NavigationActivity.startVipSubscription(requireContext(), "language", trackNode.getTrackParams())
                        } else {
                            LiveChatActivity.Companion.startNormalCall(requireContext(), it.userId, it, null)
                        }
                    }
                }

                else -> {
                    // The locked branch does not need a bound anchor, so the subscription screen
                    // opens even before the first bind.
                    when (locked) {
                        true -> {
                            NavigationActivity.startVipSubscription(requireContext(), "language", trackNode.getTrackParams())
                        }

                        false -> {
                            anchor?.let {
                                NavigationActivity.start(requireContext(), 5, DetailFragment.buildArguments(it.userId))
                            }
                        }
                    }
                }
            }
        }
    }

    override fun setupLayoutManager(recyclerView: RecyclerView) {
        // Two vertical columns whose cells may differ in height, which suits the two cover ratios
        // set in initView.
        recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    }

    override fun createViewHolder(viewType: Int): BaseViewHolder<*> {
        // A missing "locked" argument or null arguments both mean unlocked.
        return AnchorItemBinder(arguments?.getBoolean("locked") ?: false)
    }

    override fun getItemViewType(position: Int, model: AnchorInfo): Int {
        // Only the first item gets type 0; all others share type 1.
        return if (position == 0) 0 else 1
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBusRegistry.register(this)
        CallStateManager.addListener(this)
        (activity as? MainActivity)?.bottomBarClickListeners?.add(bottomBarListener)

        trackNode.set("cur_page", "DiscoverListFragment")
        // The "recommend" default applies only when the key is missing; with null arguments, type
        // and cur_tab stay null.
        arguments?.getString("type", "recommend").also {
            trackNode.set("cur_tab", it)
            type = it
        }
    }

    /**
     * Fetches 20 anchors per page with a blocking execute(); any exception or null body produces
     * an error response instead of a crash.
     */
    override fun loadData(refresh: Boolean, offset: Int, page: Int): ApiResponse<*> {
        val response: ApiResponse<ListItemData<AnchorInfo>>? = try {
            val api = ApiProvider.iAnchorApi
            val result = api.getAnchorList(type, page, 20).execute()
            result.body()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        response?.data?.let { data ->
            data.items?.let { items ->
                // Online anchors first, then the rest ordered busy before offline
                val finalList = mutableListOf<AnchorInfo>()
                // Online anchors keep their server order, and the others follow through a stable
                // sort, so states [3,1,2,1] become [1,1,2,3].
                finalList.addAll(items.filter { item -> item.state == 1 }.toList())
                finalList.addAll(items.filter { item -> item.state != 1 }
                    .sortedWith(compareBy<AnchorInfo> { item ->
                        when (item.state) {
                            1 -> 0
                            2 -> 1
                            else -> 2
                        }
                    }))
                // Drop anchors the user has blocked
                val blocks = UserDatabase.instance.messageDao().getBlockUsers()
                // Each anchor is compared against every blocked user and removed through the
                // iterator on the first match, which avoids modifying the list while iterating.
                finalList.iterator().apply {
                    while (hasNext()) {
                        val user = next()
                        for (block in blocks) {
                            if (block.userId == user.userId) {
                                remove()
                                break
                            }
                        }
                    }
                }
                // Writes the reordered, filtered list back into the response, so the base class
                // only ever sees that list.
                data.items = finalList
            }
        }
        // Error fallback with the message "Occur error" when the request failed or had no body.
        return response ?: return ApiResponse<ListItemData<AnchorInfo>>("Occur error")
    }

    override fun onDataLoaded(response: ApiResponse<*>) {
        // Asks the parent DiscoverFragment to reload banners for this tab; with any other parent
        // nothing happens.
        super.onDataLoaded(response)
        (parentFragment as? DiscoverFragment)?.refreshBanners(type)
    }

    override fun onRefresh() {
        super.onRefresh()
        // Records the refresh time that the bottom bar listener compares against.
        lastLoadTime = System.currentTimeMillis()
    }

    /**
     * Only the first item matching uid is updated, and only when its state really changed; the
     * object is mutated in place and only its row is rebound.
     */
    override fun onUserStateChanged(uid: String, state: Int, unionCode: String) {
        getItems().firstOrNull { item ->
            uid == item.userId
        }?.let { anchor ->
            if (anchor.state != state) {
                anchor.state = state
                val i = getItems().indexOf(anchor)
                if (i < 0) {
                    return
                }
                getAdapter()?.notifyItemChanged(i)
            }
        }
    }

    /**
     * Starts at construction time, so a tap within 30 seconds of creating the fragment does not
     * reload.
     */
    private var lastLoadTime = System.currentTimeMillis()

    // Reloads the list when the discover tab is tapped again after 30 seconds
    private val bottomBarListener = fun(type: String) {
        when (type) {
            "DISCOVER" -> {
                // The check is strictly greater than 30000 ms: 31000 ms since the last refresh
                // reloads, exactly 30000 ms does not.
                when (System.currentTimeMillis() - lastLoadTime > TimeUnit.SECONDS.toMillis(30)) {
                    true -> refreshData()
                    else -> {}
                }
            }

            else -> {}
        }
    }

    companion object {
        /**
         * Sets "arg_load_on_start" and "NEED_LOAD_MORE" to true for every instance; "type" and
         * "locked" are read back in onViewCreated and createViewHolder.
         */
        fun newInstance(type: String, locked: Boolean): DiscoverListFragment {
            val fragment = DiscoverListFragment()
            val bundle = Bundle()
            bundle.putBoolean("arg_load_on_start", true)
            bundle.putBoolean("NEED_LOAD_MORE", true)
            bundle.putString("type", type)
            bundle.putBoolean("locked", locked)
            fragment.arguments = bundle
            return fragment
        }
    }
}
