/*
 * Starts the server and the app's singletons and logs a fresh visitor in. While the tracker has no
 * providers, it registers the app's trackers and a recording provider; later tests find them
 * present and skip that step. Events land in a shared list, and awaitEvent returns the params of
 * the newest event with a given name. Screens open through the navigation activity's start method,
 * called from a plain activity, with a type number picking the page.
 */
package track

import android.app.Application
import android.os.Looper
import android.view.View
import app.analytics.AnalyticsTracker
import app.cache.CacheDatabaseHelper
import app.msg.OrderRecord
import app.session.AppSession
import app.track.TrackProvider
import app.track.Tracker
import com.blankj.utilcode.util.Utils
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.core.MemoryChunkType
import com.poly.event.core.TrackParams
import com.poly.lite.R
import com.poly.lite.analysis.AnalysisSdk
import com.poly.lite.app.sdks.IMManager
import com.poly.lite.app.user.UserCenter
import com.poly.lite.data.api.ApiProvider
import com.poly.lite.module.billing.payment.channel.BaseChannel
import com.poly.lite.module.detail.DetailFragment
import com.poly.lite.module.home.NavigationActivity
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
import org.robolectric.shadows.ShadowDialog
import stubserver.TestServer

/**
 * Tracking: the providers that the app registers at start (AnalysisSdk.init, as CustomApplication runs it) receive the
 * screens' events with the params collected from the screen. A provider of the test's own, registered the same way
 * beside them, shows what they were handed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrackingJobsTest {
    companion object {
        /**
         * Kept in the companion, so it outlives each test instance as the registered provider
         * does; entries from earlier tests stay in it.
         */
        private val events = mutableListOf<Pair<String, Map<String, String>>>()
    }

    @Before
    fun startAsTheAppDoes() {
        TestServer.start()
        val app = RuntimeEnvironment.getApplication()
        AppSession.INSTANCE.init(app)
        Utils.init(app)
        CacheDatabaseHelper.init(app)
        IMManager.init(app)
        // Fresco as the app starts it, on Java buffers: the host has no native memory chunks.
        Fresco.initialize(app, ImagePipelineConfig.newBuilder(app).setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY).build())
        // nanoTime gives each run a distinct visitor id.
        UserCenter.getInstance().login(runBlocking { ApiProvider.loginWithVisitor("track-" + System.nanoTime(), "udid") }!!)
        // The tracker keeps its providers across tests, so registration runs only while none are
        // present and the first test's providers serve the rest.
        if (Tracker.INSTANCE.providers.isNotEmpty()) return
        AnalyticsTracker.INSTANCE.initAppCenter(app)
        AnalysisSdk.init(app)
        // Added after the app's own providers, so the list reads appcenter, facebook, test.
        Tracker.INSTANCE.addProvider(object : TrackProvider() {
            override fun track(event: String, params: TrackParams) {
                // Params are flattened to a key-to-value map; a repeated key keeps its last value.
                events += event to params.associate { it.key to it.value }
            }
            override fun getName() = "test"
            override fun isEnabled() = true
            override fun initialize() {}
        })
    }

    /**
     * Idles the main looper and checks up to 1500 times, 20 ms apart, returning the params of the
     * newest event with that name.
     */
    private fun awaitEvent(name: String): Map<String, String> {
        for (i in 0 until 1500) {
            shadowOf(Looper.getMainLooper()).idle()
            events.lastOrNull { it.first == name }?.let { return it.second }
            Thread.sleep(20)
        }
        throw AssertionError("no $name among $events")
    }

    private fun open(type: Int, args: android.os.Bundle?): NavigationActivity {
        // A plain activity supplies the context whose started intent the navigation activity is
        // then built from.
        val from = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        NavigationActivity.start(from, type, args)
        return Robolectric.buildActivity(NavigationActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
    }

    @Test
    fun anchorDetailViewReachesTheAppsProvidersWithTheAnchorsParams() {
        assertEquals(listOf("appcenter", "facebook", "test"), Tracker.INSTANCE.providers.map { it.name })
        open(5, DetailFragment.buildArguments("20001"))
        val params = awaitEvent("view_anchor_detail")
        assertEquals("20001", params["user_id"])
        // The app's params provider adds the user's state to every event.
        assertEquals("no", params["vip_status"])
    }

    @Test
    fun doNotDisturbClickReachesTheProvidersWithTheSwitchState() {
        val settings = open(6, null)
        shadowOf(Looper.getMainLooper()).idle()
        // The switch's parent is its settings row; the click goes to the divider view found within
        // that row.
        val row = settings.findViewById<View>(R.id.switchButton)!!.parent as View
        row.findViewById<View>(R.id.divider)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Turning it on asks first; the event goes when the user confirms.
        assertTrue(events.none { it.first == "click_disturb" })
        // Clicking this view in the newest dialog confirms, after which the event is sent with the
        // switch state.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.subtitle)!!.performClick()
        assertEquals("yes", awaitEvent("click_disturb")["switch_status"])
    }

    @Test
    fun purchaseAnalyticsReachTheProvidersWithoutFailing() {
        // The record holds only the fields set here, and the event must still reach the provider
        // with the order and product ids.
        BaseChannel.reportOrderAnalytics(OrderRecord().apply {
            orderId = "T1"; channelName = "card"; productId = "coins_100"; productType = "inapp"; price = "0.99"; currency = "USD"
        })
        val params = awaitEvent("purchase_success")
        assertEquals("T1", params["order_id"])
        assertEquals("coins_100", params["product_id"])
    }
}
