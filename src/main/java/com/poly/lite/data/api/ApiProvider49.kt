package com.poly.lite.data.api

import io.reactivex.functions.Consumer
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

/**
 * Same as the other Boolean error handlers: the Throwable goes to the coroutine unchanged.
 */
private class ApiProvider49 internal constructor(private val continuation: CancellableContinuation<Boolean>) :
    Consumer<Throwable> {
    @Throws(Exception::class)
    override fun accept(it: Throwable) {
        onError(it)
    }

    fun onError(it: Throwable) {
        continuation.resumeWithException(it)
    }
}
