/*
 * Shows a VIP subscription screen with a menu banner, the current user's profile and membership
 * status, and a list of SKUs supplied by VipViewModel. onViewCreated first wires the views and
 * user info, then observes the view model's SKU list and purchase result, and only then starts
 * payment, so items and results arrive through LiveData. The current choice is the `selected` flag
 * on each SkuDisplayItem: SkuViewHolder clicks move that flag, and purchaseSelectedItem reads it
 * back from the adapter. A successful purchase shows a dialog and closes the activity, while back
 * press and the arrow icon both go through a quit confirmation.
 */
package com.poly.lite.module.billing.ui.vip

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.anim.AppUtils
import app.anim.DateUtils
import app.anim.ResourceUtils
import app.anim.loadImage
import app.anim.loadSvgaAsset
import app.anim.underlineToClickable
import app.anim.yesNo
import app.binding.HomePageBinding
import app.binding.VipSkuItemBinding
import androidx.core.os.bundleOf
import app.dialog.ActionDialog
import app.dialog.OkDialog
import app.dialog.TwoButtonDialog
import app.event.track.trackFragment
import app.list.BaseFragment2
import app.list.BaseListAdapter
import app.list.BaseViewHolder
import app.upgrade.LoadingCounter
import app.vip.billing.PaymentViewModel
import app.vip.billing.PurchaseResult
import app.vip.billing.SkuTextFormatter
import app.vip.billing.VipViewModel
import com.gyf.immersionbar.ImmersionBar
import com.poly.lite.R
import com.poly.lite.app.user.UserCenter
import com.poly.lite.app.user.UserState
import com.poly.lite.helper.EventDispatcher
import com.poly.lite.module.billing.model.SkuItem
import com.poly.lite.module.discover.view.RTLCircleIndicator
import ui.vip.MenuBannerAdapter
import vip.SkuDisplayItem

class VipSubscriptionFragment : BaseFragment2() {
    /**
     * Scoped to this fragment and created on first access; NewInstanceFactory can only build
     * VipViewModel through a no-argument constructor.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(VipViewModel::class.java)
    }

    /**
     * The same name is passed to the dispatcher's listeners in onDestroy.
     */
    override fun getPageName(): String? {
        return "VipSubscriptionFragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Matched by decrease(4) in onDestroy, so both amounts must change together or the counter
        // stays unbalanced.
        LoadingCounter.increase(4)
        EventDispatcher.getInstance().setState(258)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Assigns the lateinit binding, so every method that touches binding must run after this
        // point.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_vip_subscription, container, false)
        //初始化沉浸式
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(false).init()

        // Gives the spacer and right container padding so they sit below the transparent status
        // bar.
        ImmersionBar.setTitleBar(this, binding.spacer)
        ImmersionBar.setTitleBar(this, binding.rightContainer)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        LoadingCounter.decrease(4)
        // Listeners are notified after the counter is decreased.
        EventDispatcher.getInstance().notifyListeners(getPageName())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setUpViews, bindUserInfo and fetchVipItems all need the binding from onCreateView.
        setUpViews()
        bindUserInfo()
        fetchVipItems()
        // Tied to viewLifecycleOwner, so the callback is removed with the view, and every back
        // press asks for confirmation.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                showQuitDialog()
            }
        })

        trackFragment("vip_show")
    }

    private fun fetchVipItems() {
        binding.loadingAnimation.visibility = View.VISIBLE
        // Both observers are registered before startPayment, so items and results it produces
        // reach this screen.
        viewModel.vipItems.observe(viewLifecycleOwner) { list ->
            binding.loadingAnimation.visibility = View.GONE
            bindVipItems(list)
        }
        viewModel.purchaseResultLiveData.observe(viewLifecycleOwner) { result ->
            handlePurchaseResult(result)
        }
        viewModel.startPayment(requireActivity(), childFragmentManager, "VipSubscriptionFragment", null)
    }

    private fun handlePurchaseResult(result: PurchaseResult) {
        // Track fields are set first because trackFragment sends them with the event.
        trackNode.set("google_pay", (result.channel == "GOOGLE_PAY").yesNo())
        trackNode.set("pay_result", result.isSuccess.yesNo())
        trackFragment("purchase_vip")
        if (result.isSuccess) {
            // The state change runs from the dialog's callback, while finishActivity is called
            // directly after show.
            OkDialog(requireContext(), {
                EventDispatcher.getInstance().setState(257)
            }).show()
            finishActivity()
        } else {
            Toast.makeText(requireContext(), R.string.pay_fail, Toast.LENGTH_SHORT).show()
        }
    }

    private fun bindVipItems(list: List<SkuDisplayItem>) {
        // An empty list leaves any earlier adapter and avatar frame untouched, with the loading
        // animation already hidden.
        if (list.isEmpty()) return
        // The list is copied, but the SkuDisplayItem objects are shared, so selection flags change
        // on the same objects.
        binding.recyclerView.adapter = object : BaseListAdapter<SkuDisplayItem>(requireContext(), ArrayList(list)) {
            override fun createViewHolder(viewType: Int): BaseViewHolder<SkuDisplayItem> {
                return SkuViewHolder()
            }
        }
        // If no item is selected, indexOfFirst gives -1 and that value goes to getAvatarFrameName
        // unchanged.
        val selectIndex = list.indexOfFirst { it.selected }
        binding.avatarFrame.loadSvgaAsset(SkuTextFormatter.getAvatarFrameName(selectIndex))
    }

    private fun finishActivity() {
        activity?.finish()
        // Called after finish so the closing activity slides out to the bottom.
        activity?.overridePendingTransition(R.anim.stay, R.anim.slide_out_bottom)
    }

    private fun purchaseSelectedItem() {
        // Returns without action when items have not loaded yet or no item is selected.
        val adapter = binding.recyclerView.adapter as? BaseListAdapter<SkuDisplayItem> ?: return
        val item = adapter.items?.firstOrNull { it.selected }?.skuItem ?: return
        // Members who are already VIP confirm in a dialog first; both paths call purchase and
        // record the same tracking event.
        if (UserState.INSTANCE.isVip()) {
            showReSubscriptionDialog(item)
        } else {
            viewModel.purchase(item)
            trackNode.set("product_id", item.productId)
            trackFragment("click_product")
        }
    }

    private fun setUpViews() {
        // Falls back to "message_chat" only when arguments exist without "type"; with no arguments
        // the value is null.
        val selectTabType = arguments?.getString("type", "message_chat")
        //菜单部分
        binding.banner.setIndicator(RTLCircleIndicator(requireContext())).adapter = MenuBannerAdapter(viewModel.menuItems)
        binding.banner.addBannerLifecycleObserver(viewLifecycleOwner)
        val selectIndex = viewModel.menuItems.indexOfFirst { it.type == selectTabType }
        // The banner position is the menu index plus one, e.g. a match at index 2 sets item 3, and
        // no match (-1) sets item 0.
        binding.banner.currentItem = selectIndex + 1
        // descText works as the purchase button for the selected SKU.
        binding.descText.setOnClickListener {
            purchaseSelectedItem()
        }
        binding.arrowIcon.setOnClickListener { showQuitDialog() }
        // The tip text is HTML whose links become clickable; link index 0 opens the first address
        // and any other index opens the second.
        binding.tagText.text = HtmlCompat.fromHtml(ResourceUtils.getString(R.string.vip_management_tip), HtmlCompat.FROM_HTML_MODE_LEGACY).underlineToClickable { index ->
            val uri = if (index == 0) {
                "https://support.google.com/googleplay/answer/7018481"
            } else {
                "https://vendor.example/terms"
            }
            AppUtils.openIntentUri(requireContext(), uri)
        }
        // Without LinkMovementMethod the clickable spans would not receive taps.
        binding.tagText.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun showQuitDialog() {
        // Only the positive action is given a callback, which closes the activity.
        ActionDialog(requireContext(), { finishActivity() }, null).show()
    }

    private fun showReSubscriptionDialog(item: SkuItem) {
        TwoButtonDialog(requireContext(), {
            viewModel.purchase(item)
            trackNode.set("product_id", item.productId)
            trackFragment("click_product")
        }, null).show()
    }

    /**
     * Set in onCreateView and read by every binding method, including SkuViewHolder.onClick.
     */
    private lateinit var binding: HomePageBinding
    private fun bindUserInfo() {
        binding.ivAvatar.loadImage(UserCenter.getCurrentLoginUser()?.avatar)
        binding.countText.text = UserCenter.getCurrentLoginUser()?.userName
        // vipExpired is multiplied by 1000 before formatting, e.g. 1700000000 becomes
        // 1700000000000.
        binding.timeText.text = if (UserState.INSTANCE.isVip()) String.format(getString(R.string.vip_expire_on), DateUtils.formatDate(UserState.INSTANCE.getAccount().vipExpired * 1000, null)) else ResourceUtils.getString(R.string.non_member)
    }

    /**
     * Declared inner so click handling can reach the fragment's binding and redraw the avatar
     * frame.
     */
    private inner class SkuViewHolder : BaseViewHolder<SkuDisplayItem>, View.OnClickListener {
        private lateinit var itemBinding: VipSkuItemBinding

        override fun createView(inflater: LayoutInflater, parentView: ViewGroup): View {
            return inflater.inflate(R.layout.item_vip_subscription, parentView, false)
        }

        override fun initView(viewContainer: View, viewType: Int) {
            itemBinding = VipSkuItemBinding.bind(viewContainer)
            itemBinding.root.setOnClickListener(this)
        }

        /**
         * Remembers the last bound model, since the click handler selects that model rather than a
         * position.
         */
        private var selectedModel: SkuDisplayItem? = null
        override fun bind(position: Int, model: SkuDisplayItem, viewType: Int) {
            selectedModel = model
            itemBinding.totalPriceText.text = model.totalPrice
            itemBinding.priceText.text = model.price
            itemBinding.perMonthText.text = model.perMonthPrice
            // A positive count is shown with a plus sign, e.g. 5 becomes "+5"; zero or less hides
            // the view.
            if (model.skuItem.rewardCounts > 0) {
                itemBinding.rewardCountText.visibility = View.VISIBLE
                itemBinding.rewardCountText.text = String.format("+%s", model.skuItem.rewardCounts)
            } else {
                itemBinding.rewardCountText.visibility = View.GONE
            }
            if (model.skuItem.rewardDays > 0) {
                itemBinding.rewardDaysText.visibility = View.VISIBLE
                itemBinding.rewardDaysText.text = String.format("+%s", SkuTextFormatter.formatVipTitleByDays(model.skuItem.rewardDays))
            } else {
                itemBinding.rewardDaysText.visibility = View.GONE
            }

            // Background, price colors and the discount view state all follow the model's selected
            // flag.
            itemBinding.root.setBackgroundResource(if (model.selected) R.drawable.bg_item_vip_subscription_select else R.drawable.bg_item_vip_subscription_unselect)
            itemBinding.totalPriceText.setTextColor(ResourceUtils.getColor(if (model.selected) R.color.colorAccent else R.color.text_color_light_black))
            itemBinding.priceText.setTextColor(ResourceUtils.getColor(if (model.selected) R.color.colorAccent else R.color.text_color_light_black))
            itemBinding.discountView.isSelected = model.selected
            itemBinding.perMonthText.setTextColor(ResourceUtils.getColor(if (model.selected) R.color.text_vip_per_month else R.color.text_vip_per_month_unselect))
            val discountText = SkuTextFormatter.formatDiscount(model.skuItem.discount)
            if (discountText.isNullOrEmpty()) {
                // INVISIBLE keeps the discount view's space, so rows without a discount keep the
                // same layout.
                itemBinding.discountView.visibility = View.INVISIBLE
            } else {
                itemBinding.discountView.visibility = View.VISIBLE
                itemBinding.discountView.text = discountText
            }
        }

        override fun onClick(v: View?) {
            val adapter = binding.recyclerView.adapter as? BaseListAdapter<SkuDisplayItem> ?: return
            val id = adapter.items.firstOrNull { it.selected }?.skuItem?.productId
            // Clicking the row that is already selected returns early, so the frame animation is
            // not reloaded.
            if (id == selectedModel?.skuItem?.productId) {
                //已经选中了，不需要触发动画
                return
            }
            // Clearing every flag before setting this one keeps at most one item selected.
            adapter.items.forEach {
                it.selected = false
            }
            selectedModel?.selected = true
            // A full refresh redraws the old and new selected rows together.
            adapter.notifyDataSetChanged()
            // The frame is chosen by this model's position in the adapter list, the same index
            // bindVipItems uses.
            binding.avatarFrame.loadSvgaAsset(SkuTextFormatter.getAvatarFrameName(adapter.items.indexOf(selectedModel)))
        }

    }

    companion object {
        /**
         * Builds the bundle that setUpViews reads "type" from, together with a "setStatusBar" flag
         * set to false.
         */
        fun createArguments(type: String): Bundle {
            return bundleOf(
                    "type" to type,
                    "setStatusBar" to false
            )
        }

        /**
         * Arguments must be attached before the fragment is added so setUpViews can read them.
         */
        fun newInstance(args: Bundle): VipSubscriptionFragment {
            val fragment = VipSubscriptionFragment()
            fragment.arguments = args
            return fragment
        }

    }
}
