/*
 * Maps an incoming Intent's action to an in-app screen, dialog, purchase or account operation
 * launched from the host MainActivity. handleIntent matches the action in one when; most branches
 * read string extras, start a NavigationActivity page by numeric page index with the shared,
 * lazily built trackParams, and return true to say the intent was consumed. One action is not
 * handled inline: it is posted to the main-thread handler, and dispatchDelayedIntent opens a chat
 * page later if the IM login check passes. Actions that match nothing return false.
 */
package com.poly.lite.module.deeplink

import android.content.Intent
import android.os.Handler
import android.os.Looper
import app.analytics.AiHelpManager
import app.anim.AppUtils
import app.billing.ui.BillingDetailFragment
import app.dialog.RewardPromptView
import app.event.track.trackActivity
import app.search.AnchorSearchFragment
import app.upgrade.UpgradeManager
import app.vip.billing.VipViewModel
import com.poly.event.core.TrackParams
import com.poly.lite.app.user.UserCenter
import com.poly.lite.helper.CountDownHelper
import com.poly.lite.module.billing.ui.coin.BottomCoinStoreFragment
import com.poly.lite.module.chat.IMKit
import com.poly.lite.module.chat.chat.ChatFragment
import com.poly.lite.module.detail.DetailFragment
import com.poly.lite.module.discover.BrowseFragment
import com.poly.lite.module.home.MainActivity
import com.poly.lite.module.home.NavigationActivity
import com.poly.lite.module.live.ui.LiveChatActivity
import com.poly.lite.module.user.login.LoginActivity
import com.poly.lite.module.user.login.LoginFragment
import strings.StringDecryptor

/**
 * activity supplies the Context, fragment manager and tab and progress helpers for the branches;
 * listener is optional, so purchase requests do nothing when it is null.
 */
class AppDeepLinkRouter(
    private val activity: MainActivity,
    private val listener: VipViewModel? = null
) {
    /**
     * Bound to the main looper so the delayed chat dispatch runs on the UI thread whichever thread
     * calls handleIntent.
     */
    private var handler = Handler(Looper.getMainLooper())
    /**
     * Built once on first use, then shared and mutated across calls; the purchase branch writes
     * the product id into it, so screens started later with trackParams carry that key too.
     */
    private val trackParams by lazy {
        TrackParams().apply {
            set(
                StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()),
                StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
            )
        }
    }

    /**
     * Returns false for a null intent or an action no branch matches, so the caller can fall back
     * to its own handling. when compares the action against each branch's string in order and
     * takes the first match, so a later branch with an equal string would never run.
     */
    fun handleIntent(intent: Intent?): Boolean {
        if (intent == null) return false
        when (intent.action) {
            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) -> {
                // productId is null when the extra is absent; it is passed on unchanged to the
                // listener and to the track params.
                val productId = intent.getStringExtra(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()))
                listener?.purchaseProduct(productId)
                trackParams.set(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()), productId)
                activity.trackActivity(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()))
                return true
            }

            // Matched only to consume the action: nothing is done and true is returned.
            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) -> {
                return true
            }

            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) -> {
                NavigationActivity.startVipSubscription(activity, StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()), trackParams)
                return true
            }

            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) -> {
                activity.selectMessageTab()
                return true
            }

            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) -> {
                // Terminates the whole process at once.
                System.exit(0)
                throw RuntimeException(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()))
            }

            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) -> {
                intent.getStringExtra(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()))
                return true
            }

            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) -> {
                val url = intent.getStringExtra(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()))
                AppUtils.openIntentUri(activity, url)
                return true
            }

            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) -> {
                // Both login branches open the login screen with arguments built from a fixed
                // string; the next branch first logs the current user out so the login screen
                // starts signed out.
                LoginActivity.start(activity, null, LoginFragment.buildArguments(
                    StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
                ))
                return true
            }

            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) -> {
                UserCenter.getInstance().logout()
                LoginActivity.start(activity, null, LoginFragment.buildArguments(
                    StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
                ))
                return true
            }

            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) -> {
                // Account refresh is started before page 4 opens with the billing detail
                // arguments, so the page may first show values from before the refresh.
                UserCenter.getInstance().fetchUserAccount()
                NavigationActivity.start(activity,
                    4, BillingDetailFragment.newArguments(false), trackParams)
                return true
            }

            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) -> {
                // The reward prompt is shown only when the extra is present; toLong throws
                // NumberFormatException if the value is not a whole number, for example "12a".
                intent.getStringExtra(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()))?.let {
                    RewardPromptView.showForReward(activity,
                        it.toLong())
                }
                return true
            }

            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) -> {
                val cid = intent.getStringExtra(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()))
                // cid can be null and is passed straight into the search arguments for page 10.
                NavigationActivity.start(activity,
                    10, AnchorSearchFragment.Companion.createArguments(cid), trackParams)
                return true
            }

            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) -> {
                val url = intent.getStringExtra(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()))
                val title = intent.getStringExtra(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()))
                NavigationActivity.start(activity,
                    12, BrowseFragment.buildArguments(url, title), trackParams)
                return true
            }

            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) -> {
                val data = intent.getStringExtra(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()))
                // data may be null and goes unchecked into the detail arguments for page 5.
                NavigationActivity.start(activity, 5, DetailFragment.buildArguments(data), trackParams)
                return true
            }

            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) -> {
                val source = intent.getStringExtra(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()))
                BottomCoinStoreFragment.newInstance("", trackParams, source).show(activity.supportFragmentManager)
            }

            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) -> {
                BottomCoinStoreFragment.newInstance("", trackParams).show(activity.supportFragmentManager)
                return true
            }

            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) -> {
                // While the countdown runs, its own offer is opened with the track params;
                // otherwise the plain coin store is shown with no track params.
                if (CountDownHelper.getInstance().isRunning) {
                    CountDownHelper.getInstance().open(activity, trackParams)
                } else
                    BottomCoinStoreFragment.newInstance("", null).show(activity.supportFragmentManager)
                return true
            }

            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) -> {
                // Two extras are passed as the share arguments, and either may be null when
                // missing from the intent.
                AppUtils.shareText(activity, intent.getStringExtra(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())),
                    intent.getStringExtra(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())),
                    null
                )
                return true
            }

            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) -> {
                // A progress indicator stays up until the help SDK finishes initialising; the
                // callback hides it and only then opens the conversation, so the conversation is
                // never opened before init completes.
                activity.showProgress(false)
                AiHelpManager.init(activity) {
                    activity.hideProgress()
                    AiHelpManager.showConversation()
                }
                return true
            }

            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) -> {
                UpgradeManager.checkUpdate(activity)
                return true
            }

            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) -> {
                // A missing id still counts as handled: the branch returns true without starting
                // the call screen.
                val id = intent.getStringExtra(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())) ?: return true
                LiveChatActivity.Companion.startNormalRing(activity, id, null, trackParams)
                return true
            }

            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) -> {
                val roomId = intent.getStringExtra(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()))
                val donateId = intent.getStringExtra(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()))
                // isClose is true only when the extra equals the compared string exactly; a
                // missing extra gives false.
                val isClose = intent.getStringExtra(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())) == StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
                // Both ids are required; if either is missing nothing starts, yet the intent is
                // still reported as handled.
                if (roomId == null || donateId == null) return true
                LiveChatActivity.Companion.startMockRing(activity, roomId, donateId,
                    isClose, null, trackParams)
                return true
            }

            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) -> {
                val roomId = intent.getStringExtra(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()))
                // A missing room id is reported as handled without opening any screen, as in the
                // neighbouring call branches.
                if (roomId == null) return true
                LiveChatActivity.Companion.startAibRing(activity, roomId, null, trackParams)
                return true
            }

            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) -> {
                val roomId = intent.getStringExtra(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()))
                if (roomId == null) return true
                LiveChatActivity.Companion.startNormalCall(activity, roomId, null, trackParams)
                return true
            }
        }

        // Checked after the when because this action is not one of its branches; instead of being
        // handled at once it is deferred.
        intent.action?.let {
            if (it == StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
            ) {
                // Give the IM connection more time when it is not ready yet
                handler.postDelayed(
                    {
                        // The posted lambda holds this router and the intent until it runs: 50 ms
                        // later when IMKit already reports a login, 2000 ms later otherwise.
                        this.dispatchDelayedIntent(intent, this)
                    }, (if (IMKit.isLoggedIn()) 50 else 2000).toLong()
                )
                // true is returned immediately, before the chat page opens or the login is
                // re-checked.
                return true
            }
        }

        return false
    }

    /**
     * Login is re-checked after the delay; if IM is still not logged in, the intent is dropped
     * with no retry and the caller is not told.
     */
    private fun dispatchDelayedIntent(intent: Intent,router: AppDeepLinkRouter) {
        if (IMKit.isLoggedIn()) {
            val conversationType = intent.getStringExtra(
                StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()))
            val targetId = intent.getStringExtra(
                StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()))
            val targetName = intent.getStringExtra(
                StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()))
            // Page 13 is started with the chat arguments but without trackParams; targetId and
            // targetName may each be null.
            NavigationActivity.start(
                router.activity,
                13,
                ChatFragment.createArguments(targetId, targetName)
            )
        }
    }
}
