/*
 * Runs the chat features end to end under Robolectric, as the signed-in visitor. Before each test,
 * visitor() starts TestServer, wraps it in a StubServer and logs a fresh visitor into the app and
 * IM through ChatTestSession. Each test then drives real screens: NavigationActivity with a
 * ChatFragment, MessageFragment inside a BaseActivity, or a bare ConversationsAdapter. The
 * anchor's side acts only through direct server calls. Checks poll through await, which idles the
 * main looper between tries, so IM, paging and network work can finish. Screens opened through
 * ChatTestSession.open are torn down after each test.
 */
package chat

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cache.CacheDatabaseHelper
import app.session.AppSession
import com.alibaba.fastjson.JSON
import com.poly.lite.R
import com.poly.lite.app.sdks.IMManager
import com.poly.lite.app.user.UserCenter
import com.poly.lite.base.BaseActivity
import com.poly.lite.data.model.user.LoginUser
import com.poly.lite.module.chat.IMKit
import com.poly.lite.module.chat.conversation.adapter.ConversationsAdapter
import com.poly.lite.module.chat.db.entity.ConversationModel
import com.poly.lite.module.chat.chat.ChatFragment
import com.poly.lite.module.home.NavigationActivity
import com.poly.lite.module.message.MessageFragment
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer
import stubserver.TestServer

/** The chat jobs as a user runs them, signed in as a visitor, with an anchor acting through stubs/server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatJobsTest {
    /**
     * A getter, so each access returns the application Robolectric created for the test now
     * running.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Assigned in visitor(). It carries both the anchor's actions and the server-side checks such
     * as unread counts and events.
     */
    private lateinit var http: StubServer
    /**
     * The visitor's uid from /account/authenticate. Every message the anchor sends is addressed to
     * it.
     */
    private lateinit var uid: String
    /**
     * The peer the chat screen opens for. Its /peer endpoints play the other side of the
     * conversation.
     */
    private val anchor = "20001"

    /**
     * Order matters: the server must be running before StubServer calls it, and the visitor login
     * needs both.
     */
    @Before
    fun visitor() {
        TestServer.start()
        http = StubServer(app)
        uid = ChatTestSession.visitor(app, http)
    }

    @org.junit.After
    fun closeScreens() = ChatTestSession.closeScreens()

    /**
     * Gives up with AssertionError after 1000 tries spaced 30 ms apart, idling the main looper
     * before each pause.
     */
    private fun await(done: () -> Boolean) = ChatTestSession.await(done)

    /**
     * An EXACTLY spec, so measure forces the root to the given pixel size whatever its layout
     * params ask for.
     */
    private fun exactly(size: Int) = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)

    /**
     * Collects the text of every visible TextView under view, depth first. A hidden parent drops
     * its whole subtree, so text inside it never counts.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Adds host_type 13 to the ChatFragment arguments and registers the activity for teardown.
     * Draining the looper lets the fragment transaction run before the lookup, and first() throws
     * if no ChatFragment was added.
     */
    private fun openChat(): ChatFragment {
        val intent = Intent(app, NavigationActivity::class.java)
            .putExtras(ChatFragment.createArguments(anchor, "Anchor").apply { putInt("host_type", 13) })
        val activity = ChatTestSession.open(Robolectric.buildActivity(NavigationActivity::class.java, intent))
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.fragments.filterIsInstance<ChatFragment>().first()
    }

    /**
     * Queries the server as the visitor for the conversation with the anchor and reads unread from
     * the first item. It needs a logged-in user, because of the !! on getCurrentLoginUser.
     */
    private fun serverUnread(): Int {
        val convs = http.call("GET", "/im/conversations", "uid", uid, "sig", UserCenter.getCurrentLoginUser()!!.timSig, "peer", anchor) as JSONObject
        return convs.getJSONArray("items").getJSONObject(0).getInt("unread")
    }

    @Test
    fun imSessionFollowsTheAppsLoginAndLogout() {
        // visitor() already waited for IM login, so this holds at once. The logout side is reached
        // asynchronously, hence the await.
        assertTrue(IMKit.isLoggedIn())
        UserCenter.getInstance().logout()
        await { !IMKit.isLoggedIn() }
    }

    @Test
    fun conversationListShowsRowsAndOpensChatAndDetail() {
        // Two messages before the list opens, so the anchor's row should show the newer text and a
        // count of 2.
        http.call("POST", "/peer/$anchor/send", "to", uid, "text", "first")
        http.call("POST", "/peer/$anchor/send", "to", uid, "text", "second")
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, MessageFragment()).commitNow()
        // Lambdas rather than values: the list and its rows may not exist, or may be rebound,
        // until layout has run, so each poll looks them up again.
        val list = { activity.findViewById<RecyclerView>(R.id.recyclerView) }
        val row = { (0 until list()!!.childCount).map { list()!!.getChildAt(it) }.firstOrNull { "second" in texts(it) } }
        await {
            // the pager and the list lay out their pages and rows as the screen draws
            activity.window.decorView.run { measure(exactly(1080), exactly(1920)); layout(0, 0, 1080, 1920) }
            list() != null && row() != null
        }
        // The row's texts serve as the failure message, so a missing count shows what the row did
        // display.
        assertTrue(texts(row()!!).toString(), texts(row()!!).contains("2"))
        assertTrue(texts(list()!!).contains(app.getString(R.string.official_title)))

        // The row and its avatar lead to different screens, told apart by the host_type extra on
        // the next started activity.
        row()!!.performClick()
        assertEquals(13, shadowOf(activity).nextStartedActivity.getIntExtra("host_type", 0))
        row()!!.findViewById<View>(R.id.ivAvatar)!!.performClick()
        assertEquals(5, shadowOf(activity).nextStartedActivity.getIntExtra("host_type", 0))

    }

    @Test
    fun conversationRowShowsWhenANewerListComesBeforeItsDiffEnds() {
        // each write to tb_conversation gives the list a new PagingData, so a list that adds a conversation can be
        // followed by the same rows again before it is shown; here they come while every background worker is busy
        val activity = ChatTestSession.open(Robolectric.buildActivity(BaseActivity::class.java))
        val adapter = ConversationsAdapter()
        val list = RecyclerView(activity).also { it.layoutManager = LinearLayoutManager(activity); it.adapter = adapter }
        activity.setContentView(list)
        val row = { id: String, text: String -> ConversationModel("c2c_$id", nickname = "Anchor $id", lastMsgContent = text, userID = id) }
        val laidOut = { activity.window.decorView.run { measure(exactly(1080), exactly(1920)); layout(0, 0, 1080, 1920) }; list.childCount }
        adapter.submitData(activity.lifecycle, PagingData.from(listOf(row("1", "one"))))
        await { laidOut() == 1 }
        // Dispatchers.Default has at least two threads, one per core. The code launches one
        // blocking coroutine per thread, so the adapter's background diff finds no free worker.
        val workers = maxOf(2, Runtime.getRuntime().availableProcessors())
        // busy reaches zero only when every blocker is running, so the submits below begin with
        // the pool already full.
        val busy = CountDownLatch(workers)
        val gate = CountDownLatch(1)
        repeat(workers) { GlobalScope.launch(Dispatchers.Default) { busy.countDown(); gate.await() } }
        try {
            busy.await()
            // idle() runs only the main-thread part of the submit. The diff for the added row
            // stays queued behind the blocked workers.
            adapter.submitData(activity.lifecycle, PagingData.from(listOf(row("1", "one"), row("2", "two"))))
            shadowOf(Looper.getMainLooper()).idle()
            adapter.submitData(activity.lifecycle, PagingData.from(listOf(row("1", "one"), row("2", "two"))))
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            // Releasing in finally frees the workers even if a submit throws. Only after this can
            // the queued diffs run and the final await pass.
            gate.countDown()
        }
        await { laidOut() == 2 && texts(list).contains("two") }
    }

    @Test
    fun chatShowsHistorySendsAndReceivesText() {
        // a history longer than the screen, its newest a long text: the list scrolls between the header and the input row, the bubble wraps
        repeat(20) { http.call("POST", "/peer/$anchor/send", "to", uid, "text", "earlier $it") }
        // 30 characters repeated 40 times gives a 1200-character text, far wider than one line.
        val long = "a message long enough to wrap ".repeat(40)
        http.call("POST", "/peer/$anchor/send", "to", uid, "text", long)
        val chat = openChat()
        val screen = chat.requireActivity().window.decorView
        await { shown(screen, long) != null }
        val bubble = shown(screen, long)!!
        // Lays out at 900 px tall, less than the 1920 that shown uses, to check the scrolling list
        // still leaves both views on screen.
        screen.run { measure(exactly(1080), exactly(900)); layout(0, 0, 1080, 900) }
        // Maps the view's bounds into screen coordinates with offsetDescendantRectToMyCoords, then
        // checks that all four edges lie inside the screen.
        val whole = { v: View -> android.graphics.Rect(0, 0, v.width, v.height).also { (screen as android.view.ViewGroup).offsetDescendantRectToMyCoords(v, it) }
            .let { it.left >= 0 && it.top >= 0 && it.right <= screen.width && it.bottom <= screen.height } }
        assertTrue(whole(bubble) && whole(chat.binding.inputUi))
        // Opening the chat is expected to report the messages read, bringing the server's count to
        // zero.
        await { serverUnread() == 0 }

        chat.binding.inputUi.messageEdit.setText("hello anchor")
        chat.binding.inputUi.findViewById<View>(R.id.sendIcon)!!.performClick()
        await { http.call("GET", "/peer/$anchor/events").toString().contains("hello anchor") }
        // Waits for the visitor's own text row with status 2, after the anchor has already
        // received the message.
        await { chat.messageAdapter.items.any { it.isSelf && it.textContent == "hello anchor" && it.status == 2 } }

        http.call("POST", "/peer/$anchor/send", "to", uid, "text", "later")
        // Index 0 of the adapter's items is expected to hold the newest message.
        await { chat.messageAdapter.items.firstOrNull()?.textContent == "later" }
        await { serverUnread() == 0 }
    }

    private fun shown(root: View, text: String) = ChatTestSession.shown(root, text)

    private fun custom(from: String, businessID: String, content: String) =
        http.call("POST", if (from == anchor) "/peer/$from/send" else "/official/send", "to", uid, "elem", "custom", "data", """{"businessID":"$businessID","content":$content}""")

    @Test
    fun textRefusedByTheServerShowsItsFailureMark() {
        // the server's free messages are used up while the app still counts some
        val sig = UserCenter.getCurrentLoginUser()!!.timSig
        // Each call sits in runCatching, so a refusal once the server's allowance is spent does
        // not end the test.
        repeat(10) { runCatching { http.call("POST", "/im/send", "uid", uid, "sig", sig, "to", anchor, "text", "used") } }
        val chat = openChat()
        chat.binding.inputUi.messageEdit.setText("refused")
        chat.binding.inputUi.findViewById<View>(R.id.sendIcon)!!.performClick()
        // Walks up from the text view showing "refused" and returns the first image_paused found
        // under any ancestor. The nearest one belongs to the same row.
        val mark = { shown(chat.requireActivity().window.decorView, "refused")?.let { generateSequence(it) { v -> v.parent as? View }.firstNotNullOfOrNull { v -> v.findViewById<android.widget.ImageView>(R.id.image_paused) } } }
        await { mark()?.visibility == View.VISIBLE }
        // Visibility alone is not enough: the mark must also have an image set.
        assertTrue(mark()!!.drawable != null)
    }

    @Test
    fun messageMenuCopiesTheText() {
        http.call("POST", "/peer/$anchor/send", "to", uid, "text", "copy me")
        val chat = openChat()
        val row = { shown(chat.requireActivity().window.decorView, "copy me") }
        await { row() != null }
        // first stops at the nearest long-clickable ancestor whose performLongClick reports the
        // event was handled.
        generateSequence(row()) { it.parent as? View }.first { it.isLongClickable && it.performLongClick() }
        shadowOf(Looper.getMainLooper()).idle()
        // The menu appears as the latest dialog, and its copy entry is found by the account_copy
        // string.
        shown(org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView, app.getString(R.string.account_copy))!!.performClick()
        val clip = app.getSystemService(android.content.ClipboardManager::class.java)!!.primaryClip!!
        assertEquals("copy me", clip.getItemAt(0).text.toString())
    }
}
