package com.poly.lite.data.api

import com.poly.lite.data.model.anchor.MediaInfo
import io.reactivex.functions.Consumer
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

/**
 * Error side of the MediaInfo list request: the Throwable reaches the suspended caller unchanged,
 * with no wrapping.
 */
private class ApiProvider46 internal constructor(private val continuation: CancellableContinuation<List<MediaInfo>>) :
    Consumer<Throwable> {
    @Throws(Exception::class)
    override fun accept(it: Throwable) {
        onError(it)
    }

    fun onError(it: Throwable) {
        continuation.resumeWithException(it)
    }
}
