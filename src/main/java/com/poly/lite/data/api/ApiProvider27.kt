package com.poly.lite.data.api

import com.poly.lite.data.model.call.CallApiException
import com.poly.lite.data.model.call.CreateVideoCallModel
import kotlin.coroutines.resumeWithException
import pc.ua58b_2
import za.ua5c4_2

internal class ApiProvider27<T>(private val continuation: ua58b_2<CreateVideoCallModel?>) :
    ua5c4_2<Throwable> {
    override fun accept(t: Throwable) {
        // Failures reach the caller as CallApiException with code 99, carrying only the message of
        // the cause.
        val throwable = CallApiException(t.message, 99)
        continuation.resumeWithException(throwable)
    }
}
