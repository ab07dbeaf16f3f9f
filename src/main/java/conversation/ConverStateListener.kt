package conversation

import com.poly.lite.module.live.viewmodel.ConverState

/** Told each new state of the call (LiveChatActivity swaps its fragment). */
fun interface ConverStateListener {
    fun onChanged(converState: ConverState)
}
