package conversation

import com.poly.lite.module.live.viewmodel.ConverState

/**
 * The state of the one call the app can be in. NORMAL means no call: only then is the app ready to
 * ring. The call screen registers while it shows and follows each change.
 */
object ConverHelper {
    var state: ConverState = ConverState.NORMAL
        private set

    private val listeners = mutableListOf<ConverStateListener>()

    fun isReady(): Boolean = state == ConverState.NORMAL

    /** With notify false the state only changes: the call screen is not yet there and starts from it. */
    fun setState(state: ConverState, notify: Boolean = true) {
        this.state = state
        if (notify) {
            listeners.toList().forEach { it.onChanged(state) }
        }
    }

    fun register(listener: ConverStateListener) {
        if (listener !in listeners) listeners.add(listener)
    }

    fun unregister(listener: ConverStateListener) {
        listeners.remove(listener)
    }
}
