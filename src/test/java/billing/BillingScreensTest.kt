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

    @Test
    fun vipPageShowsTheServersVipState() {
        val screen = open { NavigationActivity.startVipSubscription(activity, "unique_logo") }
        val shown = texts(screen.window.decorView)
        assertTrue(shown.containsAll(listOf("VIP badge", "Not a VIP member")))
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
