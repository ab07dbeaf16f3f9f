package calls

import calls.HomeStart.waitFor
import com.poly.lite.app.user.UserCenter
import com.poly.lite.app.user.UserState
import com.poly.lite.module.live.ui.scheduleNextMockRing
import com.poly.lite.module.live.viewmodel.ConverState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.time.Duration

/** The mock (robot) ring, as AIAHelper schedules it: for a VIP user whose coins run low, from the server's robot list. */
@RunWith(RobolectricTestRunner::class)
class MockRingTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun aVipUserLowOnCoinsIsRungByTheFirstRobotAfterACallScreenCloses() {
        HomeStart.fromSplash(app)
        // the operator makes the user VIP; the app learns it on its next account refresh
        StubServer(app).call("POST", "/admin/vip", "uid", UserCenter.getCurrentLoginUser()!!.userId, "days", 30)
        UserCenter.getInstance().fetchUserAccount()
        waitFor(100, Duration.ofMillis(100)) { UserState.INSTANCE.account.vip.takeIf { it } }
        // a call spent most of the coins: the robots' videos are queued once the balance is below the config's max_coins
        UserState.INSTANCE.setGemsBalance(40)
        waitFor(100, Duration.ofSeconds(1)) { com.poly.lite.helper.AIAHelper.getInstance().findNextCall() }
        // what LiveChatActivity.onDestroy runs
        scheduleNextMockRing()
        val ring = waitFor(120, Duration.ofSeconds(1)) {
            shadowOf(app).nextStartedActivity?.takeIf { it.getSerializableExtra("conver_state") == ConverState.MOCK_RING }
        }
        assertEquals("20001", ring.getStringExtra("user_id"))
    }
}
