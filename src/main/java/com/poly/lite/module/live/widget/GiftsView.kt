/*
 * Shows gift props in a pager with one page per category, tracks which prop is selected, shows the
 * coin balance and forwards send and close taps to callback. reload builds the pages, and each
 * page reports a chosen prop through onComplete, which stores it in selectedProp. Any pager scroll
 * clears that selection, and tapping the send text passes selectedProp to onPropSend only while
 * one is set. updateCoins changes the balance text, with or without animation. Detaching cancels
 * that animation and unregisters the pager listener.
 */
package com.poly.lite.module.live.widget

import android.animation.AnimatorSet
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.poly.lite.R
import com.poly.lite.data.model.chat.PropCategory
import com.poly.lite.data.model.chat.VPBProp
import app.binding.TabHeaderBinding
import helper.SnapHelperAttacher
import app.anim.AnimationHelper
import app.anim.ActivityUtils

class GiftsView(context: Context, attrs: AttributeSet) :
    AbsWidgetView<VPBProp, TabHeaderBinding>(context, attrs), View.OnClickListener {

    private var coinAnimator: AnimatorSet? = null
    private var selectedProp: VPBProp? = null
    var callback: Callback? = null
    /**
     * Any change of the pager's scroll state, such as starting a swipe to another category, drops
     * the selection so a prop from a page that has scrolled away cannot be sent.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            updateSelectedProp(null)
        }
    }
    override fun getLayoutId() = R.layout.video_gifts

    /**
     * Returns the same instance that reload registers and onDetachedFromWindow unregisters.
     */
    val onPageChangeCallback: ViewPager2.OnPageChangeCallback
        get() = pageChangeCallback

    // The send button is only enabled while a prop is selected
    private fun updateSelectedProp(item: VPBProp?) {
        mBinding.subtitleText.isEnabled = item != null
        selectedProp = item
    }

    private fun TabLayout.Tab.setTabTitle(list: List<PropCategory>, pos: Int) {
        text = list[pos].categoryName
    }

    fun updateCoins(coins: Long, animated: Boolean) {
        // Reads the number currently shown in the text, and nothing changes when it already equals
        // coins.
        val currentCoins = ActivityUtils.getCoinCount(mBinding.tvCoins)
        if (currentCoins != coins) {

            if (animated) {
                // Any running balance animation is cancelled first, so two count-ups never write
                // to the text at the same time.
                coinAnimator?.cancel()
                val updateAnimator = AnimationHelper.createProgressAnimator(
                    300, AccelerateDecelerateInterpolator(),
                    floatArrayOf(currentCoins.toFloat(), coins.toFloat())
                ) { value ->
                    mBinding.tvCoins.text = value.toString()
                }

                val shakeAnimator = AnimationHelper.createShakeAnimator(
                    mBinding.tvCoins,
                    0.8f,
                    1.2f,
                    4f,
                    300L,
                )
                // The count-up and a shake of the coin text are each given 300 ms and are combined
                // into one set kept in coinAnimator, so a later call or detach can cancel both.
                coinAnimator = AnimationHelper.playAllTogether(updateAnimator, shakeAnimator)
                coinAnimator?.start()

            } else {
                mBinding.tvCoins.text = coins.toString()
            }
        }
    }

    override fun initViews() {
        mBinding.divider.setOnClickListener(this)
        mBinding.backIcon.setOnClickListener(this)
        mBinding.subtitleText.setOnClickListener(this)
        mBinding.tvCoins.setOnClickListener(this)
    }

    fun reload(fragment: Fragment, list: List<PropCategory>?) {

        // Null or empty input returns early and leaves any earlier pages in place.
        if (list.isNullOrEmpty())
            return

        SnapHelperAttacher().attach(mBinding.viewPager)
        mBinding.viewPager.adapter = object : FragmentStateAdapter(fragment) {
            override fun createFragment(position: Int) = ArrayList<VPBProp>().apply {
                // Only active props are kept, and they are ordered by ascending priority; a
                // category whose vpbProps is null yields an empty page.
                list[position].vpbProps?.forEach { if (it.isActive) add(it) }
                sortBy { it.priority }
            }.let { props ->

                GiftsFragment.Companion.newInstance(
                    props,
                    true,
                    object : GiftsFragment.ItemCallback {

                        override fun onScrollStateChanged() {
                            updateSelectedProp(null)
                        }

                        // Pages read the selection from this view, so all pages share a single
                        // selected prop.
                        override fun getSelectedProp(): VPBProp? = this@GiftsView.selectedProp

                        override fun onComplete(item: VPBProp) {
                            updateSelectedProp(item)
                        }
                    }
                )
            }

            override fun getItemCount() = list.size

        }

        TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager) { tab, pos ->

            tab.setTabTitle(list, pos)
        }.attach()
        mBinding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
        mBinding.tabLayout.isGone = list.size <= 1
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.back_icon, R.id.divider -> callback?.onClose()
            R.id.subtitle_text -> selectedProp?.let { callback?.onPropSend(it) }
            R.id.switch_pannel -> hide()
            else -> {}
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        coinAnimator?.cancel()
        mBinding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
    }

    interface Callback {
        fun onPropSend(item: VPBProp)

        fun onClose()
    }
}
