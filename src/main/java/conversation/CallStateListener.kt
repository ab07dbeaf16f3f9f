package conversation

import com.poly.lite.module.live.viewmodel.CallEnd

/** Told when a call ends before or without the end summary, with its reason. */
interface CallStateListener {
    fun onCallEnded(userId: String, reason: CallEnd?)
}
