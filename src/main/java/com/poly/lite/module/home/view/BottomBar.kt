/*
 * Builds a row of tab views from a list of string keys and tracks which tab is selected. setTabs
 * turns each key into a TabItem that holds a fragment, three icons, a title and a background
 * color, then inflates one child view per item in the same order, so a child index always equals
 * its index in tabs. Nothing is drawn on the tabs until selectTab runs; it updates every icon and
 * the bar background and then notifies the OnCheckListener. getFragments gives the fragments in
 * tab order, so callers can line them up with the same indices.
 */
package com.poly.lite.module.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.poly.lite.R
import com.poly.lite.module.discover.DiscoverFragment
import com.poly.lite.module.faceu.FaceFragment
import com.poly.lite.module.message.MessageFragment
import com.poly.lite.module.nearby.NearbyFragment
import com.poly.lite.module.user.MineFragment
import tab.TabItem

class BottomBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The position in this list is also the child view index, which selectTab and setBadgeShow
     * rely on.
     */
    private val tabs = mutableListOf<TabItem>()
    private var checkListener: OnCheckListener? = null

    /**
     * -1 means no tab is selected yet, so the first selectTab call with any valid index never
     * takes the early return.
     */
    private var selectedIndex = -1

    // 适用于深色背景的选中态 tab keys
    private val darkBackgroundTabs: List<String>
        get() = listOf("ON_CAM", "DISCOVER", "NEARBY")

    /**
     * selectTab must have run first; while selectedIndex is still -1 the list lookup throws.
     */
    fun getCurrentKey(): String = tabs[selectedIndex].key

    fun getFragments(): List<Fragment> = tabs.map { it.fragment }

    /**
     * 初始化 BottomBar
     * @param tabKeys 当前 tab 的 key 列表
     */
    fun setTabs(tabKeys: List<String>?, listener: OnCheckListener) {
        // A null list adds no tabs. An unknown key falls into the else branch and becomes a second
        // DASHBOARD tab.
        tabKeys?.forEach { key ->

            val item = when (key) {
                "DISCOVER" -> TabItem(
                    "DISCOVER",
                    DiscoverFragment.newInstance(),
                    R.drawable.ic_bottom_tab_discover_0,
                    R.drawable.ic_bottom_tab_discover_1,
                    R.drawable.ic_bottom_tab_discover_2,
                    R.string.live_home_discover_title,
                    R.color.bottom_bar_discover_bg
                )
                "NEARBY" -> TabItem(
                    "NEARBY",
                    NearbyFragment.newInstance(),
                    R.drawable.ic_bottom_tab_nearby_0,
                    R.drawable.ic_bottom_tab_nearby_1,
                    R.drawable.ic_bottom_tab_nearby_2,
                    R.string.live_home_nearby_title,
                    R.color.color_white
                )
                "ON_CAM" -> TabItem(
                    "ON_CAM",
                    FaceFragment.newInstance(),
                    R.drawable.ic_bottom_tab_oncam_0,
                    R.drawable.ic_bottom_tab_oncam_1,
                    R.drawable.ic_bottom_tab_oncam_2,
                    R.string.live_home_onbcam_title,
                    R.color.color_white
                )
                "CHAT" -> TabItem(
                    "CHAT",
                    MessageFragment.newInstance(),
                    R.drawable.ic_bottom_tab_message_0,
                    R.drawable.ic_bottom_tab_message_1,
                    R.drawable.ic_bottom_tab_message_2,
                    R.string.live_home_news_title,
                    R.color.color_dark_black
                )
                "DASHBOARD" -> TabItem(
                    "DASHBOARD",
                    MineFragment.newInstance(),
                    R.drawable.ic_bottom_tab_mine_0,
                    R.drawable.ic_bottom_tab_mine_1,
                    R.drawable.ic_bottom_tab_mine_2,
                    R.string.live_home_profile_title,
                    R.color.color_dark_black
                )
                // 默认为 DASHBOARD
                else -> TabItem(
                    "DASHBOARD",
                    MineFragment.newInstance(),
                    R.drawable.ic_bottom_tab_mine_0,
                    R.drawable.ic_bottom_tab_mine_1,
                    R.drawable.ic_bottom_tab_mine_2,
                    R.string.live_home_profile_title,
                    R.color.color_dark_black
                )
            }
            // Items are appended, so tabs that already exist stay and the new ones follow them.
            tabs.add(item)
        }
        checkListener = listener
        inflateTabViews()
    }

    fun setBadgeShow(index: Int, count: Int) {
        // The child index matches the tab index because inflateTabViews adds one child per tab in
        // list order.
        val tabView = getChildAt(index)
        val badgeLayout = tabView.requireViewById<TextView>(R.id.badgeSizeLayout)

        // A count of zero or less hides the badge, but its text is still set below.
        badgeLayout.visibility = if (count > 0) VISIBLE else GONE

        // For example, a count of 42 shows "42" and a count of 150 shows "99+".
        badgeLayout.text = if (count <= 99) "$count"  else "99+"

    }


    /**
     * 定位 index
     */
    fun indexOfKey(key: String): Int =
        tabs.indexOfFirst { it.key == key }

    fun selectTab(index: Int) {
        // Tapping the tab that is already selected does nothing, and the listener is not called
        // again.
        if (index == selectedIndex) return

        for (i in 0 until childCount) {
            val tabView = getChildAt(i)
            val tabItem = tabs[i]
            val iconView = tabView.requireViewById<ImageView>(R.id.tabIcon)

            // The selected tab sets the whole bar's background and uses its selected icon. The
            // other tabs pick darkIcon when the selected tab's key is in darkBackgroundTabs; for
            // example, choosing DISCOVER switches every other tab to darkIcon, while choosing CHAT
            // uses normalIcon.
            val iconRes = if (index == i) {
                // 选中态
                setBackgroundResource(tabItem.backgroundRes) // 全局背景变化
                tabItem.selectedIcon
            } else {
                // 非选中态
                if(isDarkTab(index))tabItem.darkIcon else tabItem.normalIcon
            }
            iconView.setImageResource(iconRes)
        }

        selectedIndex = index
        // The listener runs only after selectedIndex is updated, so getCurrentKey inside the
        // callback already returns the new key.
        checkListener?.onItemChecked(index, tabs[index].key)
    }

    private fun inflateTabViews() {
        val inflater = LayoutInflater.from(context)

        for (index in tabs.indices) {
            val tabView = inflater.inflate(R.layout.layout_bottombar_item, this, false)
            tabView.contentDescription = context.getString(tabs[index].titleRes)

            // Each lambda keeps its own loop index, so a click selects the tab at that position.
            tabView.setOnClickListener { selectTab(index) }

            // 不在 inflater 阶段设置任何 UI，确保统一在 selectTab 中更新
            addView(tabView)
        }
    }

    private fun isDarkTab(index: Int): Boolean {
        // The key is read from the tabs list, so index must be a valid position in it.
        return darkBackgroundTabs.contains(tabs[index].key)
    }

    interface OnCheckListener {
        fun onItemChecked(index: Int, key: String)
    }
}
