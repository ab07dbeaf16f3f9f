package com.poly.lite.data.api

import com.poly.lite.data.model.billing.pre.PayChannelItem
import io.reactivex.functions.Consumer
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

/**
 * Error side of the PayChannelItem list request: the Throwable is rethrown into the suspended
 * caller unchanged.
 */
private class ApiProvider7 internal constructor(private val continuation: CancellableContinuation<List<PayChannelItem>>) :
    Consumer<Throwable> {
    @Throws(Exception::class)
    override fun accept(it: Throwable) {
        onError(it)
    }

    fun onError(it: Throwable) {
        continuation.resumeWithException(it)
    }
}
