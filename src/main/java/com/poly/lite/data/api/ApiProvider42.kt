/*
 * Passes an RxJava error to a suspended coroutine waiting for an RtmTokenModel, so the coroutine
 * resumes by throwing that error.
 */
package com.poly.lite.data.api

import com.poly.lite.data.model.call.RtmTokenModel
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import io.reactivex.rxjava3.functions.Consumer

internal class ApiProvider42<T>(private val continuation: CancellableContinuation<RtmTokenModel?>) :
    Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // A continuation can be resumed only once, so this consumer should receive at most one
        // error.
        continuation.resumeWithException(t)
    }
}
