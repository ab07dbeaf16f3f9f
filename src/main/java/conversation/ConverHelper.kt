package conversation

import com.poly.lite.module.live.viewmodel.ConverState
import java.util.concurrent.CopyOnWriteArrayList

/** The state of the one call the app may have at a time; the call screen follows it. */
object ConverHelper {
    private val listeners = CopyOnWriteArrayList<ConverStateListener>()

    var state: ConverState = ConverState.NORMAL
        private set

    @JvmStatic
    @JvmOverloads
    fun setState(state: ConverState, notify: Boolean = true) {
        this.state = state
        if (notify) listeners.forEach { it.onChanged(state) }
    }

    /** No call is being rung, placed or held. */
    @JvmStatic
    fun isReady(): Boolean = state == ConverState.NORMAL

    fun register(listener: ConverStateListener) {
        listeners.addIfAbsent(listener)
    }

    fun unregister(listener: ConverStateListener) {
        listeners.remove(listener)
    }
}
