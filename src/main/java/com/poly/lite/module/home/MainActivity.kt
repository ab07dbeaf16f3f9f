/*
 * onCreate gives BottomBar the five keys, takes back one fragment per tab and places them in a
 * ViewPager2 that only the bar can move. It then selects the first tab, starts the app session and
 * routes the launching intent. A tab check moves the pager without animation and then tells each
 * registered listener the checked key.
 */
package com.poly.lite.module.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.binding.HomeBarBinding
import app.session.AppSession
import com.poly.lite.R
import com.poly.lite.base.BaseActivity
import com.poly.lite.module.deeplink.AppDeepLinkRouter
import com.poly.lite.module.deeplink.DeepLinkDispatcher
import com.poly.lite.module.home.view.BottomBar

/**
 * The home screen: the bottom bar's five tabs (the keys BottomBar knows), one page each, switched by the bar.
 * HomeTabManager's tabs are Discover's own tabs, not these.
 * Intents from deep links (DeepLinkManager's actions) are routed on creation and on each new intent.
 */
class MainActivity : BaseActivity() {

    private lateinit var binding: HomeBarBinding

    /**
     * Built on first use with this activity, the "MainActivity" source and no payment model.
     */
    val deepLinkDispatcher by lazy { DeepLinkDispatcher(this, "MainActivity", null) }

    /** Told the key of each tab the user switches to. */
    val bottomBarClickListeners: MutableList<(String) -> Unit> = mutableListOf()

    private val deepLinkRouter by lazy { AppDeepLinkRouter(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home)
        binding.bottomBar.setTabs(TAB_KEYS, object : BottomBar.OnCheckListener {
            override fun onItemChecked(index: Int, key: String) {
                binding.pager.setCurrentItem(index, false)
                // Listeners are called from a copy, so one that adds or removes listeners while
                // being called does not disturb the loop.
                bottomBarClickListeners.toList().forEach { it(key) }
            }
        })
        val fragments = binding.bottomBar.getFragments()
        // Swiping is disabled; only the bottom bar changes pages.
        binding.pager.isUserInputEnabled = false
        // The limit equals the page count, so with five tabs every page stays attached once
        // created instead of being torn down when the user switches tabs.
        binding.pager.offscreenPageLimit = fragments.size
        binding.pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = fragments.size

            override fun createFragment(position: Int): Fragment = fragments[position]
        }
        // The first tab is selected only after the adapter is set, so the pager already has pages
        // when it moves.
        binding.bottomBar.selectTab(0)
        AppSession.INSTANCE.startSession(this)
        deepLinkRouter.handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent makes later getIntent calls return this one, not the intent
        // that first launched the activity.
        setIntent(intent)
        deepLinkRouter.handleIntent(intent)
    }

    fun selectMessageTab() {
        // A negative index, meaning "CHAT" is not among the bar's keys, selects nothing.
        binding.bottomBar.indexOfKey("CHAT").takeIf { it >= 0 }?.let { binding.bottomBar.selectTab(it) }
    }

    companion object {
        private val TAB_KEYS = listOf("DISCOVER", "NEARBY", "ON_CAM", "CHAT", "DASHBOARD")

        @JvmStatic
        @JvmOverloads
        fun start(context: Context, data: Uri? = null) {
            // With a null URI the activity opens without data, and the router receives an intent
            // that has none.
            val intent = Intent(context, MainActivity::class.java).setData(data)
            // A context that is not an Activity cannot start an activity without
            // FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
