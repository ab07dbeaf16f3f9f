/*
 * Shows a bottom-anchored coin store dialog that loads SKUs through a RechargeViewModel, lays them
 * out in a three-column grid and starts a purchase when a cell is tapped or when a product id was
 * passed in. onAttach registers with the event bus and the countdown helper, and onDestroy undoes
 * both; onDestroy also lowers the loading counter that show() raises. Countdown ticks redraw the
 * first-recharge cell, and the end of the countdown removes that cell. Each purchase result is
 * tracked, shown as a toast and passed to the listener, and only a successful one closes the
 * dialog.
 */
package com.poly.lite.module.billing.ui.coin

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.vip.billing.PurchaseResult
import app.vip.billing.SkuTextFormatter
import com.poly.event.core.TrackParams
import com.poly.lite.R
import com.poly.lite.app.user.UserState
import com.poly.lite.base.BaseDialogFragment
import com.poly.lite.helper.CountDownHelper
import com.poly.lite.helper.EventDispatcher
import com.poly.lite.module.billing.model.SkuItem
import com.poly.lite.module.billing.model.SkuPlacement
import app.binding.CountdownBinding
import app.binding.GuidedTextBinding
import app.binding.ListBinding2
import event.EventBusRegistry
import event.UserAccountEvent
import dialog.BillingDialogListener
import recharge.RechargeViewModel
import app.upgrade.LoadingCounter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.vip.billing.PaymentViewModel
import app.list.BaseListAdapter
import app.list.BaseViewHolder
import app.event.track.setTrackParams
import app.event.track.trackFragment
import app.anim.ResourceUtils
import android.widget.Toast
import app.anim.yesNo

class BottomCoinStoreFragment: BaseDialogFragment(), CountDownHelper.CountDownListener {
	private lateinit var binding: ListBinding2
	private var coinStoreAdapter: CoinStoreAdapter? = null
	private var coinStoreViewModel: PaymentViewModel? = null
	var iBillingDialogListener: BillingDialogListener? = null

	override fun onAttach(context: Context) {
		super.onAttach(context)
		// The style is set in onAttach so that it is in place before DialogFragment builds its
		// dialog, which is when the translucent theme is read.
		setStyle(DialogFragment.STYLE_NORMAL, R.style.TranslucentDialogStyle)
		EventBusRegistry.register(this)
		CountDownHelper.getInstance().addListener(this)
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onChange(event: UserAccountEvent) {
		// Redraws the balance on the main thread whenever an account event is posted, so a
		// purchase made elsewhere is reflected while the sheet is open.
		binding.headerText.text = UserState.INSTANCE.gemsBalance.toString()
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		setStyle()
		// Back presses and outside taps do not close the sheet, so it closes only through the
		// close icon or a successful purchase.
		isCancelable = false
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bottom_coin_store, container, false)
		binding.headerText.text = UserState.INSTANCE.gemsBalance.toString()
		// The expired-gems notice is shown only for a positive inactive coin count and is hidden
		// otherwise.
		if (UserState.INSTANCE.totalInactiveCoins > 0) {
			binding.emptyText.text = ResourceUtils.getFormattedString(R.string.ui_inactive_gems_expired, UserState.INSTANCE.totalInactiveCoins)
			binding.emptyText.visibility = View.VISIBLE
		} else {
			binding.emptyText.visibility = View.GONE
		}
		binding.iconView.setOnClickListener(this::onCloseClick)
		return binding.root
	}

	override fun onDestroy() {
		super.onDestroy()
		EventBusRegistry.unregister(this)
		EventDispatcher.getInstance().notifyListeners(TAG)
		// Balances the increase in show(), so both calls must use the same amount.
		LoadingCounter.decrease(128)
		CountDownHelper.getInstance().removeListener(this)
	}

	override fun onStart() {
		super.onStart()
		// The dialog window is adjusted in onStart because the window exists by then; it is pinned
		// to the bottom edge at full width.
		dialog?.window?.let {
			val layoutParams = it.attributes
			layoutParams.gravity = Gravity.BOTTOM
			layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
			it.attributes = layoutParams
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// The product id is kept until updateCoinStoreList consumes it to start one automatic
		// purchase.
		mProductId = arguments?.getString("product_id")
		// The user id argument falls back to empty text and is passed to startPayment as the
		// "user_id" entry.
		val vipTextFormat = arguments?.getString("user_id") ?: ""
		trackParams.set("cur_page", "BottomCoinStore")
		trackFragment("coins_show")
		
		// The ViewModel is scoped to this fragment and built by NewInstanceFactory, so it needs a
		// no-argument constructor; the same object is kept in coinStoreViewModel for the view
		// holders.
		val paymentViewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(RechargeViewModel::class.java)
		paymentViewModel.startPayment(requireContext(), childFragmentManager, TAG, mapOf("user_id" to vipTextFormat))
		// Both observers are bound to the view lifecycle, so they stop when the view is destroyed
		// and re-attach if it is recreated.
		paymentViewModel.getSkuListLiveData().observe(viewLifecycleOwner, { skuItems -> updateCoinStoreList(skuItems) })
		paymentViewModel.getPurchaseResultLiveData().observe(viewLifecycleOwner, { purchaseResult -> onPurchaseResult(purchaseResult) })
		coinStoreViewModel = paymentViewModel
	}

	fun show(fragmentManager: FragmentManager) {
		super.show(fragmentManager, TAG)
		// State 258 is set on show, and state 257 is set after a successful purchase.
		EventDispatcher.getInstance().setState(258)
		LoadingCounter.increase(128)
	}

	private fun onPurchaseResult(result: PurchaseResult) {
		// A result counts as a Google Pay purchase only when its channel is exactly "GOOGLE_PAY".
		trackParams.set("google_pay", (result.channel == "GOOGLE_PAY").yesNo())
		trackParams.set("pay_result", result.isSuccess.yesNo())
		trackFragment("purchase_coin")
		if (result.isSuccess) {
			Toast.makeText(requireContext(), R.string.purchase_successfully, 0).show()
			iBillingDialogListener?.onResult(true)
			EventDispatcher.getInstance().setState(257)
			dismissAllowingStateLoss()
		} else {
			Toast.makeText(requireContext(), R.string.purchase_failed, 0).show()
			iBillingDialogListener?.onResult(false)
		}
	}

	/**
	 * On the first list the adapter and grid are built; on later lists the items are replaced in
	 * place and the whole list is redrawn. The pending product id is only checked on these later
	 * updates.
	 */
	private fun updateCoinStoreList(list: List<SkuItem>) {
		val adapter = coinStoreAdapter
		if (adapter == null) {
			coinStoreAdapter = CoinStoreAdapter(requireContext(), list)
			val gridLayoutManager = GridLayoutManager(requireContext(), 3)
			gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
				override fun getSpanSize(position: Int): Int {
					// A first-recharge item spans all three columns and every other item spans
					// one. For example, the list [first, a, b, c] gives one row holding first and
					// then a row holding a, b and c.
					return if (coinStoreAdapter?.items?.get(position)?.skuPlacement == SkuPlacement.FIRST_RECHARGE.value) 3 else 1
				}
			}
			binding.recyclerView.layoutManager = gridLayoutManager
			binding.recyclerView.adapter = coinStoreAdapter
		} else {
			adapter.items.clear()
			adapter.items.addAll(list)
			adapter.notifyDataSetChanged()
			mProductId?.let { productId ->
				adapter.items.firstOrNull {
					it.productId == productId
				}?.let {
					coinStoreViewModel?.purchase(it)
					trackParams.set("product_id", it.productId)
					trackFragment("click_product")
				}
				// The id is cleared whether or not a match was found, so the automatic purchase is
				// attempted at most once.
				mProductId = null
			}
		}
	}

	override fun onStopTime(hasStop: Boolean) {
		// Runs whenever the countdown stops, whatever hasStop says, and does nothing if the list
		// or a first-recharge item is missing.
		val list = coinStoreAdapter?.items ?: return
		val item = list.firstOrNull { 
			it.skuPlacement == SkuPlacement.FIRST_RECHARGE.value 
		} ?: return
		val index = list.indexOf(item)
		// The item is removed from the adapter's own list before notifyItemRemoved, so the
		// reported index matches the data. For example, if the item sits at index 0, the rest
		// shift up by one.
		list.remove(item)
		coinStoreAdapter?.notifyItemRemoved(index)
	}

	override fun onTime(second: Int) {
		val list = coinStoreAdapter?.items ?: return
		val item = list.firstOrNull {
			it.skuPlacement == SkuPlacement.FIRST_RECHARGE.value
		} ?: return
		val index = list.indexOf(item)
		// The holder is null when the cell is off screen or not yet laid out, and that tick is
		// then skipped.
		val countdownBinding = binding.recyclerView.findViewHolderForAdapterPosition(index)
		if (countdownBinding != null) {
			// The cast holds because first-recharge items always get view type 0, and createViewHolder
			// maps that to FirstRechargeViewHolder.
			val holder = ((countdownBinding as BaseListAdapter.ItemHolder<*>).holder as FirstRechargeViewHolder)
			holder.setCountdownTime(second.toLong())
		}
	}

	private fun onCloseClick(view: View) {
		iBillingDialogListener?.onResult(false)
		dismissAllowingStateLoss()
	}

	companion object {
		const val TAG = "BottomCoinStore"
		
		@JvmStatic
		fun newInstance(userId: String? = null, trackParams: TrackParams? = null): BottomCoinStoreFragment {
			return newInstance(userId, trackParams, null)
		}

		fun newInstance(userId: String?, params: TrackParams?, productId: String?): BottomCoinStoreFragment {
			val bundle = Bundle()
			// The user id is always stored, even when null, while the product id is stored only
			// when given, so onViewCreated reads null for it otherwise.
			bundle.putString("user_id", userId)
			if (productId != null) {
				bundle.putString("product_id", productId)
			}
			bundle.setTrackParams(params)
			val fragment = BottomCoinStoreFragment()
			fragment.arguments = bundle
			return fragment
		}
	}

	private var mProductId: String? = null
	/**
	 * Draws the full-width first-recharge cell; its countdown text is pushed in from onTime
	 * through setCountdownTime rather than set in bind.
	 */
	inner class FirstRechargeViewHolder: BaseViewHolder<SkuItem>, View.OnClickListener {
		private lateinit var firstRechargeBinding: CountdownBinding
		private lateinit var mSkuItem: SkuItem
		override fun createView(inflater: LayoutInflater, parentView: ViewGroup): View {
			return inflater.inflate(R.layout.item_bottom_coin_store_first_recharge, parentView, false)
		}

		override fun initView(viewContainer: View, position: Int) {
			firstRechargeBinding = CountdownBinding.bind(viewContainer)
			firstRechargeBinding.root.setOnClickListener(this)
		}

		override fun bind(position: Int, model: SkuItem, selectedPosition: Int) {
			mSkuItem = model
			firstRechargeBinding.titleText.text = model.counts.toString()
			firstRechargeBinding.subtitleText.text = model.price
			// The discount label is shown only for a positive discount and is removed from layout
			// otherwise.
			if (model.discount > 0) {
				firstRechargeBinding.timeText.visibility = View.VISIBLE
				firstRechargeBinding.timeText.text = SkuTextFormatter.formatDiscount(model.discount)
			} else {
				firstRechargeBinding.timeText.visibility = View.GONE
			}
		}

		/**
		 * A tap purchases the item last bound to this holder and records its product id before
		 * sending the click event.
		 */
		override fun onClick(v: View) {
			coinStoreViewModel?.purchase(mSkuItem)
			trackParams.set("product_id", mSkuItem.productId)
			this@BottomCoinStoreFragment.trackFragment("click_product")
		}

		fun setCountdownTime(time: Long) {
			firstRechargeBinding.countdownView.setTime(time)
		}
	}

	/**
	 * Draws a regular one-column coin cell with its discount, icon, coin count, price and optional
	 * rewards.
	 */
	inner class CoinStoreViewHolder: BaseViewHolder<SkuItem>, View.OnClickListener {
		private lateinit var coinStoreBinding: GuidedTextBinding
		private lateinit var mSkuItem: SkuItem
		override fun createView(inflater: LayoutInflater, parentView: ViewGroup): View {
			return inflater.inflate(R.layout.item_bottom_coin_store, parentView, false)
		}

		override fun initView(viewContainer: View, position: Int) {
			coinStoreBinding = GuidedTextBinding.bind(viewContainer)
			coinStoreBinding.root.setOnClickListener(this)
		}

		override fun bind(position: Int, model: SkuItem, selectedPosition: Int) {
			mSkuItem = model
			val formatDiscount = SkuTextFormatter.formatDiscount(model.discount)
			// The discount label turns INVISIBLE rather than GONE when the formatter returns empty
			// text, so it keeps its space and the cells stay aligned.
			if (TextUtils.isEmpty(formatDiscount)) {
				coinStoreBinding.detailText.visibility =View.INVISIBLE
			} else {
				coinStoreBinding.detailText.visibility =View.VISIBLE
				coinStoreBinding.detailText.text = formatDiscount
			}
			// The icon is chosen by the adapter position, not by any field of the item.
			coinStoreBinding.imageView.setImageResource(SkuTextFormatter.getLevelIconRes(position))
			coinStoreBinding.titleText.text = model.counts.toString()
			coinStoreBinding.timeText.text = model.price
			if (model.rewardCounts > 0) {
				coinStoreBinding.subtitleText.visibility = View.VISIBLE
				// For example, rewardCounts 50 shows as "+50".
				coinStoreBinding.subtitleText.text = "+%s".format(model.rewardCounts)
			} else {
				coinStoreBinding.subtitleText.visibility = View.GONE
			}
			if (model.rewardDays > 0) {
				coinStoreBinding.actionText.visibility = View.VISIBLE
				coinStoreBinding.actionText.text = "+%s".format(SkuTextFormatter.formatVipTitleByDays(model.rewardDays))
			} else {
				coinStoreBinding.actionText.visibility = View.GONE
			}
		}

		override fun onClick(v: View) {
			coinStoreViewModel?.purchase(mSkuItem)
			trackParams.set("product_id", mSkuItem.productId)
			this@BottomCoinStoreFragment.trackFragment("click_product")
		}
	}

	inner class CoinStoreAdapter(context: Context, data: List<SkuItem>): BaseListAdapter<SkuItem>(context, data) {
		override fun getItemViewType(position: Int, model: SkuItem): Int {
			// Type 0 and 1 must stay in step with createViewHolder, the span lookup and the cast in
			// onTime.
			return if (model.skuPlacement == SkuPlacement.FIRST_RECHARGE.value) 0 else 1
		}

		override fun createViewHolder(viewType: Int): BaseViewHolder<SkuItem> {
			// Any view type other than 1 gets the first-recharge holder.
			return if (viewType == 1) CoinStoreViewHolder() else FirstRechargeViewHolder()
		}
	}
}
