package billing

import android.os.Looper
import com.alibaba.fastjson.JSON
import java.net.URL
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.poly.lite.app.user.UserCenter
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

    private fun View.findViewWithText(text: String): View {
        val out = ArrayList<View>()
        findViewsWithText(out, text, View.FIND_VIEWS_WITH_TEXT)
        return out.first()
    }
}
