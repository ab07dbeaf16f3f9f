package com.poly.lite.data.api

import com.poly.lite.data.model.billing.ChannelCountryItem
import io.reactivex.functions.Consumer
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

/**
 * Error side of the ChannelCountryItem list request: the Throwable is rethrown into the suspended
 * caller unchanged.
 */
private class ApiProvider6 internal constructor(private val continuation: CancellableContinuation<List<ChannelCountryItem>>) :
    Consumer<Throwable> {
    @Throws(Exception::class)
    override fun accept(it: Throwable) {
        onError(it)
    }

    fun onError(it: Throwable) {
        continuation.resumeWithException(it)
    }
}
