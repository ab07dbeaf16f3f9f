package app.upgrade

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import app.service.ServiceBinder
import com.blankj.utilcode.util.Utils
import com.poly.lite.app.service.MqttClientService
import com.poly.lite.data.model.anchor.AnchorStateMsg
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Screens that show anchors register here to hear when an anchor's online state changes. While any is registered,
 * MqttClientService is bound and the anchor states it receives are handed to them.
 */
object CallStateManager {
    /** Told the anchor's uid, its new state (1 online, 2 busy, other offline) and the union code. */
    interface CallStateListener {
        fun onUserStateChanged(uid: String, state: Int, unionCode: String)
    }

    private val listeners = CopyOnWriteArrayList<CallStateListener>()

    private var bound = false

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            (binder as? ServiceBinder)?.service?.listener = object : MqttClientService.AnchorStateListener {
                override fun onAnchorState(state: AnchorStateMsg) {
                    listeners.forEach { it.onUserStateChanged(state.anchorId, state.state, state.unionCode.orEmpty()) }
                }

                override fun onConnectionLost() {}
            }
        }

        override fun onServiceDisconnected(name: ComponentName?) {}
    }

    fun addListener(listener: CallStateListener) {
        listeners.addIfAbsent(listener)
        if (!bound) {
            val app = Utils.getApp()
            bound = app.bindService(Intent(app, MqttClientService::class.java), connection, Context.BIND_AUTO_CREATE)
        }
    }

    fun removeListener(listener: CallStateListener) {
        listeners.remove(listener)
        if (bound && listeners.isEmpty()) {
            Utils.getApp().unbindService(connection)
            bound = false
        }
    }
}
