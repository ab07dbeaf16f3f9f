package com.poly.lite.data.api

import com.poly.lite.data.model.faceu.Balance
import io.reactivex.functions.Consumer
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

/**
 * Error side of the Balance request: passes any Throwable unchanged to the waiting coroutine as an
 * exception.
 */
private class ApiProvider44 internal constructor(private val continuation: CancellableContinuation<Balance?>) :
    Consumer<Throwable> {
    @Throws(Exception::class)
    override fun accept(it: Throwable) {
        onError(it)
    }

    fun onError(it: Throwable) {
        continuation.resumeWithException(it)
    }

}
