/*
 * Starts the local server and the app's singletons as the application would, then checks three
 * entry paths end to end. A referrer read through a bound referrer service is kept in the default
 * preferences and posted by the visitor login the splash performs after a deep link. A new push
 * token reaches the server's device record. A delivered message posts no notification, and a
 * launch intent with extras reaches the home. The server side is read through an admin device
 * endpoint keyed by the logged-in uid.
 */
package track

import android.app.Application
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.ServiceInfo
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import app.analytics.InstallReferrerTracker
import app.cache.CacheDatabaseHelper
import app.session.AppSession
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.Utils
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService
import com.google.firebase.messaging.RemoteMessage
import com.poly.lite.app.sdks.IMManager
import com.poly.lite.app.service.GoogleFCMMsgService
import com.poly.lite.app.user.UserCenter
import com.poly.lite.data.api.ApiProvider
import com.poly.lite.helper.defaultPrefs
import com.poly.lite.module.deeplink.DeepLinkActivity
import com.poly.lite.module.home.MainActivity
import com.poly.lite.module.home.SplashActivity
import kotlinx.coroutines.runBlocking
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
import stubserver.TestServer
import java.net.URL

/**
 * Push, deep links and the install referrer from the start; the test plays the host's part (Play Store's referrer
 * service, Firebase's delivery, the system's VIEW intent). Their hidden keys stop them where the README says.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushDeepLinkReferrerTest {
    /**
     * A getter, so each use reads the application of the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: String

    @Before
    fun startAsTheAppDoes() {
        server = TestServer.start()
        AppSession.INSTANCE.init(app)
        Utils.init(app)
        CacheDatabaseHelper.init(app)
        IMManager.init(app)
    }

    /**
     * Reads the server's device record for the logged-in user; it throws when no user is logged
     * in.
     */
    private fun device(): JSONObject {
        val uid = UserCenter.getInstance().loginUser!!.userId
        return JSON.parseObject(URL("$server/admin/device/$uid").readText()).getJSONObject("data")
    }

    /**
     * Up to 1500 rounds of 20 ms, about 30 seconds, idling the main looper each round. On timeout
     * the message shows the next started activity without consuming it.
     */
    private fun await(done: () -> Boolean) {
        for (i in 0 until 1500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out; started: " + shadowOf(app).peekNextStartedActivity())
    }

    /** Play Store's part: its referrer service answers the app's InstallReferrerClient. */
    private fun playStoreGives(referrer: String) {
        val component = ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService")
        // The package is installed with this service declared, so the lookup of the component
        // succeeds; binding to it then yields the stub below.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = component.packageName
            longVersionCode = 80837300
            services = arrayOf(ServiceInfo().apply { packageName = component.packageName; name = component.className })
        })
        shadowOf(app).setComponentNameAndServiceForBindService(component, object : IGetInstallReferrerService.Stub() {
            // Every request is answered with the given referrer under install_referrer.
            override fun c(request: Bundle) = Bundle().apply { putString("install_referrer", referrer) }
        })
    }

    @Test
    fun loggedOutLinkGoesThroughTheSplashWhoseLoginPostsTheStoredReferrer() {
        playStoreGives("utm_source=track")
        InstallReferrerTracker.INSTANCE.fetchInstallReferrer(app)
        // The bind and the reply are delivered on the main looper, so idling lets the tracker
        // store the value.
        shadowOf(Looper.getMainLooper()).idle()
        // The tracker stores what it got (under its own key, a hidden string).
        assertTrue(defaultPrefs.all.containsValue("utm_source=track"))

        val link = Uri.parse("lite://view_anchor_detail?user_id=20001")
        val deepLink = Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, link)).setup()
        // The deep-link activity does not open the link itself: it starts the splash with the same
        // data and finishes.
        val splash = shadowOf(app).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, splash.component!!.className)
        assertEquals(link, splash.data)
        assertTrue(deepLink.get().isFinishing)

        Robolectric.buildActivity(SplashActivity::class.java, splash).setup()
        // isLoggedIn comes first, so device(), which needs a logged-in user, is only called after
        // the login.
        await { UserCenter.isLoggedIn() && device().getString("referrer") != null }
        // The login posts what stands under the name it reads.
        assertEquals(defaultPrefs.getString("install_referer", ""), device().getString("referrer"))
        var next: Intent? = null
        // Keeps the first started intent seen; the splash's next screen must be the home.
        await { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
    }

    @Test
    fun newTokenIsPostedAndADeliveredMessageIsHandled() {
        // Logs a visitor in directly, blocking on the suspending call, so device() has a uid
        // without going through the splash.
        UserCenter.getInstance().login(runBlocking { ApiProvider.loginWithVisitor("push-" + System.nanoTime(), "udid") }!!)
        val service = Robolectric.buildService(GoogleFCMMsgService::class.java).get()
        service.onNewToken("fcm-token-1")
        // Polls until the token appears in the device's token list on the server.
        await { device().getJSONArray("device_tokens").contains("fcm-token-1") }

        service.onMessageReceived(RemoteMessage.Builder("app@fcm.googleapis.com")
            .addData("title", "Hello").addData("url", "https://example.com/").build())
        shadowOf(Looper.getMainLooper()).idle()
        // Its payload keys are hidden strings: the message shows no notification.
        assertTrue(shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.isEmpty())

        // a tapped push whose extras name no chat starts the app: the splash opens the home
        Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN).putExtra("ext", "{\"type\":1}")).setup()
        var next: Intent? = null
        await { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
    }
}
