/*
 * Shows a non-cancelable dialog listing coin packages from RechargeViewModel, buys the tapped
 * package and reports the outcome to billingDialogListener. Callers build it with newInstance and
 * open it with show(), which sets the EventDispatcher state and raises LoadingCounter; onDismiss
 * lowers the counter and detaches the listeners. onCreate registers with CountDownHelper, so ticks
 * reach onTime, which redraws the countdown on the first-recharge row. onStopTime drops that row.
 * Purchase results come back through LiveData to onPurchaseResult, which dismisses the dialog only
 * on success.
 */
package com.poly.lite.module.billing.ui.coin

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import app.vip.billing.PurchaseResult
import app.vip.billing.SkuTextFormatter
import app.binding.BarrierBinding
import app.binding.ItemInfoBinding
import app.binding.ListBinding
import com.poly.event.core.TrackParams
import com.poly.lite.R
import com.poly.lite.base.BaseDialogFragment
import com.poly.lite.helper.CountDownHelper
import com.poly.lite.helper.EventDispatcher
import com.poly.lite.module.billing.model.SkuItem
import com.poly.lite.module.billing.model.SkuPlacement
import dialog.BillingDialogListener
import app.upgrade.ChatPriceHelper
import app.upgrade.LoadingCounter
import app.list.BaseListAdapter
import app.list.BaseViewHolder
import recharge.RechargeViewModel
import app.event.track.setTrackParams
import app.event.track.trackFragment
import app.anim.AudioPlayer
import app.anim.ResourceUtils
import android.widget.Toast
import app.anim.yesNo

/**
 * 金币充值Dialog
 */
class LiveRechargeFragment : BaseDialogFragment(), CountDownHelper.CountDownListener {

    /**
     * Assigned in onViewCreated, so row clicks before that do nothing because of the safe call.
     */
    private var viewModel: RechargeViewModel? = null
    /**
     * Assigned in onCreateView and must exist before onTime or onStopTime run, since both read the
     * recycler through it.
     */
    private lateinit var binding: ListBinding
    /**
     * Receives true after a successful purchase, and false after a failed purchase or the close
     * button. It is cleared in onDismiss, so no result reaches it afterwards.
     */
    var billingDialogListener: BillingDialogListener? = null

    /**
     * Row for every package whose placement is not first-recharge.
     */
    private inner class RechargeViewHolder : BaseViewHolder<SkuItem>, View.OnClickListener {
        private lateinit var rechargeBinding: BarrierBinding
        /**
         * Set in bind and read by onClick, so the row must be bound before it can be clicked.
         */
        private lateinit var mModel: SkuItem

        override fun createView(inflater: LayoutInflater, parentView: ViewGroup): View =
            inflater.inflate(R.layout.item_live_recharge, parentView, false)

        override fun initView(viewContainer: View, position: Int) {
            rechargeBinding = BarrierBinding.bind(viewContainer)
            rechargeBinding.root.setOnClickListener(this)
        }

        override fun bind(position: Int, model: SkuItem, index: Int) {
            mModel = model
            rechargeBinding.textFour.text = model.price
            rechargeBinding.textOne.text = model.counts.toString()
            // The icon depends on the list position, not on the package, so reordering the list
            // changes which icon a package shows.
            rechargeBinding.icon.setImageResource(SkuTextFormatter.getLevelIconRes(position))
            val discountText = SkuTextFormatter.formatDiscount(model.discount)
            // TextUtils.isEmpty also covers null, so the discount label is hidden when the
            // formatter returns nothing.
            if (TextUtils.isEmpty(discountText)) {
                rechargeBinding.textThree.visibility = View.GONE
            } else {
                rechargeBinding.textThree.visibility = View.VISIBLE
                rechargeBinding.textThree.text = discountText
            }
            // A rewardCounts of 50 shows "+50"; zero or a negative value hides the label.
            if (model.rewardCounts > 0) {
                rechargeBinding.textTwo.visibility = View.VISIBLE
                rechargeBinding.textTwo.text = String.format("+%s", model.rewardCounts)
            } else {
                rechargeBinding.textTwo.visibility = View.GONE
            }
            if (model.rewardDays > 0) {
                rechargeBinding.textFive.visibility = View.VISIBLE
                rechargeBinding.textFive.text =
                    String.format("+%s", SkuTextFormatter.formatVipTitleByDays(model.rewardDays))
            } else {
                rechargeBinding.textFive.visibility = View.GONE
            }
        }

        /**
         * The result of this purchase arrives later through purchaseResultLiveData in
         * onPurchaseResult. product_id is stored before the click event so that the event carries
         * it.
         */
        override fun onClick(v: View) {
            // 点击直接购买
            viewModel?.purchase(mModel)
            trackParams.set("product_id", mModel.productId)
            trackFragment("click_product")
        }
    }

    /**
     * Row for the first-recharge package. Its hint text is refreshed by onTime, not by bind.
     */
    private inner class LiveRechargeFirstRechargeViewHolder : BaseViewHolder<SkuItem>, View.OnClickListener {
        private lateinit var rechargeBinding: ItemInfoBinding
        private lateinit var mModel: SkuItem

        override fun createView(inflater: LayoutInflater, parentView: ViewGroup): View =
            inflater.inflate(R.layout.item_live_recharge_frist_recharge, parentView, false)

        override fun initView(viewContainer: View, position: Int) {
            rechargeBinding = ItemInfoBinding.bind(viewContainer)
            rechargeBinding.root.setOnClickListener(this)
        }

        override fun bind(position: Int, model: SkuItem, index: Int) {
            mModel = model

            rechargeBinding.title.text = model.counts.toString()
            rechargeBinding.subtitle.text = model.price
            val discountText = SkuTextFormatter.formatDiscount(model.discount)
            if (TextUtils.isEmpty(discountText)) {
                rechargeBinding.value.visibility = View.GONE
            } else {
                rechargeBinding.value.visibility = View.VISIBLE
                rechargeBinding.value.text = discountText
            }
        }

        /**
         * Receives the value of each CountDownHelper tick through onTime.
         */
        fun setRankText(time: Int) {
            rechargeBinding.hint.text = SkuTextFormatter.formatCountdown(time.toLong())
        }

        override fun onClick(v: View) {
            // 点击直接购买
            viewModel?.purchase(mModel)
            trackParams.set("product_id", mModel.productId)
            trackFragment("click_product")
        }
    }

    private inner class SkuAdapter(context: Context?, data: List<SkuItem>) :
        BaseListAdapter<SkuItem>(context, data) {

        /**
         * View type 1 marks first-recharge packages, and createViewHolder maps it back to the
         * matching holder. Every other package gets type 0.
         */
        override fun getItemViewType(position: Int, model: SkuItem) =
            if (model.skuPlacement == SkuPlacement.FIRST_RECHARGE.value) {
                1
            } else {
                0
            }

        override fun createViewHolder(viewType: Int): BaseViewHolder<SkuItem> {
            return if (viewType == 1) {
                LiveRechargeFirstRechargeViewHolder()
            } else {
                RechargeViewHolder()
            }
        }
    }

    /**
     * The google_pay flag is yes only when the channel equals "GOOGLE_PAY" exactly. After a
     * failure the dialog stays open so another package can be chosen.
     */
    private fun onPurchaseResult(result: PurchaseResult) {
        // 上报购买结果
        trackParams["google_pay"] = (result.channel == "GOOGLE_PAY").yesNo()
        trackParams["pay_result"] = result.isSuccess.yesNo()
        trackFragment("purchase_coin")
        // 返回充值的结果
        if (result.isSuccess) {
            // A duration of 0 is Toast.LENGTH_SHORT.
            Toast.makeText(requireContext(), R.string.text_pay_success, 0).show()
            EventDispatcher.getInstance().setState(257)
            billingDialogListener?.onResult(true)
            dismissAllowingStateLoss()
        } else {
            Toast.makeText(requireContext(), R.string.text_pay_failed, 0).show()
            billingDialogListener?.onResult(false)
        }
    }

    /**
     * Closing the dialog is reported to the listener as a failed purchase.
     */
    private fun onCloseClick(v: View) {
        // 关闭弹框
        billingDialogListener?.onResult(false)
        dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AudioPlayer.INSTANCE.cancel()
        // Paired with removeListener in onDismiss.
        CountDownHelper.getInstance().addListener(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setStyle()
        // Back presses and outside taps do not dismiss the dialog, so it closes only through the
        // close icon or a successful purchase.
        isCancelable = false
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_live_recharge, container, false)
        binding.icon.setOnClickListener(::onCloseClick)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The user_id argument is written by newInstance. When it is null, the title keeps its
        // layout text and an empty string is passed to startPayment.
        val managerId = arguments?.getString("user_id")
        if (managerId != null) {
            binding.titleText.text = ResourceUtils.getString(
                R.string.buy_video_chat_text,
                ChatPriceHelper.getChatPrice(managerId)
            )
        }
        val userId = managerId ?: ""
        // 页面来源
        trackParams["cur_page"] = TAG
        // 打点(页面显示)
        trackFragment("coins_show")
        // The ViewModel is scoped to this fragment. Both observers use viewLifecycleOwner, so they
        // stop delivering once the view is destroyed.
        viewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).run {
            get(RechargeViewModel::class.java).also {
                it.startPayment(requireActivity(), childFragmentManager, TAG, mapOf("user_id" to userId))
                // 返回购买的结果
                it.purchaseResultLiveData.observe(viewLifecycleOwner, ::onPurchaseResult)
                // 显示Sku列表
                it.skuListLiveData.observe(viewLifecycleOwner) { skuItems ->
                    if (skuItems.isNullOrEmpty()) {
                        // A null or empty list hides the recycler. Each new list replaces the
                        // adapter outright, which resets its items.
                        binding.recyclerView.visibility = View.GONE
                    } else {
                        binding.recyclerView.visibility = View.VISIBLE
                        binding.recyclerView.adapter = SkuAdapter(context, skuItems)
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setWindowAnimations(R.style.AppCenterDialogAnimation)
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the window spans the full width and
            // fits its height to the content.
            setLayout(-1, -2)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        EventDispatcher.getInstance().notifyListeners(TAG)
        // Balances LoadingCounter.increase(2) in show(), so both calls must use the same argument.
        LoadingCounter.decrease(2)
        // Once cleared, a purchase result arriving late is not delivered.
        billingDialogListener = null
        CountDownHelper.getInstance().removeListener(this)
    }

    /**
     * Only delegates to the default listener behaviour.
     */
    override fun onMove(x: Int, y: Int) {
        super.onMove(x, y)
    }

    /**
     * Only delegates to the default listener behaviour.
     */
    override fun onStartTime(time: Int) {
        super.onStartTime(time)
    }

    /**
     * For items [A, FR, B], FR sits at position 1 and that holder gets the new time. When the row
     * is off screen, findViewHolderForAdapterPosition returns null and this tick is skipped. The
     * cast assumes the holder at that position wraps a LiveRechargeFirstRechargeViewHolder, which
     * getItemViewType ensures.
     */
    override fun onTime(time: Int) {
        (binding.recyclerView.adapter as? SkuAdapter)?.let {
            val firstRechargeSku =
                it.items.firstOrNull { sku -> sku.skuPlacement == SkuPlacement.FIRST_RECHARGE.value }
            if (firstRechargeSku != null) {
                val position = it.items.indexOf(firstRechargeSku)
                val holder = binding.recyclerView.findViewHolderForAdapterPosition(position)
                if (holder != null) {
                    val skuHolder =
                        (holder as BaseListAdapter.ItemHolder<*>).holder as LiveRechargeFirstRechargeViewHolder
                    skuHolder.setRankText(time)
                }
            }
        }
    }

    /**
     * When the countdown ends, the first-recharge package is taken out of the adapter's list and
     * the removal is animated. Only the first match is removed, and isNotApp is not used.
     */
    override fun onStopTime(isNotApp: Boolean) {
        (binding.recyclerView.adapter as? SkuAdapter)?.let {
            val firstRechargeSku =
                it.items.firstOrNull { sku -> sku.skuPlacement == SkuPlacement.FIRST_RECHARGE.value }
            if (firstRechargeSku != null) {
                val position = it.items.indexOf(firstRechargeSku)
                it.items.remove(firstRechargeSku)
                it.notifyItemRemoved(position);
            }
        }
    }

    /**
     * State 258 marks the dialog as open, and a successful purchase later sets 257. The
     * LoadingCounter increase is undone in onDismiss.
     */
    fun show(fragmentManager: FragmentManager) {
        super.show(fragmentManager, TAG)
        EventDispatcher.getInstance().setState(258)
        LoadingCounter.increase(2)
    }

    companion object {
        /**
         * Used as the fragment tag, the cur_page value, the startPayment source and the argument
         * to EventDispatcher.notifyListeners.
         */
        const val TAG = "LiveRecharge"

        /**
         * 创建界面的Fragment
         * @param userId 用户id
         * @param trackParams 打点参数
         */
        @JvmStatic
        fun newInstance(
            userId: String?,
            trackParams: TrackParams? = null
        ) = LiveRechargeFragment().apply {
            // user_id stored here is read back in onViewCreated for the title and for
            // startPayment.
            arguments = Bundle().apply {
                putString("user_id", userId)
                setTrackParams(trackParams)
            }
        }
    }
}
