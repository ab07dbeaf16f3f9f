package com.poly.lite.data.api

import com.poly.lite.data.model.call.RtmTokenModel
import kotlin.coroutines.resumeWithException
import pc.ua58b_2
import za.ua5c4_2

internal class ApiProvider42<T>(private val continuation: ua58b_2<RtmTokenModel?>) :
    ua5c4_2<Throwable> {
    override fun accept(t: Throwable) {
        // The original throwable is rethrown as is, not wrapped.
        continuation.resumeWithException(t)
    }
}
