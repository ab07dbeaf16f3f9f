/*
 * Turns a link string into an in-app action. dispatch rewrites the URL with a regex, parses it,
 * and picks a branch by joining the scheme, a separator string and the authority. Each branch
 * reads query parameters, then opens a screen or sheet or runs an action such as purchase, logout,
 * sharing, support chat, update check or process exit. The activity, the from tag and the optional
 * VipViewModel callback are fixed at construction and shared by the branches. The Boolean result
 * tells the caller whether the link matched a known route.
 */
package com.poly.lite.module.deeplink

import android.net.Uri
import app.billing.ui.BillingDetailFragment
import com.poly.event.core.TrackParams
import com.poly.lite.app.user.UserCenter
import com.poly.lite.base.BaseActivity
import com.poly.lite.helper.CountDownHelper
import com.poly.lite.module.billing.ui.coin.BottomCoinStoreFragment
import com.poly.lite.module.chat.IMKit
import com.poly.lite.module.chat.chat.ChatFragment
import com.poly.lite.module.detail.DetailFragment
import com.poly.lite.module.discover.BrowseFragment
import com.poly.lite.module.home.NavigationActivity
import com.poly.lite.module.live.ui.LiveChatActivity
import com.poly.lite.module.user.login.LoginActivity
import com.poly.lite.module.user.login.LoginFragment
import strings.StringDecryptor
import app.dialog.RewardPromptView
import app.search.AnchorSearchFragment
import app.analytics.AiHelpManager
import app.event.track.trackActivity
import app.upgrade.UpgradeManager
import app.anim.AppUtils
import app.vip.billing.VipViewModel

/**
 * from is only passed to LoginFragment.buildArguments by the two login branches. callback is only
 * used by the purchase branch and may be null.
 */
class DeepLinkDispatcher(
    private val activity: BaseActivity,
    private val from: String,
    val callback: VipViewModel?
) {
    /**
     * Returns false for null, empty or unmatched links and true for matched ones. It still returns
     * true when a branch does nothing because a required query parameter is missing. params, when
     * given, is forwarded to the started screens and may be extended by the purchase branch.
     */
    fun dispatch(url: String?, params: TrackParams? = null): Boolean {
        if (url.isNullOrEmpty()) return false

        // The pattern and the replacement both come from StringDecryptor. Every match in url is
        // replaced before parsing, so routing and query lookups see the rewritten text, not the
        // raw input.
        val realUrl = Regex(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()))
            .replace(url, StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()))
        val uri = Uri.parse(realUrl)

        // Route by scheme and authority of the link
        when (uri.scheme + StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) + uri.authority) {
            // The query value goes to callback.purchaseProduct. A null callback skips the
            // purchase, but the params update and the activity tracking still run.
            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) -> {
                val cptData = uri.getQueryParameter(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()))
                callback?.purchaseProduct(cptData)
                if (params != null) {
                    // params is only changed when the caller supplied it, and the query value is
                    // passed under the key StringDecryptor returns.
                    params.putIfNull(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()), cptData)
                }
                activity.trackActivity(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()))
            }
            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) -> {
                // Logout runs before the login screen opens, so the login flow starts signed out.
                // The next branch opens the same screen without logging out.
                UserCenter.getInstance().logout()
                LoginActivity.start(
                    activity,
                    null,
                    LoginFragment.buildArguments(from)
                )
            }
            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) -> {
                LoginActivity.start(
                    activity,
                    null,
                    LoginFragment.buildArguments(from)
                )
            }
            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) -> {
                // The account fetch is started before navigating to the billing detail page, which
                // receives the caller's params.
                UserCenter.getInstance().fetchUserAccount()
                NavigationActivity.start(
                    activity,
                    4,
                    BillingDetailFragment.newArguments(false),
                    params
                )
            }
            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) -> {
                val mimeType = uri.getQueryParameter(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()))
                val content = uri.getQueryParameter(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()))
                // Either parameter is null when absent from the link and is passed on unchecked.
                AppUtils.shareText(activity, mimeType, content, null)
            }
            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) -> {
                val packageName = uri.getQueryParameter(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()))
                // packageName is null when the parameter is missing and is handed to
                // AppUtils.openIntentUri as is.
                AppUtils.openIntentUri(activity, packageName)
            }
            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) -> {
                val actorGuid = uri.getQueryParameter(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()))
                // Without the guid, nothing is started, yet dispatch still returns true.
                if (actorGuid != null) {
                    LiveChatActivity.Companion.startNormalCall(activity, actorGuid, null, params)
                }
            }
            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) -> {
                val avg = uri.getQueryParameter(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()))
                val random = uri.getQueryParameter(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()))
                // isOpenChat is true only when the parameter equals the string StringDecryptor
                // returns. An absent parameter compares null and gives false.
                val isOpenChat = uri.getQueryParameter(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())) ==
                    StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
                // Both avg and random must be present for the ring to start. isOpenChat is
                // optional.
                if (avg != null && random != null) {
                    LiveChatActivity.Companion.startMockRing(activity, avg, random, isOpenChat, null, params)
                }
            }
            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) -> {
                val actorGuid = uri.getQueryParameter(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()))
                if (actorGuid != null) {
                    LiveChatActivity.Companion.startNormalRing(activity, actorGuid, null, params)
                }
            }
            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) -> {
                val actorGuid = uri.getQueryParameter(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()))
                if (actorGuid != null) {
                    LiveChatActivity.Companion.startAibRing(activity, actorGuid, null, params)
                }
            }
            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) -> {
                NavigationActivity.startVipSubscription(
                    activity,
                    StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()),
                    params
                )
            }
            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) -> {
                val dialogType = uri.getQueryParameter(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()))
                if (dialogType != null) {
                    // toLong throws NumberFormatException for a non-numeric value, and that
                    // exception leaves dispatch uncaught.
                    RewardPromptView.showForReward(activity, dialogType.toLong())
                }
            }
            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) -> {
                // Progress is shown first and hidden only inside the init callback, just before
                // the conversation opens. The UI stays in its progress state until AiHelpManager
                // finishes initialising.
                activity.showProgress(false)
                AiHelpManager.init(activity) {
                    activity.hideProgress()
                    AiHelpManager.showConversation()
                }
            }
            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) -> {
                // The route is recognised but triggers no action. It returns true immediately, the
                // same result as falling out of the when.
                return true
            }
            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) -> {
                // When IMKit is not logged in, nothing opens and the link still counts as handled.
                if (IMKit.isLoggedIn()) {
                    val characterId = uri.getQueryParameter(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()))
                    val characterName = uri.getQueryParameter(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()))
                    val characterAvatar = uri.getQueryParameter(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()))
                    NavigationActivity.start(
                        this.activity,
                        13,
                        ChatFragment.createArguments(characterId, characterName, characterAvatar)
                    )
                }
            }
            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) -> {
                val actorGuid = uri.getQueryParameter(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()))
                // Unlike the call branches, actorGuid is not null-checked here and goes to
                // DetailFragment.buildArguments as is.
                NavigationActivity.start(
                    this.activity,
                    5,
                    DetailFragment.buildArguments(actorGuid),
                    params
                )
            }
            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) -> {
                UpgradeManager.checkUpdate(activity)
            }
            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) -> {
                // System.exit does not return normally. The throw only ends the branch at the
                // language level, so control never reaches return true.
                System.exit(0)
                throw RuntimeException(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()))
            }
            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) -> {
                // A running countdown offer takes precedence. Otherwise the same coin store sheet
                // as the next branch is shown.
                if (CountDownHelper.getInstance().isRunning) {
                    CountDownHelper.getInstance().open(activity, params)
                } else {
                    BottomCoinStoreFragment.newInstance("", params).show(activity.supportFragmentManager)
                }
            }
            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) -> {
                BottomCoinStoreFragment.newInstance("", params).show(activity.supportFragmentManager)
            }
            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) -> {
                val ctx = uri.getQueryParameter(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()))
                // This branch passes null instead of an empty string and adds the ctx query value
                // as a third argument.
                BottomCoinStoreFragment.newInstance(null, params, ctx).show(activity.supportFragmentManager)
            }
            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) -> {
                val actorGuid = uri.getQueryParameter(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()))
                // Both values may be null when absent, and BrowseFragment.buildArguments receives
                // them unchecked.
                val fromWhereKeyPath = uri.getQueryParameter(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()))
                NavigationActivity.start(
                    activity,
                    12,
                    BrowseFragment.buildArguments(actorGuid, fromWhereKeyPath),
                    params
                )
            }
            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) -> {
                // keywords may be null and is passed straight to AnchorSearchFragment's argument
                // builder.
                val keywords = uri.getQueryParameter(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()))
                NavigationActivity.start(
                    activity,
                    10,
                    AnchorSearchFragment.Companion.createArguments(keywords),
                    params
                )
            }
            else -> {
                // Unknown routes report false so the caller can handle the link some other way.
                return false
            }
        }
        // Every matched branch reaches this line except the no-op route, which returns earlier,
        // and the exit route, which never finishes.
        return true
    }
}
