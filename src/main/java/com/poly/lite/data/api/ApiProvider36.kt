package com.poly.lite.data.api

import kotlin.coroutines.resumeWithException
import pc.ua58b_2
import za.ua5c4_2

internal class ApiProvider36<T>(private val continuation: ua58b_2<Boolean>) :
    ua5c4_2<Throwable> {
    override fun accept(t: Throwable) {
        // The Boolean caller receives the raw throwable rather than false.
        continuation.resumeWithException(t)
    }
}
