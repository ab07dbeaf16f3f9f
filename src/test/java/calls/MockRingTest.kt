package calls

import calls.HomeStart.waitFor
import android.app.Service
import android.view.View
import android.widget.TextView
import app.permission.Permissions
import conversation.ConverHelper
import com.poly.lite.R
import com.poly.lite.app.user.UserCenter
import com.poly.lite.app.user.UserState
import com.poly.lite.module.live.ui.LiveChatActivity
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
import java.time.Duration

/** The mock (robot) ring, as AIAHelper schedules it: for a VIP user whose coins run low, from the server's robot list. */
@RunWith(RobolectricTestRunner::class)
class MockRingTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Android runs each service that the app starts (the downloader's, which fetches the robots' videos). */
    private fun runStartedServices() {
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: return
            val name = intent.component?.className ?: app.packageManager.resolveService(intent, 0)?.serviceInfo?.name ?: continue
            Robolectric.buildService(Class.forName(name).asSubclass(Service::class.java), intent).create().startCommand(0, 1)
        }
    }

    @Test
    fun aVipUserLowOnCoinsIsRungByTheFirstRobotWhoseAnsweredCallLastsAsLongAsItsVideo() {
        HomeStart.fromSplash(app)
        // the operator makes the user VIP; the app learns it on its next account refresh
        StubServer(app).call("POST", "/admin/vip", "uid", UserCenter.getCurrentLoginUser()!!.userId, "days", 30)
        UserCenter.getInstance().fetchUserAccount()
        waitFor(100, Duration.ofMillis(100)) { UserState.INSTANCE.account.vip.takeIf { it } }
        // a call spent most of the coins: the robots' videos are queued once the balance is below the config's max_coins
        UserState.INSTANCE.setGemsBalance(40)
        waitFor(100, Duration.ofSeconds(1)) { runStartedServices(); com.poly.lite.helper.AIAHelper.getInstance().findNextCall() }
        // what LiveChatActivity.onDestroy runs
        scheduleNextMockRing()
        val ring = waitFor(120, Duration.ofSeconds(1)) {
            runStartedServices()
            shadowOf(app).nextStartedActivity?.takeIf { it.getSerializableExtra("conver_state") == ConverState.MOCK_RING }
        }
        assertEquals("20001", ring.getStringExtra("user_id"))

        // answered: the robot's video downloads, the call plays it (with the robot's script, on two draws in three)
        // and ends as the video ends
        shadowOf(app).grantPermissions(*Permissions.REQUIRED_PERMISSIONS)
        val screen = Robolectric.buildActivity(LiveChatActivity::class.java, ring).setup().get()
        waitFor(100, Duration.ofMillis(100)) { screen.findViewById<View>(R.id.llAnswer) }.performClick()
        waitFor(100, Duration.ofMillis(200)) { runStartedServices(); ConverState.CONVERSATION.takeIf { it == ConverHelper.state } }
        waitFor(200, Duration.ofMillis(200)) { ConverState.END.takeIf { it == ConverHelper.state } }
        // the end screen counts the talk: the length of the server's video
        assertEquals("00:10", waitFor(50, Duration.ofMillis(100)) { screen.findViewById<TextView>(R.id.textCount)?.text?.toString() })
    }
}
