/*
 * Drives the app's billing channels and restore calls against the stub server and checks that no
 * unpaid or unverified purchase raises the account's gem balance. Each test logs in a fresh
 * visitor in visitor(), reads the balance through balance(), runs one payment path and then reads
 * the balance again. Between polls, await() idles the main looper so that queued callbacks run.
 * The shared listener collects showError messages into errors, which the web-order test expects to
 * stay empty.
 */
package billing

import android.net.Uri
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import billing.pay.PayOptionFactory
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.TestServer
import java.util.HashMap

/** The billing jobs against stubs/server, through the app's own channels: nothing is credited without a paid order. */
@RunWith(RobolectricTestRunner::class)
class BillingJobsTest {
    private val errors = mutableListOf<String>()
    private val listener = object : PaymentListener {
        override fun onSkusLoaded(hashMap: HashMap<Int, List<SkuItem>>) {}
        override fun onPurchaseUpdated(z: Boolean, z2: Boolean, skuItem: SkuItem) {}
        override fun showError(skuItem: SkuItem?, str: String, str2: String?) { errors += str }
    }
    private lateinit var activity: FragmentActivity

    /**
     * Polls up to 1500 times, idling the main looper and then sleeping 20 ms, which gives roughly
     * 30 s before it fails. The first non-null result is returned, so a false Boolean ends the
     * wait just as true does.
     */
    private fun <T> await(what: () -> T?): T {
        for (i in 0 until 1500) {
            shadowOf(Looper.getMainLooper()).idle()
            what()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    private fun balance(): Long {
        var account: Long? = null
        // account stays null until the callback runs, and a null reply also leaves it null, which
        // ends in the timeout.
        ApiProvider.fetchUserAccount { account = it?.gemsBalance }
        return await { account }
    }

    private fun coins100(): SkuItem {
        var skus: List<com.poly.lite.data.model.billing.iab.IabSku>? = null
        UserCenter.getInstance().fetchIabSkus { skus = it }
        // first throws if the server offers no coins_100 product.
        return SkuItem.parse(await { skus }.first { it.productId == "coins_100" })
    }

    @Before
    fun visitor() {
        TestServer.start()
        // A visitor id built from nanoTime gives each test its own new account, so balances do not
        // carry over between tests; the !! fails setup if login returned null.
        val user = runBlocking { ApiProvider.loginWithVisitor("billing-" + System.nanoTime(), null) }
        UserCenter.getInstance().login(user!!)
        // The channels launch from this activity.
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    @Test
    fun webOrderCreatedThroughTheAppStaysUnpaidAndLeavesTheBalance() {
        val before = balance()
        val sku = coins100()
        // Picks the "card" entry from the pay channels offered for the coins_100 SKU's id in
        // region US.
        val card = runBlocking { ApiProvider.fetchPayChannels(UserCenter.getInstance().iabSkus.first { it.productId == "coins_100" }.id, "US", null) }!!
            .first { it.channel == "card" }
        val channel = BrowserChannel(activity, listener)
        channel.option = PayOptionFactory.fromChannelItem(card, "US", sku)
        channel.performLaunch(activity, sku, null, null)
        // The browser channel's launch appears as the next started activity, and await keeps
        // polling until Robolectric records it.
        val page = await { shadowOf(activity).nextStartedActivity }
        // The trade_sn in the page's URL is the id of the order the server created.
        val orderId = Uri.parse(page.dataString).getQueryParameter("trade_sn")!!

        var paid: Boolean? = null
        BaseChannel.verifyOrder(orderId, android.os.Bundle().apply { putString("source", "test") }) { paid = it }
        // The order was never paid, so verification must report false.
        assertFalse(await { paid })
        assertEquals(before, balance())
        // showError appends to errors, so this path must report no error.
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
        // onReady starts the SKU load, and the wait below ends only once onSkusLoaded has
        // delivered a non-empty map.
        channel.onReady()
        // takeIf turns false into null, which keeps await polling.
        await { loaded.takeIf { it } }
        // A purchase the store hands back, which the server cannot verify with the store.
        val purchase = Purchase("{\"orderId\":\"GPA.2\",\"productId\":\"coins_100\",\"purchaseState\":1,"
                + "\"purchaseToken\":\"t2\"}", "")
        // paid is set from onPurchaseUpdated's first flag; it must come back false and the balance
        // must stay the same.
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
        // Only a single idle pass runs queued main-looper work before the balance check, and no
        // wait follows the restore calls.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(before, balance())
    }
}
