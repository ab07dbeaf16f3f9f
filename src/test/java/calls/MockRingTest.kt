package calls

import android.os.Looper
import com.poly.lite.app.user.UserCenter
import com.poly.lite.app.user.UserState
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
import stubserver.StubServer
import stubserver.TestServer
import java.time.Duration

/** The mock (robot) ring, as AIAHelper schedules it: for a VIP user whose coins run low, from the server's robot list. */
@RunWith(RobolectricTestRunner::class)
class MockRingTest {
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
    fun aVipUserLowOnCoinsIsRungByTheFirstRobotAfterACallScreenCloses() {
        Robolectric.setupContentProvider(com.google.firebase.provider.FirebaseInitProvider::class.java, "com.poly.lite.firebaseinitprovider")
        Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider::class.java, "com.poly.lite.FacebookInitProvider")
        TestServer.start()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val home = waitFor(300, Duration.ofMillis(50)) { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == MainActivity::class.java.name } }
        Robolectric.buildActivity(MainActivity::class.java, home).setup()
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
