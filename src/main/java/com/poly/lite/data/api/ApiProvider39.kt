package com.poly.lite.data.api

import com.poly.lite.data.model.call.CallApiException
import com.poly.lite.data.model.call.SyncVideoCallModel
import kotlin.coroutines.resumeWithException
import pc.ua58b_2
import za.ua5c4_2

internal class ApiProvider39<T>(private val continuation: ua58b_2<SyncVideoCallModel?>) :
    ua5c4_2<Throwable> {
    override fun accept(t: Throwable) {
        // Every failure becomes CallApiException with code 99; only the original message is
        // carried over.
        val throwable = CallApiException(t.message, 99)
        continuation.resumeWithException(throwable)
    }
}
