package conversation

import com.poly.lite.module.live.viewmodel.ConverState

/** Told each time ConverHelper's call state changes. */
fun interface ConverStateListener {
    fun onChanged(converState: ConverState)
}
