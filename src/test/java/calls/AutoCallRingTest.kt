package calls

import calls.HomeStart.waitFor
import com.poly.lite.module.live.ui.scheduleNextMockRing
import com.poly.lite.module.live.viewmodel.ConverState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The auto-call (AIB) ring, as its helper schedules it, for a visitor logged in from the start. */
@RunWith(RobolectricTestRunner::class)
class AutoCallRingTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun aClosedCallScreenSchedulesTheAutoCallRingOfAnOnlineAnchor() {
        HomeStart.fromSplash(app)
        // what LiveChatActivity.onDestroy runs; the AIB helper asks the server for an anchor a couple of minutes on
        scheduleNextMockRing()
        val ring = waitFor(400, Duration.ofSeconds(1)) {
            shadowOf(app).nextStartedActivity?.takeIf { it.getSerializableExtra("conver_state") == ConverState.AIB_RING }
        }
        assertEquals("20001", ring.getStringExtra("user_id"))
    }
}
