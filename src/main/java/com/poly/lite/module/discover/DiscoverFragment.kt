/*
 * Runs a discovery screen with three parts: a tab strip whose selection swaps a list fragment into
 * the container, a search button that opens a navigation screen, and a banner that loads once.
 * Tabs are built when the view is created and rebuilt when an account event changes the VIP flag
 * held in isLoggedIn. The EventBus subscription lasts from onCreate to onDestroy. Banners load
 * only when refreshBanners gets the first tab's key, and banner clicks are tracked, then routed
 * through the main activity's deep-link dispatcher.
 */
package com.poly.lite.module.discover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.list.BaseFragment2
import app.banner.BannerImageAdapter
import app.binding.HomeBannerBinding
import com.gyf.immersionbar.ImmersionBar
import com.poly.lite.R
import com.poly.lite.app.user.UserState
import com.poly.lite.data.api.ApiProvider
import com.poly.lite.data.model.other.BannerModel
import com.poly.lite.module.discover.tab.HomeTabLayout
import com.poly.lite.module.discover.view.RTLCircleIndicator
import com.poly.lite.module.home.MainActivity
import com.poly.lite.module.home.NavigationActivity
import event.EventBusRegistry
import event.UserAccountEvent
import org.greenrobot.eventbus.ThreadMode
import app.search.AnchorSearchFragment
import org.greenrobot.eventbus.Subscribe
import home.tab.HomeTabItem
import home.tab.HomeTabManager
import app.event.track.trackFragment
import app.anim.AppUtils

class DiscoverFragment : BaseFragment2() {

    companion object {

        fun newInstance(): DiscoverFragment {
            return DiscoverFragment()
        }
    }

    private lateinit var binding: HomeBannerBinding

    /**
     * Read once from isVip() when the fragment is built. Each account event compares against it,
     * so tabs are rebuilt only when the value actually flips.
     */
    private var isLoggedIn = UserState.INSTANCE.isVip() // 是否已登录

    private fun onEntryClick(v: View) {
        openNavigation()
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_discovery, container, false)
        return binding.root
    }

    override fun getPageName(): String {
        return "DiscoveryFragment"
    }

    // 显示子Fragment
    private fun showChildFragment(fragment: Fragment) {
        val transaction = childFragmentManager.beginTransaction()
        // replace removes the previous tab's list fragment, so at most one sits in the container.
        transaction.replace(R.id.container, fragment)
        // Allows the switch even after state is saved, instead of throwing, at the risk of the
        // change being lost on restore.
        transaction.commitAllowingStateLoss()
    }

    // 导航
    private fun openNavigation() {
        NavigationActivity.start(requireContext(), 10, AnchorSearchFragment.Companion.createArguments(null))
    }

    // 刷新tabs导航
    private fun refreshTabs() {
        val list = HomeTabManager.INSTANCE.tabs
        binding.tabLayout.setData(list, object : HomeTabLayout.OnTabSelectedListener {
            override fun onTabSelected(item: HomeTabItem) {
                // A new list fragment is created on every selection, built from the tab's key and
                // showVip flag.
                val fragment = DiscoverListFragment.newInstance(item.key, item.showVip)
                showChildFragment(fragment)
            }
        })
    }

    // 注册事件bus
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBusRegistry.register(this)
    }

    // 卸载事件bus
    override fun onDestroy() {
        super.onDestroy()
        EventBusRegistry.unregister(this)
    }

    // 接收登录状态改变事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceivedUserAccountChange(@Suppress("UNUSED_PARAMETER") event: UserAccountEvent) {
        val newLoggedIn = UserState.INSTANCE.isVip()
        // For example, false then true rebuilds the tabs once; an event that leaves the flag at
        // true does nothing.
        if (isLoggedIn != newLoggedIn) {
            isLoggedIn = newLoggedIn
            refreshTabs()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 状态栏
        ImmersionBar.setTitleBar(this, binding.spacer)

        // 图标点击触发搜索
        binding.backButton.setOnClickListener { onEntryClick(it) }

        // 展示tabs导航
        refreshTabs()
    }


    fun refreshBanners(key: String?) {
        // A set adapter means banners are already shown, so later calls stop here. After an empty
        // result the adapter stays null, so the next call with the first key fetches again.
        if (binding.bannerView.adapter != null) return
        // 只在第一个tab展示Banner
        if (HomeTabManager.INSTANCE.tabs.getOrNull(0)?.key != key) return

        ApiProvider.fetchBannerList {
            // The callback can arrive after the view is destroyed; returning here avoids touching
            // binding then.
            if (view == null) return@fetchBannerList
            if (it.isNullOrEmpty()) {
                binding.bannerView.visibility = View.GONE
            } else {
                binding.bannerView.visibility = View.VISIBLE
                val adapter = BannerImageAdapter(it)
                adapter.setOnBannerListener { data, position ->
                    onBannerClick(data, position)
                }

                val banner = binding.bannerView
                banner.setScrollTime(1000)
                // Binds the banner to the view's lifecycle rather than the fragment's, which
                // outlives its view.
                banner.addBannerLifecycleObserver(viewLifecycleOwner) // 设置绑定生命周期
                banner.setIndicator(RTLCircleIndicator(requireContext())) // 指示器
                banner.setAdapter(adapter)
                banner.visibility = View.VISIBLE
            }
        }
    }

    private fun onBannerClick(data: BannerModel, position: Int) {
        trackNode.set("id", data.id)
        trackNode.set("uri", data.uri)
        trackFragment("click_banner")

        // 仅当分发器存在且未处理该链接时才自行打开
        if ((activity as? MainActivity)?.deepLinkDispatcher?.dispatch(data.uri, trackNode.trackParams) == false) {
            // Runs only when the dispatcher returns false. If the activity is not a MainActivity
            // or the dispatcher is null, the left side is null, null == false is false, and
            // nothing opens.
            AppUtils.openIntentUri(requireContext(), data.uri)
        }
    }

}
