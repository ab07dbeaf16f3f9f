package calls

import android.os.Looper
import com.poly.lite.module.home.MainActivity
import com.poly.lite.module.home.SplashActivity
import com.poly.lite.module.live.ui.scheduleNextMockRing
import com.poly.lite.module.live.viewmodel.ConverState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.TestServer
import java.time.Duration

/** The auto-call (AIB) ring, as its helper schedules it, for a visitor logged in from the start. */
@RunWith(RobolectricTestRunner::class)
class AutoCallRingTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun <T> waitFor(steps: Int, step: Duration, what: () -> T?): T {
        repeat(steps) {
            shadowOf(Looper.getMainLooper()).idleFor(step)
            what()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("nothing came")
    }

    @Test
    fun aClosedCallScreenSchedulesTheAutoCallRingOfAnOnlineAnchor() {
        // the host's part: Android starts the manifest's providers with the app
        Robolectric.setupContentProvider(com.google.firebase.provider.FirebaseInitProvider::class.java, "com.poly.lite.firebaseinitprovider")
        Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider::class.java, "com.poly.lite.FacebookInitProvider")
        TestServer.start()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val home = waitFor(300, Duration.ofMillis(50)) { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == MainActivity::class.java.name } }
        Robolectric.buildActivity(MainActivity::class.java, home).setup()
        // what LiveChatActivity.onDestroy runs; the AIB helper asks the server for an anchor a couple of minutes on
        scheduleNextMockRing()
        val ring = waitFor(400, Duration.ofSeconds(1)) {
            shadowOf(app).nextStartedActivity?.takeIf { it.getSerializableExtra("conver_state") == ConverState.AIB_RING }
        }
        assertEquals("20001", ring.getStringExtra("user_id"))
    }
}
