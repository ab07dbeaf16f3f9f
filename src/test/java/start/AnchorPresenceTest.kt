/*
 * Checks that registering a call-state listener makes the manager bind the message service, that
 * an anchor state pushed through that service's listener reaches the registered listener as uid,
 * state and union code, and that removing the only listener releases the binding. Robolectric
 * answers the bind with the test's own service instance, so the object the manager binds is the
 * one the test drives.
 */
package start

import android.app.Application
import android.content.ComponentName
import android.os.Looper
import app.service.ServiceBinder
import app.upgrade.CallStateManager
import com.blankj.utilcode.util.Utils
import com.poly.lite.app.service.MqttClientService
import com.poly.lite.data.model.anchor.AnchorStateMsg
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Anchor presence: CallStateManager binds MqttClientService while a screen listens and relays the states it receives. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnchorPresenceTest {
    @Test
    fun anchorStatesFromTheBoundServiceReachListenersUntilTheLastLeaves() {
        val app = RuntimeEnvironment.getApplication()
        Utils.init(app)
        val service = Robolectric.buildService(MqttClientService::class.java).get()
        // Any bind to this component name is answered with a binder wrapping the built service.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, MqttClientService::class.java), ServiceBinder(service)
        )
        val heard = mutableListOf<String>()
        val listener = object : CallStateManager.CallStateListener {
            override fun onUserStateChanged(uid: String, state: Int, unionCode: String) {
                heard += "$uid $state $unionCode"
            }
        }

        CallStateManager.addListener(listener)
        // Bind callbacks are posted to the main looper; idling delivers the connection, so
        // service.listener is set by the time the next line reads it.
        shadowOf(Looper.getMainLooper()).idle()
        service.listener!!.onAnchorState(AnchorStateMsg().apply { anchorId = "20001"; state = 2; unionCode = "u7" })
        assertEquals(listOf("20001 2 u7"), heard)

        CallStateManager.removeListener(listener)
        // One connection unbound and none left bound shows that removing the last listener
        // released the binding.
        assertEquals(1, shadowOf(app).unboundServiceConnections.size)
        assertTrue(shadowOf(app).boundServiceConnections.isEmpty())
    }
}
