package com.poly.lite.module.message

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import adapter.BillingPagerAdapter
import app.list.BaseFragment2
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.poly.lite.R
import com.poly.lite.module.chat.IMKit
import com.poly.lite.module.chat.conversation.ConversationsFragment
import app.binding.TabPagerBinding
import app.dialog.TwoButtonDialog2
import friends.FriendsFragment
import kotlinx.coroutines.launch
import app.anim.ActivityUtils
import app.anim.ResourceUtils
import module.videohistory.VideoHistoryFragment

class MessageFragment : BaseFragment2() {
    
    private lateinit var binding: TabPagerBinding

    companion object {
        fun newInstance(): MessageFragment = MessageFragment()
    }

    /**
     * The tab view must contain an R.id.tv_title TextView, or the lookup fails here.
     */
    private fun updateTabStyle(tab: View, isActive: Boolean) {
        val tvTitle = tab.findViewById<TextView>(R.id.tv_title)!!
        
        if (isActive) {

            tvTitle.isSelected = true
            tvTitle.typeface = Typeface.create("sans-serif-medium", Typeface.BOLD)
            tvTitle.textSize = 20f
        } else {
            tvTitle.isSelected = false
            tvTitle.typeface = Typeface.create("sans-serif", Typeface.BOLD)
            tvTitle.textSize = 16f
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        binding.imageLeft.setOnClickListener {
            TwoButtonDialog2(requireContext(), {
                lifecycleScope.launch {
                    IMKit.clearUnreadMsg()
                }
            }, {}).show()
        }
        
        setupTabs()
    }

    private fun setupTabs() {
        val fragments = listOf(
            ConversationsFragment.newInstance(), 
            FriendsFragment.newInstance(),
            VideoHistoryFragment.INSTANCE.run { newInstance(createArguments()) }
        )
        
        // Titles are read by the index of fragments, so both lists must keep the same order and
        // length.
        val titles = listOf(
            ResourceUtils.getString2(R.string.bottom_tab_messages),
            ResourceUtils.getString2(R.string.following),
            ResourceUtils.getString2(R.string.chat_history)
        )
        
        val isRtl = ActivityUtils.isRtl()
        binding.viewPager.layoutDirection = if (isRtl) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
        
        // Keeps every page alive, so switching tabs never recreates a child fragment.
        binding.viewPager.offscreenPageLimit = fragments.size 
        // With the pager linked first, assigning the adapter builds the tabs; the loop below needs
        // them to exist. Assigning a new adapter later would rebuild the tabs and lose their
        // custom views.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.viewPager.adapter = BillingPagerAdapter(childFragmentManager, fragments)
        
        for (i in fragments.indices) {
            binding.tabLayout.getTabAt(i)?.let { tab ->
                val tabView = layoutInflater.inflate(R.layout.home_top_tab_view, null, false)
                tabView.findViewById<TextView>(R.id.tv_title)!!.text = titles[i]
                
                tab.setCustomView(tabView)
                
                // The first tab starts selected, and the listener is added only after this loop,
                // so the initial style has to be set here.
                updateTabStyle(tabView, i == 0)
            }
        }
        
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The message group is only shown on the first tab
                binding.groupMsg.isVisible = tab.position == 0
                tab.customView?.let { updateTabStyle(it, true) }
            }
            
            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView?.let { updateTabStyle(it, false) }
            }
            
            override fun onTabReselected(tab: TabLayout.Tab) { }
        })
    }

    override fun createContentView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is created here, before onViewCreated reads it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_message, parent, false)
        ImmersionBar.setTitleBar(this, binding.spacer)
        return binding.root
    }
}
