package calls

import app.cache.CacheDatabaseHelper
import android.app.Application
import android.os.Looper
import com.poly.lite.data.model.call.InvitationCallModel
import com.poly.lite.module.live.rtm.CallInvitationListener
import com.poly.lite.module.live.rtm.CallManager
import com.poly.lite.module.live.viewmodel.RoleType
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
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The call screen hears through CallManager what the anchor did with a call, as the anchor does it through
 * stubs/server: the side given with each answer is the anchor's, from which the view model picks its end reason.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CallSignallingTest {

    private lateinit var http: StubServer
    private lateinit var user: JSONObject
    private val heard = CopyOnWriteArrayList<String>()

    /** What a call screen is told, as "what anchor side". */
    private val callScreen = object : CallInvitationListener {
        override fun onPeerJoined(userId: String, roleType: RoleType) {
            heard += "joined $userId $roleType"
        }

        override fun onCallCancelled(userId: String, roleType: RoleType) {
            heard += "cancelled $userId $roleType"
        }

        override fun onCallRejected(userId: String, roleType: RoleType) {
            heard += "rejected $userId $roleType"
        }

        override fun onCallFailed(userId: String, reason: String, roleType: RoleType) {
            heard += "failed $userId $roleType"
        }
    }

    @Before
    fun logIn() {
        TestServer.start()
        val app = RuntimeEnvironment.getApplication()
        http = StubServer(app)
        for (i in 0 until 100) {
            val reply = runCatching { http.call("POST", "/account/authenticate", "udid", "calls-${System.nanoTime()}") }.getOrNull()
            if (reply is JSONObject) {
                user = reply
                break
            }
            Thread.sleep(100)
        }
        CacheDatabaseHelper.init(app)
        CallManager.init(app)
        CallManager.login(user.getString("uid"), user.getString("rtmToken"))
        // signalling is ready once the login's answer has come back (a busy machine takes more than a second)
        val signedIn = io.agora.rtm.RtmClient::class.java.getDeclaredField("userId").apply { isAccessible = true }
        await { signedIn.get(CallManager.rtmClient) != null }
    }

    @After
    fun logOut() {
        CallManager.removeCallListener(callScreen)
        CallManager.release()
        CallManager.logout()
    }

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(50)
    }

    private fun await(done: () -> Boolean) {
        for (i in 0 until 600) {
            if (done()) return
            idle()
        }
        throw AssertionError("timed out; heard $heard")
    }

    /** POST /chat/video/call as the app does, with the user's session token: the call's rtc token and channel. */
    private fun createCall(anchor: String): InvitationCallModel {
        val post = URL(TestServer.start() + "/chat/video/call").openConnection() as HttpURLConnection
        post.requestMethod = "POST"
        post.setRequestProperty("token", user.getString("token"))
        post.doOutput = true
        post.outputStream.write("uid=$anchor".toByteArray())
        val call = JSONObject(String(StubServer.readAll(post.inputStream))).getJSONObject("data")
        return InvitationCallModel(call.getString("token"), 0, call.getString("channel"))
    }

    @Test
    fun theAnchorAcceptsOrRefusesTheUsersCall() {
        for ((anchor, answer) in listOf("20001" to "accept", "20002" to "refuse")) {
            val call = createCall(anchor)
            CallManager.registerCallListener(anchor, callScreen)
            CallManager.sendCallInvitation(anchor, call)
            // the invitation itself (the call's creation reaches the anchor first, as a "call" event)
            await { http.call("GET", "/peer/$anchor/events").toString().contains("invitation") }
            http.call("POST", "/peer/$anchor/$answer", "channel", call.channelId)
            await { heard.size == if (answer == "accept") 1 else 2 }
            assertEquals(call.channelId, CallManager.getInvitationCallModel(RoleType.CALLER)!!.channelId)
        }
        assertEquals(listOf("joined 20001 CALLEE", "rejected 20002 CALLEE"), heard)
    }

    @Test
    fun theAnchorsRingIsAnsweredOrCancelled() {
        val channel = http.call("POST", "/peer/20005/ring", "to", user.getString("uid")) as String
        await { CallManager.getInvitationCallModel(RoleType.CALLEE)?.channelId == channel }
        // The ring carries the call's media token, with which the user joins the channel.
        assertTrue(CallManager.getInvitationCallModel(RoleType.CALLEE)!!.token.isNotEmpty())
        CallManager.registerCallListener("20005", callScreen)
        CallManager.answerCall("20005")
        await { heard.isNotEmpty() }

        val second = http.call("POST", "/peer/20009/ring", "to", user.getString("uid")) as String
        await { CallManager.getInvitationCallModel(RoleType.CALLEE)?.channelId == second }
        CallManager.registerCallListener("20009", callScreen)
        http.call("POST", "/peer/20009/hangup", "channel", second)
        await { heard.size == 2 }
        assertEquals(listOf("joined 20005 CALLER", "cancelled 20009 CALLER"), heard)
    }
}
