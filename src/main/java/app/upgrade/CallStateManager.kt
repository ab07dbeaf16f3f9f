package app.upgrade

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Screens that show anchors register here to hear when an anchor's online state changes.
 */
object CallStateManager {
    /** Told the anchor's uid, its new state (1 online, 2 busy, other offline) and the union code. */
    interface CallStateListener {
        fun onUserStateChanged(uid: String, state: Int, unionCode: String)
    }

    private val listeners = CopyOnWriteArrayList<CallStateListener>()

    fun addListener(listener: CallStateListener) {
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: CallStateListener) {
        listeners.remove(listener)
    }
}
