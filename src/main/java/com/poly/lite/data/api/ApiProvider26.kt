package com.poly.lite.data.api

import com.poly.lite.data.model.call.CallApiException
import kotlin.coroutines.resumeWithException
import pc.ua58b_2
import za.ua5c4_2

internal class ApiProvider26<T>(private val continuation: ua58b_2<Boolean>) :
    ua5c4_2<Throwable> {
    override fun accept(t: Throwable) {
        // Keeps only the message; the original exception type and cause give way to code 99.
        val throwable = CallApiException(t.message, 99)
        continuation.resumeWithException(throwable)
    }
}
