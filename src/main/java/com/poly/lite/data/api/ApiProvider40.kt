package com.poly.lite.data.api

import com.poly.lite.data.model.call.CallApiException
import kotlin.coroutines.resumeWithException
import pc.ua58b_2
import za.ua5c4_2

internal class ApiProvider40<T>(private val continuation: ua58b_2<Boolean?>) :
    ua5c4_2<Throwable> {

    override fun accept(t: Throwable) {
        // Even though the result type is nullable, failures still throw rather than resuming with
        // null.
        val throwable = CallApiException(t.message, 99)
        continuation.resumeWithException(throwable)
    }

}
