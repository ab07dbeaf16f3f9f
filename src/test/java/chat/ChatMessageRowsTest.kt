/*
 * Drives the chat screen's richer message rows end to end. It covers gifts from the more panel,
 * stickers from the emoji panel, incoming custom, image and sound rows, the official task button,
 * and blocking from the options. Each test seeds messages through the StubServer: as the anchor
 * through /peer/<id>/send, or as the official account through /official/send. It then opens
 * ChatFragment and waits on adapter items and visible views. Last, it checks what reached the
 * anchor's event log or the local records. Setup and teardown delegate to ChatTestSession, so each
 * test runs as a freshly logged-in visitor.
 */
package chat

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.analytics.DownloadCache
import app.cache.CacheDatabaseHelper
import app.common.AudioController
import app.common.UiUtils
import app.session.AppSession
import com.alibaba.fastjson.JSON
import com.liulishuo.filedownloader.services.FileDownloadService
import com.poly.lite.R
import com.poly.lite.app.sdks.IMManager
import com.poly.lite.app.user.UserCenter
import com.poly.lite.data.model.user.LoginUser
import com.poly.lite.module.chat.IMKit
import com.poly.lite.module.chat.chat.ChatFragment
import com.poly.lite.module.chat.model.RemoteVoiceMsg
import com.poly.lite.module.home.NavigationActivity
import org.json.JSONObject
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

/** The chat screen's gifts, stickers, incoming rows, official task and block, as a user runs them (own JVM: a clean IM state). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatMessageRowsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var http: StubServer
    private lateinit var uid: String
    /**
     * The default peer for openChat and the sender that custom routes through /peer rather than
     * /official.
     */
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

    /**
     * peer is a parameter so the official account's chat can be opened with the same arguments and
     * host_type.
     */
    private fun openChat(peer: String = anchor): ChatFragment {
        val intent = Intent(app, NavigationActivity::class.java)
            .putExtras(ChatFragment.createArguments(peer, "Anchor").apply { putInt("host_type", 13) })
        val activity = open(Robolectric.buildActivity(NavigationActivity::class.java, intent))
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.fragments.filterIsInstance<ChatFragment>().first()
    }

    private fun shown(root: View, text: String) = ChatTestSession.shown(root, text)

    /**
     * Sends a custom element whose data holds businessID plus content. content is spliced in raw,
     * so callers pass a JSON literal. Any sender but the anchor goes through /official/send.
     */
    private fun custom(from: String, businessID: String, content: String) =
        http.call("POST", if (from == anchor) "/peer/$from/send" else "/official/send", "to", uid, "elem", "custom", "data", """{"businessID":"$businessID","content":$content}""")

    /** Clicks the view showing [text] in the top dialog or pop-up (or its nearest clickable parent). */
    private fun tapInDialog(text: String) {
        val root = org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView
        await { shown(root, text) != null }
        // first() throws NoSuchElementException if neither the found view nor any of its parents
        // is clickable.
        generateSequence(shown(root, text)) { it.parent as? View }.first { it.isClickable }.performClick()
        // Runs the work the click posted, so the next dialog lookup sees its result.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Unlike tapInDialog, this searches under a given root and does not idle afterwards. Callers
     * await the outcome instead.
     */
    private fun tapShown(root: View, text: String) {
        await { shown(root, text) != null }
        generateSequence(shown(root, text)) { it.parent as? View }.first { it.isClickable }.performClick()
    }

    /**
     * The anchor's received events as one string, so tests match on fragments such as a gift id.
     */
    private fun anchorEvents() = http.call("GET", "/peer/$anchor/events").toString()

    @Test
    fun giftFromTheChatIsConsumedOnTheServerAndShownAsARow() {
        val chat = openChat()
        val screen = chat.requireActivity().window.decorView
        chat.binding.inputUi.findViewById<View>(R.id.moreIcon)!!.performClick()
        // Picks the panel entry showing "10", then the send button.
        tapShown(screen, "10")
        tapShown(screen, app.getString(R.string.chat_send))
        // the server took the coins and told the anchor; the row stands in the chat
        await { anchorEvents().contains("\"giftid\":\"g1\"") }
        await { chat.messageAdapter.items.any { it.isSelf && it.msgType == 129 } }
        // the row shows the gift's picture
        await { shown(screen, "\u0000") == null && chat.binding.recyclerView.findViewById<View>(R.id.avatar)?.height ?: 0 > UiUtils.dpToPx(20) }
        // The picture can only load if the main info's first prop has a non-empty iconUrl.
        assertTrue(UserCenter.getInstance().getMainInfo().propCategories!![0].vpbProps[0].iconUrl.isNotEmpty())
    }

    @Test
    fun stickerFromThePanelIsSentAndIncomingRowsShow() {
        // The anchor seeds four incoming messages before the chat opens: an ask-gift request, a
        // recharge offer, a 30×40 image and a 5-second sound.
        custom(anchor, "request_gift", """{"giftID":"g2","iconUrl":"","giftName":"Kiss","requesterID":"$anchor"}""")
        custom(anchor, "ask_recharge", """{"productId":"coins_600","price":"$4.99","count":"600","currency":"USD"}""")
        http.call("POST", "/peer/$anchor/send", "to", uid, "elem", "image", "url", "http://127.0.0.1/a.png", "width", 30, "height", 40)
        http.call("POST", "/peer/$anchor/send", "to", uid, "elem", "sound", "url", "http://127.0.0.1/a.m4a", "duration", 5)
        val chat = openChat()
        val screen = chat.requireActivity().window.decorView
        // The order does not matter; all four message types must appear among the adapter items.
        await { chat.messageAdapter.items.map { it.msgType }.containsAll(listOf(133, 168, 32, 48)) }
        // The sound row shows its length as 5" and the recharge row shows its price.
        assertTrue(shown(screen, "5\"") != null && shown(screen, "$4.99") != null)

        // the ask-gift row shows the gift's picture and sends the gift asked for
        await { (shown(screen, app.getString(R.string.chat_ask_gift))?.parent as? View)?.findViewById<View>(R.id.imageView)?.height ?: 0 > UiUtils.dpToPx(20) }
        tapShown(screen, app.getString(R.string.chat_ask_gift))
        await { anchorEvents().contains("\"giftid\":\"g2\"") }
        // the ask-recharge row starts the purchase of its pack: the pay-channel sheet
        tapShown(screen, "$4.99")
        // Waits until the latest dialog shows a "Pay" entry.
        await { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.window?.decorView?.let { shown(it, "Pay") } != null }
        // Dismissed so later dialog lookups do not find this sheet.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss()

        chat.binding.inputUi.findViewById<View>(R.id.emojiIcon)!!.performClick()
        await { shown(screen, "\u0000") == null && chat.binding.emojisView.findViewById<View>(R.id.animationView)?.height ?: 0 > 0 }
        // the panel opens under the input row, which stays with the messages above it
        assertTrue(chat.binding.inputUi.isShown && chat.binding.recyclerView.height > 0 && chat.binding.emojisView.top >= chat.binding.inputUi.bottom)
        // Taps the nearest clickable ancestor of the first animation in the panel.
        generateSequence(chat.binding.emojisView.findViewById<View>(R.id.animationView)) { it.parent as? View }.first { it.isClickable }.performClick()
        await { anchorEvents().contains("dynamic_emoji") }
        await { chat.messageAdapter.items.any { it.isSelf && it.msgType == 136 } }
    }

    @Test
    fun picturesShowAtTheSizeTheirMessageGivesWithTheLongerEdgeCapped() {
        // A 300×400 portrait picture as a custom message and a 40×20 landscape one as an image
        // element, both enlarged to the cap.
        custom(anchor, "remote_image", """{"imageUrl":"http://127.0.0.1/b.png","width":300,"height":400}""")
        http.call("POST", "/peer/$anchor/send", "to", uid, "elem", "image", "url", "http://127.0.0.1/a.png", "width", 40, "height", 20)
        val chat = openChat()
        val cap = UiUtils.dpToPx(200)
        // Collects the width and height of every avatarImage2 view under v.
        fun sizes(v: View): List<Pair<Int, Int>> = when {
            v.id == R.id.avatarImage2 -> listOf(v.width to v.height)
            v is android.view.ViewGroup -> (0 until v.childCount).flatMap { sizes(v.getChildAt(it)) }
            else -> emptyList()
        }
        val screen = chat.requireActivity().window.decorView
        // The longer edge becomes cap and the other keeps the ratio, with integer division. With
        // cap 600 px, 300×400 becomes 450×600 and 40×20 becomes 600×300.
        await { shown(screen, "\u0000") == null && sizes(chat.binding.recyclerView).toSet() == setOf(cap * 300 / 400 to cap, cap to cap * 20 / 40) }
    }

    @Test
    @Config(shadows = [com.poly.lite.host.AppHost.Microphone::class])  // the microphone's part, as a phone (and the host) does it
    fun voiceInputSendsARecordingAndCancelDropsOne() {
        com.poly.lite.host.AppHost.playMediaAsAPhone(app)  // the player that measures it
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        val chat = openChat()
        val screen = chat.requireActivity().window.decorView
        // Accumulates each polled event log until one contains a sound, for the checks below.
        val sounds = StringBuilder()
        chat.binding.inputUi.findViewById<View>(R.id.leftIcon)!!.performClick()
        tapShown(screen, app.getString(R.string.chat_voice_record))
        // The first recording is cancelled, so only the second may reach the anchor.
        chat.binding.inputUi.findViewById<View>(R.id.cancelIcon)!!.performClick()
        tapShown(screen, app.getString(R.string.chat_voice_record))
        // Advances the clock 3 s while recording, which should match the duration the anchor
        // receives.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))
        tapShown(screen, app.getString(R.string.chat_voice_send))
        // the anchor gets the uploaded recording with the time it ran, and only that one
        await { sounds.append(anchorEvents()).contains("\"sound\"") }
        // The bracket requires the number to end right after 3, so 30 or 35 would not match.
        assertTrue(Regex("\"duration\":3[,}]").containsMatchIn(sounds))
        // Splitting on "sound" into exactly two parts means one occurrence, matched by one own row
        // of that type.
        assertTrue(sounds.split("\"sound\"").size == 2 && chat.messageAdapter.items.count { it.isSelf && it.msgType == 48 } == 1)
    }

    @Test
    fun anchorsVoiceMessageIsMeasuredFromItsClipAndPlaysToItsEnd() {
        com.poly.lite.host.AppHost.playMediaAsAPhone(app)  // the framework player's part, as a phone (and the host) does it
        DownloadCache.INSTANCE.init(app)
        // The declared duration is 7, while the row is expected to show the clip's measured 4.
        custom(anchor, "remote_voice", """{"voiceUrl":"${TestServer.start()}/media/$anchor/voice/0","speechid":"v1","duration":7}""")
        val chat = openChat()
        // the bubble downloads the anchor's clip (Android runs the downloader's service, whose replies come in 10 ms) and measures it: 4 s
        await {
            // Advances the clock 20 ms per try, so the downloader's replies arrive.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            val service = FileDownloadService.SharedMainProcessService::class.java
            // Android does not start the service here, so a pending start of the downloader's
            // shared service is built and run by hand.
            shadowOf(app).nextStartedService?.takeIf { it.component?.className == service.name }?.let { Robolectric.buildService(service, it).create().startCommand(0, 1) }
            chat.messageAdapter.items.any { it.customMessage is RemoteVoiceMsg && it.duration == 4 }
        }
        // its bubble is tapped (each test's IMKit.init adds a listener in this JVM, so the message may stand more than once)
        shown(chat.requireActivity().window.decorView, "")
        // The first item measured at 4 s. Its view holder must already be bound, otherwise !!
        // throws.
        val row = chat.binding.recyclerView.findViewHolderForAdapterPosition(chat.messageAdapter.items.indexOfFirst { it.duration == 4 })!!.itemView
        generateSequence(row.findViewById<View>(R.id.textCount)) { it.parent as? View }.first { it.isClickable }.performClick()
        assertTrue(AudioController.instance.isPlaying)
        // Five seconds passes the 4-second clip, so playback should have stopped.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5))
        assertTrue(!AudioController.instance.isPlaying)
    }

    @Test
    fun officialTaskButtonDoesTheTaskOnceAndRecordsIt() {
        // Sent as the official account with a do_task link for task t1 behind a "Claim" button.
        custom("official", "official_message", """{"text":"Claim your coins","uri":"polylite://do_task?taskId=t1","button":"Claim"}""")
        val chat = openChat(UserCenter.getInstance().getMainInfo().supportConfig!!.officialUid)
        val screen = chat.requireActivity().window.decorView
        await { shown(screen, "Claim your coins") != null }
        val button = shown(screen, "Claim")!!
        button.performClick()
        // The button turns disabled once the task has run, so it cannot trigger the task again.
        await { !button.isEnabled }
        var record: app.msg.OfficialMsgRecord? = null
        // Loads the stored record for the first official row; the callback may come later, hence
        // the await below.
        com.poly.lite.data.local.db.DBHelper.get().getOfficialMessage(chat.messageAdapter.items.first { it.msgType == 163 }.msgID) { record = it }
        await { record?.isSuccess == true }
    }

    @Test
    fun blockFromTheChatOptionsStopsTheAnchorsMessages() {
        val chat = openChat()
        chat.binding.toolbar.rightIcon.performClick()
        tapInDialog("Block")
        // its Close (a control that shows its word) leaves the anchor unblocked
        val close = ArrayList<View>().also { org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(it, "Close", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }
        close.single { (it as android.widget.ImageView).drawable != null }.performClick()
        // Still unblocked, so this send must succeed.
        http.call("POST", "/peer/$anchor/send", "to", uid, "text", "before")
        chat.binding.toolbar.rightIcon.performClick()
        tapInDialog("Block")
        // The second Block is in the dialog that the first one opens.
        tapInDialog("Block")
        // Retries until the server refuses the anchor's message with StubServer.Failure, meaning
        // the block took effect.
        await { runCatching { http.call("POST", "/peer/$anchor/send", "to", uid, "text", "after") }.exceptionOrNull() is StubServer.Failure }
    }
}
