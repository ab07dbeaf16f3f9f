package conversation

import com.poly.lite.module.live.viewmodel.CallEnd
import com.poly.lite.module.live.viewmodel.CallType
import logging.Logger

/** Reports how calls end and how long they last to the app's event log. */
object CallReporter {
    fun reportCallEnd(userId: String, callType: CallType, callEnd: CallEnd) =
        Logger.logEvent("call_end", "uid=$userId type=${callType.type} reason=${callEnd.name}")

    fun reportCallDuration(userId: String, callType: CallType, durationMillis: Long) =
        Logger.logEvent("call_duration", "uid=$userId type=${callType.type} ms=$durationMillis")
}
