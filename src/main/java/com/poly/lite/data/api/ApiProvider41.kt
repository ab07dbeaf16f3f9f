package com.poly.lite.data.api

import com.poly.lite.data.model.call.CallApiException
import com.poly.lite.data.model.call.EndVideoCallModel
import kotlin.coroutines.resumeWithException
import pc.ua58b_2
import za.ua5c4_2

internal class ApiProvider41<T>(private val continuation: ua58b_2<EndVideoCallModel?>) :
    ua5c4_2<Throwable> {
    override fun accept(t: Throwable) {
        // Wraps every failure as CallApiException code 99, dropping the original type and cause.
        val throwable = CallApiException(t.message, 99)
        continuation.resumeWithException(throwable)
    }

}
