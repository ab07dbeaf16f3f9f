package com.poly.lite.data.api

import com.poly.lite.data.model.call.CallApiException
import com.poly.lite.data.model.call.SyncVideoCallModel
import io.reactivex.functions.Consumer
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

private class ApiProvider45 internal constructor(private val continuation: CancellableContinuation<SyncVideoCallModel?>) :
    Consumer<Throwable> {
    @Throws(Exception::class)
    override fun accept(it: Throwable) {
        onError(it)
    }

    fun onError(it: Throwable) {
        // Every error is rewrapped as CallApiException with code 99. Only the message is kept, and
        // the original Throwable itself is not passed on.
        continuation.resumeWithException(CallApiException(it.message, 99))
    }

}
