package com.poly.lite.data.api

import com.poly.lite.data.model.config.MainInfoModel
import io.reactivex.functions.Consumer
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

/**
 * Error side of the MainInfoModel request: the Throwable reaches the suspended caller unchanged,
 * with no wrapping.
 */
private class ApiProvider54 internal constructor(private val continuation: CancellableContinuation<MainInfoModel>) :
    Consumer<Throwable> {
    @Throws(Exception::class)
    override fun accept(it: Throwable) {
        onError(it)
    }

    fun onError(it: Throwable) {
        continuation.resumeWithException(it)
    }
}
