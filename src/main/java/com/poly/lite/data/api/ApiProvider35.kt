package com.poly.lite.data.api

import com.poly.lite.data.model.user.LoginUser
import kotlin.coroutines.resumeWithException
import pc.ua58b_2
import za.ua5c4_2

internal class ApiProvider35<T>(private val continuation: ua58b_2<LoginUser?>) :
    ua5c4_2<Throwable> {
    override fun accept(t: Throwable) {
        // Passes the throwable on unwrapped, without converting it to CallApiException.
        continuation.resumeWithException(t)
    }
}
