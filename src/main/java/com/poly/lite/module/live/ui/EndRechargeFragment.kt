/*
 * Shows the screen after a video call ends: the anchor's ID, name, avatar and blurred background,
 * the call length, and a list of SKUs the user can buy. In onViewCreated the fragment starts the
 * payment flow on a fragment-scoped RechargeViewModel and observes it. The SKU list fills a
 * SkuAdapter, and a tap on a row calls purchase on that view model. The purchase result is tracked
 * and shown as a toast, and a successful purchase finishes the activity. As a CountDownHelper
 * listener, the fragment refreshes the countdown on the first-recharge row each tick and removes
 * that row when the countdown stops.
 */
package com.poly.lite.module.live.ui

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.list.BaseFragment2
import app.list.BaseListAdapter
import app.list.BaseViewHolder
import app.vip.billing.PurchaseResult
import app.vip.billing.SkuTextFormatter
import com.poly.lite.R
import com.poly.lite.data.model.anchor.AnchorInfo
import com.poly.lite.data.model.call.EndVideoCallModel
import com.poly.lite.helper.CountDownHelper
import com.poly.lite.module.billing.model.SkuItem
import com.poly.lite.module.billing.model.SkuPlacement
import com.poly.lite.module.live.viewmodel.LiveVideoCallViewModel
import app.binding.CardBinding
import app.binding.CommentListBinding
import databinding.FormBinding
import kotlinx.coroutines.launch
import app.upgrade.LoadingCounter
import recharge.RechargeViewModel
import app.event.track.trackFragment
import app.anim.ResourceUtils
import app.common.TimeFormatter
import app.anim.loadBlurredImage
import app.anim.loadImage
import app.anim.yesNo

class EndRechargeFragment : BaseFragment2(), CountDownHelper.CountDownListener {
    /**
     * Scoped to the host activity, not this fragment, so userId and endVideoCallModel are read
     * from the activity-wide instance.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(LiveVideoCallViewModel::class.java)
    }
    private lateinit var binding: CommentListBinding
    /**
     * Stays null until onViewCreated assigns it; both view holders call it with ?. so a click
     * before then starts no purchase.
     */
    private var rechargeViewModel: RechargeViewModel? = null

    private fun showUserInfo(user: AnchorInfo) {
        binding.replyCountText.text = ResourceUtils.getFormattedString(R.string.live_anchor_id, user.userId)
        binding.likeCountText.text = user.userName
        binding.ivAvatar.loadImage(user.avatar)

        // The background uses the URL of the first non-null photo. If the list is empty or that
        // URL is null or empty, it falls back to user.avatar.
        lifecycleScope.launch {
            val photos = viewModel.getPhotos(viewModel.userId)
            var avatar = photos.filterNotNull().getOrNull(0)?.url
            if (avatar.isNullOrEmpty()) {
                avatar = user.avatar
            }
            binding.ivBg.loadBlurredImage(avatar, 25, 5)
        }
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // binding is lateinit and every other method reads it, so it must be inflated here before
        // onViewCreated or any countdown callback touches it.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_live_end_recharge, container, false)
        // Opens the countdown helper's screen on the activity and then closes this activity.
        binding.badgeIcon.setOnClickListener {
            CountDownHelper.getInstance().open(requireActivity())
            activity?.finish()
        }
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the fragment's whole life, from onCreate until removeListener in
        // onDestroy, not only while the view exists.
        CountDownHelper.getInstance().addListener(this)
        // Paired with decrease(8) in onDestroy. Both calls must use the same value.
        LoadingCounter.increase(8)
    }

    override fun onDestroy() {
        super.onDestroy()
        LoadingCounter.decrease(8)
        CountDownHelper.getInstance().removeListener(this)
    }

    private fun showTotalDuration(endVideoCallModel: EndVideoCallModel?) {
        // A null model counts as zero. totalDuration is multiplied by 1000 before formatting, so
        // 75 becomes 75000 milliseconds.
        val time: Long = endVideoCallModel?.totalDuration ?: 0
        binding.nameText.text = TimeFormatter.formatDuration(time * 1000)
    }

    /**
     * isOpen is ignored. The method returns quietly if no SkuAdapter is set yet or the list has no
     * first-recharge item.
     */
    override fun onStopTime(isOpen: Boolean) {
        val adapter = binding.commentList.adapter as? SkuAdapter ?: return
        val firstRechargeItem = adapter.items.find { it.skuPlacement == SkuPlacement.FIRST_RECHARGE.value } ?: return
        // The index is read before removal so notifyItemRemoved gets the old position; an item at
        // index 2 is removed and position 2 is notified.
        val rechargeIndex: Int = adapter.items.indexOf(firstRechargeItem)
        adapter.items.remove(firstRechargeItem)
        adapter.notifyItemRemoved(rechargeIndex)
    }

    override fun onTime(millis: Int) {
        val adapter = binding.commentList.adapter as? SkuAdapter ?: return
        val firstRechargeItem = adapter.items.find { it.skuPlacement == SkuPlacement.FIRST_RECHARGE.value } ?: return

        // Only the first item with FIRST_RECHARGE placement is updated, because find stops at the
        // first match.
        val i: Int = adapter.items.indexOf(firstRechargeItem)
        // A holder exists only while the row is laid out, so an off-screen row skips this tick.
        // The cast holds because SkuAdapter maps FIRST_RECHARGE items to
        // LiveEndFirstRechargeViewHolder.
        val holder = binding.commentList.findViewHolderForAdapterPosition(i) ?: return
        ((holder as BaseListAdapter.ItemHolder<*>).holder as LiveEndFirstRechargeViewHolder).setRewardLabel(millis)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleScope.launch {
            // Both steps share one coroutine, so the duration is shown only after
            // getAndSetUserInfo returns. A null result skips showUserInfo but still shows the
            // duration.
            viewModel.getAndSetUserInfo(viewModel.userId)?.let { showUserInfo(it) }
            showTotalDuration(viewModel.endVideoCallModel)
        }

        trackNode.set("cur_page", "EndRechargeFragment")
        // Records the page name on trackNode before sending coins_show, so the event carries
        // cur_page.
        trackFragment("coins_show", trackNode.trackParams)

        // 获取RechargeViewModel
        val paymentViewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(RechargeViewModel::class.java)

        // 开始支付流程
        paymentViewModel.startPayment(
            requireActivity(),
            childFragmentManager,
            "EndRechargeFragment",
            mapOf("user_id" to binding.replyCountText.text.toString())
        )

        // 观察购买结果
        paymentViewModel.purchaseResultLiveData.observe(viewLifecycleOwner) { purchaseResult ->
            handlePurchaseResult(purchaseResult)
        }

        // 观察商品列表数据变化
        paymentViewModel.skuListLiveData.observe(viewLifecycleOwner) { skuItems ->
            if (skuItems.isNullOrEmpty()) {
                // A null or empty list hides the product list instead of showing an empty one.
                binding.commentList.visibility = View.GONE
            } else {
                binding.commentList.visibility = View.VISIBLE
                // Every emission builds a new SkuAdapter, and the countdown callbacks look up
                // whichever adapter is current at the time.
                binding.commentList.adapter = SkuAdapter(context, skuItems)
            }
        }

        // Kept so the view holders' click handlers can reach the same view model these observers
        // are attached to.
        rechargeViewModel = paymentViewModel
    }

    private fun handlePurchaseResult(result: PurchaseResult) {
        // google_pay is yes only when channel equals "GOOGLE_PAY" exactly. Both values are set on
        // trackNode before purchase_coin is sent.
        trackNode.set("google_pay", (result.channel == "GOOGLE_PAY").yesNo())
        trackNode.set("pay_result", result.isSuccess.yesNo())

        trackFragment("purchase_coin", trackNode.trackParams)

        // Success closes the activity. Failure only shows a toast and keeps the list on screen.
        if (result.isSuccess) {
            Toast.makeText(requireContext(), R.string.toast_good_luck_win, Toast.LENGTH_SHORT).show()
            activity?.finish()
        } else {
            Toast.makeText(requireContext(), R.string.debug_toast_payment_failed, Toast.LENGTH_SHORT).show()
        }
    }

    private inner class SkuAdapter(context: Context?, data: MutableList<SkuItem>) :
        BaseListAdapter<SkuItem>(context, data) {
        /**
         * Type 1 marks the first-recharge row and type 0 marks every other SKU; createViewHolder
         * below must use the same numbers.
         */
        override fun getItemViewType(position: Int, model: SkuItem): Int {
            return if (model.skuPlacement == SkuPlacement.FIRST_RECHARGE.value) 1 else 0
        }

        override fun createViewHolder(viewType: Int): BaseViewHolder<SkuItem> {
            return if (viewType == 0) ProductViewHolder() else LiveEndFirstRechargeViewHolder()
        }
    }

    /**
     * Card for the first-recharge SKU. Its countdown label is written only by setRewardLabel from
     * onTime, never by bind.
     */
    private inner class LiveEndFirstRechargeViewHolder : BaseViewHolder<SkuItem>, View.OnClickListener {
        private lateinit var rechargeBinding: CardBinding
        private lateinit var mModel: SkuItem
        override fun initView(viewContainer: View, viewType: Int) {
            rechargeBinding = CardBinding.bind(viewContainer)
            rechargeBinding.root.setOnClickListener(this)
        }

        override fun createView(inflater: LayoutInflater, parentView: ViewGroup): View {
            return inflater.inflate(R.layout.item_live_end_first_recharge, parentView, false)
        }

        override fun bind(position: Int, model: SkuItem, viewType: Int) {
            mModel = model
            rechargeBinding.bodyText.text = model.counts.toString()
            rechargeBinding.footerText.text=model.price
            val discountText = SkuTextFormatter.formatDiscount(model.discount)
            // An empty formatted discount hides the title view, so no blank badge is shown.
            if (TextUtils.isEmpty(discountText)) {
                rechargeBinding.titleText.visibility = View.GONE
            } else {
                rechargeBinding.titleText.visibility = View.VISIBLE
                rechargeBinding.titleText.text = discountText
            }
        }

        /**
         * Receives the millisecond count from onTime and widens it to Long for formatCountdown.
         */
        fun setRewardLabel(hasCutTime: Int) {
            rechargeBinding.subtitleText.text = SkuTextFormatter.formatCountdown(hasCutTime.toLong())
        }

        /**
         * Buys the item this holder last bound, then records its product_id on trackNode before
         * sending click_product.
         */
        override fun onClick(v: View?) {
            rechargeViewModel?.purchase(mModel)
            trackNode.set("product_id", mModel.productId)
            trackFragment("click_product")
        }
    }

    /**
     * Holder for ordinary SKU rows, with count, price, level icon and optional discount, bonus and
     * VIP-days labels.
     */
    private inner class ProductViewHolder : BaseViewHolder<SkuItem>, View.OnClickListener {
        private lateinit var mSkuItem: SkuItem
        private lateinit var layoutBinding: FormBinding

        override fun onClick(v: View) {
            rechargeViewModel?.purchase(mSkuItem)
            trackNode.set("product_id", mSkuItem.productId)
            trackFragment("click_product")
        }

        override fun initView(viewContainer: View, viewType: Int) {
            layoutBinding = FormBinding.bind(viewContainer)
            layoutBinding.root.setOnClickListener(this)
        }

        override fun createView(inflater: LayoutInflater, parentView: ViewGroup): View {
            return inflater.inflate(R.layout.item_live_end_recharge, parentView, false)
        }

        override fun bind(position: Int, model: SkuItem, viewType: Int) {
            mSkuItem = model
            val discountText = SkuTextFormatter.formatDiscount(model.discount)
            if (TextUtils.isEmpty(discountText)) {
                layoutBinding.titleText.visibility = View.GONE
            } else {
                layoutBinding.titleText.visibility = View.VISIBLE
                layoutBinding.titleText.text = discountText
            }

            layoutBinding.countText.text = model.counts.toString()
            // The icon is chosen from the row position, not from the item, so it depends on where
            // the SKU sits in the list.
            layoutBinding.iconImage.setImageResource(SkuTextFormatter.getLevelIconRes(position))
            layoutBinding.priceText.text = model.price

            // The bonus label shows only for positive counts: 50 becomes "+50", while zero or less
            // hides it.
            if (model.rewardCounts > 0) {
                layoutBinding.rewardText.visibility = View.VISIBLE
                layoutBinding.rewardText.text = String.format("+%s", model.rewardCounts)
            } else {
                layoutBinding.rewardText.visibility = View.GONE
            }

            // Days work the same way: a positive rewardDays shows "+" followed by the formatted
            // VIP title, otherwise the view is hidden.
            if (model.rewardDays > 0) {
                layoutBinding.daysText.visibility = View.VISIBLE
                layoutBinding.daysText.text = String.format("+%s", SkuTextFormatter.formatVipTitleByDays(model.rewardDays))
            } else {
                layoutBinding.daysText.visibility = View.GONE
            }
        }
    }

    companion object {
        /**
         * The bundle is set as the fragment's arguments, which Android keeps when it recreates the
         * fragment.
         */
        fun newInstance(bundle: Bundle): EndRechargeFragment {
            val fragment = EndRechargeFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
