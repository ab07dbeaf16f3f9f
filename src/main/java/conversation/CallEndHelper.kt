package conversation

import com.poly.lite.module.live.viewmodel.CallEnd
import com.poly.lite.module.live.viewmodel.CallType

/** One place that decides the end reason a call reports: the reason as the call's steps gave it. */
object CallEndHelper {
    fun resolve(callType: CallType, callEnd: CallEnd): CallEnd = callEnd
}
