package com.poly.lite.data.api

import io.reactivex.functions.Consumer
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

/**
 * Error handler for a Boolean request. Failures surface as exceptions, never as false.
 */
private class ApiProvider47 internal constructor(private val continuation: CancellableContinuation<Boolean>) :
    Consumer<Throwable> {
    @Throws(Exception::class)
    override fun accept(it: Throwable) {
        onError(it)
    }

    fun onError(it: Throwable) {
        continuation.resumeWithException(it)
    }

}
