/*
 * Runs LiveVideoCallViewModel and CallManager through placed calls, incoming rings, refusals,
 * cancellations and the end screen, while HTTP calls to the stub server play the anchor's side.
 * Before each test, OwnPort points the app's api_base_url at a free loopback port. A new visitor
 * account is then authenticated and logged in, and its balance is set to the seed's new-account
 * coins. The test then waits until the RTM client holds a user id. Every CallEnd the view model
 * reports is added to ended, in order, and tests compare that list with the expected sequence.
 * After each test the view model is cleared, the signalling is released and logged out, and
 * ConverHelper is set back to NORMAL, so the next test starts with no call state left over.
 */
package calls

import android.app.Application
import android.content.res.Resources
import android.os.Looper
import androidx.lifecycle.ViewModelStore
import com.alibaba.fastjson.JSON
import com.poly.lite.R
import app.cache.CacheDatabaseHelper
import app.session.AppSession
import com.blankj.utilcode.util.Utils
import com.poly.lite.app.sdks.IMManager
import com.poly.lite.app.user.UserCenter
import com.poly.lite.app.user.UserState
import com.poly.lite.data.model.user.LoginUser
import com.poly.lite.module.live.rtm.CallManager
import com.poly.lite.module.live.viewmodel.CallEnd
import com.poly.lite.module.live.viewmodel.CallType
import com.poly.lite.module.live.viewmodel.ConverState
import com.poly.lite.module.live.viewmodel.LiveVideoCallViewModel
import com.poly.lite.module.live.viewmodel.RoleType
import conversation.CallStateListener
import conversation.ConverHelper
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer
import stubserver.TestServer
import videocall.VideoCallManager
import java.io.File
import java.net.ServerSocket

/** Video calls through the first commit's view model and call signalling, the anchor acting through stubs/server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = VideoCallTest.OwnPort::class)
class VideoCallTest {
    /** The app with its api_base_url setting pointed at this class's own server port, set up as CustomApplication does. */
    class OwnPort : Application() {
        /**
         * Holds the overriding Resources once built, so every getResources call after the first
         * returns that same instance.
         */
        private var resources: Resources? = null

        override fun onCreate() {
            super.onCreate()
            AppSession.INSTANCE.init(this)
            Utils.init(this)
            CacheDatabaseHelper.init(this)
            IMManager.init(this)
            com.facebook.drawee.backends.pipeline.Fresco.initialize(this)
        }

        /**
         * Wraps the base resources' assets, display metrics and configuration. In the wrapper,
         * only the api_base_url string is replaced, with the loopback address on port, and every
         * other id falls through to the base.
         */
        override fun getResources(): Resources = resources ?: super.getResources().let { base ->
            object : Resources(base.assets, base.displayMetrics, base.configuration) {
                override fun getString(id: Int): String =
                    if (id == R.string.api_base_url) "http://127.0.0.1:$port/" else super.getString(id)
            }
        }.also { resources = it }
    }

    companion object {
        /**
         * Binding port 0 makes the system pick a free port, which is read and the socket closed.
         * The value is computed once per class load, so all tests in the JVM share it.
         */
        private val port = ServerSocket(0).use { it.localPort }
    }

    /**
     * Read relative to the working directory. Its new_account coins and each anchor's price are
     * the numbers the assertions below expect.
     */
    private val seed = JSONObject(File("stubs/server/seed.json").readText())
    private lateinit var http: StubServer
    private lateinit var uid: String
    /**
     * Holds nullable entries, so a listener call with a null reason still adds one to ended.size.
     */
    private val ended = mutableListOf<CallEnd?>()
    private lateinit var viewModel: LiveVideoCallViewModel

    @Before
    fun logIn() {
        TestServer.start()
        val app = RuntimeEnvironment.getApplication()
        http = StubServer(app)
        CallManager.init(app)
        VideoCallManager.init(app)
        var user: JSONObject? = null
        // Tries up to 100 times, 100 ms apart, each time with a new udid. runCatching turns a
        // thrown call, or a reply that fails the JSONObject cast, into null, which moves on to the
        // next attempt.
        for (i in 0 until 100) {
            user = runCatching { http.call("POST", "/account/authenticate", "udid", "calls-${System.nanoTime()}") as JSONObject }.getOrNull()
            if (user != null) break
            Thread.sleep(100)
        }
        // If every attempt failed, user is still null and the !! throws here, before anything is
        // logged in.
        uid = user!!.getString("uid")
        // The account's login logs the call signalling in too; its answer comes back on the main looper.
        UserCenter.getInstance().login(JSON.parseObject(user.toString(), LoginUser::class.java))
        UserState.INSTANCE.setGemsBalance(seed.getJSONObject("new_account").getLong("coins"))
        // Reads RtmClient's private userId field by reflection. It becomes non-null only once the
        // signalling login's answer has been handled on the main looper.
        val signedIn = io.agora.rtm.RtmClient::class.java.getDeclaredField("userId").apply { isAccessible = true }
        await { signedIn.get(CallManager.rtmClient) != null }
        viewModel = LiveVideoCallViewModel()
        viewModel.setVideoCallListener(object : CallStateListener {
            override fun onCallEnded(userId: String, reason: CallEnd?) {
                ended += reason
            }
        })
    }

    @After
    fun logOut() {
        // The call screen's view model is cleared as its screen closes.
        ViewModelStore().apply { put("call", viewModel) }.clear()
        VideoCallManager.release()
        CallManager.release()
        CallManager.logout()
        ConverHelper.setState(ConverState.NORMAL, false)
    }

    /**
     * Runs up to 600 rounds of draining the main looper, checking, then sleeping 50 ms, so roughly
     * 30 s. On timeout, the message carries ConverHelper's state and the ended list.
     */
    private fun await(done: () -> Boolean) {
        for (i in 0 until 600) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out; state ${ConverHelper.state}, ended $ended")
    }

    private fun price(anchor: String): Long {
        val anchors = seed.getJSONArray("anchors")
        // first throws NoSuchElementException if the seed lists no anchor with this uid.
        return (0 until anchors.length()).map { anchors.getJSONObject(it) }.first { it.getString("uid") == anchor }.getLong("price")
    }

    /** Places the call and answers the channel of the invitation the anchor received. */
    private fun call(anchor: String): String {
        viewModel.prepareCall(anchor, RoleType.CALLER, CallType.CALL)
        viewModel.startVideoCall(anchor)
        // Stays empty until an invitation event shows up among the anchor's events. The channel is
        // taken from the first such event, and that channel is what the anchor's accept, refuse or
        // hangup must name.
        var channel = ""
        await {
            val events = http.call("GET", "/peer/$anchor/events") as JSONArray
            (0 until events.length()).map { events.getJSONObject(it) }.firstOrNull { it.optString("type") == "invitation" }
                ?.let { channel = it.getString("channel") }
            channel.isNotEmpty()
        }
        return channel
    }

    @Test
    fun outgoingCallAcceptedTalkedAndHungUpEndsWithTheCharge() {
        val anchor = "20001"
        val coins = seed.getJSONObject("new_account").getLong("coins")
        // call returns the invitation's channel, which is passed straight into the anchor's
        // accept.
        http.call("POST", "/peer/$anchor/accept", "channel", call(anchor))
        await { ConverHelper.state == ConverState.CONVERSATION }
        // The first minute is charged when the talk starts.
        assertEquals(coins - price(anchor), UserState.INSTANCE.gemsBalance)

        viewModel.leaveChannel(CallEnd.SUCCESS_ACTIVE_QUIT)
        await { ConverHelper.state == ConverState.END }
        val end = viewModel.endVideoCallModel!!
        // A single charged minute means the total equals one price. For example, a price of 60 on
        // the seed's coins leaves coins minus 60 as remainCoins, matching the balance checked at
        // the talk's start.
        assertEquals(price(anchor), end.totalCoins)
        assertEquals(coins - price(anchor), end.remainCoins)
        // A call ended through leaveChannel after a conversation reports nothing to the listener,
        // so ended stays empty.
        assertEquals(listOf<CallEnd?>(), ended)
    }

    @Test
    fun outgoingCallRefusedByTheAnchorEndsRefused() {
        val anchor = "20002"
        http.call("POST", "/peer/$anchor/refuse", "channel", call(anchor))
        await { ended.isNotEmpty() }
        assertEquals(listOf<CallEnd?>(CallEnd.ERR_CALL_REJECT), ended)
        assertEquals(ConverState.NORMAL, ConverHelper.state)
    }

    @Test
    fun callingAnOfflineAnchorEndsWithTheServersReason() {
        viewModel.prepareCall("20004", RoleType.CALLER, CallType.CALL)
        viewModel.startVideoCall("20004")
        await { ended.isNotEmpty() }
        assertEquals(listOf<CallEnd?>(CallEnd.ERR_USER_OFFLINE), ended)
    }

    @Test
    fun theUserHangingUpEndsTheCallOrTheRingAtOnce() {
        // a call placed, then withdrawn: the anchor's invitation is cancelled
        call("20001")
        // The invitation has already reached the anchor, so this cancel withdraws a sent
        // invitation.
        viewModel.cancelVideoCall("20001")
        await { ended.size == 1 }
        // the anchor's ring, refused
        http.call("POST", "/peer/20005/ring", "to", uid)
        await { CallManager.getInvitationCallModel(RoleType.CALLEE) != null }
        viewModel.prepareCall("20005", RoleType.CALLEE, CallType.RING)
        viewModel.refuseVideoCall("20005")
        await { ended.size == 2 }
        // an auto-call ring, which sent no invitation
        viewModel.prepareCall("20009", RoleType.CALLER, CallType.AIB)
        // The AIB call is prepared without startVideoCall, so no invitation exists, yet cancelling
        // still reports ERR_CALL_CANCEL.
        viewModel.cancelVideoCall("20009")
        await { ended.size == 3 }
        // The reasons arrive in the same order as the three hang-ups: cancel, ring refusal,
        // cancel.
        assertEquals(listOf(CallEnd.ERR_CALL_CANCEL, CallEnd.ERR_RING_REJECT, CallEnd.ERR_CALL_CANCEL), ended)
    }

    @Test
    fun incomingRingAnsweredReachesTheConversation() {
        val anchor = "20005"
        http.call("POST", "/peer/$anchor/ring", "to", uid)
        await { CallManager.getInvitationCallModel(RoleType.CALLEE) != null }
        viewModel.prepareCall(anchor, RoleType.CALLEE, CallType.RING)
        viewModel.answerVideoCall(anchor)
        await { ConverHelper.state == ConverState.CONVERSATION }
        // The anchor hangs up: the call ends on the server and the summary follows.
        http.call("POST", "/peer/$anchor/hangup", "channel", viewModel.getChannelId())
        await { ConverHelper.state == ConverState.END }
    }

    @Test
    fun theEndScreenFollowsTheBalanceAndEachClosesTheCallScreen() {
        // Each case pairs a balance with the end fragment expected for it and the binding field of
        // its close control. At 100 coins the screen is LiveEndFragment, closed by actionButton.
        // At 40 coins it is EndRechargeFragment, closed by badgeIcon.
        for ((coins, screen, close) in listOf<Triple<Long, Class<*>, String>>(Triple(100L, com.poly.lite.module.live.ui.LiveEndFragment::class.java, "actionButton"),
                Triple(40L, com.poly.lite.module.live.ui.EndRechargeFragment::class.java, "badgeIcon"))) {
            UserState.INSTANCE.setGemsBalance(coins)
            val intent = android.content.Intent(RuntimeEnvironment.getApplication(), com.poly.lite.module.live.ui.LiveChatActivity::class.java)
                .putExtra("conver_state", ConverState.END).putExtra("user_id", "20001")
            val activity = org.robolectric.Robolectric.buildActivity(com.poly.lite.module.live.ui.LiveChatActivity::class.java, intent).setup().get()
            await { activity.supportFragmentManager.findFragmentById(2131362604) != null }  // the screen's fragment container
            val end = activity.supportFragmentManager.findFragmentById(2131362604)!!
            assertEquals(screen, end.javaClass)
            // its close control, as the screen's binding names it
            val binding = end.javaClass.getDeclaredField("binding").apply { isAccessible = true }.get(end)
            (binding.javaClass.getField(close).get(binding) as android.view.View).performClick()
            // Whichever end fragment shows, clicking its close control must finish the
            // LiveChatActivity.
            assertTrue(activity.isFinishing)
        }
    }
}
