/*
 * Drives IMKit end to end against TestServer. logIn starts the server and polls StubServer until
 * /sdk/config answers. It then authenticates a device to get a uid and signature, and logs IMKit
 * in with a listener that records send statuses, incoming messages and the user's own rows. Each
 * test acts on one side, IMKit or the server's /peer endpoints for anchor, and checks the other
 * side through HTTP, the Room conversation table or the recorded lists. Every wait goes through
 * await, which runs the main looper between polls so that callbacks posted there can fire.
 */
package chat

import android.app.Application
import android.os.Looper
import com.poly.lite.module.chat.IMKit
import com.poly.lite.module.chat.db.AppDatabase
import com.poly.lite.module.chat.model.MessageInfo
import kotlinx.coroutines.runBlocking
import listener.IMEventListener
import org.json.JSONObject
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
import java.util.concurrent.CopyOnWriteArrayList

/** The chat's IM path as the app joins it: IMKit logged in over the IM stand-in, with an anchor on stubs/server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatThroughServerTest {
    /**
     * Copy-on-write lists let await's predicates iterate while listener callbacks append entries.
     */
    private val events = CopyOnWriteArrayList<String>()
    private val received = CopyOnWriteArrayList<MessageInfo>()
    private val sent = CopyOnWriteArrayList<MessageInfo>()
    private lateinit var http: StubServer
    private lateinit var uid: String
    private lateinit var sig: String
    private val anchor = "20001"

    private val listener = object : IMEventListener {
        // Only the chat ID and status are kept, so the tests match strings such as "send 20001 2".
        override fun onSendStatusChanged(chatID: String, msgUID: String?, status: Int, errorCode: Int?, errorInfo: String?) {
            events.add("send $chatID $status")
        }

        override fun onNewMessage(info: MessageInfo) {
            received.add(info)
        }

        override fun onMessageStatusChanged(info: MessageInfo, isSelf: Boolean) {
            // Only the user's own rows are kept; sentTextReachesTheAnchor expects exactly one of
            // them.
            if (isSelf) sent.add(info)
        }
    }

    @Before
    fun logIn() {
        TestServer.start()
        http = StubServer(RuntimeEnvironment.getApplication())
        // Up to 100 tries, 100 ms apart (about 10 s), for the server to answer; if it never does,
        // the authenticate call below fails.
        for (i in 0 until 100) {
            if (runCatching { http.call("GET", "/sdk/config") }.isSuccess) break
            Thread.sleep(100)
        }
        val user = http.call("POST", "/account/authenticate", "udid", "chat-test") as JSONObject
        uid = user.getString("uid")
        sig = user.getString("timSig")
        IMKit.init(RuntimeEnvironment.getApplication(), 0)
        // Ends any session left logged in and waits for that, so the login below starts from a
        // logged-out state.
        if (IMKit.isLoggedIn()) IMKit.logout()
        await { !IMKit.isLoggedIn() }
        IMKit.addEventListener(listener)
        IMKit.login(uid, sig, "me.png", "Chat Test", null, null)
        await { IMKit.isLoggedIn() }
    }

    @Test
    fun sentTextReachesTheAnchor() {
        IMKit.sendTextMessage("hello from the chat", anchor)
        // Status 2 for the anchor chat ends the wait; by then the user's own row has been recorded
        // with status 1.
        await { events.contains("send $anchor 2") }
        // The row shown at once is the user's own, under the user's avatar, sending (1) until the reply.
        assertEquals(listOf(Triple(anchor, "me.png", 1)), sent.map { Triple(it.userID, it.faceUrl, it.status) })
        // The server's record of what the anchor received must hold both the text and the sender's
        // uid.
        val anchorSees = http.call("GET", "/peer/$anchor/events").toString()
        assertTrue(anchorSees, anchorSees.contains("hello from the chat") && anchorSees.contains(uid))
    }

    @Test
    fun anchorsTextArrivesAndIsMarkedRead() {
        http.call("POST", "/peer/$anchor/send", "to", uid, "text", "hi there")
        await { received.any { it.userID == anchor && it.textContent == "hi there" } }
        // Queries the local row keyed "c2c_" plus the peer ID afresh on each call, so await sees
        // current values.
        val row = { runBlocking { AppDatabase.getDatabase().translateMsgDao().findConversations("c2c_$anchor") } }
        // Elvis binds tighter than >, so a missing row counts as 0 and the wait goes on until the
        // message has made a row with unread messages.
        await { row().firstOrNull()?.unreadCount ?: 0 > 0 }

        // Marking read must clear both the local row and the server's count for this peer; each
        // one is polled on its own.
        IMKit.sendMessageAsRead(anchor)
        await { row().first().unreadCount == 0 }
        val unread = { (http.call("GET", "/im/conversations", "uid", uid, "sig", sig, "peer", anchor) as JSONObject)
            .getJSONArray("items").getJSONObject(0).getInt("unread") }
        await { unread() == 0 }
        assertEquals(0, row().first().unreadCount)
    }

    /**
     * Polls up to 600 times, 50 ms apart (about 30 s), idling the main looper between polls; fails
     * the test if done never held.
     */
    private fun await(done: () -> Boolean) {
        var ok = false
        for (i in 0 until 600) {
            ok = done()
            if (ok) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertTrue(ok)
    }
}
