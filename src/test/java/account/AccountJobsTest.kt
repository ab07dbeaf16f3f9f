/*
 * Drives the account flows end to end under Robolectric against the stub server, clicking through
 * the app's real dialogs and screens. Before each test a fresh visitor logs in; each test then
 * checks both the server's admin record of that user and the app's own state (database,
 * UserCenter, shown text). The http helper talks to the server directly with the session token,
 * and serverUser reads the admin record through it. Because replies land asynchronously, await
 * pumps the main looper and polls a condition until it yields a value. find and texts walk view
 * trees so controls can be reached by their shown text.
 */
package account

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.dialog.UserOptionsDialog
import app.upgrade.UpgradeManager
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.poly.lite.R
import com.poly.lite.app.user.UserCenter
import com.poly.lite.data.api.ApiProvider
import com.poly.lite.data.local.db.UserDatabase
import com.poly.lite.data.model.anchor.AnchorInfo
import com.poly.lite.helper.CountDownHelper
import com.poly.lite.module.home.CountDownActivity
import com.poly.lite.module.home.MainActivity
import com.poly.lite.module.home.NavigationActivity
import com.poly.lite.module.setting.UserListFragment
import com.poly.lite.module.upgrade.UpgradeActivity
import com.poly.lite.module.user.MineFragment
import com.poly.lite.module.user.info.UserInfoEditFragment
import com.poly.lite.widgets.CountDownView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import stubserver.TestServer
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import kotlin.concurrent.thread

/** The account jobs through the app's own screens and dialogs, against stubs/server. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AccountJobsTest {
    /**
     * Base address from TestServer.start; request paths such as /admin/user are appended to it as
     * they are.
     */
    private lateinit var server: String
    /**
     * The visitor's user id: used to read its admin record and as the value the account dialog
     * must copy.
     */
    private lateinit var uid: String

    /**
     * Makes a blocking request outside the app's own client, sending the logged-in user's token,
     * or an empty one when nobody is logged in, so the server knows whose data to act on. For POST
     * the form string is written as the raw body. The reply is always parsed as a JSON object, so
     * an HTTP error status (inputStream throws) or a non-JSON body ends the test with an
     * exception.
     */
    private fun http(method: String, path: String, form: String = ""): JSONObject {
        val c = URL(server + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        c.setRequestProperty("token", UserCenter.getInstance().loginUser?.token ?: "")
        if (method == "POST") {
            c.doOutput = true
            c.outputStream.use { it.write(form.toByteArray()) }
        }
        return JSON.parseObject(c.inputStream.readBytes().toString(Charsets.UTF_8))
    }

    /**
     * The server's admin view of this visitor; tests read blacklist, reports, avatar and username
     * from it.
     */
    private fun serverUser(): JSONObject = http("GET", "/admin/user?uid=$uid").getJSONObject("data")

    /**
     * Runs up to 1500 rounds, each idling the main looper for 20 ms of scheduler time and then
     * sleeping 20 ms of real time, so it gives up after about 30 s. It returns the first non-null
     * value, which is why callers phrase conditions as takeIf expressions that yield null until
     * they hold.
     */
    private fun <T> await(what: () -> T?): T {
        for (i in 0 until 1500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            what()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    /**
     * Depth-first search for the first TextView whose whole text equals [text]. A partial match
     * does not count, and views that are neither text nor groups yield null.
     */
    private fun find(v: View, text: String): View? = when {
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }

    /**
     * Opens NavigationActivity with the given fragment arguments and host_type. setup runs it
     * through create, start and resume before it is returned.
     */
    private fun screen(type: Int, args: android.os.Bundle): Activity {
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), NavigationActivity::class.java)
            .putExtras(args).putExtra("host_type", type)
        return Robolectric.buildActivity(NavigationActivity::class.java, intent).setup().get()
    }

    @Before
    fun visitor() {
        // the host's part: Android starts the manifest's providers with the app
        Robolectric.setupContentProvider(com.google.firebase.provider.FirebaseInitProvider::class.java, "com.poly.lite.firebaseinitprovider")
        Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider::class.java, "com.poly.lite.FacebookInitProvider")
        server = TestServer.start()
        // A nanoTime-based udid gives each test a visitor account of its own, so server state left
        // by one test belongs to a different user. runBlocking waits for the suspend login, and !!
        // fails the setup if no user comes back.
        val user = runBlocking { ApiProvider.loginWithVisitor("account-" + System.nanoTime(), "udid") }!!
        UserCenter.getInstance().login(user)
        uid = user.userId
    }

    @Test
    fun blockFromTheOptionsDialogThenUnblockFromTheBlockedList() {
        // The anchor comes from the server's user route and is mapped with fastjson into
        // AnchorInfo, so the dialog gets the same shape of data the app would.
        val anchor = http("GET", "/users/20002").getJSONObject("data").toJavaObject(AnchorInfo::class.java)
        val host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        UserOptionsDialog(host, anchor, "").show()
        shadowOf(Looper.getMainLooper()).idle()
        // cancelText2 in the options dialog opens the block confirmation. The idle that follows
        // lets that second dialog appear before getLatestDialog reads it.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.cancelText2)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // the confirm reads on its own panel, in the middle of the scrim (BaseDialog's dialogs)
        val panel = ShadowDialog.getLatestDialog().findViewById<View>(R.id.messageText)!!.parent as View
        // The panel must have its own background and sit strictly inside its parent vertically,
        // with space above and below it.
        assertTrue(panel.background != null && panel.top > 0 && panel.bottom < (panel.parent as View).height)
        // Clicking messageText confirms the block. The server update is asynchronous, so the
        // blacklist is awaited rather than read once.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.messageText)!!.performClick()
        await { serverUser().getJSONArray("blacklist").takeIf { it.contains("20002") } }
        val dao = UserDatabase.instance.messageDao()
        fun localBlocks(): List<String> {
            var ids = emptyList<String>()
            // The DAO is read on a separate thread, and join waits for it, so the database query
            // stays off the main thread while the result is still returned synchronously.
            thread { ids = dao.getBlockUsers().map { it.userId } }.join()
            return ids
        }
        await { localBlocks().takeIf { "20002" in it } }

        // host_type 7 with UserListFragment's arguments. The row's action control only exists once
        // the list has loaded, hence the await.
        val list = screen(7, UserListFragment.Companion.buildArguments())
        val unblock = await { list.findViewById<View>(R.id.action) }
        unblock.performClick()
        // Unblocking must empty the server blacklist, the local block table and the list's row, in
        // that order of checks.
        await { serverUser().getJSONArray("blacklist").takeIf { it.isEmpty() } }
        await { localBlocks().takeIf { it.isEmpty() } }
        // Unit.takeIf turns the boolean condition into the non-null value that await needs.
        await { Unit.takeIf { list.findViewById<View>(R.id.action) == null } }
    }

    @Test
    fun accountInfoFromTheMineTabCopiesIdAndPasswordAndGoogleBindingEndsAtTheCancelledStandIn() {
        val password = UserCenter.getInstance().loginUser!!.password
        val host = Robolectric.buildActivity(com.poly.lite.base.BaseActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, MineFragment.newInstance()).commitNow()
        // The Mine tab is added to a bare BaseActivity. The test waits until UserCenter still
        // holds the same password and the bind row is on screen, meaning the tab's load has
        // settled.
        await { UserCenter.getInstance().loginUser?.takeIf { it.password == password && host.findViewById<View>(R.id.tvBind)?.isShown == true } }
        // the tab shows the account that its own page load put together
        await { host.findViewById<TextView>(R.id.hintText)?.text?.takeIf { it == host.getString(R.string.mine_account_balance, 100) } }
        val clipboard = host.getSystemService(android.content.ClipboardManager::class.java)!!
        // Each pass reopens the account dialog from tvBind and clicks one copy control. noteText
        // must put the uid on the clipboard, and actionText the password.
        for ((copy, expected) in listOf(R.id.noteText to uid, R.id.actionText to password)) {
            host.findViewById<View>(R.id.tvBind)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            ShadowDialog.getLatestDialog().findViewById<View>(copy)!!.performClick()
            assertEquals(expected, clipboard.primaryClip!!.getItemAt(0).text.toString())
        }
        host.findViewById<View>(R.id.tvBind)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // countText starts a sign-in activity for a result.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.countText)!!.performClick()
        // nextStartedActivityForResult is the request the tab made, so receiveResult sends
        // RESULT_CANCELED back under the same request code. That must end in the sign-in error
        // toast.
        val signIn = shadowOf(host).nextStartedActivityForResult
        shadowOf(host).receiveResult(signIn.intent, Activity.RESULT_CANCELED, null)
        await { org.robolectric.shadows.ShadowToast.getTextOfLatestToast()?.takeIf { it == host.getString(R.string.login_error_fb_sign_in_error) } }
    }

    @Test
    fun theMineTabShowsTheAccountAndTheServersVipAfterALoginAndOpensCustomService() {
        val host = Robolectric.buildActivity(com.poly.lite.base.BaseActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, MineFragment.newInstance()).commitNow()
        // The expected text is the English balance line for 100 coins, the balance the server
        // gives this new visitor.
        await { host.findViewById<TextView>(R.id.hintText)?.takeIf { it.text.toString() == "Balance: 100 coins" } }
        // Before any grant, detailText shows the upgrade prompt.
        assertEquals(host.getString(R.string.mine_upgrade_to_vip), host.findViewById<TextView>(R.id.detailText)!!.text.toString())
        // Grants 30 VIP days on the server.
        http("POST", "/admin/vip", "uid=$uid&days=30")
        // Logging in again with the same user object is what makes the tab reload and show the
        // server's new VIP state.
        UserCenter.getInstance().login(UserCenter.getInstance().loginUser!!)
        await { host.findViewById<TextView>(R.id.detailText)?.takeIf { it.text.startsWith("VIP until ") } }
        // the served sdk config carries AIHelp's settings, so customer service starts AIHelp with them
        var config: com.poly.lite.data.model.config.SdkConfig? = null
        // fetchSdkConfig answers through a callback; await polls the captured value until it
        // arrives.
        UserCenter.getInstance().fetchSdkConfig { config = it }
        assertEquals("placeholder.aihelp.net", await { config }.aiHelpConfig.domain)
        // The test only checks that opening the customer service entry and draining the looper
        // completes without an exception.
        host.findViewById<View>(R.id.countText4)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun reportFromTheOptionsDialogReachesTheServerWithTheChosenReason() {
        // Reports anchor 20002 from the options dialog's optionText entry. The reason and the
        // report button are then picked by their shown strings.
        val anchor = http("GET", "/users/20002").getJSONObject("data").toJavaObject(AnchorInfo::class.java)
        val host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        UserOptionsDialog(host, anchor, "").show()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.optionText)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val report = ShadowDialog.getLatestDialog()
        find(report.window!!.decorView, host.getString(R.string.account_report_reason_3))!!.performClick()
        find(report.window!!.decorView, host.getString(R.string.account_report))!!.performClick()
        // The first stored report must name the anchor. The reason labelled
        // account_report_reason_3 must arrive as reasonid 2.
        val sent = await { serverUser().getJSONArray("reports").takeIf { !it.isEmpty() } }.getJSONObject(0)
        assertEquals("20002", sent.getString("uid"))
        assertEquals(2, sent.getIntValue("reasonid"))
    }

    @Test
    fun anAvatarFromTheAlbumIsUploadedKeptOnTheServerAndShownAgain() {
        // Storage read is granted up front, so the album path does not stop at a permission
        // request.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE)
        // host_type 1 with UserInfoEditFragment's arguments; linkText filling in marks the profile
        // as loaded.
        val edit = screen(1, UserInfoEditFragment.createArguments())
        await { edit.findViewById<TextView>(R.id.linkText)?.takeIf { it.text.isNotEmpty() } }
        edit.findViewById<View>(R.id.actionLayout)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (find(ShadowDialog.getLatestDialog().window!!.decorView, edit.getString(R.string.account_album))!!.parent as View).performClick()
        // The album label is a child of the clickable row, so its parent is clicked. The started
        // intent must be ACTION_GET_CONTENT.
        val picker = shadowOf(edit).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        // A 40x30 red PNG written to the cache dir serves as the picked image.
        val image = File(edit.cacheDir, "picked.png")
        image.outputStream().use {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        // The file is returned as a file Uri with RESULT_OK, which starts the upload.
        shadowOf(edit).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        // The server's avatar must be a URL that answers 200. UserCenter's logged-in user must
        // come to hold the same address.
        val avatar = await { serverUser().getString("avatar").takeIf { it.isNotEmpty() } }
        assertEquals(200, (URL(avatar).openConnection() as HttpURLConnection).responseCode)
        await { UserCenter.getInstance().loginUser?.avatar?.takeIf { it == avatar } }
    }

    @Test
    fun aDeniedCameraForTheAvatarShowsThePermissionSettingsDialogWithItsState() {
        // CAMERA is not granted here, so choosing the camera row must request exactly that one
        // permission.
        val edit = screen(1, UserInfoEditFragment.createArguments())
        edit.findViewById<View>(R.id.actionLayout)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (find(ShadowDialog.getLatestDialog().window!!.decorView, edit.getString(R.string.account_camera))!!.parent as View).performClick()
        val asked = shadowOf(edit).lastRequestedPermission
        assertEquals(listOf(android.Manifest.permission.CAMERA), asked.requestedPermissions.toList())
        // The denial is fed back by hand through onRequestPermissionsResult with the same request
        // code. After that, the settings dialog must open with a Camera row that stays enabled.
        edit.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(android.content.pm.PackageManager.PERMISSION_DENIED))
        shadowOf(Looper.getMainLooper()).idle()
        val row = await { ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.labelText) }
        assertEquals("Camera", row.text.toString())
        assertTrue(row.isEnabled)
    }

    @Test
    fun aNameWithFourDigitsIsRefusedAndAPlainNameIsSaved() {
        // Two passes through the name editor: Ann1234 must leave both the server and the shown
        // name unchanged, and Ann must be saved.
        val edit = screen(1, UserInfoEditFragment.createArguments())
        val shown = await { edit.findViewById<TextView>(R.id.linkText)?.takeIf { it.text.isNotEmpty() } }
        val before = serverUser().getString("username")
        for (name in listOf("Ann1234", "Ann")) {
            edit.findViewById<View>(R.id.footerLayout)!!.performClick()
            // Each footer click starts the editor for a result. The editor activity is built from
            // that intent, and its result code and intent are handed back to the edit screen as
            // Android would.
            val started = shadowOf(edit).nextStartedActivityForResult
            val editor = Robolectric.buildActivity(NavigationActivity::class.java, started.intent).setup().get()
            editor.findViewById<EditText>(R.id.editText)!!.setText(name)
            find(editor.window.decorView, editor.getString(R.string.toolbar_confirm))!!.performClick()
            shadowOf(edit).receiveResult(started.intent, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
            if (name == "Ann1234") {
                // A refused name has no reply to wait for, so the test sleeps and drains the
                // looper before checking that nothing changed.
                Thread.sleep(500)
                shadowOf(Looper.getMainLooper()).idle()
                assertEquals(before, serverUser().getString("username"))
                assertEquals(before, shown.text.toString())
            }
        }
        await { serverUser().takeIf { it.getString("username") == "Ann" } }
        await { shown.takeIf { it.text.toString() == "Ann" } }
    }

    /**
     * Publishes releases through the admin route and runs UpgradeManager's check against them.
     * There is no prompt before any release, and a prompt for an ordinary release. Its negative
     * button silences that release, while a forced release prompts again regardless.
     */
    @Test
    fun upgradePromptShowsAndNeverRemindIsKeptUnlessForced() {
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        fun release(force: Boolean) = http("POST", "/admin/release",
            "package=com.poly.lite&versionName=2.0&versionCode=200&changelog=Faster&isForce=$force")
        // a check is answered once its request is done: its reply is handled on the main thread
        val request = UpgradeManager::class.java.getDeclaredField("disposable").apply { isAccessible = true }
        // Waits until UpgradeManager's static disposable reports disposed, then returns the next
        // activity the application started, or null if none.
        fun check(): Intent? {
            UpgradeManager.checkUpdate(home)
            await { (request.get(null) as io.reactivex.rxjava3.disposables.Disposable).isDisposed.takeIf { it } }
            return shadowOf(home.application).nextStartedActivity
        }
        assertNull(check())
        release(false)
        // The changelog given to /admin/release must appear as the dialog's description.
        val prompt = Robolectric.buildActivity(UpgradeActivity::class.java, check()!!).setup().get()
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals("Faster", dialog.findViewById<TextView>(R.id.textview_description)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(prompt.isFinishing)
        // After the negative button, the same unforced release starts nothing.
        assertNull(check())
        release(true)
        val forced = check()!!
        assertEquals(UpgradeActivity::class.java.name, forced.component!!.className)
        // the forced prompt's one way out is Upgrade, to the store: back from there, the prompt stands again
        val forcedPrompt = Robolectric.buildActivity(UpgradeActivity::class.java, forced).setup()
        val forcedDialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        forcedDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Pausing and resuming is the trip to the store and back; the forced dialog must still be
        // showing afterwards.
        forcedPrompt.pause().resume()
        assertTrue(forcedDialog.isShowing)
    }

    /**
     * Collects the text of every TextView in the tree, depth-first.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun anUnpaidUserGetsTheFirstRechargeOfferThatOpensFromTheHomeBadgeAndCountsDown() {
        // The account is fetched first; the test then waits for the home badge to show while
        // CountDownHelper is running.
        UserCenter.getInstance().fetchUserAccount()
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val badge = await { home.findViewById<CountDownView>(R.id.countDownView)?.takeIf { it.isShown && CountDownHelper.getInstance().isRunning } }
        // Matches two two-digit groups joined by a colon anywhere in a text, as in 09:58.
        val clock = Regex("\\d\\d:\\d\\d")
        // its default place is 100 dp from the right edge: the badge with its time fits there, its close control included
        await { badge.takeIf { texts(it).any { text -> clock.containsMatchIn(text) } && !it.isLayoutRequested } }
        // 100 dp converted to pixels through the display density. On failure the message carries
        // the actual width.
        assertTrue("${badge.width} px", badge.width <= 100 * badge.resources.displayMetrics.density)
        badge.performClick()
        val offer = Robolectric.buildActivity(CountDownActivity::class.java,
            await { shadowOf(home).nextStartedActivity?.takeIf { it.component?.className == CountDownActivity::class.java.name } }).setup().get()
        // Takes the offer screen's first clock text, then waits for one that sorts lower as a
        // string. With fixed-width digits that means the time went down: 09:58 < 09:59.
        val first = await { texts(offer.window.decorView).firstOrNull { clock.containsMatchIn(it) } }
        await { texts(offer.window.decorView).firstOrNull { clock.containsMatchIn(it) && it < first } }
    }
}
