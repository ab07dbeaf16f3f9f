package billing

import android.app.Application
import android.content.ContextWrapper
import android.content.res.Resources
import android.net.Uri
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import billing.pay.PayOptionFactory
import app.cache.CacheDatabaseHelper
import app.session.AppSession
import com.poly.lite.R
import com.poly.lite.app.sdks.IMManager
import com.poly.lite.app.user.UserCenter
import com.poly.lite.data.api.ApiProvider
import com.poly.lite.module.billing.BillingRestore
import com.poly.lite.module.billing.model.SkuItem
import com.poly.lite.module.billing.payment.PaymentListener
import com.poly.lite.module.billing.payment.channel.BaseChannel
import com.poly.lite.module.billing.payment.channel.BrowserChannel
import com.poly.lite.module.billing.payment.channel.GooglePayChannel
import com.poly.lite.module.billing.payment.google_pay.BillingEvent
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.runBlocking
import net.api.RetrofitClient
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.util.HashMap

/** The billing jobs against stubs/server, through the app's own channels: nothing is credited without a paid order. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BillingJobsTest {
    companion object {
        private var server: Process? = null

        private var port = 0

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Its own free port, not the app's 8765, which other runs use.
            port = java.net.ServerSocket(0).use { it.localPort }
            server = ProcessBuilder("python3", "stubs/server/server.py", port.toString()).redirectErrorStream(true)
                .redirectOutput(File("target/stub-server-billing.log")).start()
            for (i in 0 until 100) {
                if (runCatching { java.net.Socket("127.0.0.1", port).close() }.isSuccess) break
                Thread.sleep(100)
            }
            assertTrue("stubs/server did not start", server!!.isAlive)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server?.destroy()
            server?.waitFor()
        }
    }

    private val errors = mutableListOf<String>()
    private val listener = object : PaymentListener {
        override fun onSkusLoaded(hashMap: HashMap<Int, List<SkuItem>>) {}
        override fun onPurchaseUpdated(z: Boolean, z2: Boolean, skuItem: SkuItem) {}
        override fun showError(skuItem: SkuItem?, str: String, str2: String?) { errors += str }
    }
    private lateinit var activity: FragmentActivity

    private fun <T> await(what: () -> T?): T {
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idle()
            what()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    private fun balance(): Long {
        var account: Long? = null
        ApiProvider.fetchUserAccount { account = it?.gemsBalance }
        return await { account }
    }

    private fun coins100(): SkuItem {
        var skus: List<com.poly.lite.data.model.billing.iab.IabSku>? = null
        UserCenter.getInstance().fetchIabSkus { skus = it }
        return SkuItem.parse(await { skus }.first { it.productId == "coins_100" })
    }

    /** The app's api_base_url setting, as the app reads it, pointed at this run's server. */
    private fun pointTheAppAtThisServer() {
        val app = RuntimeEnvironment.getApplication()
        // CustomApplication's start stops at Fresco here (no native memory); these jobs need only the session.
        AppSession.INSTANCE.init(app)
        com.blankj.utilcode.util.Utils.init(app)
        CacheDatabaseHelper.init(app)
        IMManager.init(app)
        val res = app.resources
        @Suppress("DEPRECATION")
        val setting = object : Resources(res.assets, res.displayMetrics, res.configuration) {
            override fun getString(id: Int): String =
                if (id == R.string.api_base_url) "http://127.0.0.1:$port/" else super.getString(id)
        }
        val context = object : ContextWrapper(app) {
            override fun getResources(): Resources = setting
        }
        AppSession::class.java.getDeclaredField("appContext").apply { isAccessible = true }.set(null, context)
        RetrofitClient::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    @Before
    fun visitor() {
        pointTheAppAtThisServer()
        val user = runBlocking { ApiProvider.loginWithVisitor("billing-" + System.nanoTime(), null) }
        UserCenter.getInstance().login(user!!)
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    @Test
    fun webOrderCreatedThroughTheAppStaysUnpaidAndLeavesTheBalance() {
        val before = balance()
        val sku = coins100()
        val card = runBlocking { ApiProvider.fetchPayChannels(UserCenter.getInstance().iabSkus.first { it.productId == "coins_100" }.id, "US", null) }!!
            .first { it.channel == "card" }
        val channel = BrowserChannel(activity, listener)
        channel.option = PayOptionFactory.fromChannelItem(card, "US", sku)
        channel.performLaunch(activity, sku, null, null)
        val page = await { shadowOf(activity).nextStartedActivity }
        val orderId = Uri.parse(page.dataString).getQueryParameter("trade_sn")!!

        var paid: Boolean? = null
        BaseChannel.verifyOrder(orderId, android.os.Bundle().apply { putString("source", "test") }) { paid = it }
        assertFalse(await { paid })
        assertEquals(before, balance())
        assertTrue(errors.isEmpty())
    }

    @Test
    fun purchaseTheStoreDidNotConfirmNeverRaisesTheBalance() {
        val before = balance()
        coins100()
        var loaded = false
        var paid: Boolean? = null
        val flow = object : PaymentListener {
            override fun onSkusLoaded(hashMap: HashMap<Int, List<SkuItem>>) { loaded = hashMap.isNotEmpty() }
            override fun onPurchaseUpdated(z: Boolean, z2: Boolean, skuItem: SkuItem) { paid = z }
            override fun showError(skuItem: SkuItem?, str: String, str2: String?) { errors += str }
        }
        val channel = GooglePayChannel(activity, flow) {}
        channel.onReady()
        await { loaded.takeIf { it } }
        // A purchase the store hands back, which the server cannot verify with the store.
        val purchase = Purchase("{\"orderId\":\"GPA.2\",\"productId\":\"coins_100\",\"purchaseState\":1,"
                + "\"purchaseToken\":\"t2\"}", "")
        channel.onBillingEvent(BillingEvent.PURCHASE_SUCCESS, null, 0, listOf(purchase))
        assertFalse(await { paid })
        assertEquals(before, balance())
    }

    @Test
    fun restoreFindsNothingAndLeavesAnUnpaidWebOrderUnpaid() {
        val before = balance()
        BillingRestore.restoreInApp()
        BillingRestore.restoreSubs()
        BillingRestore.checkReportOrder("T0-unknown")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(before, balance())
    }
}
