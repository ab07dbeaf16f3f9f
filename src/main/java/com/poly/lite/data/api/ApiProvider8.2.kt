package com.poly.lite.data.api

import com.poly.lite.data.model.call.CallApiException
import io.reactivex.functions.Consumer
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

private class ApiProvider8 internal constructor(private val continuation: CancellableContinuation<Boolean>) :
    Consumer<Throwable> {
    @Throws(Exception::class)
    override fun accept(it: Throwable) {
        onError(it)
    }

    fun onError(it: Throwable) {
        // Errors become CallApiException with code 99 and the original message. The Throwable
        // itself is not passed on.
        continuation.resumeWithException(CallApiException(it.message, 99))
    }
}
