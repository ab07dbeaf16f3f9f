/*
 * Gift panel that shows pages of active gifts per category with tabs, a coin balance in the title,
 * and a single selection that gates sending. setupPager builds the pages and registers
 * pageChangeListener. Each GiftsFragment reports picks through ItemCallback into selectedProp, and
 * setSelectVPBProp also toggles subtitleText's enabled state. Any pager scroll-state change or
 * fragment scroll clears the selection. onClick routes clicks to callback, and
 * onDetachedFromWindow cancels the coin animation and unregisters the page listener.
 */
package com.poly.lite.module.chat.widget

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.poly.lite.R
import com.poly.lite.app.user.UserState
import com.poly.lite.data.model.chat.PropCategory
import com.poly.lite.data.model.chat.VPBProp
import com.poly.lite.module.live.widget.AbsWidgetView
import com.poly.lite.module.live.widget.GiftsFragment
import app.binding.TabToolbarBinding
import helper.SnapHelperAttacher
import app.anim.ActivityUtils
import app.anim.AnimationHelper

class MessageGiftsView(context: Context, attrs: AttributeSet) : AbsWidgetView<VPBProp?,
        TabToolbarBinding>(context, attrs), View.OnClickListener {
    /**
     * Holds the running count animation so that a new count or a detach can cancel it.
     */
    private var coinAnimator: Animator? = null
    var callback: GiftActionListener? = null
    /**
     * The one gift chosen across all pages; null means there is nothing to send.
     */
    private var selectedProp: VPBProp? = null
    override fun getLayoutId(): Int {
        return R.layout.layout_message_gift
    }

    /**
     * Fires on every scroll state change, rebinding all pages and dropping the selection so a gift
     * picked on one page is not sent after swiping to another.
     */
    private val pageChangeListener: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            mBinding.viewPager.getAdapter()?.notifyDataSetChanged()
            setSelectVPBProp(null)
        }
    }

    override fun initViews() {
        mBinding.titleText.setOnClickListener(this)
        mBinding.backIcon.setOnClickListener(this)
        mBinding.subtitleText.setOnClickListener(this)
        // Shows the current gems balance without animation when the views are set up.
        setCoinCount(UserState.INSTANCE.getGemsBalance(), false)
    }

    /**
     * Keeps subtitleText enabled only while a gift is selected.
     */
    private fun setSelectVPBProp(prop: VPBProp?) {
        mBinding.subtitleText.isEnabled = prop != null
        selectedProp = prop
    }

    override fun onClick(v: View) {
        val id: Int = v.getId()
        // Both ids close the panel. callback is optional, so these clicks are ignored when no
        // listener is set.
        if (id == R.id.gems_balance || id == R.id.title_text
        ) {
            if (callback != null) {
                callback!!.onCloseClicked()
            }
        } else if (id == R.id.gift_send_button) {
            if (callback != null && selectedProp != null) {
                callback!!.onGiftSend(selectedProp)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (coinAnimator != null) {
            coinAnimator!!.cancel()
        }
        mBinding.viewPager.unregisterOnPageChangeCallback(pageChangeListener)
    }

    fun setupPager(fragment: Fragment, propCategoryList: List<PropCategory>) {
        SnapHelperAttacher().attach(mBinding.viewPager)

        mBinding.viewPager.setAdapter(object : FragmentStateAdapter(fragment) {
            override fun createFragment(position: Int): Fragment {
                val list: ArrayList<VPBProp> = ArrayList<VPBProp>()
                // Only active props are listed, and a null prop list yields an empty page.
                val vpbProps: List<VPBProp>? = propCategoryList[position].getVpbProps()
                if (vpbProps != null) {
                    for (prop in vpbProps) {
                        if (prop.isActive) {
                            list.add(prop)
                        }
                    }
                }
                if (list.size > 1) {
                    // Stable ascending sort by priority, so gifts with equal priority keep their
                    // source order.
                    list.sortWith { l: VPBProp, r: VPBProp ->
                        compareValues(
                            l.priority,
                            r.priority
                        )
                    }
                }
                return GiftsFragment.Companion.newInstance(
                    list,
                    false,
                    object : GiftsFragment.ItemCallback {
                        override fun onComplete(vpbProp: VPBProp) {
                            setSelectVPBProp(vpbProp)
                        }

                        // Lets every page read the panel-wide selection, so all pages share one
                        // selected gift.
                        override fun getSelectedProp(): VPBProp? {
                            return this@MessageGiftsView.selectedProp
                        }

                        override fun onScrollStateChanged() {
                            setSelectVPBProp(null)
                        }
                    }

                )
            }

            override fun getItemCount(): Int {
                return propCategoryList.size
            }
        })
        // Registered after the adapter is set and removed again in onDetachedFromWindow.
        mBinding.viewPager.registerOnPageChangeCallback(pageChangeListener)

        TabLayoutMediator(
            mBinding.tabLayout, mBinding.viewPager) { tab, position -> tab.text = propCategoryList[position].getCategoryName() }.attach()

        // With zero or one category the tabs offer no choice, so they are hidden.
        mBinding.tabLayout.visibility = if (propCategoryList.size <= 1) View.GONE else View.VISIBLE
    }

    /**
     * Shows the coin count; when [animate] is set it counts up or down from the value currently shown.
     */
    fun setCoinCount(coins: Long, animate: Boolean) {
        // Compares against the number currently shown, so an unchanged balance does no work. When
        // animating, the start point is the value on screen; for example, shown 120 and coins 150
        // runs the title from 120 up to 150.
        if (ActivityUtils.getCoinCount(
                mBinding.titleText
            ) != coins
        ) {
            if (animate) {
                // Cancels any running count so that two animators never write the title at the
                // same time.
                if (coinAnimator != null) {
                    coinAnimator!!.cancel()
                }
                coinAnimator = AnimationHelper.createProgressAnimator(300, AccelerateDecelerateInterpolator(),
                    floatArrayOf(
                        ActivityUtils.getCoinCount(
                            mBinding.titleText
                        ).toFloat(), coins.toFloat()
                    ), { value: Long ->
                        mBinding.titleText.text = value.toString()
                    })
                if (coinAnimator != null) {
                    coinAnimator!!.start()
                }
            } else {
                // Without animation the title jumps straight to the new value.
                mBinding.titleText.text = coins.toString()
            }
        }
    }

    /**
     * Actions from the gift panel's buttons.
     */
    interface GiftActionListener {
        /**
         * Called when the send button is clicked while a gift is selected.
         */
        fun onGiftSend(prop: VPBProp?)

        fun onCloseClicked()
    }
}
