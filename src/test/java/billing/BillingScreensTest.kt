/*
 * Opens the app's billing screens and dialogs under Robolectric against the stub server, taps them
 * by their visible text, and checks that every path ends unpaid with the server-held coin balance
 * or VIP state unchanged. Before each test, visitor() logs in a fresh account and loads its main
 * info. until() idles the main looper while polling a condition, texts() and dialogTexts() read
 * what is shown, and tap() finds a view by its text and clicks it or its nearest clickable parent.
 * account() and the order queries ask the server directly over HTTP with the session token, so the
 * checks do not rely on the app's own view of the account.
 */
package billing

import android.os.Looper
import com.alibaba.fastjson.JSON
import java.net.URL
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.billing.ui.BillingDetailFragment
import com.poly.lite.R
import com.poly.lite.app.user.UserCenter
import com.poly.lite.module.home.NavigationActivity
import com.poly.lite.data.api.ApiProvider
import com.poly.lite.helper.CountDownHelper
import com.poly.lite.module.billing.model.SkuPlacement
import com.poly.lite.module.live.ui.LiveChatActivity
import app.permission.Permissions
import app.upgrade.ChatPriceHelper
import com.poly.lite.module.billing.ui.coin.BottomCoinStoreFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.TestServer

/** The billing screens as the app opens them, against stubs/server, with the app's own CustomApplication. */
@RunWith(RobolectricTestRunner::class)
class BillingScreensTest {
    private lateinit var activity: FragmentActivity
    private lateinit var url: String
    private lateinit var token: String

    /** Lets the main looper run until [done] holds: the screens fill from stubs/server's replies. */
    private fun until(done: () -> Boolean) {
        // 750 tries 40 ms apart give about 30 s, and runCatching treats a condition that throws,
        // such as last() on no dialogs, as not yet met.
        for (i in 0 until 750) {
            shadowOf(Looper.getMainLooper()).idle()
            if (runCatching(done).getOrDefault(false)) return
            Thread.sleep(40)
        }
        // The failure message carries every shown dialog's texts, which shows where the flow
        // stopped.
        throw AssertionError("timed out; dialogs ${dialogTexts()}")
    }

    /**
     * Depth-first over shown views only, in child order, keeping TextView texts that are not
     * empty; a hidden subtree adds nothing. The first-recharge test relies on this order.
     */
    private fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }.filter { it.isNotEmpty() }

    /**
     * Gives one text list per shown dialog, and the tests take last() as the top-most dialog.
     */
    private fun dialogTexts() = ShadowDialog.getShownDialogs().map { texts(it.window!!.decorView) }

    @Before
    fun visitor() {
        // The stub server's base URL, used for the direct HTTP checks.
        url = TestServer.start()
        val user = runBlocking { ApiProvider.loginWithVisitor("billing-" + System.nanoTime(), null) }!!
        token = user.token
        UserCenter.getInstance().login(user)
        UserCenter.getInstance().setMainInfo(runBlocking { ApiProvider.fetchMainInfo() })
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    /** The user's coins and VIP state as the server holds them, asked through plain HTTP. */
    private fun account(): com.alibaba.fastjson.JSONObject {
        val http = URL(url + "/my/balance").openConnection()
        http.setRequestProperty("token", token)
        // The reply's data object holds fields such as remain_coins and is_vip.
        return JSON.parseObject(http.getInputStream().reader().readText()).getJSONObject("data")
    }

    /** Taps the view showing this text in the top-most dialog that has it, as a user does. */
    private fun tap(text: String) {
        // Among showing dialogs that contain the text, the last one is used; last throws if none
        // does.
        val dialog = ShadowDialog.getShownDialogs().last { d -> d.isShowing && texts(d.window!!.decorView).contains(text) }
        var v: View? = dialog.window!!.decorView.findViewWithText(text)
        // The matched view is often a TextView inside a clickable row or button, so parents are
        // climbed until one is clickable; v!! fails if none is.
        while (v != null && !v.isClickable) v = v.parent as? View
        v!!.performClick()
    }

    @Test
    fun coinStoreBuysThroughAWebOrderThatStaysUnpaid() {
        val before = account().getLong("remain_coins")
        BottomCoinStoreFragment.newInstance().show(activity.supportFragmentManager)
        // The coin packs and their prices have loaded.
        until { dialogTexts().last().containsAll(listOf("600", "\$4.99", "1500", "\$9.99")) }
        tap("\$4.99")
        // The channel sheet for the chosen pack is showing.
        until { dialogTexts().last().containsAll(listOf("Google Play", "Card", "600 coins")) }
        tap("Card")
        tap("Pay")
        // The payment page opens on the web order the server made; nothing pays it here.
        until { shadowOf(activity.application).nextStartedActivity != null }
        val http = URL(url + "/pay/orders").openConnection()
        http.setRequestProperty("token", token)
        val orders = JSON.parseObject(http.getInputStream().reader().readText()).getJSONObject("data").getJSONArray("items")
        // Exactly one order must exist, with product coins_600 and status 0.
        assertEquals(listOf("coins_600 0"), orders.map { (it as com.alibaba.fastjson.JSONObject).let { o -> o.getString("product") + " " + o.getInteger("status") } })
        if (dialogTexts().any { it.contains("I have paid") }) {
            tap("I have paid")
            until { ShadowToast.getTextOfLatestToast() == "Purchase failed" }
        }
        // The coin store, the first dialog, is still open with its pack.
        assertTrue(dialogTexts().first().contains("\$4.99"))
        assertEquals(before, account().getLong("remain_coins"))
    }

    /** The NavigationActivity screen that the app's own start call asks for, opened as Android would. */
    private fun open(start: () -> Unit): NavigationActivity {
        start()
        // nextStartedActivity takes the intent that the start call recorded, so the screen is
        // built with the app's own extras; it is null if start() launched nothing.
        return Robolectric.buildActivity(NavigationActivity::class.java, shadowOf(activity.application).nextStartedActivity)
            .setup().get()
    }

    /** Taps the view showing this text on a screen, as a user does. */
    private fun tap(screen: android.app.Activity, text: String) {
        var v: View? = screen.window.decorView.findViewWithText(text)
        while (v != null && !v.isClickable) v = v.parent as? View
        v!!.performClick()
    }

    @Test
    fun vipPageShowsTheServersVipStateAndPlansWhosePurchaseEndsUnpaid() {
        val screen = open { NavigationActivity.startVipSubscription(activity, "unique_logo") }
        // Both the plans and the VIP state come from the server, so this wait covers both replies.
        until { texts(screen.window.decorView).containsAll(listOf("VIP badge", "Not a VIP member", "1 month", "\$9.99", "1 year", "\$59.99", "\$5.00/month")) }
        tap(screen, "\$59.99")
        tap(screen, "Subscribe")
        // Subscribing to the yearly plan opens the channel sheet at that plan's price.
        until { dialogTexts().last().containsAll(listOf("Google Play", "Card", "\$59.99")) }
        // Google Play comes first and is chosen; the store is not reachable here.
        tap("Pay")
        // The top dialog must show this single text and nothing else.
        until { dialogTexts().last() == listOf("Google Play payment is not available. OK") }
        assertEquals(false, account().getBoolean("is_vip"))
        // The page's back arrow asks before leaving, and Leave closes it.
        screen.findViewById<View>(R.id.iconImage)!!.performClick()
        assertTrue(dialogTexts().last().containsAll(listOf("Leave without VIP?", "Leave", "Cancel")))
        // In the confirm dialog, the view with id tvGroupValue takes the click that leaves, and
        // the screen must then be finishing.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvGroupValue)!!.performClick()
        assertTrue(screen.isFinishing)
    }

    /** The first-recharge offer as UserCenter starts it for an unpaid account: its countdown begins 3 s after the reward. */
    private fun startTheFirstRechargeOffer() {
        // Clearing the model first makes the wait below see only the new reply.
        CountDownHelper.getInstance().setRewardModel(null)
        CountDownHelper.getInstance().requestReward(SkuPlacement.FIRST_RECHARGE.value)
        until { CountDownHelper.getInstance().getRewardModel() != null }
        // Advances the main looper's clock by 3 s so the delayed countdown start runs.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))
        assertTrue(CountDownHelper.getInstance().isRunning)
    }

    @Test
    fun coinStoreShowsTheFirstRechargeOfferWhileItsCountdownRunsAndAStorePurchaseLeavesItOpen() {
        val before = account().getLong("remain_coins")
        startTheFirstRechargeOffer()
        BottomCoinStoreFragment.newInstance().show(activity.supportFragmentManager)
        // The first-recharge pack comes first, before the store's packs.
        until { dialogTexts().last().let { it.containsAll(listOf("300", "\$0.99", "50% off")) && it.indexOf("300") < it.lastIndexOf("100") } }
        tap("\$0.99")
        until { dialogTexts().last().contains("Pay") }
        tap("Pay")
        until { dialogTexts().last() == listOf("Google Play payment is not available. OK") }
        // Dismisses the unavailable notice.
        tap("Google Play payment is not available. OK")
        // Reads only the dialogs still showing; single() throws unless exactly one is showing, and
        // until treats that as not yet met.
        val open = { ShadowDialog.getShownDialogs().filter { it.isShowing }.map { texts(it.window!!.decorView) } }
        // Only the store remains, and it still holds the offer, so a failed store purchase does
        // not end the offer.
        until { open().single().contains("300") }
        // The offer leaves the store when its countdown stops.
        CountDownHelper.getInstance().stop()
        // Once the countdown has stopped, the store shows its regular packs without the offer.
        until { open().single().containsAll(listOf("100", "600", "1500")) && "300" !in open().single() }
        assertEquals(before, account().getLong("remain_coins"))
    }

    @Test
    fun callWithTooFewCoinsOpensTheRechargeWithTheOffersCountdownAndClosingItEndsTheCall() {
        val before = account().getLong("remain_coins")
        // Chloe's 120 coins a minute are more than a new account's 100.
        until { ChatPriceHelper.getChatPrice("20004") != 0 }
        startTheFirstRechargeOffer()
        // Granting the required permissions lets the call screen go on without asking for them.
        shadowOf(activity.application).grantPermissions(*Permissions.REQUIRED_PERMISSIONS)
        LiveChatActivity.Companion.startNormalCall(activity, "20004", null, null)
        val call = Robolectric.buildActivity(LiveChatActivity::class.java, shadowOf(activity.application).nextStartedActivity)
            .setup().get()
        // The recharge dialog must show the price line, the offer, a store pack and a countdown in
        // mm:ss or hh:mm:ss form.
        until { dialogTexts().last().let { it.containsAll(listOf("Top up to video chat (120 coins/min)", "300", "\$0.99", "100"))
                && it.any { t -> Regex("""\d\d:\d\d(:\d\d)?""").matches(t) } } }
        // In the recharge dialog, iconImage is the view clicked to close it.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.iconImage)!!.performClick()
        // The call screen plays the hang-up tone for 500 ms, then ends the call.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertTrue(call.isFinishing)
        assertEquals(before, account().getLong("remain_coins"))
        // CountDownHelper is reached through getInstance, so the countdown is stopped here rather
        // than left running.
        CountDownHelper.getInstance().stop()
    }

    @Test
    fun billingHistoryListsTheServersOrdersThenCoinRecords() {
        // Creates an order directly on the server, and its trade_sn is then looked for in the
        // history list.
        val http = URL(url + "/pay2/prepare?pid=2").openConnection()
        http.setRequestProperty("token", token)
        val order = JSON.parseObject(http.getInputStream().reader().readText()).getJSONObject("data").getString("trade_sn")
        val screen = open { NavigationActivity.start(activity, 4, BillingDetailFragment.newArguments(true)) }
        // The orders list must show "coins_600  Unpaid" with two spaces, plus a line starting with
        // the order's trade_sn.
        until { texts(screen.window.decorView).let { it.contains("coins_600  Unpaid") && it.any { t -> t.startsWith(order) } } }
        screen.findViewById<View>(R.id.billing_tab_records)!!.performClick()
        // The records tab must show its empty state and none of the order's lines.
        until { texts(screen.window.decorView).let { it.contains("No records yet") && it.none { t -> t.startsWith("coins_600") } } }
    }

    /**
     * FIND_VIEWS_WITH_TEXT matches any text that contains the string, ignoring case, so the first
     * match in tree order is taken; first() throws when nothing matches, which happens before
     * tap's null checks apply.
     */
    private fun View.findViewWithText(text: String): View {
        val out = ArrayList<View>()
        findViewsWithText(out, text, View.FIND_VIEWS_WITH_TEXT)
        return out.first()
    }
}
