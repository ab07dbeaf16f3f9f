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

    private fun idle(seconds: Int = 2) {
        for (i in 0 until seconds * 25) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(40)
        }
    }

    private fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }.filter { it.isNotEmpty() }

    private fun dialogTexts() = ShadowDialog.getShownDialogs().map { texts(it.window!!.decorView) }

    @Before
    fun visitor() {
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
        return JSON.parseObject(http.getInputStream().reader().readText()).getJSONObject("data")
    }

    /** Taps the view showing this text in the top-most dialog that has it, as a user does. */
    private fun tap(text: String) {
        val dialog = ShadowDialog.getShownDialogs().last { d -> d.isShowing && texts(d.window!!.decorView).contains(text) }
        var v: View? = dialog.window!!.decorView.findViewWithText(text)
        while (v != null && !v.isClickable) v = v.parent as? View
        v!!.performClick()
    }

    @Test
    fun coinStoreBuysThroughAWebOrderThatStaysUnpaid() {
        val before = account().getLong("remain_coins")
        BottomCoinStoreFragment.newInstance().show(activity.supportFragmentManager)
        idle(3)
        assertTrue(dialogTexts().last().containsAll(listOf("600", "\$4.99", "1500", "\$9.99")))
        tap("\$4.99")
        idle(3)
        assertTrue(dialogTexts().last().containsAll(listOf("Google Play", "Card", "600 coins")))
        tap("Card")
        tap("Pay")
        idle(3)
        // The payment page opens on the web order the server made; nothing pays it here.
        val page = shadowOf(activity.application).nextStartedActivity
        assertTrue(page != null)
        val http = URL(url + "/pay/orders").openConnection()
        http.setRequestProperty("token", token)
        val orders = JSON.parseObject(http.getInputStream().reader().readText()).getJSONObject("data").getJSONArray("items")
        assertEquals(listOf("coins_600 0"), orders.map { (it as com.alibaba.fastjson.JSONObject).let { o -> o.getString("product") + " " + o.getInteger("status") } })
        if (dialogTexts().any { it.contains("I have paid") }) {
            tap("I have paid")
            idle(3)
            assertEquals("Purchase failed", ShadowToast.getTextOfLatestToast())
        }
        assertTrue(dialogTexts().first().contains("\$4.99"))
        assertEquals(before, account().getLong("remain_coins"))
    }

    /** The NavigationActivity screen that the app's own start call asks for, opened as Android would. */
    private fun open(start: () -> Unit): NavigationActivity {
        start()
        val screen = Robolectric.buildActivity(NavigationActivity::class.java, shadowOf(activity.application).nextStartedActivity)
            .setup().get()
        idle(4)
        return screen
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
        val shown = texts(screen.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("VIP badge", "Not a VIP member", "1 month", "\$9.99", "1 year", "\$59.99", "\$5.00/month")))
        tap(screen, "\$59.99")
        tap(screen, "Subscribe")
        idle(3)
        assertTrue(dialogTexts().last().containsAll(listOf("Google Play", "Card", "\$59.99")))
        // Google Play comes first and is chosen; the store is not reachable here.
        tap("Pay")
        idle(2)
        assertEquals(listOf("Google Play payment is not available. OK"), dialogTexts().last())
        assertEquals(false, account().getBoolean("is_vip"))
        // The page's back arrow asks before leaving, and Leave closes it.
        screen.findViewById<View>(R.id.iconImage)!!.performClick()
        assertTrue(dialogTexts().last().containsAll(listOf("Leave without VIP?", "Leave", "Cancel")))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvGroupValue)!!.performClick()
        assertTrue(screen.isFinishing)
    }

    /** The first-recharge offer as UserCenter starts it for an unpaid account: its countdown begins 3 s after the reward. */
    private fun startTheFirstRechargeOffer() {
        CountDownHelper.getInstance().setRewardModel(null)
        CountDownHelper.getInstance().requestReward(SkuPlacement.FIRST_RECHARGE.value)
        for (i in 0 until 200) {
            if (CountDownHelper.getInstance().getRewardModel() != null) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))
        assertTrue(CountDownHelper.getInstance().isRunning)
    }

    @Test
    fun coinStoreShowsTheFirstRechargeOfferWhileItsCountdownRunsAndAStorePurchaseLeavesItOpen() {
        val before = account().getLong("remain_coins")
        startTheFirstRechargeOffer()
        BottomCoinStoreFragment.newInstance().show(activity.supportFragmentManager)
        idle(3)
        // The first-recharge pack comes first, before the store's packs.
        val store = dialogTexts().last()
        assertTrue(store.toString(), store.containsAll(listOf("300", "\$0.99", "50% off")) && store.indexOf("300") < store.lastIndexOf("100"))
        tap("\$0.99")
        idle(3)
        tap("Pay")
        idle(2)
        assertEquals(listOf("Google Play payment is not available. OK"), dialogTexts().last())
        tap("Google Play payment is not available. OK")
        idle(1)
        val open = { ShadowDialog.getShownDialogs().filter { it.isShowing }.map { texts(it.window!!.decorView) } }
        assertTrue(open().single().contains("300"))
        // The offer leaves the store when its countdown stops.
        CountDownHelper.getInstance().stop()
        idle(1)
        assertTrue(open().single().containsAll(listOf("100", "600", "1500")) && "300" !in open().single())
        assertEquals(before, account().getLong("remain_coins"))
    }

    @Test
    fun callWithTooFewCoinsOpensTheRechargeWithTheOffersCountdownAndClosingItEndsTheCall() {
        val before = account().getLong("remain_coins")
        // Chloe's 120 coins a minute are more than a new account's 100.
        for (i in 0 until 100) if (ChatPriceHelper.getChatPrice("20004") == 0) idle(1)
        startTheFirstRechargeOffer()
        shadowOf(activity.application).grantPermissions(*Permissions.REQUIRED_PERMISSIONS)
        LiveChatActivity.Companion.startNormalCall(activity, "20004", null, null)
        val call = Robolectric.buildActivity(LiveChatActivity::class.java, shadowOf(activity.application).nextStartedActivity)
            .setup().get()
        idle(4)
        val recharge = dialogTexts().last()
        assertTrue(recharge.toString(), recharge.containsAll(listOf("Top up to video chat (120 coins/min)", "300", "\$0.99", "100"))
                && recharge.any { Regex("""\d\d:\d\d(:\d\d)?""").matches(it) })
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.iconImage)!!.performClick()
        // The call screen plays the hang-up tone for 500 ms, then ends the call.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertTrue(call.isFinishing)
        assertEquals(before, account().getLong("remain_coins"))
        CountDownHelper.getInstance().stop()
    }

    @Test
    fun billingHistoryListsTheServersOrdersThenCoinRecords() {
        val http = URL(url + "/pay2/prepare?pid=2").openConnection()
        http.setRequestProperty("token", token)
        val order = JSON.parseObject(http.getInputStream().reader().readText()).getJSONObject("data").getString("trade_sn")
        val screen = open { NavigationActivity.start(activity, 4, BillingDetailFragment.newArguments(true)) }
        val orders = texts(screen.window.decorView)
        assertTrue(orders.toString(), orders.contains("coins_600  Unpaid") && orders.any { it.startsWith(order) })
        screen.findViewById<View>(R.id.billing_tab_records)!!.performClick()
        idle(3)
        val records = texts(screen.window.decorView)
        assertTrue(records.contains("No records yet") && records.none { it.startsWith("coins_600") })
    }

    private fun View.findViewWithText(text: String): View {
        val out = ArrayList<View>()
        findViewsWithText(out, text, View.FIND_VIEWS_WITH_TEXT)
        return out.first()
    }
}
