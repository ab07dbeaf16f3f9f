/*
 * Runs the real ApiProvider and RetrofitClient against the Python stub server, which runs in its
 * own process on a free port. The Application used here returns that port's address for
 * api_base_url. Each test logs in a visitor and checks that accounts, profiles, follows, blocks,
 * orders, call charging and bans come back as the server's state dictates. Replies arrive on the
 * main thread, so suspended and replied start a request and pump the main looper through idleUntil
 * until the result is there.
 */
package api

import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.os.Looper
import app.cache.CacheDatabaseHelper
import app.session.AppSession
import com.poly.lite.R
import com.poly.lite.app.sdks.IMManager
import com.poly.lite.app.user.UserCenter
import com.poly.lite.data.api.ApiProvider
import com.poly.lite.data.model.account.UserAccount
import com.poly.lite.data.model.billing.CreateOrderModel
import com.poly.lite.data.model.call.CallApiException
import com.poly.lite.data.model.user.LoginUser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import net.api.RetrofitClient
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer
import java.io.File
import java.net.ServerSocket
import java.util.concurrent.atomic.AtomicReference

/** ApiProvider's calls, made the way the app's screens make them, reach stubs/server and come back with data from its state. */
@RunWith(RobolectricTestRunner::class)
// A sandbox of its own (instrumentedPackages differs), so that ApiProvider reads this test's api_base_url afresh.
@Config(application = Application::class, instrumentedPackages = ["stubserver"])
class ApiProviderThroughServerTest {
    companion object {
        private var server: Process? = null
        private var url = ""

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Binding port 0 yields a free port, which is released again before the server binds
            // it. The server's output goes to a log under target.
            val port = ServerSocket(0).use { it.localPort }
            url = "http://127.0.0.1:$port/"
            // The script path is relative, so the working directory must be the project root, with
            // python3 on the path.
            server = ProcessBuilder("python3", "stubs/server/server.py", "$port").redirectErrorStream(true)
                .redirectOutput(File("target/stub-server-api-test.log")).start()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            // destroy and then waitFor, so the process has ended before the class finishes.
            server?.destroy()
            server?.waitFor()
        }
    }

    /** The test's Application: the app's own, with api_base_url pointing at this test's server. */
    private class OnTestPort(base: Application, private val url: String) : Application() {
        /**
         * Only api_base_url is swapped; every other string comes from the base resources.
         */
        private val res = object : Resources(base.assets, base.resources.displayMetrics, base.resources.configuration) {
            override fun getString(id: Int): String = if (id == R.string.api_base_url) url else super.getString(id)
        }

        init {
            // Attaching the real application as base context serves everything not overridden from
            // it.
            attachBaseContext(base)
        }

        override fun getResources(): Resources = res

        /**
         * Returning this keeps callers that ask for the application context on the overridden
         * resources.
         */
        override fun getApplicationContext(): Context = this
    }

    private lateinit var app: Application

    @Before
    fun appSession() {
        // As CustomApplication.onCreate does: RetrofitClient reads the base URL through AppSession's context,
        // UserCenter keeps the session in the cache database and logs in to IM.
        app = OnTestPort(RuntimeEnvironment.getApplication(), url)
        AppSession.INSTANCE.init(app)
        CacheDatabaseHelper.init(app)
        IMManager.init(app)
        // Fails early if RetrofitClient was built with another address.
        assertEquals(url, RetrofitClient.getInstance().baseUrl().toString())
        // Retries /sdk/config up to 100 times, 100 ms apart (about 10 s), until the freshly
        // started server answers. Only StubServer.Failure is retried; if the loop runs out, setup
        // returns, and the test's own calls then meet the unreachable server.
        for (i in 0 until 100) {
            try {
                StubServer(app).call("GET", "/sdk/config")
                return
            } catch (notYet: StubServer.Failure) {
                Thread.sleep(100)
            }
        }
    }

    /** Lets the main looper run until [done] holds: replies are delivered on the main thread. */
    private fun idleUntil(done: () -> Boolean) {
        // Up to 1500 rounds with 20 ms sleeps, roughly 30 s.
        for (i in 0 until 1500) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        fail("no reply from stubs/server")
    }

    private fun <T> suspended(block: suspend () -> T): T {
        // The Unconfined dispatcher runs the block on this thread up to its first suspension. The
        // looper is then pumped until it completes.
        val result: Deferred<T> = CoroutineScope(Dispatchers.Unconfined).async { block() }
        idleUntil { result.isCompleted }
        // await only picks up the finished value or rethrows its exception, as with the
        // CallApiException the call test expects.
        return runBlocking { result.await() }
    }

    private fun <T> replied(request: ((T) -> Unit) -> Any): T {
        // Unit marks that no reply has come yet, so a null reply from a failed call still counts
        // as answered.
        val reply = AtomicReference<Any?>(Unit)
        request { reply.set(it) }
        idleUntil { reply.get() != Unit }
        @Suppress("UNCHECKED_CAST")
        return reply.get() as T
    }

    /** Logs in on a new device the way SplashActivity does: visitor login, then UserCenter holds the session. */
    private fun newVisitor(udid: String): LoginUser {
        val user = suspended { ApiProvider.loginWithVisitor(udid, "udid") }!!
        UserCenter.getInstance().login(user)
        return user
    }

    @Test
    fun visitorLoginGivesEachDeviceItsOwnAccount() {
        // Different udids must give different users and tokens, while the same udid must give back
        // the same user.
        val first = suspended { ApiProvider.loginWithVisitor("device-a", "udid") }!!
        val second = suspended { ApiProvider.loginWithVisitor("device-b", "udid") }!!
        assertNotEquals(first.userId, second.userId)
        assertNotEquals(first.token, second.token)
        val again = suspended { ApiProvider.loginWithVisitor("device-a", "udid") }!!
        assertEquals(first.userId, again.userId)
    }

    @Test
    fun theTokenOfTheSessionDecidesWhoseDataComesBack() {
        // Dana is saved on the first visitor's session. After logging in as another visitor,
        // getProfile(null) must return that visitor and not the saved name.
        newVisitor("profile-device")
        assertTrue(suspended { ApiProvider.saveProfile(mapOf("username" to "Dana")) })
        val other = newVisitor("other-device")
        assertEquals(other.userId, suspended { ApiProvider.getProfile(null) }!!.userId)
        assertNotEquals("Dana", suspended { ApiProvider.getProfile(null) }!!.userName)
    }

    @Test
    fun followThenTheFollowListHoldsTheAnchor() {
        newVisitor("follow-device")
        // Follows the first anchor of page one, with 20 per page.
        val anchor = ApiProvider.iAnchorApi.getAnchorList(null, 1, 20).execute().body()!!.data.items[0].userId
        // handleResponse must return false for the follow reply.
        assertFalse(ApiResponseHandler.handleResponse(ApiProvider.iAnchorApi.follow(anchor).blockingFirst()))
        val follows = ApiProvider.iMessageApi.getFollows(1, 20).execute().body()!!.data.items
        assertEquals(listOf(anchor), follows.map { it.userId })
        // queryFollowStatus must report "1" while following.
        assertEquals("1", ApiProvider.iAnchorApi.queryFollowStatus(anchor).blockingFirst().data)

        ApiProvider.iAnchorApi.unfollow(anchor).blockingFirst()
        // After unfollow the follow list must be empty.
        assertTrue(ApiProvider.iMessageApi.getFollows(1, 20).execute().body()!!.data.items.isEmpty())
    }

    @Test
    fun aBlockedAnchorLeavesTheListsUntilUnblocked() {
        newVisitor("block-device")
        // Pages of 100 anchors let the block be checked against the whole list shown.
        val anchor = ApiProvider.iAnchorApi.getAnchorList(null, 1, 100).execute().body()!!.data.items[0].userId
        // The blocked anchor must appear in the blacklist and leave the anchor list, then come
        // back after unBlockUser.
        assertTrue(replied<Boolean> { ApiProvider.blockUser(anchor, it) })
        assertEquals(listOf(anchor), ApiProvider.iAnchorApi.blacklist.execute().body()!!.data.items.map { it.userId })
        assertFalse(ApiProvider.iAnchorApi.getAnchorList(null, 1, 100).execute().body()!!.data.items.any { it.userId == anchor })

        ApiProvider.iAnchorApi.unBlockUser(anchor).blockingFirst()
        assertTrue(ApiProvider.iAnchorApi.getAnchorList(null, 1, 100).execute().body()!!.data.items.any { it.userId == anchor })
    }

    @Test
    fun aWebOrderStaysUnpaidAndLeavesTheBalanceAsItWas() {
        newVisitor("order-device")
        val before = replied<UserAccount?> { ApiProvider.fetchUserAccount(it) }!!.gemsBalance
        // The error callback also answers with null, so a failed creation ends replied and then
        // fails the !!.
        val order = replied<CreateOrderModel?> { done -> ApiProvider.createWebPayOrder(mapOf("pid" to "1"), done) { done(null) } }!!
        // The order's link must carry its order id.
        assertTrue(order.link.contains(order.orderId))

        // The unpaid order must show in every check: querying it and its status, and a purchase
        // verification, must all come back null or false, with the balance unchanged.
        assertNull(replied<UserAccount?> { ApiProvider.queryWebPayOrder(order.orderId, it) })
        assertFalse(replied<Boolean> { ApiProvider.queryOrderStatus(order.orderId, it) })
        assertNull(replied<UserAccount?> { ApiProvider.verifyIabPurchase("inapp", "coins_100", "token", "{}", it) })
        assertEquals(before, replied<UserAccount?> { ApiProvider.fetchUserAccount(it) }!!.gemsBalance)
    }

    @Test
    fun aCallChargesEachMinuteUntilTheCoinsRunOut() {
        newVisitor("call-device")
        // Uses the first anchor with state 1.
        val anchor = ApiProvider.iAnchorApi.getAnchorList(null, 1, 100).execute().body()!!.data.items.first { it.state == 1 }
        val coins = replied<UserAccount?> { ApiProvider.fetchUserAccount(it) }!!.gemsBalance
        val call = suspended { ApiProvider.createVideoCall(anchor.userId) }!!

        // startVideoCall charges the first minute at once. Worked example: 100 coins at a price of
        // 30 gives 3 minutes. Start leaves 70, and the syncs leave 40 and then 10. The next sync
        // fails with code 1000, and the end reports 90 in total, leaving a balance of 10.
        val first = suspended { ApiProvider.startVideoCall(call.channelId) }!!
        assertEquals(coins - first.videoPrice, first.remainCoins)
        val minutes = coins / first.videoPrice
        for (minute in 2..minutes) {
            assertEquals(coins - minute * first.videoPrice, suspended { ApiProvider.syncVideoCall(call.channelId) }!!.remainCoins)
        }
        try {
            suspended { ApiProvider.syncVideoCall(call.channelId) }
            fail("a minute was charged that the coins did not cover")
        } catch (e: CallApiException) {
            assertEquals(1000, e.errorCode)
        }

        val end = suspended { ApiProvider.endVideoCall(call.channelId) }!!
        assertEquals(minutes * first.videoPrice, end.totalCoins)
        assertEquals(coins - minutes * first.videoPrice, replied<UserAccount?> { ApiProvider.fetchUserAccount(it) }!!.gemsBalance)
    }

    @Test
    fun aBannedUserGetsTheServersMessageAsSessionKey() {
        val user = newVisitor("banned-device")
        // The ban is set through the admin route.
        StubServer(app).call("POST", "/admin/ban", "uid", user.userId)
        // After the ban, fetching the account returns null. UserCenter's sessionKey then holds the
        // server's ban message, including the user's id.
        assertNull(replied<UserAccount?> { ApiProvider.fetchUserAccount(it) })
        assertEquals("Your account ${user.userId} has been banned for breaking the community rules.", UserCenter.getInstance().sessionKey)
    }
}
