package chat

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.cache.CacheDatabaseHelper
import app.session.AppSession
import com.alibaba.fastjson.JSON
import com.poly.lite.R
import com.poly.lite.app.sdks.IMManager
import com.poly.lite.app.user.UserCenter
import com.poly.lite.base.BaseActivity
import com.poly.lite.data.model.user.LoginUser
import com.poly.lite.module.chat.IMKit
import com.poly.lite.module.chat.conversation.ConversationsFragment
import com.poly.lite.module.message.MessageFragment
import org.json.JSONObject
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

/** The conversation list's long-press menu (pin, delete) and clear-all-unread, as a user runs them (own JVM: a clean IM state). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConversationMenuTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var http: StubServer
    private lateinit var uid: String
    private val anchor = "20001"

    @Before
    fun visitor() {
        TestServer.start()
        http = StubServer(app)
        uid = ChatTestSession.visitor(app, http)
    }

    @org.junit.After
    fun closeScreens() = ChatTestSession.closeScreens()

    private fun <T : android.app.Activity> open(controller: org.robolectric.android.controller.ActivityController<T>): T =
        ChatTestSession.open(controller)

    private fun await(done: () -> Boolean) = ChatTestSession.await(done)

    private fun shown(root: View, text: String) = ChatTestSession.shown(root, text)

    /** Clicks the view showing [text] in the top dialog or pop-up (or its nearest clickable parent). */
    private fun tapInDialog(text: String) {
        val root = org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView
        await { shown(root, text) != null }
        generateSequence(shown(root, text)) { it.parent as? View }.first { it.isClickable }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Waits until the local conversations have stood unchanged for a second: the login's sync, each new message and a pin set off IM refreshes that rewrite rows. */
    private fun settle() {
        val last = java.util.concurrent.atomic.AtomicLong(System.currentTimeMillis())
        val observer = object : androidx.room.InvalidationTracker.Observer(arrayOf("tb_conversation")) {
            override fun onInvalidated(tables: Set<String>) = last.set(System.currentTimeMillis())
        }
        val tracker = com.poly.lite.module.chat.db.AppDatabase.getDatabase().invalidationTracker
        tracker.addObserver(observer)
        try { await { System.currentTimeMillis() - last.get() > 1000 } } finally { tracker.removeObserver(observer) }
    }

    @Test
    fun conversationRowsArePinnedDeletedAndClearedFromTheList() {
        val second = "20002"
        http.call("POST", "/peer/$anchor/send", "to", uid, "text", "from-ava")
        http.call("POST", "/peer/$second/send", "to", uid, "text", "from-mia")
        val activity = open(Robolectric.buildActivity(BaseActivity::class.java))
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, MessageFragment()).commitNow()
        val screen = activity.window.decorView
        val convs = { (http.call("GET", "/im/conversations", "uid", uid, "sig", UserCenter.getCurrentLoginUser()!!.timSig) as JSONObject).getJSONArray("items") }
        val conv = { peer: String -> (0 until convs().length()).map { convs().getJSONObject(it) }.firstOrNull { it.getString("peer") == peer } }

        await { shown(screen, "from-ava") != null && shown(screen, "from-mia") != null }
        settle()
        generateSequence(shown(screen, "from-ava")) { it.parent as? View }.first { it.isLongClickable }.performLongClick()
        tapInDialog(app.getString(R.string.conversation_pin))
        await { conv(anchor)?.getBoolean("pinned") == true }
        settle()

        generateSequence(shown(screen, "from-mia")) { it.parent as? View }.first { it.isLongClickable }.performLongClick()
        tapInDialog(app.getString(R.string.conversation_delete))
        await { shown(screen, "from-mia") == null && conv(second) == null }

        // clear all unread: the badge of the row left goes
        val badge = { generateSequence(shown(screen, "from-ava")) { it.parent as? View }.first { it.isLongClickable }.findViewById<TextView>(R.id.hintText)!! }
        await { badge().visibility == View.VISIBLE }
        settle()
        activity.findViewById<View>(R.id.imageLeft)!!.performClick()
        tapInDialog(app.getString(R.string.ok))
        await { shown(screen, "from-ava") != null && badge().visibility != View.VISIBLE }
        // and the server's count with it, so that the next message counts from none
        await { conv(anchor)!!.getInt("unread") == 0 }

        // the pager's detach and attach make the list's view anew without a new attach: it still hears reports and unblocks
        val pages = activity.supportFragmentManager.fragments.first { it is MessageFragment }.childFragmentManager
        val list = pages.fragments.first { it is ConversationsFragment }
        pages.beginTransaction().detach(list).commitNow()
        pages.beginTransaction().attach(list).commitNow()
        org.junit.Assert.assertTrue(org.greenrobot.eventbus.EventBus.getDefault().isRegistered(list))
    }

}
