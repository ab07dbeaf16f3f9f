/*
 * Drives the splash, home and login screens in Robolectric against a local HTTP server, waiting on
 * the main looper for the activities and toasts the app produces. A visitor login from the splash
 * opens the home with a token. ID login through a dialog is refused with a wrong password and
 * succeeds with the right one. The social buttons insist on the terms checkbox, and a server-side
 * ban or expiry changes the session. The helpers waitFor, started and toast poll by idling the
 * main looper, because network replies come back on other threads.
 */
package start

import android.app.Activity
import android.os.Looper
import android.view.View
import app.anim.ToastUtils
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.poly.lite.R
import com.poly.lite.app.user.UserCenter
import com.poly.lite.helper.CountDownHelper
import com.poly.lite.module.home.MainActivity
import com.poly.lite.module.home.SplashActivity
import com.poly.lite.module.home.view.BottomBar
import com.poly.lite.module.user.login.LoginActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import stubserver.TestServer
import java.time.Duration

/** The start and the login screen, run as a user runs them against stubs/server. */
@RunWith(RobolectricTestRunner::class)
class StartAndLoginTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun server() {
        // the host's part: Android starts the manifest's providers with the app
        Robolectric.setupContentProvider(com.google.firebase.provider.FirebaseInitProvider::class.java, "com.poly.lite.firebaseinitprovider")
        Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider::class.java, "com.poly.lite.FacebookInitProvider")
        // start launches the server only when none is alive, so later tests reuse the running
        // process.
        TestServer.start()
        // ToastUtils keeps one Toast for the process; a test's app is new
        org.robolectric.util.ReflectionHelpers.setStaticField(ToastUtils::class.java, "toast", null)
    }

    /**
     * Polls seconds × 20 times, 50 ms apart. Each round runs the main looper's pending work, then
     * returns the first non-null result of what. With 45 seconds that is 900 rounds; if none
     * yields a value, it throws.
     */
    private fun <T> waitFor(seconds: Int, what: () -> T?): T {
        repeat(seconds * 20) {
            shadowOf(Looper.getMainLooper()).idle()
            // let is inline, so this return leaves waitFor with the value, not just the lambda.
            what()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("nothing came in $seconds s")
    }

    /**
     * nextStartedActivity removes each intent it returns, so intents for other activities taken
     * while waiting are dropped.
     */
    private fun started(type: Class<out Activity>) =
        waitFor(45) { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == type.name } }

    /**
     * Matches only when the latest toast text equals the resource string; an older toast with
     * other text keeps the wait going.
     */
    private fun toast(text: Int) = waitFor(30) { ShadowToast.getTextOfLatestToast()?.takeIf { it == app.getString(text) } }

    @Test
    fun theSplashLogsAVisitorInAndTheBottomBarSwitchesTheHomeTabs() {
        // setup runs create, start and resume; the splash's visitor login then starts the home,
        // whose intent started waits for.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertNotNull(splash.requireViewById<android.widget.ImageView>(R.id.ivPlaceholder).drawable)
        val home = Robolectric.buildActivity(MainActivity::class.java, started(MainActivity::class.java)).setup().get()
        assertNotNull(UserCenter.getInstance().loginUser?.token)
        val bar = home.requireViewById<BottomBar>(R.id.bottomBar)
        val pager = home.requireViewById<ViewPager2>(R.id.pager)
        // the theme's action bar stands above the page, not over it
        val actionBar = home.requireViewById<View>(androidx.appcompat.R.id.action_bar_container)
        // Compares the screen y of the pager's top with the bottom of the action bar container;
        // the pager must begin at or below it.
        assertTrue(IntArray(2).also(pager::getLocationOnScreen)[1] >= IntArray(2).also(actionBar::getLocationOnScreen)[1] + actionBar.height)
        assertEquals(listOf("Discover", "Nearby", "Face", "Messages", "Mine"),
            (0 until bar.childCount).map { bar.getChildAt(it).contentDescription })
        // The taps are out of order and each is checked at once, so each tab must select its own
        // page index.
        for (i in listOf(3, 1, 4)) {
            bar.getChildAt(i).performClick()
            assertEquals(i, pager.currentItem)
        }
    }

    /** Opens ID login on a login screen and logs in with the ID and password given; answers the login dialog. */
    private fun idLogin(login: LoginActivity, uid: String, password: String): View {
        login.requireViewById<View>(R.id.bottomLayout2).performClick()
        // The dialog is hosted in a child fragment manager of one of the activity's fragments, so
        // the search flattens each fragment's children and waits until the dialog's view exists.
        val dialog = waitFor(15) {
            login.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<DialogFragment>().firstOrNull()?.view
        }
        dialog.requireViewById<EditText>(R.id.keywordInput).setText(uid)
        dialog.requireViewById<EditText>(R.id.commentInput).setText(password)
        // Tapping this view submits the entered ID and password.
        dialog.requireViewById<View>(R.id.cancelText).performClick()
        // The dialog's view is returned, so a caller can retype the password and submit again
        // without reopening it.
        return dialog
    }

    @Test
    fun idLoginRefusesAWrongPasswordAndOpensHomeWithTheRightOne() {
        // Creates a fresh account directly on the server; its reply carries the uid and password
        // used for the ID login.
        val account = StubServer(app).call("POST", "/account/authenticate", "udid", "start-test") as JSONObject
        val (uid, password) = account.getString("uid") to account.getString("password")
        val dialog = idLogin(Robolectric.buildActivity(LoginActivity::class.java).setup().get(), uid, "wrong")
        // the server refuses it; the app says what it says of every refused login
        toast(R.string.network_error)
        // Drains every started intent and fails if any one opens the home; the loop breaks when
        // the queue is empty.
        while (true) assertNotEquals(MainActivity::class.java.name, (shadowOf(app).nextStartedActivity ?: break).component?.className)

        dialog.requireViewById<EditText>(R.id.commentInput).setText(password)
        dialog.requireViewById<View>(R.id.cancelText).performClick()
        toast(R.string.login_successful)
        Robolectric.buildActivity(MainActivity::class.java, started(MainActivity::class.java)).setup()

        // the session ends under the home: login opens over it and its first-recharge badge, and the new login asks
        // for the offer again (from its IO thread), which counts down
        StubServer(app).call("POST", "/admin/expire", "uid", uid)
        // Refreshing the user info is what makes the app meet the expired session and start the
        // login screen that started waits for next.
        UserCenter.getInstance().fetchMainInfo()
        idLogin(Robolectric.buildActivity(LoginActivity::class.java, started(LoginActivity::class.java)).setup().get(), uid, password)
        // it goes back to the one home under it (singleTask), which closes what stood above it
        assertEquals(android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK, app.packageManager.getActivityInfo(started(MainActivity::class.java).component!!, 0).launchMode)
        // Each round also advances the main looper clock by 50 ms, so a countdown scheduled with
        // delays can progress. takeIf yields null until the helper reports running, which ends the
        // wait.
        waitFor(60) { CountDownHelper.getInstance().isRunning.takeIf { it }.also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) } }
    }

    @Test
    fun googleAndFacebookAskForTheTermsFirstAndGoogleEndsAtTheSignInStandIn() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        for (button in listOf(R.id.dotLayout, R.id.tagLayout)) {
            // Reset for each button, so the match below comes from this tap and not from the same
            // text left by the previous one.
            ShadowToast.reset()
            login.requireViewById<android.view.View>(button).performClick()
            toast(R.string.please_agree_with_terms)
            // the loading dialog opened by the tap is gone again, so the user can tick the box
            assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true)
        }
        // With the box ticked, the first button passes the terms check and starts an activity for
        // result.
        login.requireViewById<android.widget.CheckBox>(R.id.selectBox).isChecked = true
        login.requireViewById<android.view.View>(R.id.dotLayout).performClick()
        val signIn = waitFor(15) { shadowOf(login as FragmentActivity).nextStartedActivityForResult }
        // A cancelled result from that activity ends in the same network-error toast as a refused
        // login.
        shadowOf(login as Activity).receiveResult(signIn.intent, Activity.RESULT_CANCELED, null)
        toast(R.string.network_error)
    }

    @Test
    fun anExpiredSessionGoesBackToLoginAndABannedOneShowsTheServersMessage() {
        val http = StubServer(app)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // The home controller is built here but set up only after the ban is in place.
        val home = Robolectric.buildActivity(MainActivity::class.java, started(MainActivity::class.java))
        val uid = UserCenter.getInstance().loginUser!!.userId

        http.call("POST", "/admin/ban", "uid", uid)
        UserCenter.getInstance().fetchMainInfo()
        // Waits until the user center holds a session key after the refresh, before the home is
        // set up.
        waitFor(30) { UserCenter.getInstance().sessionKey }
        home.setup()
        // The ban shows as a dialog; the newest showing dialog carries the server's message.
        val exit = waitFor(15) { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        assertEquals("Your account $uid has been banned for breaking the community rules.", exit.requireViewById<android.widget.TextView>(R.id.messageText).text.toString())

        http.call("POST", "/admin/expire", "uid", uid)
        UserCenter.getInstance().fetchMainInfo()
        started(LoginActivity::class.java)
        // Expiry clears the logged-in user as well as opening the login screen.
        assertEquals(null, UserCenter.getInstance().loginUser)
    }
}
