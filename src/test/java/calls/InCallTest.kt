package calls

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.permission.Permissions
import com.alibaba.fastjson.JSON
import com.poly.lite.R
import com.poly.lite.app.user.UserCenter
import com.poly.lite.data.api.ApiProvider
import com.poly.lite.module.chat.IMKit
import com.poly.lite.module.live.ui.ConversationFragment
import com.poly.lite.module.live.ui.LiveChatActivity
import com.poly.lite.module.live.ui.LiveEndFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.TestServer
import java.net.HttpURLConnection
import java.net.URL

/** In the conversation, with the app's own CustomApplication: what the user sends reaches the server and the anchor. */
@RunWith(RobolectricTestRunner::class)
class InCallTest {
    private val url = TestServer.start()
    private var token = ""
    /** Everything the anchor has received (the server hands each event out once). */
    private val anchorEvents = mutableListOf<String>()

    private fun http(method: String, path: String, body: String = ""): String {
        val c = URL(url + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        c.setRequestProperty("token", token)
        if (method == "POST") {
            c.doOutput = true
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        return c.inputStream.reader().readText()
    }

    /** The main looper's clock follows the real one, so the call's ring and connect timeouts count the server's real time. */
    private fun idle(done: () -> Boolean) {
        var last = System.nanoTime()
        for (i in 0 until 1000) {
            Thread.sleep(30)
            val now = System.nanoTime()
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofNanos(now - last))
            last = now
            if (done()) return
        }
        throw AssertionError("timed out; the anchor got $anchorEvents")
    }

    private fun anchorGot(what: String): Boolean {
        anchorEvents += http("GET", "/peer/20001/events")
        return anchorEvents.any { it.contains(what) }
    }

    private fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun withText(v: View, text: String): View? = when {
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { withText(v.getChildAt(it), text) }
        else -> null
    }

    private fun tap(v: View) {
        var c: View? = v
        while (c != null && !c.isClickable) c = c.parent as? View
        c!!.performClick()
    }

    private fun coins() = JSON.parseObject(http("GET", "/my/balance")).getJSONObject("data").getLong("remain_coins")

    @Test
    fun aGiftATextAnEmojiAndAFollowReachTheServerAndTheAnchor() {
        val user = runBlocking { ApiProvider.loginWithVisitor("incall-" + System.nanoTime(), null) }!!
        token = user.token
        UserCenter.getInstance().login(user)
        UserCenter.getInstance().setMainInfo(runBlocking { ApiProvider.fetchMainInfo() })
        idle { IMKit.isLoggedIn() }
        // two tasks' coins, so that the call ends on the summary (LiveEndFragment) and not on a recharge
        http("POST", "/task/do", "taskid=t1")
        http("POST", "/task/do", "taskid=t2")
        val detail = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The anchor detail's Video call, once the user allowed the camera and microphone.
        shadowOf(detail.application).grantPermissions(*Permissions.REQUIRED_PERMISSIONS)
        LiveChatActivity.Companion.startNormalCall(detail, "20001", null, null)
        val screen = Robolectric.buildActivity(LiveChatActivity::class.java, shadowOf(detail.application).nextStartedActivity).setup().get()
        idle { anchorGot("invitation") }
        val channel = Regex("\"channel\": \"([^\"]+)\"").find(anchorEvents.joinToString())!!.groupValues[1]
        http("POST", "/peer/20001/accept", "channel=$channel")
        idle { screen.supportFragmentManager.findFragmentById(2131362604) is ConversationFragment }
        val call = screen.supportFragmentManager.findFragmentById(2131362604) as ConversationFragment
        idle { call.binding.followingView.text == "Follow" }
        val b = call.binding
        // the anchor's name and the talk's time show over the video
        idle { b.timeText.text.startsWith("00:0") && b.timeText.getGlobalVisibleRect(android.graphics.Rect()) }
        assertEquals("Ava", b.titleText.text.toString())

        // a gift: the panel's 10-coin gift and Send; the server takes the coins
        val before = coins()
        b.giftIcon.performClick()
        idle { b.giftsView.isShown && texts(b.giftsView).contains("10") }
        // each gift shows its picture over its price, which reads on the dark panel
        val price = withText(b.giftsView, "10") as TextView
        assertTrue((price.parent as View).findViewById<View>(R.id.icon)!!.height > 0 && price.currentTextColor == android.graphics.Color.WHITE)
        tap(withText(b.giftsView, "10")!!)
        b.giftsView.findViewById<View>(R.id.subtitle_text)!!.performClick()
        idle { coins() == before - 10 }

        // a text: the anchor gets it and the list shows it; the anchor's answer shows, another anchor's does not
        b.micIcon.performClick()
        idle { b.chatInputView.isShown }
        b.chatInputView.findViewById<EditText>(R.id.inputText)!!.setText("hello Ava")
        b.chatInputView.findViewById<View>(R.id.sendButton)!!.performClick()
        idle { anchorGot("\"text\": \"hello Ava\"") && texts(b.messageList).contains("hello Ava") }
        assertFalse(b.chatInputView.isShown)
        // the input's outside area closes it unsent
        b.micIcon.performClick()
        idle { b.chatInputView.isShown }
        b.chatInputView.findViewById<View>(R.id.divider)!!.performClick()
        idle { !b.chatInputView.isShown }
        http("POST", "/peer/20002/send", "to=${user.userId}&text=not+in+this+call")
        http("POST", "/peer/20001/send", "to=${user.userId}&text=hi+there")
        idle { texts(b.messageList).contains("hi there") }
        assertEquals(listOf("Sent a gift", "hello Ava", "hi there"), texts(b.messageList))

        // an emoji: the panel's stickers; choosing one sends it to the anchor and plays it
        b.roundContainer.performClick()
        idle { b.emojisView.isShown && b.emojisView.findViewById<View>(R.id.animationView) != null }
        tap(b.emojisView.findViewById<View>(R.id.animationView)!!)
        // the sticker's animation loads off the main thread
        idle { anchorGot("dynamic_emoji") && b.lottieAnimation.composition != null }
        val sent = b.lottieAnimation.composition!!
        // the anchor's emoji plays in its place
        http("POST", "/peer/20001/send", "to=${user.userId}&elem=custom&data=" + java.net.URLEncoder.encode(
            """{"businessID":"dynamic_emoji","content":"{\"fileName\":\"wave.json\"}","version":0}""", "UTF-8"))
        idle { b.lottieAnimation.composition.let { it != null && it != sent } }

        // the anchor asks for a gift: a banner over the call shows its picture; its Send sends that gift and hides the banner
        val asked = coins()
        http("POST", "/peer/20001/send", "to=${user.userId}&elem=custom&data=" + java.net.URLEncoder.encode(
            """{"businessID":"request_gift","content":{"giftID":"g2","iconUrl":"","giftName":"Kiss","requesterID":"20001"},"version":0}""", "UTF-8"))
        idle { b.askGiftView.isShown && b.askGiftView.getGlobalVisibleRect(android.graphics.Rect()) }
        assertTrue(b.askGiftView.findViewById<View>(R.id.ivIcon)!!.height > 0)
        tap(withText(b.askGiftView, "Send")!!)
        idle { coins() == asked - 30 && !b.askGiftView.isShown }
        // the anchor asks for a top-up: the banner's tips show the pack's coins; Top up opens that pack's pay channels
        http("POST", "/peer/20001/send", "to=${user.userId}&elem=custom&data=" + java.net.URLEncoder.encode(
            """{"businessID":"ask_recharge","content":{"productId":"coins_600","price":"4.99","count":"600","currency":"USD"},"version":0}""", "UTF-8"))
        idle { b.askRechargeView.getGlobalVisibleRect(android.graphics.Rect()) && texts(b.askRechargeView).any { it.contains("+600") } }
        tap(withText(b.askRechargeView, "Top up")!!)
        idle { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.window?.decorView?.let { texts(it).contains("600 coins") } == true }
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss()

        // follow, then unfollow: the server's follow state follows the button
        b.followingView.performClick()
        idle { b.followingView.text == "Following" }
        assertEquals("1", JSON.parseObject(http("GET", "/user/20001/follow")).getString("data"))
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        b.followingView.performClick()
        idle { b.followingView.text == "Follow" }
        assertEquals("0", JSON.parseObject(http("GET", "/user/20001/follow")).getString("data"))

        // hang up: the summary counts the gifts' coins (10 + 30)
        b.closeIcon.performClick()
        idle { screen.supportFragmentManager.findFragmentById(2131362604) is LiveEndFragment }
        assertEquals("40", screen.supportFragmentManager.findFragmentById(2131362604)!!.requireView().requireViewById<TextView>(R.id.tagText).text)
    }
}
