/*
 * Shows a full-screen dialog where the user picks a country and a payment channel for one SKU,
 * then starts payment through the chosen channel. newInstance stores the flow, SKU and starting
 * channels in plain fields, and onViewCreated pushes those channels into PayChannelsViewModel.
 * From then on, the view model's channelsData drives setupAdapter, and choosing a country asks the
 * view model to fetch channels for that country code. The chosen channel is the first one whose
 * option is marked available. A CallbackHub callback, registered in onCreate and removed in
 * onDestroyView, can dismiss the dialog and passes a voucher id to the view model.
 */
package com.poly.lite.module.billing.ui.channel

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import app.adapter.ChannelAdapter
import app.anim.ActivityUtils
import app.anim.ResourceUtils
import app.anim.setLeftDrawable
import app.binding.ChannelCountryBinding
import app.callback.CallbackHub
import app.upgrade.CountryFlagHelper
import app.vip.billing.SkuTextFormatter
import com.gyf.immersionbar.ImmersionBar
import com.poly.lite.R
import com.poly.lite.base.BaseDialogFragment
import com.poly.lite.module.billing.model.SkuItem
import com.poly.lite.module.billing.model.SkuPlacement
import com.poly.lite.module.billing.model.SkuType
import com.poly.lite.module.billing.payment.PaymentFlow
import com.poly.lite.module.billing.payment.channel.BaseChannel

/**
 * 支付通道选择对话框。
 * <p>
 * 展示多个 {@link BaseChannel} 列表，并显示所选 {@link SkuItem} 的奖励信息。
 * </p>
 */
class PayChannelsFragment : BaseDialogFragment() {

    /**
     * These fields are set only by newInstance. If they are null, onViewCreated skips the country
     * setup, updateSkuViews does nothing and payWithChannel returns early.
     */
    private var paymentFlow: PaymentFlow? = null
    private var skuItem: SkuItem? = null
    private var channels: List<BaseChannel>? = null

    /**
     * The view model is created lazily with NewInstanceFactory and scoped to this fragment. Its
     * channelsData and appliedVoucher are read by the click and adapter code below.
     */
    private val channelsViewModel: PayChannelsViewModel by lazy {
        val factory = ViewModelProvider.NewInstanceFactory()
        ViewModelProvider(this, factory).get(PayChannelsViewModel::class.java)
    }

    /**
     * The dialog is dismissed only if the host activity is still alive and dismiss is set. The
     * voucher id is passed on in every case, and it is null when the bundle has no "voucher_id"
     * key.
     */
    private val callback = object : CallbackHub.Callback {
        override fun onDispatch(result: Bundle, dismiss: Boolean) {
            if (ActivityUtils.isActivityAlive(activity)) {
                if (dismiss) {
                    dismissAllowingStateLoss()
                }
            }
            val voucherId = result.getString("voucher_id")
            channelsViewModel.consumeVoucher(voucherId)
        }
    }
    private lateinit var binding: ChannelCountryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This registration is paired with removeCallback in onDestroyView.
        CallbackHub.addCallback(callback)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // setCancelable(false) stops the dialog from cancelling itself, so back presses are routed
        // to onDialogKey here instead.
        dialog.setOnKeyListener { _, keyCode, event ->
            onDialogKey(keyCode, event)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setStyle()
        setCancelable(false)

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pay_channels, container, false)
        ImmersionBar.setTitleBar(this, binding.bottomDivider)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        CallbackHub.removeCallback(callback)
    }

    override fun onStart() {
        super.onStart()

        dialog?.window?.apply {
            setGravity(Gravity.CENTER)
            setWindowAnimations(R.style.AnimateDialog)
            // With MATCH_PARENT in both directions, the dialog window fills the screen.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observe channels list
        channelsViewModel.channelsData.observe(viewLifecycleOwner) { channels ->
            setupAdapter(channels.orEmpty())
        }

        // Initialize with provided channels
        channels?.let { channelsViewModel.setChannelsData(it) }

        // The first country sets the starting title and flag. The country list gets a copied list,
        // and each pick updates the title and flag, then refetches channels. The refetched
        // channels come back through the channelsData observer registered above.
        paymentFlow?.let { flow ->
            val selectedCountry = flow.channelRepository.getFirstCountry()
            binding.titleText.text = selectedCountry?.countryName
            binding.backIcon.setImageDrawable(CountryFlagHelper.getFlag(selectedCountry?.countryCode))

            binding.countryRv.setData(
                flow.channelRepository.copyCountryList()
            ) { country ->
                binding.titleText.text = country.countryName
                binding.backIcon.setImageDrawable(CountryFlagHelper.getFlag(country.countryCode))
                channelsViewModel.fetchChannels(
                    country.countryCode,
                    this.skuItem,
                    flow
                )
            }
        }


        // Tapping the root only ever hides the country list. Tapping the title toggles it, despite
        // the name hideCountryList.
        binding.toolbar.setOnBackClickListener(this::onBackClicked);
        binding.confirmButton.setOnClickListener(this::onPayClicked);
        binding.titleText.setOnClickListener(this::hideCountryList);
        binding.root.setOnClickListener(this::toggleCountryList);
    }

    /**
     * Updates the SKU name, icon and channel label for the selected channel.
     * Shows reward info if available.
     */
    private fun updateSkuViews(channels: List<BaseChannel>) {
        val skuItem = this.skuItem ?: return

        // At least one available channel is needed. Without one, the SKU views keep their previous
        // content.
        val option = channels.find { it.option?.available == true }?.option ?: return
        // The placement decides between the subscription and in-app display. An unknown placement
        // returns without touching any view.
        val isSubscription = when (skuItem.skuPlacement) {
            SkuPlacement.SUBSCRIBE.value,
            SkuPlacement.VIP_IN_APP_TYPE.value -> true

            SkuPlacement.COINS_STORE.value,
            SkuPlacement.FIRST_RECHARGE.value -> false

            else -> return
        }

        val skuType = if (isSubscription) SkuType.SUBS else SkuType.INAPP
        binding.tvSkuName.setLeftDrawable(SkuTextFormatter.getSkuIcon(skuType))
        binding.tvSkuName.text =
            if (isSubscription) SkuTextFormatter.getVipTitle(skuItem) else
                ResourceUtils.getFormattedString(R.string.element_number_coins, skuItem.counts)

        binding.countryCodeText.text = channelsViewModel.getChannelLabel(option)


        // The SKU bonus and the channel bonus are added together. For example, rewardCounts 10
        // plus rewardCoins 5 shows "+15". A total of zero or less hides the label.
        val rewardCoins = skuItem.rewardCounts + option.rewardCoins
        if (rewardCoins > 0) {
            binding.descriptionText.text = "+%s".format(rewardCoins)
            binding.descriptionText.visibility = View.VISIBLE
        } else binding.descriptionText.visibility = View.GONE

        // The day rewards are summed the same way, then formatted as a duration title. A total of
        // zero or less hides the label.
        val rewardDays = skuItem.rewardDays + option.rewardDays
        if (rewardDays > 0) {
            binding.actionText.text = "+%s".format(SkuTextFormatter.formatDurationTitle(rewardDays))
            binding.actionText.visibility = View.VISIBLE
        } else binding.actionText.visibility = View.GONE
    }

    /**
     * Show the dialog fragment.
     */
    fun show(fragmentManager: FragmentManager) {
        super.show(fragmentManager, TAG)
    }

    private fun onBackClicked(view: View) {
        dismissAllowingStateLoss()
    }

    private fun toggleCountryList(view: View) {
        // The list is toggled only while it is visible, so this call can only hide it.
        if (binding.countryRv.isVisible) {
            binding.countryRv.toggleVisibility()
        }
    }

    private fun hideCountryList(view: View) {
        binding.countryRv.toggleVisibility()
    }

    private fun onDialogKey(keyCode: Int, event: KeyEvent): Boolean {
        // Back key press dismisses the dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            dismissAllowingStateLoss()
            // Returning true consumes the back key-down, so the dialog does not handle it a second
            // time.
            return true
        }
        return false
    }

    private fun onPayClicked(view: View) {
        // This picks the same channel that updateSkuViews shows, the first one marked available.
        // If there is no data or no available channel, the click does nothing.
        val channel =
            channelsViewModel.channelsData.value?.find { p -> p.option?.available == true }
        channel?.let { payWithChannel(it) }
    }

    private fun payWithChannel(channel: BaseChannel) {
        val skuItem = skuItem ?: return

        // The channel receives the voucher currently applied in the view model, plus
        // dismissFragment as the callback that closes this dialog.
        channel.performLaunch(
            requireContext(),
            skuItem,
            channelsViewModel.appliedVoucher,
            ::dismissFragment,
        )
    }

    private fun dismissFragment() {
        dismissAllowingStateLoss()
    }

    private fun setupAdapter(channels: List<BaseChannel>) {
        updateSkuViews(channels)

        // The adapter holds a copied list but the same channel objects, so the available flags
        // changed by the selection callback are visible to it. Selecting the second of three
        // channels sets its flag true and the others false; channels with a null option are
        // skipped. The list is then redrawn and the SKU views are refreshed.
        binding.channelList.adapter = ChannelAdapter(
            requireContext(),
            channels.toMutableList(),
            { selected ->
                channels.forEach { ch ->
                    ch.option?.apply {
                        available = selected == ch
                    }
                }
                binding.channelList.adapter?.notifyDataSetChanged()
                updateSkuViews(channels)
            },
            channelsViewModel::getChannelLabel
        )
    }

    companion object {
        const val TAG = "PayChannelsFragment"

        @JvmStatic
        fun newInstance(
            paymentFlow: PaymentFlow,
            skuItem: SkuItem,
            channels: List<BaseChannel>
        ): PayChannelsFragment {
            // The values are assigned directly to the new instance's fields, not passed through a
            // Bundle.
            return PayChannelsFragment().apply {
                this.paymentFlow = paymentFlow
                this.skuItem = skuItem
                this.channels = channels
            }
        }
    }
}
